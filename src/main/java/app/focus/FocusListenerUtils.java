/*
 * Attaches view listeners. setFocusListener attaches only when DeviceIdUtils.isTv is true,
 * setFocusListenerIf also attaches whenever isPhone is true, and bindFocusAndClick always sets one
 * listener for both focus and click.
 */
package app.focus;

import android.view.View;

import com.prisazo.core.utils.DeviceIdUtils;

public class FocusListenerUtils {
    private FocusListenerUtils () {}

    public static void setFocusListener(View v, View.OnFocusChangeListener listener) {
        setFocusListenerIf(v, listener, false);
    }

    public static void setFocusListenerIf(View v, View.OnFocusChangeListener listener,
                                     boolean isPhone) {
        if (isPhone) {
            v.setOnFocusChangeListener(listener);
        } else if (DeviceIdUtils.isTv()) {
            v.setOnFocusChangeListener(listener);
        }
    }

    public static void bindFocusAndClick(View v, FocusClickListener flsn) {
        v.setOnFocusChangeListener(flsn);
        v.setOnClickListener(flsn);
    }
}
