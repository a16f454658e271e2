/*
 * Lazily created singleton holding at most one PayDelegate, chosen by setChannel. Every other
 * method forwards to that delegate and does nothing while none is set, so setChannel must come
 * first or init, pay, onEvent and close are silently dropped.
 */
package app.pay;

import android.content.Context;

public class PayManager {
    private static final String TAG = "OttPayDelegate";
    private static PayManager instance = null;
    private PayDelegate delegate = null;

    private PayManager() {
    }

    public static PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    public void pay(Context context, String orderId, String productId, String price) {
        if (delegate != null) {
            delegate.pay(context, orderId, productId, price);
        }
    }

    public PayDelegate getDelegate() {
        return delegate;
    }

    public void setChannel(String channel) {
        // Only "xiaomi", in any letter case, installs a delegate; any other channel leaves the
        // current delegate, including one set earlier, unchanged.
        if ("xiaomi".equalsIgnoreCase(channel)) {
            delegate = new XiaomiPayDelegate();
        }
    }

    public void onEvent(String eventId, String eventLabel, String actionKey) {
        if (delegate != null) {
            delegate.onEvent(eventId, eventLabel, actionKey);
        }
    }

    public void close() {
        if (delegate != null) {
            delegate.close();
        }
    }

    public void init(Context context, String userId) {
        if (delegate != null) {
            delegate.init(context, userId);
        }
    }
}
