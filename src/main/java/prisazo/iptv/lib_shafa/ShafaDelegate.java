/*
 * Starts a TV payment order from the calling screen and reacts to the status codes it reports.
 * createOrder initializes TVPayment, fills a PayInfo from its arguments and registers a callback
 * that only logs most statuses. Only status 11 sends a broadcast and closes the calling activity.
 * initPay, cancelPay and destroy have empty bodies.
 */
package prisazo.iptv.lib_shafa;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.brivetor.lib_member.PayConfig;
import com.xmxgame.pay.PayInfo;
import com.xmxgame.pay.TVPayment;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class ShafaDelegate {

    private static final String TAG = "ShafaDelegate";

    @Deprecated
    public static void initPay(Context context, String appId, String appKey) {
    }

    public static void cancelPay(Application application) {

    }

    public static void createOrder(final Context context, String productName, Integer quantity, String price, String notifyUrl, String orderId, String permission) {
        PayInfo payInfo = new PayInfo();
        JSONObject customDataJSONObject = new JSONObject();
        // The context must be an Activity: this cast and the finish call on status 11 throw
        // ClassCastException otherwise. TVPayment.init runs again on every order.
        TVPayment.init(((Activity) context).getApplicationContext());
        try {
            customDataJSONObject.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The order id goes both into the custom data object and the callback id, so callbacks can
        // log it through getCallbackOrderID.
        payInfo.setCallbackId(orderId);
        payInfo.setCustomData(customDataJSONObject);
        payInfo.setName(productName);
        payInfo.setQuantity(quantity);
        // price is passed in cents
        payInfo.setPrice(new BigDecimal(Double.parseDouble(price)/100).doubleValue());
        payInfo.setNotifyUrl(notifyUrl);
        // The notify URL is also used as the callback URL.
        payInfo.setCallbackURL(notifyUrl);

        TVPayment.create(payInfo, new TVPayment.Callback() {
            @Override
            public void onStatusChanged(int i, PayInfo payInfo) {
                // Any status besides the five handled here falls through to default and does
                // nothing.
                switch (i) {
                    case -1:
                        Log.d(TAG, "订单取消: 订单号 " + payInfo.getCallbackOrderID());
                        break;
                    case 1:
                        Log.d(TAG, "订单创建成功 " + payInfo.getCallbackOrderID());
                        break;
                    case 2:
                        Log.d(TAG, "订单创建失败");
                        // A failure to show the toast is caught and printed, so it does not escape
                        // the callback.
                        try {
                            Toast.makeText(context.getApplicationContext(), "订单信息请求出错", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    case 11:
                        Log.d(TAG, "支付成功 订单号" + payInfo.getCallbackOrderID());
                        Log.d(TAG, "支付成功 订单号" + payInfo.getCallbackOrderID());
                        Intent intent = new Intent("payAction");
                        intent.putExtra("data", true);
                        // A null or empty permission falls back to
                        // PayConfig.payBroadcastPermission, so only receivers holding that
                        // permission get the true result.
                        context.sendBroadcast(intent, TextUtils.isEmpty(permission) ? PayConfig.payBroadcastPermission : permission);
                        ((Activity) context).finish();
                        break;
                    case 12:
                        Log.d(TAG, "支付失败 订单号 " + payInfo.getCallbackOrderID());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public static void destroy() {

    }
}
