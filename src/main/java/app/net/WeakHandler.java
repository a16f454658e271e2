/*
 * Handler that holds its owner only through a WeakReference, so it doesn't keep the owner alive;
 * get returns null once the owner is collected.
 */
package app.net;

import android.os.Handler;

import java.lang.ref.WeakReference;

public class WeakHandler<T> extends Handler {
    public WeakReference<T> reference;

    public WeakHandler(T context) {
        this.reference = new WeakReference<>(context);
    }

    public T get() {
        return reference.get();
    }
}
