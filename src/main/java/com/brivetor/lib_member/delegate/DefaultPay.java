/*
 * A placeholder IThirdPay implementation with no payment backend behind it. Most callbacks only
 * write a log line under the "DefaultPay" tag. toPay also stores an order id. toLetvPay,
 * getMemberId, letvCheckLoginStatus and letvLoginAbout do nothing at all.
 */
package com.brivetor.lib_member.delegate;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import app.channel.Storage;

import com.prisazo.libweb.util.SystemInfoUtil;
import com.brivetor.utils.LogUtils2;

import org.json.JSONException;

public class DefaultPay implements IThirdPay {

    private static final String TAG = "DefaultPay";

    @Override
    public void toPay(Activity act, String productId) {
        LogUtils2.infoWithTag("DefaultPay", "toPay: " + productId);
        // Stores a fixed order id under "PrisazoOrderId", so code that reads that key after toPay
        // always finds a value.
        Storage.put("PrisazoOrderId", "test");
    }

    @Override
    public void toLetvPay(Activity activity, String json) {

    }

    @Override
    public void exit() {
        LogUtils2.infoWithTag("DefaultPay", "exit: ");
    }

    @Override
    public void getMemberId() {

    }

    @Override
    public void initPay(Application application) {
        LogUtils2.infoWithTag("DefaultPay", "initPay: ");
    }

    @Override
    public boolean login(Activity activity, boolean toPay) {
        LogUtils2.infoWithTag("DefaultPay", "login: ");
        // Returns false without opening any login screen or touching user state.
        return false;
    }

    @Override
    public void letvCheckLoginStatus(int status) {

    }

    @Override
    public void letvLoginAbout(boolean isYun, int status) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Starts as null, so if SystemInfoUtil.intentToString throws JSONException, the exception
        // is logged at debug level and the info line below still prints with "data= null" instead
        // of ending the call.
        String dataStr = null;
        try {
            dataStr = SystemInfoUtil.intentToString(data);
        } catch (JSONException e) {
            LogUtils2.debugWithTag("DefaultPay", "onActivityResult: " + e.getMessage());
        }
        LogUtils2.infoWithTag("DefaultPay", "onActivityResult: requestCode= " + requestCode + " resultCode= " + resultCode + " data= " + dataStr);
    }

    @Override
    public void onCreate() {
        LogUtils2.infoWithTag("DefaultPay", "onCreate: ");
    }

    @Override
    public void onResume() {
        LogUtils2.infoWithTag("DefaultPay", "onResume: ");
    }

    @Override
    public void onDestroy(Activity activity) {
        // Logs "clean:" rather than the method name; there is no resource to release, and the
        // activity is not used.
        LogUtils2.infoWithTag("DefaultPay", "clean: ");
    }



    @Override
    public void onResult(Activity activity, Integer code, Integer status, Intent data) {
        LogUtils2.infoWithTag("DefaultPay", "onResult: ");
    }
}
