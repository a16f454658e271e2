/*
 * Provides a Runnable base class that carries an arbitrary tag object, null until set; subclasses
 * supply run().
 */
package com.brivetor.library_player;

public abstract class MyRunnable implements Runnable {
    public Object mTag = null;

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        this.mTag = tag;
    }
}
