package tv.prisazo.cn.libfocuslayout.leanback;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Window;

import androidx.leanback.app.BackgroundManager;

/**
 * The TV focus library's FocusLayout, the background of an activity's window, kept by
 * leanback's BackgroundManager. Unlike BackgroundManager it takes the drawable before attach and
 * shows it once attached.
 */
public class FocusLayout {
    private final BackgroundManager manager;
    private Drawable drawable;

    private FocusLayout(BackgroundManager manager) {
        this.manager = manager;
    }

    public static FocusLayout getInstance(Activity activity) {
        return new FocusLayout(BackgroundManager.getInstance(activity));
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        if (manager.isAttached()) manager.setDrawable(drawable);
    }

    public boolean isAttached() {
        return manager.isAttached();
    }

    public void attach(Window window) {
        manager.attach(window);
        manager.setDrawable(drawable);
    }

    public void setAutoReleaseOnStop(boolean autoReleaseOnStop) {
        manager.setAutoReleaseOnStop(autoReleaseOnStop);
    }

    public void release() {
        manager.release();
    }
}
