/*
 * Contract for services set up with a Context; its context field, as an interface field, is a
 * static final constant fixed at null.
 */
package services;

import android.content.Context;

public interface Initializable {
    Context context = null;
    void init(Context context);
}
