/*
 * Shows a QR code for binding a phone to the member and closes once a successful bind arrives.
 * onCreate runs initViews, which sets the window background, wires the skip button and gets a
 * devUid, either from the stored user bean or from MemberDelegate.requestDevUid.
 * registerBindListener then builds the QR code (buildBindUrl, then createQrBitmap, then
 * showQrBitmap on the UI thread) and subscribes BindInfoManager with that uid. A bind result that
 * passes the check finishes the page. onDestroy recycles the bitmap, releases the FocusLayout and
 * drops the listener and subscription.
 */
package com.brivetor.lib_common.ui.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.brivetor.lib_common.constant.ConfigManager
import com.prisazo.core.utils.DeviceIdUtils
import com.brivetor.lib_common.R
import com.brivetor.lib_common._base.universal.BaseActivity
import com.brivetor.lib_common.bean.response.UserUnionSynRes
import com.brivetor.lib_common.databinding.ActivityBindMemberPhoneLayoutBinding
import com.brivetor.lib_common.exit.dialog.BaseFragmentDialog
import com.brivetor.lib_common.exit.dialog.ViewHolder2
import com.brivetor.lib_common.exit.dialog.CommonFragmentDialog
import com.brivetor.lib_member.BindInfoManager
import com.brivetor.lib_member.delegate.MemberDelegate
import com.brivetor.process.constant.CommonHost
import com.brivetor.utils.QrCodeGenerator
import com.brivetor.utils.ToastUtils
import tv.prisazo.cn.libfocuslayout.leanback.FocusLayout

// 二维码绑定页: 展示绑定二维码
class MemberBindPhoneActivity : BaseActivity()
{
    // 窗口背景管理
    private var focusHelper : FocusLayout? = null

    // 二维码的bitmap对象
    private var qrBitmap : Bitmap? = null

    private val binding by lazy {
        ActivityBindMemberPhoneLayoutBinding.inflate(layoutInflater)
    }
    /**
     * Sent as the bindType query parameter of the QR URL; nothing in this class changes it.
     */
    private var bindType : String = "wxBindPhone"

    /**
     * Never assigned here, so the QR URL always carries an empty phoneNum value.
     */
    private var mPhoneNum : String = ""

    private val memberManager = BindInfoManager()

    private var background: Drawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        // 设置背景
        val rootView = findViewById<View?>(android.R.id.content)
        // With a zero resource id no background is loaded, and neither FocusLayout nor the root
        // view background is touched.
        if (getParentBackgroundRes() != 0) {
            background = ContextCompat.getDrawable(this, getParentBackgroundRes())
        }

        if (background != null) {
            focusHelper = FocusLayout.getInstance(this)
            focusHelper?.setDrawable(background)

            // The page attaches FocusLayout to this window only when it is not already attached,
            // and lets it release itself on stop.
            val isTv: Boolean = (focusHelper?.isAttached())!!
            if (!isTv) {
                focusHelper?.attach(this.window)
                focusHelper?.setAutoReleaseOnStop(true)
            }
        }

        if (null != background) {
            setViewBackground(rootView, background!!)
        }

        // 跳过绑定
        binding.cancelBindButton.setOnClickListener { onSkipButtonClick(it) }


        val userBean = ConfigManager.getUserBean()
        val devUid = userBean.devUid
        if (devUid.isNullOrEmpty()) {
            // The requested uid arrives in the callback. The QR and subscription steps wait until
            // it does.
            MemberDelegate.requestDevUid {it->
                registerBindListener(it)
            }
        } else {
            registerBindListener(devUid)
        }
    }

    private fun setViewBackground(view: View?, background: Drawable) {
        if (view != null) {
            view.background = background
        }
    }

    private fun onSkipButtonClick(view: View?) {
        showSkipDialog()
    }

    private fun registerBindListener(uid: String) {

        // 生成二维码
        this.generateQrCode()

        // 开启绑定订阅
        memberManager.subscribe(uid)

        memberManager.addListener(
            "bind_info_change",
            object : BindInfoManager.BindInfoListener {
                // A null result, a failed result or an empty wxUnionId is ignored and the page
                // keeps waiting. Only a success with a wxUnionId shows the toast and finishes.
                override fun onBindInfoChanged(res: UserUnionSynRes?) {
                    if (res != null) {
                        if (res.isSuccess() && !TextUtils.isEmpty(res.wxUnionId)) {
                            this@MemberBindPhoneActivity.showSuccessAndFinish()
                        }
                    }
                }
            })
    }

    /**
     * 构建并显示二维码
     */
    private fun generateQrCode() {
        // Reads devUid from the stored user bean again instead of taking the uid passed to
        // registerBindListener. The !! means it must be set by now or this throws.
        val mUserBean = ConfigManager.getUserBean()
        val mUid = mUserBean.devUid
        val url = this.buildBindUrl(mUid!!)
        this.createQrBitmap(url)
    }

    private fun showSuccessAndFinish() {
        ToastUtils.showToastMessage(this, "绑定成功")
        finish()
    }

    /**
     * 二维码展示
     */
    private fun showQrBitmap() {
        // With no bitmap yet, it rebuilds through generateQrCode, which calls createQrBitmap and
        // comes back here.
        if (this.qrBitmap != null) {
            this.binding.bindPhoneQrImage.setImageBitmap(this.qrBitmap)
        } else {
            this.generateQrCode()
        }
    }

    fun getBackground(): Drawable? {
        return background
    }

    /**
     * Only initViews reads this field, so a value set after onCreate is not applied to the view.
     */
    fun setBackground(background: Drawable?) {
        this.background = background
    }

    private fun createQrBitmap(url: String) {
        // Renders the URL as a 500 by 490 bitmap, black modules on white.
        this.qrBitmap = QrCodeGenerator.createQrCode(
            url, 500, 490,
            "UTF-8",
            "H", "1", resources.getColor(R.color.black),
            Color.WHITE
        )
        // Posted to the UI thread so the ImageView is updated there, whichever thread ran this
        // path.
        runOnUiThread {
            this.showQrBitmap()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (qrBitmap != null) {
            // Recycled before the reference is cleared, since the view that showed it is going
            // away.
            qrBitmap!!.recycle()
        }
        focusHelper?.release()
        qrBitmap = null
        // The page no longer hears binds: its listener and the STOMP subscription are released.
        memberManager.clearListeners()
        memberManager.disconnect()
    }

    private fun showSkipDialog() {
        val dialog = CommonFragmentDialog.newInstance()

        dialog.setLayoutRes(R.layout.dialog_skip_bind_phone_tips)
            .setConvertListener { holder: ViewHolder2, dialogFragment: BaseFragmentDialog? ->
                // 默认获取“返回”焦点
                holder.findView<View>(R.id.dialog_skip_bind_return_tv).requestFocus()

                // The return button only closes the dialog and leaves the user on the bind page.
                // It takes focus by default.
                holder.setClickListener(
                    R.id.dialog_skip_bind_return_tv,
                ) { v: View? ->
                    dismiss(
                        dialog
                    )
                }

                holder.setClickListener(
                    R.id.dialog_skip_bind_cancel_tv,
                ) { view ->
                        dialog.dismiss()
                        // The cancel button closes both the dialog and this page, skipping the
                        // bind.
                        finish()
                    }
            }.setOnBackClickListener {
                // The back key behaves like the return button.
                dismiss(dialog)
            }.setDimAmount(0.25f).showDialog(supportFragmentManager)
    }

    private fun buildBindUrl(mUid: String): String {
        val mUserBean = ConfigManager.getUserBean()
        var url = CommonHost.WECHAT_BIND_PHONE_URL
        // A null memberId becomes an empty value, giving "memberId=" with nothing after it. The
        // base URL must already end where a query parameter can follow.
        url += ("memberId=" + Uri.encode(mUserBean.memberId ?: ""))

        val mProjectBean = ConfigManager.getProjectBean()
        val projectItem = mProjectBean.projectItem
        // Each nullable field falls back to "", so every parameter is always present. For example,
        // a null provinceId yields "&province=".
        val mProjectItem = if (projectItem != null) projectItem else ""
        val project = mProjectBean.project
        val mProject = if (project != null) project else ""
        val uid = mUserBean.uid
        val mShowUid: String = if (uid != null) uid else ""
        val provinceId = mUserBean.provinceId
        val mProvinceId: String = if (provinceId != null) provinceId else ""
        val phoneNum = if (!TextUtils.isEmpty(mPhoneNum)) mPhoneNum else ""

        val urlBuilder = StringBuilder(url)

        // Uri.encode percent-escapes each dynamic value, so a project name containing "&" or
        // spaces cannot split the query. The fixed values client and appType are appended
        // unescaped.
        urlBuilder.append("&item=").append(Uri.encode(mProjectItem))
        urlBuilder.append("&project=").append(Uri.encode(mProject))
        urlBuilder.append("&phoneNum=").append(Uri.encode(phoneNum))
        urlBuilder.append("&devUid=").append(Uri.encode(mUid))
        urlBuilder.append("&uid=").append(Uri.encode(mShowUid))
        urlBuilder.append("&client=").append("Mobile")
        urlBuilder.append("&province=").append(Uri.encode(mProvinceId))
        urlBuilder.append("&bindType=").append(Uri.encode(bindType))
        urlBuilder.append("&appType=").append("mbhb")
        // The ifH5=true flag is added only when DeviceIdUtils reports a TV device; otherwise the
        // parameter is left out.
        if (DeviceIdUtils.isTv()) {
            urlBuilder.append("&ifH5=").append("true")
        }

        url = urlBuilder.toString()

        return url
    }

    private fun dismiss(dialog: CommonFragmentDialog) {
        dialog.dismiss()
    }

}
