/*
 * Shows two payment QR codes and the price for an order passed as JSON in the "pay_order" extra,
 * then polls the server every 5 seconds until the order reports as paid. onCreate binds the views,
 * parses the order and creates a one-thread executor, and only then renders and starts polling. A
 * status of "1" shows a toast, sends a pay broadcast and closes any tracked WebviewActivity before
 * this screen finishes.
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
import com.brivetor.liyuanhang_ott.bean.JianGuoOrder;
import com.brivetor.liyuanhang_ott.bean.req.OrderId;
import com.brivetor.liyuanhang_ott.bean.resp.PayOrderStatus;
import com.brivetor.utils.ToastUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import com.brivetor.utils.QrCodeGenerator;

import app.listener.Callback2;

import app.common.ApiEndpoints;

public class JianGuoPayActivity extends BaseActivity implements Callback2 {
	private JianGuoOrder order;

	private TextView priceView;
	private ImageView aliQrView;
	private ImageView wechatQrView;

	private ScheduledExecutorService pollExecutor;

	private void bindViews(){
		priceView = findViewById(R.id.tv_price);
		aliQrView = findViewById(R.id.iv_qr_code_ali);
		wechatQrView = findViewById(R.id.iv_qr_code_wechat);
	}

	@Override
	public void onStart2() {
		pollExecutor.scheduleAtFixedRate(new Runnable() {
			@Override
			public void run() {
				// Polling is keyed on the order's getDrOrder value; while it is empty, ticks send
				// nothing.
				if (!TextUtils.isEmpty(order.getDrOrder())){
					HttpClient.postJson(ApiEndpoints.checkUserOrderUrl, new OrderId(order.getDrOrder()), new BeanCallback<PayOrderStatus>(PayOrderStatus.class){
						@Override
						public void onSuccess(PayOrderStatus data) {
							Log.e(tag,"payOrderStatus" + new Gson().toJson(data));
							if (data != null) {
								// Anything other than the string "1", or a null body, waits for
								// the next tick.
								if ("1".equals(data.getStatus())) { // 如果支付成功
									ToastUtils.showToastWithDuration(JianGuoPayActivity.this, "支付成功", 1);
									AppCommon.getInstance().sendPayBroadcast(true);
									// Unlike the JiMi screen, the tracked WebviewActivity is
									// closed before this activity finishes.
									Activity tempActivity = ActivityListManager.getInstance().getActivity(WebviewActivity.class);
									if (tempActivity != null) {
										tempActivity.finish();
									}
									finish();


								}
							}
						}

					});
				}

			}
		}, 5000, 5000, TimeUnit.MILLISECONDS); // 初始延迟 5 秒，然后每 5 秒执行一次
	}

	@Override
	public void onStop2() {
		if (order!=null){
			// One 800 by 800 bitmap is built from getAliPayUrl and another from getWxPayUr. With a
			// null order, neither QR code nor the price is shown.
			Bitmap aliQrCode = QrCodeGenerator.createQrCode(order.getAliPayUrl(), 800, 800, "UTF-8", "H", "1", -16777216, -1);
			aliQrView.setImageBitmap(aliQrCode);
			Bitmap wechatQrCode = QrCodeGenerator.createQrCode(order.getWxPayUr(), 800, 800, "UTF-8", "H", "1", -16777216, -1);
			wechatQrView.setImageBitmap(wechatQrCode);

			// The price is divided by 100 as a double, so 2500 becomes "25.0" before it is placed
			// into the pay_price format.
			String yuan = String.format(this.getString(R.string.pay_price), order.getPrice()/100d + "");
			SpannableString spannableString = new SpannableString(yuan);
			// The red span runs from index 5 to just before the last character of the formatted
			// text.
			spannableString.setSpan(new ForegroundColorSpan(Color.RED),
					5, spannableString.length() -1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			priceView.setText(spannableString);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qr_code_jianguo);

		// 绑定价格和两个二维码视图
		bindViews();
		// 从Intent中取出订单数据
		String orderExtra = getIntent().getStringExtra("pay_order");
		Log.e(tag,"payOrder " + orderExtra);
		order = new Gson().fromJson(orderExtra, JianGuoOrder.class);

		// 开启定时器
		pollExecutor = Executors.newScheduledThreadPool(1);

		onStop2(); // 生成二维码
		onStart2(); // 开始轮询
	}

	@Override
	protected void onDestroy() {
		// Stops future polls. The field is cleared before the screen goes away.
		pollExecutor.shutdown();
		pollExecutor = null;
		super.onDestroy();
	}
}
