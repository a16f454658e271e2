// Stand-in for the Shafa (xmxgame) pay SDK's TVPayment. No vendor cashier here: every order is
// reported cancelled (-1), never paid.
package com.xmxgame.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TVPayment {
    public static final int STATUS_CANCELLED = -1;

    public interface Callback {
        void onStatusChanged(int status, PayInfo payInfo);
    }

    public static void init(Context context) {
    }

    public static void create(PayInfo payInfo, Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onStatusChanged(STATUS_CANCELLED, payInfo));
    }
}
