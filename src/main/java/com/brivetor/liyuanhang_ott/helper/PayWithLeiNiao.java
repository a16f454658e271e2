/*
 * Pays through a TCL user-center service reached over AIDL. initPay binds the application to that
 * service, and toPay converts the caller's camel-case JSON order into a snake-case payload before
 * calling the service. The bound interface in mIServiceCallback is the shared state that gates
 * toPay. It is set in onServiceConnected and cleared on disconnect, and it is recovered either by
 * a rebind from the death recipient or by up to three bind attempts from
 * checkServiceAliveRunnable. initPay must run before toPay, or toPay only shows a bind-failure
 * toast. A UserCenterListener handed to the service logs its callbacks, and its n callback
 * finishes the activity from the last toPay.
 */
package com.brivetor.liyuanhang_ott.helper;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.widget.Toast;

import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_member.delegate.DefaultPay;
import com.brivetor.utils.LogUtils2;

import app.channel.Storage;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class PayWithLeiNiao extends DefaultPay {
    private static String TAG = "PayWithLeiNiao";
    /**
     * Sent with each service call: on connect, on pay and on unbind.
     */
    private String appid = "718";
    UserCenterListener myListener;
    /**
     * Null until onServiceConnected gets a non-null interface, and null again after
     * onServiceDisconnected. toPay and unbindService talk to the service only while it is
     * non-null.
     */
    com.tcl.usercenter.aidl.b_2 mIServiceCallback;
    Application app;
    /**
     * Set by toPay to the paying activity. showToast shows its toast with it, and
     * onPaySuccessAnClose casts it back to Activity in order to finish it.
     */
    private Context context;
    /**
     * Read by the handler when a SHOW_TOAST message arrives.
     */
    private String content;
    ServiceConnection usercenterConnection;


    /**
     * When the service process dies, this recipient unlinks itself and rebinds through the
     * application with the same connection, and the next onServiceConnected links it again. It
     * returns early if the interface has already been cleared.
     */
    private IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {
        public void binderDied() {
            LogUtils2.debugWithTag(TAG, "enter Service binderDied ");
            if (mIServiceCallback == null) {
                return;
            }
            mIServiceCallback.asBinder().unlinkToDeath(mDeathRecipient, 0);
            Intent intent = new Intent();
            intent.setAction("com.tcl.usercenter.UserCenterService");
            intent.setPackage("com.tcl.usercenter");
            app.bindService(intent, usercenterConnection, Context.BIND_AUTO_CREATE);
        }
    };
    private static final int SHOW_TOAST = 11;
    /**
     * A single instance whose mTryCount is never reset, so all later disconnects share the
     * three-attempt budget. While the interface is null, app is set and fewer than three attempts
     * have failed, it rebinds. When bindService returns false it reposts itself 2 seconds later.
     * For example, three false results take mTryCount to 1, 2 and 3, and the third stops
     * reposting. In the remaining case it clears pending handler work and toasts.
     */
    Runnable checkServiceAliveRunnable = new Runnable() {
        private long mRetryDelayMillis = 2000L;
        private int mTryCount = 0;
        private static final int MAX_TRY_COUNT = 3;

        @Override
        public void run() {
            LogUtils2.debugWithTag(TAG, " checkServiceAliveRunnable, mTryCount = " + mTryCount);
            try {
                if (mIServiceCallback == null && app != null && mTryCount < MAX_TRY_COUNT) {
                    Intent intent = new Intent();
                    intent.setAction("com.tcl.usercenter.UserCenterService");
                    intent.setPackage("com.tcl.usercenter");
                    boolean isConnection = app.bindService(intent, usercenterConnection, Context.BIND_AUTO_CREATE);
                    LogUtils2.debugWithTag(TAG, " checkServiceAliveRunnable, isConnection = " + isConnection);
                    if (!isConnection) {
                        // Only a false return counts as a failed attempt. A true return waits for
                        // onServiceConnected without reposting.
                        mTryCount++;
                        if (mTryCount < MAX_TRY_COUNT) {
                            mHandler.postDelayed(this, mRetryDelayMillis);
                        }
                    }
                } else {
                    mHandler.removeCallbacksAndMessages(null);
                    Toast.makeText(app, "计费后台服务绑定失败!", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private WeakReference<Activity> activity;

    /**
     * The no-argument Handler uses the Looper of the thread that constructs this object. Only
     * SHOW_TOAST is acted on, and other messages are just logged.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            LogUtils2.infoWithTag(TAG, "handleMessage msg = " + msg);
            switch (msg.what) {
                case SHOW_TOAST:
                    showToast(content);
                    break;
            }
        }
    };


    @Override
    public void initPay(Application baseApplication) {
        app = baseApplication;
        // One connection object serves the initial bind, both rebind paths and unbindService, so
        // it must exist before any of them runs.
        usercenterConnection = new ServiceConnection() {
            public void onServiceConnected(ComponentName name, IBinder service) {
                LogUtils2.debugWithTag(TAG, "onServiceConnected");
                // If wrapping the binder yields null, nothing is sent and no death link is made.
                mIServiceCallback = com.tcl.usercenter.aidl.b_2.b_3.e(service);
                if (mIServiceCallback != null) {
                    try {
                        myListener = new UserCenterListener();
                        // A fresh UserCenterListener and appid go to the service through x. A
                        // failure here is only printed, and the death link below is still
                        // attempted.
                        mIServiceCallback.x(myListener, appid);
                        LogUtils2.debugWithTag(TAG, "onServiceConnected -> addListener");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // Linking lets mDeathRecipient rebind if the service process dies.
                        service.linkToDeath(mDeathRecipient, 0);
                        LogUtils2.debugWithTag(TAG, mIServiceCallback.toString());
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }

                }
            }

            public void onServiceDisconnected(ComponentName name) {
                mIServiceCallback = null;
                // The interface is cleared first, so toPay reports a bind failure until the retry
                // runnable, posted one second later, gets a connection again.
                mHandler.postDelayed(checkServiceAliveRunnable, 1000);
                LogUtils2.debugWithTag(TAG, "onServiceDisconnected");
            }
        };

        Intent intent = new Intent();
        intent.setAction("com.tcl.usercenter.UserCenterService");
        intent.setPackage("com.tcl.usercenter");
        baseApplication.bindService(intent, usercenterConnection, Context.BIND_AUTO_CREATE);
    }

    public void showToast(String str) {
        // Does nothing once the weakly held activity has been collected.
        Activity activity = this.activity.get();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                }
            });
        }
    }


    @Override
    public void toPay(Activity activity, String payOrder) {
        super.toPay(activity, payOrder);
        // The strong context is what the success path later finishes. The weak reference is only
        // used for toasts.
        context = activity;
        this.activity = new WeakReference<>(activity);
        // A bound service with a non-null order goes to the service. Otherwise a missing service
        // is reported before a null order.
        if (mIServiceCallback != null && payOrder != null) {
            try {
                LogUtils2.debugWithTag(TAG, "userPay, payOrder = " + payOrder);
                // Every field is read with getString or getInt, so a missing key or a non-integer
                // totalAmount throws JSONException and ends in the parameter-error toast.
                JSONObject jObject = new JSONObject(payOrder);
                String appPkgName = jObject.getString("appPkgName");
                String outTradeNo = jObject.getString("outTradeNo");
                String orderTime = jObject.getString("orderTime");
                String productName = jObject.getString("productName");
                String productId = jObject.getString("productId");
                String productDesc = jObject.getString("productDesc");
                int totalAmount = jObject.getInt("totalAmount");
                String notifyUrl = jObject.getString("notifyUrl");
                String merchantCode = jObject.getString("merchantCode");
                // Renames each key to snake case, e.g. outTradeNo becomes out_trade_no, and keeps
                // the values unchanged.
                JSONObject params = new JSONObject();
                params.put("app_pkgname", appPkgName);
                params.put("out_trade_no", outTradeNo);
                params.put("order_time", orderTime);
                params.put("product_name", productName);
                params.put("product_id", productId);
                params.put("product_desc", productDesc);
                params.put("total_amount", totalAmount);
                params.put("notify_url", notifyUrl);
                params.put("merchant_code", merchantCode);
                JSONObject biObject = new JSONObject();
                biObject.put("bi_product_type", "咿啦");
                biObject.put("bi_product_id", productId);
                biObject.put("bi_product_name", productName);
                biObject.put("bi_product_ext1", "");
                biObject.put("bi_product_ext2", "");
                // bi_info is nested as a JSON string, not an object, so it appears escaped inside
                // payInfo.
                params.put("bi_info", biObject.toString());
                String payInfo = params.toString();
                // Stored before the remote call, so the trade number is kept even if that call
                // throws.
                Storage.put("PrisazoOrderId", jObject.getString("outTradeNo"));
                mIServiceCallback.a(appid, payInfo, userinfo, "userPay");
            } catch (Exception e) {
                e.printStackTrace();
                String message = e.getMessage();
                Throwable cause = e.getCause();
                // A DeadObjectException from the remote call is detected by message text, on the
                // exception or on its cause, and is reported as a service fault rather than a
                // parameter error.
                if ((message != null && message.contains("DeadObjectException"))
                        || (cause != null && cause.getMessage() != null && cause.getMessage().contains("DeadObjectException"))) {
                    showToast("计费后台服务异常!");
                } else {
                    showToast("后台支付参数异常!");
                }
            }
        } else if (mIServiceCallback == null) {
            showToast("计费后台服务绑定失败!");
        } else if (payOrder == null) {
            showToast("后台支付参数为空!");
        } else {
            showToast("网络支付异常!");
        }
    }

    /**
     * Clears pending handler work and drops the handler. Then, if still connected, it unlinks the
     * death recipient, passes the listener and appid to j and unbinds the application-level
     * connection.
     */
    public void unbindService() {
        try {
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
            }
            if (mIServiceCallback != null) {
                mIServiceCallback.asBinder().unlinkToDeath(mDeathRecipient, 0);
                mIServiceCallback.j(myListener, appid);
                // the connection was bound through the application, so unbind through it too
                app.unbindService(usercenterConnection);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    private String userinfo;


    /**
     * Stub handed to the service in onServiceConnected. Every callback except n is empty or only
     * logs, and n is the only one that acts, by calling onPaySuccessAnClose.
     */
    public class UserCenterListener extends com.tcl.usercenter.aidl.a.b_2 {

        @Override
        public void A() throws RemoteException {
            LogUtils2.debugWithTag(TAG, "onLoginSuccess...");
        }

        @Override
        public void C(String value) throws RemoteException {
        }

        @Override
        public void F(String value) throws RemoteException {
        }

        @Override
        public void H() throws RemoteException {
            LogUtils2.debugWithTag(TAG, "onLoginFail...");
        }

        @Override
        public void I() throws RemoteException {
        }

        @Override
        public void f(String value) throws RemoteException {
        }

        @Override
        public void i(String info) throws RemoteException {
            LogUtils2.debugWithTag(TAG, "userDetail info:" + info);
        }

        @Override
        public void k(String value) throws RemoteException {
        }

        @Override
        public void m() throws RemoteException {
            LogUtils2.debugWithTag(TAG, "onLogoutFail...");
        }

        @Override
        public void n(String payType, String tradeNo) throws RemoteException {
            // Logs the pay type, trade number and delivering thread id before closing.
            LogUtils2.debugWithTag(TAG, "onPaySuccess, payType = " + payType + ", tradeNo = " + tradeNo + ", thread id =" + Thread.currentThread().getId());
            onPaySuccessAnClose();
        }

        @Override
        public void o(boolean isLogin) throws RemoteException {
            LogUtils2.debugWithTag(TAG, "isUserLogin isLogin:" + isLogin);
        }

        @Override
        public void q() throws RemoteException {
        }

        @Override
        public void r(String first, String second, String third) throws RemoteException {
        }

        @Override
        public void t(String first, String second, String third) throws RemoteException {
        }

        @Override
        public void v() throws RemoteException {
            LogUtils2.debugWithTag(TAG, "onLogoutSuccess...");
        }

        @Override
        public void w(String reason, String payType, String tradeNo) throws RemoteException {
            // A failure is only logged: no toast, broadcast or finish follows.
            LogUtils2.debugWithTag(TAG, "onPayFail payType = " + payType + ", tradeNo = " + tradeNo + ", reason = " + reason);
        }
    }

    /**
     * Sends the success pay broadcast through AppCommon, then finishes the activity that toPay
     * stored. context must be an Activity, or the cast throws.
     */
    private void onPaySuccessAnClose() {
        LogUtils2.infoWithTag(TAG, " onPaySuccess: ");
        AppCommon.getInstance().sendPayBroadcast(true);
        ((Activity) context).finish();
    }
}
