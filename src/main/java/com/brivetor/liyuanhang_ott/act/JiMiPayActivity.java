/*
 * Shows a payment QR code and the price for an order passed as JSON in the "pay_order" intent
 * extra, then polls the server until that order reports as paid. onCreate parses the order and
 * creates a one-thread scheduler. It then calls onStop2 to render and onStart2 to schedule
 * polling, which needs the scheduler to exist. A paid status sends a pay broadcast and closes this
 * screen and any tracked WebviewActivity, and onDestroy shuts the scheduler down.
 */
package com.brivetor.liyuanhang_ott.act;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.application.ActivityListManager;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_member.act.WebviewActivity;
import com.brivetor.liyuanhang_ott.R;
import com.brivetor.liyuanhang_ott.bean.JiMi;
import com.brivetor.liyuanhang_ott.bean.JiMiOrder;
import com.brivetor.liyuanhang_ott.bean.req.OrderId;
import com.brivetor.liyuanhang_ott.bean.resp.PayOrderStatus;
import com.brivetor.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import com.brivetor.utils.QrCodeGenerator;

import app.listener.Callback2;

import app.common.ApiEndpoints;

public class JiMiPayActivity extends BaseActivity implements Callback2 {
 private static String TAG = "JiMiPayActivity";
 private ImageView qrImageView;  // 二维码显示区域
 private TextView priceView; // 价格展示区域

 private JiMiOrder order; // 订单对象
 private Map<String, String> payParams = new HashMap<>();

 private ScheduledExecutorService scheduler; // 定时器，用于轮询查询付款结果

 @Override  // 开始轮询支付结果
 public void onStart2() {
  // 启动定时器，定时查询支付结果，每 5 秒查询一次
  scheduler.scheduleAtFixedRate(new Runnable() {
   @Override
   public void run() {
    // Ticks with an empty server order id send no request, but the schedule keeps firing until the
    // scheduler is shut down.
    if (!TextUtils.isEmpty(order.getDrOrderId())){
     HttpClient.postJson(ApiEndpoints.checkUserOrderUrl, new OrderId(order.getDrOrderId()), new BeanCallback<PayOrderStatus>(PayOrderStatus.class){
      @Override
      public void onSuccess(PayOrderStatus data) {
       Log.e(TAG,"payOrderStatus" + new Gson().toJson(data));
       if (data != null) {
        // Only the string "1" counts as paid; a null body or any other status leaves the result to
        // the next tick.
        if ("1".equals(data.getStatus())) { // 如果支付成功
         // 支付成功：提示、发送广播并关闭页面
         ToastUtils.showToastWithDuration(JiMiPayActivity.this, "支付成功", 1);
         AppCommon.getInstance().sendPayBroadcast(true);
         finish();
         Activity tempActivity = ActivityListManager.getInstance().getActivity(WebviewActivity.class);
         if (tempActivity != null) {
          tempActivity.finish();
         }
        }
       }
      }

     });
    }

   }
  }, 5000, 5000, TimeUnit.MILLISECONDS); // 初始延迟 5 秒，然后每 5 秒执行一次
 }

 @Override  // 展示二维码和金额
 public void onStop2() {
  // 判断订单获取是否正常，若正常，则展示二维码
  if (order == null || TextUtils.isEmpty(order.getData())) {
   ToastUtils.showToastWithDuration(this, getString(R.string.pay_error),1);
   finish();
   return;
  }
  // The data field is itself a JSON string that holds the pay URL, so it is parsed a second time
  // here. With no pay URL the method returns before the price is shown.
  JiMi jiMi = new Gson().fromJson(order.getData(), JiMi.class);
  if (TextUtils.isEmpty(jiMi.getGmPayUrl())) {
   return;
  }
  // 生成二维码并展示二维码
  Bitmap bitmap = QrCodeGenerator.createQrCode(jiMi.getGmPayUrl(), 800, 800, "UTF-8", "H", "1", -16777216, -1);
  qrImageView.setImageBitmap(bitmap);

  // 显示金额
  if (order != null) {
   // The stored price is divided by 100 as a double, so 1990 becomes "19.9" and 1000 becomes
   // "10.0" inside the pay_price format.
   String yuan = String.format(this.getString(R.string.pay_price), order.getPrice()/100d + "");
   SpannableString spannableString = new SpannableString(yuan);
   // Red covers characters from index 5 up to, but not including, the last one, so what gets
   // highlighted depends on the pay_price text layout.
   spannableString.setSpan(new ForegroundColorSpan(Color.RED),
     5, spannableString.length() - 1,
     Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
   priceView.setText(spannableString);
  }
 }



 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_xiaomi_qr);
  qrImageView = findViewById(R.id.iv_qr_code);
  priceView = findViewById(R.id.tv_price);
  scheduler = Executors.newScheduledThreadPool(1);
  String orderStr = getIntent().getStringExtra("pay_order");
  if (!TextUtils.isEmpty(orderStr)) {
   order = new Gson().fromJson(orderStr, JiMiOrder.class);
  }
  onStop2();
  onStart2();
 }



 @Override
 protected void onDestroy() {
  if (scheduler != null) {
   // Stops further polling ticks. The field is nulled here as well.
   scheduler.shutdown();
   scheduler = null;
  }
  super.onDestroy();
 }
}
