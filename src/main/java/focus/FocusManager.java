package focus;

import android.view.KeyEvent;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Keeps the view that held focus when a key went down, and puts focus back on a view that lost
 * it. BaseActivity calls it from its key dispatch and its focus timeout.
 */
public class FocusManager {
    private static final FocusManager INSTANCE = new FocusManager();
    private WeakReference<View> keyDownView;

    public static FocusManager getInstance() {
        return INSTANCE;
    }

    /** Focuses the view again if it is still on screen and does not hold focus. */
    public void requestFocus(View view) {
        if (view != null && view.isAttachedToWindow() && !view.hasFocus()) {
            view.requestFocus();
        }
    }

    public void handleKey(View focusedView, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            keyDownView = new WeakReference<>(focusedView);
        }
    }

    public void reset() {
        keyDownView = null;
    }

    public void clear() {
        keyDownView = null;
    }
}
