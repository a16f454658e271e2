package app.pay;

import android.content.Context;

/**
 * The Xiaomi channel's payment backend. The Xiaomi pay SDK is not part of this build, so nothing is
 * paid: every call does nothing and an order stays unpaid.
 */
public class XiaomiPayDelegate implements PayDelegate {

    @Override
    public void init(Context context, String str) {
    }

    @Override
    public void close() {
    }

    @Override
    public void pay(Context context, String str, String str2, String str3) {
    }

    @Override
    public void onEvent(String str, String str2, String str3) {
    }
}
