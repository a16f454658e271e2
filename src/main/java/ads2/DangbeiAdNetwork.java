package ads2;

import android.content.Context;
import android.os.Handler;

/**
 * The Dangbei channel's ad network. The Dangbei ad SDK is not part of this build, so every call
 * does nothing and no ad is shown.
 */
public class DangbeiAdNetwork implements AdNetwork {

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void loadBanner(Context ctx, Handler handler) {
    }

    @Override
    public void loadVideo(Context ctx, Handler handler) {
    }

    @Override
    public void loadInterstitial(Context ctx) {
    }

    @Override
    public void loadReward(Context ctx, Handler handler) {
    }

    @Override
    public void showInterstitial(Context ctx) {
    }

    @Override
    public void showVideo(Context ctx) {
    }

    @Override
    public void destroyBanner(Context ctx) {
    }

    @Override
    public void trackEvent(Context context, String event, String data, String platform) {
    }
}
