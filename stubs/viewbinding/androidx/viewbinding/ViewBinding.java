// Stand-in for androidx.viewbinding (the view-binding runtime of the Android build tools; not served by a
// registry): the type that every generated *Binding class implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
