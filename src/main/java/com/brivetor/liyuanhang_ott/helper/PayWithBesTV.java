/*
 * Runs a payment through a delegate class loaded by name with reflection, then polls the order
 * status until the order is paid, fails or times out. toPay parses the goods JSON into an order,
 * records its trade number, asks the delegate to create the order and schedules mCheckTask on the
 * Handler. Each check asks the order data source for the status. Status 1 broadcasts success,
 * closes the activity and notifies the delegate; any other status reschedules the check until five
 * minutes have passed. The isDone flag, orderId, mStartTime and the delegate instance are shared
 * by toPay, the check task and onDestroy, which stops polling and drops the delegate.
 */
package com.brivetor.liyuanhang_ott.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.google.gson.Gson;
import app.channel.Storage;
import com.brivetor.lib_common.application.ActivityListManager;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_common.bean.response.BesTVCheckOrderResponse;
import com.brivetor.lib_common.datasource.OrderDataSource;
import com.brivetor.lib_common.datasource.remote.UbpDataSource;
import com.brivetor.lib_member.delegate.DefaultPay;
import com.brivetor.liyuanhang_ott.bean.BesTVOrder;

import com.brivetor.utils.LogUtils2;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

/**
 * bestv
 */
class PayWithBesTV extends DefaultPay {
    private static final String delegateClass = "prisazo.iptv.lib_bestvpay.BesTVPayDelegate";
    private final String TAG = PayWithBesTV.class.getSimpleName();
    /**
     * Weak so that a pending check does not keep the paying activity alive; closeActivity and
     * toast do nothing once it has been collected.
     */
    private WeakReference<Activity> activity;
    private Object besTVPayDelegate;
    /**
     * Built without a Looper argument, so it binds to the looper of the thread that creates this
     * object, and the check task runs on that thread.
     */
    private final Handler mHandler = new Handler();
    private String orderId;
    private final OrderDataSource dataSource = new UbpDataSource();
    /**
     * Time at which toPay started polling; the five-minute limit is measured from it.
     */
    private long mStartTime = 0;

    @Override
    public void toPay(Activity activity, String goodsParam) {
        super.toPay(activity, goodsParam);
        try {
            Class<?> delegate = Class.forName(delegateClass);
            this.activity = new WeakReference<>(activity);
            // A new delegate instance is made for each payment, replacing any earlier one.
            besTVPayDelegate = delegate.getDeclaredConstructor().newInstance();
            Method createOrder = delegate.getDeclaredMethod("createOrder", Context.class, String.class
                    , String.class, String.class, String.class);
            createOrder.setAccessible(true);
            BesTVOrder besTVOrder = new Gson().fromJson(goodsParam, BesTVOrder.class);
            orderId = besTVOrder.getTradeNo();
            // The trade number is also saved to Storage under the key PrisazoOrderId.
            Storage.put("PrisazoOrderId",orderId);
            createOrder.invoke(besTVPayDelegate, activity, besTVOrder.getTradeNo(),
                    besTVOrder.getAmount(), besTVOrder.getItem(), "");
            // Removes any pending check left by an earlier toPay so that only one polling loop
            // runs. It then resets the done flag and start time before the first check, which runs
            // 10 seconds later.
            mHandler.removeCallbacks(mCheckTask);
            isDone = false;
            mStartTime = System.currentTimeMillis();
            mHandler.postDelayed(mCheckTask, 10000);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            LogUtils2.logException(TAG, e);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            LogUtils2.logException(TAG, e);
        } catch (SecurityException e) {
            e.printStackTrace();
            LogUtils2.logException(TAG, e);
        } catch (InstantiationException e) {
            e.printStackTrace();
            LogUtils2.logException(TAG, e);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            LogUtils2.logException(TAG, e);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            LogUtils2.logException(TAG, e);
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            LogUtils2.logException(TAG, e);
        }
    }

    private void closeActivity() {
        Activity ca = activity.get();
        // Also false when the reference has been cleared, since instanceof is false for null.
        if (ca instanceof Activity) {
             ((Activity) ca).finish();
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        // Stops further polling and drops the delegate, so postNotice2BesTV returns early from
        // then on.
        mHandler.removeCallbacks(mCheckTask);
        mStartTime = 0;
        besTVPayDelegate = null;
        dataSource.cancel();
    }

    @Override
    public void initPay(Application application) {

    }

    /**
     * Set when the order has been resolved either way; once it is true, onGetDataSuccess stops
     * rescheduling the check.
     */
    private boolean isDone;
    // 轮询订单支付状态，最长5分钟
    private final Runnable mCheckTask = new Runnable() {
        @Override
        public void run() {

            dataSource.checkBesTVOrder(orderId, new ResultCallback<BesTVCheckOrderResponse>() {

                @Override
                public void onFailed(String msg) {
                    // Failure path, also reached when the five-minute limit runs out. It tells the
                    // delegate payFail, finishes the AppPayActivity found in the activity list and
                    // the activity given to toPay, then shows the message.
                    isDone = true;
                    LogUtils2.debugWithTag("getBestvPayStatus", "onFailed" + msg);

                    postNotice2BesTV("payFail", msg);

                    Activity activity = ActivityListManager.getInstance().getActivity("AppPayActivity");
                    if (activity != null) {
                        activity.finish();
                    }
                    closeActivity();

                    toast(msg);
                }

                @Override
                public void onGetDataSuccess(BesTVCheckOrderResponse response) {
                    LogUtils2.debugWithTag("getBestvPayStatus", "onGetDataSuccess" + response.getStatus());
                    if (response.getStatus() == 1) {
                        isDone = true;
                        try {
                            // If onPaySuccess or the notice throws, isDone is already true, so
                            // polling still ends.
                            onPaySuccess();
                            postNotice2BesTV("paySuccess", "WEIXIN");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    // Example: with mStartTime at 0 ms, a reply arriving at 120000 ms reschedules
                    // the check 5 s later. An unpaid reply arriving at 300000 ms or later goes to
                    // onFailed.
                    if (!isDone && (System.currentTimeMillis() - mStartTime) < 1000 * 5 * 60) {
                        mHandler.postDelayed(mCheckTask, 5000);
                    } else if (!isDone) {
                        System.out.println("订单5分钟可能未支付");
                        onFailed("订单5分钟可能未支付,如果已经支付请重启应用");
                    }

                }
            });
        }
    };

    private void onPaySuccess() {
        LogUtils2.infoWithTag(TAG, "onPaySuccess: ");
        AppCommon.getInstance().sendPayBroadcast(true);
        closeActivity();

    }

    private void postNotice2BesTV(String methodName, String param) {
        try {
            if (besTVPayDelegate == null) return;
            Class<?> delegate = Class.forName(delegateClass);
            // Only paySuccess is called with the String argument; any other name is invoked with
            // no arguments, and param is not passed.
            if ("paySuccess".equalsIgnoreCase(methodName)) {
                Method method = delegate.getDeclaredMethod(methodName, String.class);
                method.setAccessible(true);
                method.invoke(besTVPayDelegate, param);
            } else {
                Method method = delegate.getDeclaredMethod(methodName);
                method.setAccessible(true);
                method.invoke(besTVPayDelegate);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            LogUtils2.logException(TAG, e);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            LogUtils2.logException(TAG, e);
        } catch (SecurityException e) {
            e.printStackTrace();
            LogUtils2.logException(TAG, e);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            LogUtils2.logException(TAG, e);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            LogUtils2.logException(TAG, e);
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            LogUtils2.logException(TAG, e);
        }
    }

    private void toast(String msg) {
        Object ca = activity.get();
        if (ca instanceof Activity) {
            ((Activity) ca).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Posted to the activity's UI thread and built with the AppCommon instance as
                    // context; nothing is shown once the activity has been collected.
                    Toast.makeText(AppCommon.getInstance(), msg, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

}
