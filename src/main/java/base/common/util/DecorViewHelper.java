package base.common.util;

import android.app.Activity;
import android.view.View;

/**
 * Holds the decor view a screen attaches while it is shown; release lets it go. (Only what OperaListActivity
 * calls; what else the original helper did with the view is not known.)
 */
public class DecorViewHelper {
    private View decorView;

    public DecorViewHelper(Activity activity, boolean enabled) {
    }

    public void attach(View decorView) {
        this.decorView = decorView;
    }

    public void release() {
        decorView = null;
    }
}
