/*
 * Contract an ad backend implements. AdManager holds one as its delegate and forwards lifecycle,
 * load, show, banner-destroy and event-tracking calls to it.
 */
package ads2;

import android.content.Context;
import android.os.Handler;

/**
 * Class controls loading ads for different networks
 */
public interface AdNetwork {

    void pause();

    void resume();

    void loadBanner(Context ctx, Handler handler);

    void loadVideo(Context ctx, Handler handler);

    void loadInterstitial(Context ctx);

    void loadReward(Context ctx, Handler handler);

    void showInterstitial(Context ctx);

    void showVideo(Context ctx);

    void destroyBanner(Context ctx);

    void trackEvent(Context context, String event, String data, String platform);

}
