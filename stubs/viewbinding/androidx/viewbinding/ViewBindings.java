// Stand-in for androidx.viewbinding.ViewBindings (not served by a registry): finds a bound view among the
// direct children of a root, or below it.
package androidx.viewbinding;

import android.view.View;

public final class ViewBindings {
    private ViewBindings() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return rootView == null ? null : (T) rootView.findViewById(id);
    }
}
