package com.brivetor.liyuanhang_ott.helper;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brivetor.lib_common.application.ActivityListManager;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_member.act.WebviewActivity;
import com.brivetor.lib_member.delegate.DefaultPay;
import com.brivetor.liyuanhang_ott.bean.MangGuoOrder;
import com.brivetor.liyuanhang_ott.bean.MangGuoParams;
import com.brivetor.utils.ToastUtils;

import java.net.URLEncoder;

//芒果TV 支付模块
class PayWithMangGuo extends DefaultPay {

    private static final String TAG = "PayWithMangGuo";

    @Override
    public void initPay(Application application) {

    }

    @Override
    public void toPay(Activity activity, String payOrder) {
        Log.e(TAG,"payOrder "+payOrder);
        try {


            // Stays empty when payOrder is null or empty, so the link is still launched with an
            // empty payData.
            String encodedJsonStr = "";

            if(!TextUtils.isEmpty(payOrder)){
                MangGuoOrder mangGuoOrder = new Gson().fromJson(payOrder, MangGuoOrder.class);
                MangGuoParams mangGuoParams = new MangGuoParams();
                mangGuoParams.setCp_id(mangGuoOrder.getCpId());
                mangGuoParams.setApp_id(mangGuoOrder.getAppId());
                mangGuoParams.setProduct_id(mangGuoOrder.getProductId());
                mangGuoParams.setProduct_name(mangGuoOrder.getProductName());
                mangGuoParams.setCp_order_no(mangGuoOrder.getCpOrderNo());
                mangGuoParams.setPrice(mangGuoOrder.getPrice());
                mangGuoParams.setPay_amount(mangGuoOrder.getPayAmount());
                mangGuoParams.setCp_user_id(mangGuoOrder.getCpUserId());
                mangGuoParams.setCp_expand(mangGuoOrder.getCpExpand());
                mangGuoParams.setNotify_url(mangGuoOrder.getNotifyUrl());
                mangGuoParams.setTimestamp(mangGuoOrder.getTimeStamp());
                mangGuoParams.setSign(mangGuoOrder.getSign());

                String jsonStr = new Gson().toJson(mangGuoParams);
                Log.e(TAG,"payData1 "+jsonStr);
                // Encoding the whole JSON makes it a single query value, with braces, quotes and
                // colons turned into percent escapes.
                encodedJsonStr = URLEncoder.encode(jsonStr, "UTF-8");
                Log.e(TAG,"payData2 "+encodedJsonStr);
            }

            final String uriString = "userpayapp://pay/commonpay?from=com.brivetor.liyuanhang_ott&payData=" + encodedJsonStr;

            Log.e(TAG,"uri "+uriString);


            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
            // If no app handles the link, startActivity throws ActivityNotFoundException, which
            // the catch swallows, and no receiver gets registered.
            activity.startActivity(intent);

            // Registered only once per instance. Repeated toPay calls reuse the receiver until
            // onDestroy clears it.
            if(mPayStatusReceiver==null){
                IntentFilter intentFilter = new IntentFilter("com.brivetor.liyuanhang_ott.mgtv.pay.COMMON_PAY_RESULT");
                mPayStatusReceiver = new PayStatusReceiver();
                // The result comes from the MGTV pay app, so the receiver is exported (required from API 33).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.registerReceiver(mPayStatusReceiver, intentFilter, Context.RECEIVER_EXPORTED);
                } else {
                    activity.registerReceiver(mPayStatusReceiver,intentFilter);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private PayStatusReceiver mPayStatusReceiver;

    @Override
    public void onResult(Activity activity, Integer requestCode, Integer resultCode, Intent resultIntent) {

    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        try {
            // Unregistering must use the activity that registered. An exception from another one
            // is swallowed and leaves the field set.
            if(mPayStatusReceiver!=null&&activity!=null){
                activity.unregisterReceiver(mPayStatusReceiver);
                mPayStatusReceiver=null;
            }
        }catch (Exception e){

        }
    }

    static class PayStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing payStatus defaults to 0, and like any value other than 1 it is ignored.
            int payStatus = intent.getIntExtra("payStatus",0);
            String cpOrderNo = intent.getStringExtra("cpOrderNo");
            Log.e(TAG,"cpOrderNo "+cpOrderNo+" payStatus "+payStatus);
            //1：支付成功
            if(payStatus == 1){
                ToastUtils.showToastWithDuration(context,"支付成功", Toast.LENGTH_LONG);
                AppCommon.getInstance().sendPayBroadcast(true);

                // Finishes the WebviewActivity only if ActivityListManager is tracking one.
                Activity activity_web = ActivityListManager.getInstance().getActivity(WebviewActivity.class);
                if(activity_web!=null){
                    activity_web.finish();
                }
                if(context instanceof Activity){
                    ((Activity) context).finish();
                }
            }
        }
    }
}
