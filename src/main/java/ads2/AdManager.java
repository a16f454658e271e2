/*
 * Routes pause, resume, ad load and show calls, banner cleanup and event tracking through one
 * lazily created instance to an AdNetwork delegate. The delegate is chosen by setChannel. Until
 * setChannel gets its one recognized channel name, delegate stays null and each forwarding method
 * does nothing. So setChannel must run before any load or show has an effect, and getDelegate can
 * return null.
 */
package ads2;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

/**
 * Singleton that forwards ad calls to the channel's {@link AdNetwork}, if one is set.
 */
public class AdManager {

    private static final String TAG = "AdDelegate";

    private static AdManager instance;

    private AdNetwork delegate;

    private AdManager() {
    }

    /**
     * Creates the single instance on the first call; later calls return that same object.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }

        return instance;
    }

    public void pause() {
        if (delegate != null) {
            delegate.pause();
        }
    }

    public void resume() {
        if (delegate != null) {
            delegate.resume();
        }
    }

    public void loadBanner(Context context, Handler handler) {
        if (delegate != null) {
            delegate.loadBanner(context, handler);
        }
    }

    /**
     * The handler argument is accepted but not passed on, because AdNetwork.loadInterstitial takes
     * only a context.
     */
    public void loadInterstitial(Context context, Handler handler) {
        if (delegate != null) {
            delegate.loadInterstitial(context);
        }
    }

    public void destroyBanner(Context context) {
        if (delegate != null) {
            delegate.destroyBanner(context);
        }
    }

    public void loadReward(Context context, Handler handler) {
        if (delegate != null) {
            delegate.loadReward(context, handler);
        }
    }

    public void showInterstitial(Context context) {
        if (delegate != null) {
            delegate.showInterstitial(context);
        }
    }

    public void showVideo(Context context) {
        if (delegate != null) {
            delegate.showVideo(context);
        }
    }

    /**
     * Forwards to destroyBanner, the only release call AdNetwork declares.
     */
    public void destroy(Context context) {
        if (delegate != null) {
            delegate.destroyBanner(context);
        }
    }

    public AdNetwork getDelegate() {
        return delegate;
    }

    public void trackEvent(Context context, String event, String data, String platform) {
        if (delegate != null) {
            delegate.trackEvent(context, event, data, platform);
        }
    }

    /**
     * The name is matched ignoring case. Any other channel leaves the current delegate, null or
     * not, as it was. Calling again with the matching name replaces the delegate with a new
     * instance.
     */
    public void setChannel(String channel) {
        if ("dangbei".equalsIgnoreCase(channel)) {
            Log.w(TAG, "load channel " + channel);
            delegate = new DangbeiAdNetwork();
        }
    }

}
