/*
 * Opens the payment screen for an order by putting its details into Intent extras and starting
 * DangBeiPayActivity for a result from the calling Activity. The channel sent with the order comes
 * from getChannelName, which reads application metadata and falls back to a fixed default channel
 * string.
 */
package prisazo.iptv.lib_dangbei;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;

import java.math.BigDecimal;

public class DangbeiDelegate {
    private static final String TAG = "DangbeiDelegate";

    public static void initPay(Application application, String key, String secret) {

    }

    public static void destroy() {
    }


    public static void createOrder(Context context, final String tid, String productName, String totalFee, String body, String myAPPID, String myKey, final String attach) {
        // context must be an Activity, since the screen is started for a result from it at the
        // end.
        Intent intent = new Intent();
        intent.setClass(context, DangBeiPayActivity.class);
        intent.putExtra("PID", body);
        intent.putExtra("Pname", myAPPID);
        // totalFee is parsed as a number and divided by 100, e.g. "1990" becomes 19.9; a
        // non-numeric value throws NumberFormatException before the screen opens.
        intent.putExtra("Pprice", "" + new BigDecimal(Double.parseDouble(totalFee) / 100).doubleValue());
        intent.putExtra("Pdesc", productName);
        String channelId = getChannelName(context);
        intent.putExtra("Pchannel", TextUtils.isEmpty(channelId) ? "DB_znds_pay" : channelId);
        intent.putExtra("order", tid);
        if (!TextUtils.isEmpty(attach)) {
            intent.putExtra("extra", attach);
        }
        ((Activity) context).startActivityForResult(intent, 1024);
    }

    public static String getChannelName(Context ctx) {
        if (ctx == null) {
            return null;
        }
        String channelName = null;
        try {
            PackageManager packageManager = ctx.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        channelName = String.valueOf(applicationInfo.metaData.get("UMENG_CHANNEL"));
                    }
                }
            }
        } catch (Exception e) {
            // A lookup failure is only logged; channelName stays null, so createOrder falls back
            // to its default.
            e.printStackTrace();
        }
        // A channel named dangbei in any letter case maps to the same default string createOrder
        // uses.
        if ("dangbei".equalsIgnoreCase(channelName)) {
            return "DB_znds_pay";
        }
        return channelName;
    }
}
