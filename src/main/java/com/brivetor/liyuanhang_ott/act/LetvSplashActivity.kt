/*
 * Splash screen that reads launch parameters from the incoming intent and routes to one of three
 * paths by priority: album detail code, then page code, then access id. The album path waits one
 * second, then opens album details through SplashHandler message 1. The page path jumps by element
 * after 1.5 s. The access-id path checks the network and requests the init page; offline it
 * retries every two seconds through handler message 2. When the init page has no element or fails,
 * message 1 is sent after 500 ms. A login broadcast and EventBus events can launch payment or
 * account screens and then finish the activity.
 */
package com.brivetor.liyuanhang_ott.act

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.dr.iptv.msg.res.page.InitPageResponse
import com.dr.iptv.msg.vo.ElementVo
import com.google.gson.Gson
import com.brivetor.lib_common._base.universal.BaseActivity
import com.brivetor.lib_common.application.AppCommon
import com.brivetor.lib_common.application.AppUMeng
import com.brivetor.lib_common.bean.SplashIntentBean
import com.brivetor.lib_common.presenter.InitPagePresenter
import com.brivetor.lib_common.utils.NetworkUtils
import com.brivetor.liyuanhang_ott.R
import com.brivetor.lib_letv.act.LetvPayActivity
import com.brivetor.utils.BroadcastConstants
import com.brivetor.utils.LogUtils2
import com.brivetor.utils.ToastUtils
import java.lang.ref.WeakReference
import java.util.HashMap
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.brivetor.lib_common.constant.ConfigManager
import app.splash.SplashIntentManager
import app.state.LoginFailEvent
import app.state.StatusRecord

/**
 * 乐视层线启动Activity
 */
class LetvSplashActivity : BaseActivity() {
    /**
     * Holds the activity weakly so pending delayed messages don't keep it alive. Message 1 opens
     * album details and finishes; any other code reruns the network check, which is how message 2
     * retries.
     */
    class SplashHandler(splashActivity: LetvSplashActivity) : Handler() {
        private val activityRef = WeakReference(splashActivity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Drops the message quietly once the activity has been collected.
            val activity = activityRef.get() ?: return
            if (msg.what == 1) {
                activity.navigator.openAlbumDetails(activity.splashIntentBean?.albumDetailCode)
                activity.finish()
            } else {
                activity.checkNetworkAndInit()
            }
        }
    }

    private var splashHandler = SplashHandler(this)

    override fun isEventBusEnabled(): Boolean = true

    var splashIntentBean: SplashIntentBean? = null
    private var loginStateReceiver: LoginStateReceiver? = null
    /**
     * Set only when the init page returns an element; read by the pay event handler to pass an
     * album code to payment.
     */
    private var mAlbumCode: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注册接收登录广播
        registerLoginReceiver()
        // Must run before the bean is read below, because splashIntentBean comes from this parsed
        // intent.
        SplashIntentManager.getInstance().initIntent(intent)

        setContentView(R.layout.activity_letv_splash_layout)
        val startTime = System.currentTimeMillis()
        val map: MutableMap<String, Any> = HashMap()
        map["time"] = (System.currentTimeMillis() - startTime) / 1000
        AppUMeng.getInstance().onEventObject("ylhb_letv_splash_start", map)
        splashIntentBean = SplashIntentManager.getInstance().splashIntentBean
        LogUtils2.errorWithTag(tag, "splashIntentBean ${Gson().toJson(splashIntentBean)}")
        // With a null bean no branch runs and the activity just shows the layout. The first
        // non-empty field wins; a bean with both albumDetailCode and pageCode takes only the album
        // path.
        splashIntentBean?.let { bean ->
            when {
                !TextUtils.isEmpty(bean.albumDetailCode) -> {
                    splashHandler.sendEmptyMessageDelayed(1, 1000)
                }
                !TextUtils.isEmpty(splashIntentBean?.pageCode) -> {
                    val elementVo = ElementVo().apply {
                        eleType = "Android"
                        eleValue = splashIntentBean?.pageCode
                    }
                    splashHandler.postDelayed({
                        navigator.skipByElement(elementVo)
                        // For "order" or "login" the activity stays open so LoginStateReceiver can
                        // act on the login result and finish it.
                        if (!splashIntentBean?.pageCode.equals("order") && !splashIntentBean?.pageCode.equals("login"))
                            finish()
                    }, 1500)
                }
                !TextUtils.isEmpty(splashIntentBean?.accessId) -> {
                    checkNetworkAndInit()
                }
                else -> {
                    // The activity is not finished here, so the toast shows over the splash
                    // layout.
                    ToastUtils.showToastWithDuration(this, "配置异常：${Gson().toJson(splashIntentBean)}", 1)
                }
            }
        }
    }


    /**
     * Removing every message and posted runnable (null token) stops delayed navigation from firing
     * after destroy.
     */
    override fun onDestroy() {
        loginStateReceiver?.let { unregisterReceiver(it) }
        super.onDestroy()
        splashHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Handles only the "loginInit" action, reading the login state from the boolean extra "data"
     * (false if absent). Whichever branch runs, the activity is finished afterwards.
     */
    private class LoginStateReceiver(context: LetvSplashActivity) : BroadcastReceiver() {
        private val activityRef = WeakReference(context)

        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            LogUtils2.infoWithTag("xiao--s-letvPayAc-", "onReceive: $action")
            if ("loginInit" == action) {
                val activity = activityRef.get()
                val loginState = intent.getBooleanExtra("data", false)
                LogUtils2.infoWithTag("xiao--s-letvPayAc-", "onReceive: loginInit= $loginState")
                if (null != activity) {
                    when {
                        // A logged-in member on the "order" page goes to payment with type 5. A
                        // logged-in non-member launches nothing but is still finished below.
                        loginState && ConfigManager.getUserBean().isMember -> {
                            if (activity.splashIntentBean != null) {
                                if (activity.splashIntentBean?.pageCode.equals("order")) {
                                    LetvPayActivity.launch(activity, 5, "", "", "")
                                }
                            }
                        }
                        !loginState -> {
                            if (activity.splashIntentBean != null) {
                                if (activity.splashIntentBean?.pageCode.equals("login")) {
                                    // FLAG_ACTIVITY_NEW_TASK is needed when an activity is started
                                    // from a context that is not an Activity.
                                    val intent = Intent("com.stv.t2.account")
                                    intent.putExtra("type", 3)
                                    intent.putExtra("value", "")
                                    intent.putExtra("from", context.packageName)
                                    intent.putExtra("action", "com.stv.t2.account")
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    context.startActivity(intent)
                                }
                            }
                        }
                    }
                    // Avoids calling finish twice when the activity is already closing.
                    if (!activity.isFinishing) {
                        activity.finish()
                    }
                }
            }
        }
    }

    /**
     * 网络异常刷新
     */
    private fun checkNetworkAndInit() {
        // The retry loop goes toast, then message 2 after 2000 ms, then back here, and repeats
        // until the network is available.
        if (NetworkUtils.isNetworkAvailable(AppCommon.getInstance())) {
            requestInitPage()
        } else {
            ToastUtils.showToastWithDuration(this, getString(R.string.no_network_rycle), 1)
            splashHandler.sendEmptyMessageDelayed(2, 2000)
        }
    }

    /**
     * Delivered on the main thread; any non-null login-failure event closes the splash.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetLetvCancelLoginEvent(event: LoginFailEvent?) {
        if (null != event) {
            LogUtils2.error("xiao-----splash--onGetLetvCancelLoginEvent--finish")
            finish()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public override fun onGetLetvGoToPayEvnet(event: StatusRecord?) {
        if (null != event) {
            LogUtils2.error("xiao-----splash--onGetLetvGoToPayEvnet-mAlbumCode-$mAlbumCode")
            // Payment (type 4) opens only when all three conditions hold and the init page has
            // supplied mAlbumCode. Otherwise the event is ignored and the activity stays.
            if (ConfigManager.getUserBean().isMember && event.enabled && event.code == 3) {
                LogUtils2.error("xiao-----splash--onGetLetvGoToPayEvnet-comeForm-" + event.code)
                if (!TextUtils.isEmpty(mAlbumCode)) {
                    LogUtils2.error("xiao---------$mAlbumCode")
                    LetvPayActivity.launch(this, 4, mAlbumCode, "", "")
                    finish()
                }
            }
        }
    }

    /**
     * 注册登录接收广播
     */
    private fun registerLoginReceiver() {
        loginStateReceiver = LoginStateReceiver(this)
        val filter = IntentFilter("loginInit")
        // From API 33 a runtime receiver must declare whether it is exported. Both branches also
        // require senders to hold BroadcastConstants.memberName.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(loginStateReceiver, filter, BroadcastConstants.memberName, null, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(loginStateReceiver, filter, BroadcastConstants.memberName, null)
        }
    }

    /**
     * 初始化接口调用完毕，之后的操作
     */
    private fun scheduleSplashEnd() {
            LogUtils2.infoWithTag(tag, "initPageEnd: ")
            splashHandler.run {
                // Clearing pending message 1 first means repeated calls leave one album-open 500
                // ms out instead of several.
                removeMessages(1)
                sendEmptyMessageDelayed(1, 500)
            }
    }

    /**
     * 启动页接口，通过该接口启动某个专辑
     */
    private fun requestInitPage() {
        val initPagePresenter = InitPagePresenter()
        initPagePresenter.loadInitPage(object : InitPagePresenter.InitPageCallback {
            override fun onSuccess(pageResponse: InitPageResponse) {
                val ele = pageResponse.element
                // With an element, navigation happens here and message 1 is never sent. The
                // activity finishes only for non-native element types.
                if (ele != null) {
                    mAlbumCode = ele.eleValue
                    navigator.skipByElement(ele)
                    if (!navigator.isNativeType(ele.eleType)) {
                        finish()
                    }
                    return
                }
                scheduleSplashEnd()
            }

            // An error is handled like a response with no element.
            override fun onError(errorMsg: String) {
                scheduleSplashEnd()
            }
        })
    }
}
