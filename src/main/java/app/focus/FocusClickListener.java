/*
 * Routes both focus changes and clicks into onFocusStateChanged, reporting a click as hasFocus
 * true.
 */
package app.focus;

import android.view.View;

public abstract class FocusClickListener implements
        View.OnFocusChangeListener, View.OnClickListener {

    public abstract void onFocusStateChanged(View v, boolean hasFocus);

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        onFocusStateChanged(v, hasFocus);
    }

    @Override
    public void onClick(View v) {
        onFocusStateChanged(v, true);
    }
}
