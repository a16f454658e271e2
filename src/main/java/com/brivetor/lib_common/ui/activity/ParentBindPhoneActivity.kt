/*
 * Shows a QR code that a phone scans to bind a phone number, unbind WeChat, change the phone, or
 * bind WeChat to a phone for the current member, and closes itself once the bind service reports
 * success. The bind type and phone number arrive as intent extras through start, and the type
 * picks the header icon, tip text, target URL and result toast. onCreate reads the extras before
 * initView, so every when-branch sees the requested type. initView sets the background, builds the
 * QR content from ConfigManager's user and project beans, renders it, and subscribes
 * BindInfoManager with the device uid.
 */
package com.brivetor.lib_common.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import com.brivetor.lib_common.constant.ConfigManager
import com.prisazo.core.utils.DeviceIdUtils
import com.brivetor.lib_common.R
import com.brivetor.lib_common._base.universal.BaseActivity
import com.brivetor.lib_common.bean.response.UserUnionSynRes
import com.brivetor.lib_common.databinding.ActivityBindPhoneLayoutBinding
import com.brivetor.lib_common.utils.GlideUtils
import com.brivetor.lib_member.BindInfoManager
import com.brivetor.process.constant.CommonHost
import com.brivetor.utils.QrCodeGenerator
import com.brivetor.utils.ToastUtils
import tv.prisazo.cn.libfocuslayout.leanback.FocusLayout

import java.net.URLEncoder

class ParentBindPhoneActivity : BaseActivity() {
    private val binding by lazy {
        ActivityBindPhoneLayoutBinding.inflate(layoutInflater)
    }

    /**
     * 持有背景 Drawable 的引用
     */
    private var backgroundDrawable2: Drawable? = null

    /**
     * Falls back to WX_BIND_PHONE when no extra is given, so the when-branches below always have a
     * known default.
     */
    private var bindType: String = WX_BIND_PHONE
    private var phoneNumber: String = ""

    /**
     * Public accessor over backgroundDrawable2; initView reads and writes the backing field
     * directly.
     */
    var backgroundDrawable: Drawable?
        get() = backgroundDrawable2
        set(value) {
            backgroundDrawable2 = value
        }

    private var leanbackHelper: FocusLayout? = null

    private val bindInfoManager = BindInfoManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // 获取 Intent 中的参数
        bindType = intent?.getStringExtra(EXTRA_BIND_TYPE) ?: WX_BIND_PHONE
        // A missing phone extra becomes "", so the URL builders append an empty value rather than
        // "null".
        phoneNumber = intent?.getStringExtra(EXTRA_PHONE_NUMBER) ?: ""
        Log.d(logTag, "onCreate bindType=$bindType, phoneNumber=$phoneNumber")

        initView()
    }

    private fun initView() {
        val rootView = findViewById<View>(android.R.id.content)

        // 获取背景 Drawable
        if (parentBackgroundRes != 0) {
            // A zero resource id means no background, so the drawable stays null and both
            // let-blocks below are skipped.
            this.backgroundDrawable2 = ContextCompat.getDrawable(this, parentBackgroundRes)
        }
        backgroundDrawable2?.let { drawable ->
            leanbackHelper = FocusLayout.getInstance(this)
            leanbackHelper?.setDrawable(drawable)
            // FocusLayout is obtained via getInstance, so it may already be attached; attach and
            // auto-release are only set up the first time.
            val alreadyInitialized = leanbackHelper?.isAttached()!!
            if (!alreadyInitialized) {
                leanbackHelper?.attach(window)
                leanbackHelper?.setAutoReleaseOnStop(true)
            }
        }
        backgroundDrawable2?.let { drawable ->
            setViewBackground(rootView, drawable)
        }
        refreshHeader()
        loadQrCode()
        // Listens for bind changes keyed by the device uid, the same devUid that loadQrCode embeds
        // in the QR URL.
        bindInfoManager.subscribe(ConfigManager.getUserBean().devUid)
        val listener = object :BindInfoManager.BindInfoListener{
            override fun onBindInfoChanged(data: UserUnionSynRes?) {
                // Null or unsuccessful updates are ignored; the page stays open until a successful
                // one arrives.
                if (data!=null&& data.isSuccess){
                    showResultAndFinish()
                }
            }
        }
        bindInfoManager.addListener("bind_info_change", listener)

    }

    private fun refreshHeader() {
        GlideUtils.loadResourceScaled(getHeaderIconRes(), binding.titleImage)
        binding.wxDescText.text = getTipText()
        binding.qrHintText.setTextColor(Color.parseColor("#FF6C4A00"))
    }

    /**
     * Builds the WeChat OAuth link. The whole state string is URL-encoded as one value, so its
     * inner '&' and '=' become %26 and %3D and survive as a single state parameter. Individual
     * values are not encoded separately. For example, bindType=phoneBindWx ends the state as
     * %26bindType%3DphoneBindWx.
     */
    private fun buildWechatAuthUrl(devUid: String): String {
        val projectBean = ConfigManager.getProjectBean()
        val userBean = ConfigManager.getUserBean()
        val currentPhone = if (TextUtils.isEmpty(phoneNumber)) {
            ""
        } else {
            phoneNumber
        }
        val state = StringBuilder()
            .append("state=name")
            .append("&memberId=").append(userBean.memberId)
            .append("&item=").append(projectBean.projectItem)
            .append("&project=").append(projectBean.project)
            .append("&phoneNumber=").append(currentPhone)
            .append("&devUid=").append(devUid)
            .append("&uid=").append(userBean.uid)
            .append("&client=").append(if (DeviceIdUtils.isTv()) "Tv" else "Pad")
            .append(getH5Suffix())
            .append("&province=").append(userBean.provinceId)
            .append("&appType=").append("mbhb")
            .append("&bindType=").append(bindType) // 拼bindType参数标识手机绑定微信
            .toString()

        val encodedRedirect = URLEncoder.encode(CommonHost.PHONE_WECHAT_BIND_URL)
        val encodedState = URLEncoder.encode(state)
        return CommonHost.PHONE_WECHAT_AUTH_URL +
                encodedRedirect +
                "&response_type=code&scope=snsapi_userinfo&state=" +
                encodedState +
                "#wechat_redirect"
    }
    companion object {
        const val EXTRA_BIND_TYPE = "extra_bind_type"
        const val EXTRA_PHONE_NUMBER = "extra_phone_number"

        // bindType 类型常量
        const val WX_BIND_PHONE = "wxBindPhone"
        const val UNBIND_WE_CHAT = "unbindWeChat"
        const val CHANGE_PHONE = "changePhone"
        const val PHONE_BIND_WX="phoneBindWx"
          /**
           * A null phone number is stored as "", so onCreate never sees a null extra from this
           * path.
           */
          fun start(context: Context, bindType: String, phoneNumber: String?) {
            val intent = Intent(
                context,
                ParentBindPhoneActivity::class.java
            )
            intent.putExtra(EXTRA_BIND_TYPE, bindType)
            intent.putExtra(EXTRA_PHONE_NUMBER, phoneNumber ?: "")
            context.startActivity(intent)
        }

        /**
         * Lives in the companion but can still reach the activity's private binding and qrBitmap
         * because it is declared inside the class. A null bitmap only logs a warning.
         */
        private fun setQrBitmapOnUi(activity: ParentBindPhoneActivity) {
            val bitmap = activity.qrBitmap
            if (bitmap != null) {
                activity.binding.qrImage.setImageBitmap(bitmap)
            } else {
                Log.w(activity.logTag, "setQrBitmapOnUi: qr bitmap is null")
            }
        }
    }

    /**
     * TV 端在 H5 URL 后面加 &ifH5=true，否则返回空串
     */
    private fun getH5Suffix(): String {
        return if (DeviceIdUtils.isTv()) "&ifH5=true" else ""
    }

    /**
     * 根据类型返回绑定 URL
     * changePhone 和 unbindWeChat 走 BIND_WEB_URL
     */
    private fun getBindBaseUrl(): String {
        val userBean = ConfigManager.getUserBean()
        return when (bindType) {
            // The memberId is percent-encoded with Uri.encode, and a null memberId becomes "".
            WX_BIND_PHONE -> CommonHost.WECHAT_BIND_PHONE_URL + "memberId=" + Uri.encode(userBean.memberId ?: "")
            UNBIND_WE_CHAT,
            CHANGE_PHONE -> CommonHost.BIND_WEB_URL + "memberId=" + Uri.encode(userBean.memberId ?: "")
            else -> ""
        }
    }

    /**
     * 根据类型返回顶部提示文案
     */
    private fun getTipText(): String {
        return when (bindType) {
            WX_BIND_PHONE -> "绑定即可使用手机号进行登录"
            UNBIND_WE_CHAT -> "解绑后不可使用微信登录当前账号"
            CHANGE_PHONE -> "更换后请使用新的手机号进行登录"
            PHONE_BIND_WX->"绑定后可使用微信登录当前账号"
            else -> ""
        }
    }

    /**
     * A null view is skipped. A null drawable clears the background.
     */
    private fun setViewBackground(view: View?, drawable: Drawable?) {
        if (view != null) {
            view.background = drawable
        }
    }

    /**
     * 根据类型返回头部图标资源
     */
    private fun getHeaderIconRes(): Int {
        // Unknown types fall back to a generic phone icon, not an empty result like the text
        // getters.
        return when (bindType) {
            WX_BIND_PHONE -> R.mipmap.bind_phone_title_image
            UNBIND_WE_CHAT -> R.drawable.unbindwechat_icon
            CHANGE_PHONE -> R.drawable.changephone_icon
            PHONE_BIND_WX-> R.drawable.bind_wechat_icon
            else -> R.drawable.bind_phone_icon
        }
    }

     private val logTag = "ParentBindPhoneActivity"

    private var qrBitmap: Bitmap? = null

    private fun loadQrCode() {
        val userBean = ConfigManager.getUserBean()
        val devUid = userBean.devUid
        val content = buildBindAccountUrl(devUid)
        showQrCode(content)
    }

    /**
     * PHONE_BIND_WX leaves early for the WeChat OAuth link. Every other type appends query
     * parameters to the base URL from getBindBaseUrl, each value passed through Uri.encode.
     */
    private fun buildBindAccountUrl(devUid: String): String {
        if (bindType.equals(PHONE_BIND_WX)){
            // 手机号绑定微信走微信授权二维码
            return buildWechatAuthUrl(devUid)
        }
        val userBean = ConfigManager.getUserBean()
        val baseUrl = getBindBaseUrl()
        val projectBean = ConfigManager.getProjectBean()

        // Nullable bean fields are turned into "" so Uri.encode and the builder never receive
        // null.
        val projectItem = projectBean.projectItem ?: ""
        val project = projectBean.project ?: ""
        val uid = userBean.uid ?: ""
        val provinceId = userBean.provinceId ?: ""
        val phoneNum = if (!TextUtils.isEmpty(phoneNumber)) phoneNumber else ""

        val extraParams = StringBuilder(baseUrl)
            .append("&item=").append(Uri.encode(projectItem))
            .append("&project=").append(Uri.encode(project))
            .append("&phoneNum=").append(Uri.encode(phoneNum))
            .append("&devUid=").append(Uri.encode(devUid))
            .append("&uid=").append(Uri.encode(uid))
            .append("&client=Mobile")
            .append("&province=").append(Uri.encode(provinceId))
            .append("&bindType=").append(Uri.encode(bindType))
            .append("&appType=mbhb")
        // Same TV-only flag as getH5Suffix, appended after appType here.
        if (DeviceIdUtils.isTv()) {
            extraParams.append("&ifH5=true")
        }
        Log.i(tag, "buildBindAccountUrl: $extraParams")
        return extraParams.toString()
    }

    /**
     * The bitmap is created on the calling thread and stored in qrBitmap before the UI step reads
     * it. Called from onCreate, runOnUiThread runs the block immediately because that is already
     * the UI thread.
     */
    private fun showQrCode(content: String) {
        qrBitmap = QrCodeGenerator.createQrCode(
            content, 500, 490,
            "UTF-8", "H", "1",
            resources.getColor(R.color.black), Color.WHITE
        )

        runOnUiThread {
            setQrBitmapOnUi(this)
        }
    }

    /**
     * Called from the bind listener. It shows the type-specific toast and closes the page.
     */
    private fun showResultAndFinish() {
        ToastUtils.showToastMessage(this, getResultText())
        finish()
    }

    private fun getResultText(): String {
        // PHONE_BIND_WX and WX_BIND_PHONE share the same success text. Unknown types toast an
        // empty string.
        return when (bindType) {
            WX_BIND_PHONE -> "绑定成功"
            UNBIND_WE_CHAT -> "微信解绑成功"
            CHANGE_PHONE -> "更换成功"
            PHONE_BIND_WX-> "绑定成功"
            else -> ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 清理 Bitmap 资源
        qrBitmap?.recycle()
        // Nulling after recycle means any later setQrBitmapOnUi call logs a warning instead of
        // drawing a recycled bitmap.
        qrBitmap = null
        // The page no longer hears binds: its listener and the STOMP subscription are released.
        bindInfoManager.clearListeners()
        bindInfoManager.disconnect()
    }
}
