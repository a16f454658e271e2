/*
 * Keeps one process-wide PayDelegate and lazily creates the logging default from the application
 * singleton.
 */
package com.brivetor.lib_common.ui.web;

import android.app.Application;

import com.brivetor.lib_common.application.AppCommon;

public class PayDelegateHolder {
    static PayDelegate delegate;

    synchronized public static PayDelegate getDelegate() {
        // Synchronized so that concurrent first calls create only one instance.
        if (delegate == null) {
            delegate = new DefaultPayDelegate(AppCommon.getInstance());
        }
        return delegate;
    }

    public static void init(Application application, String userId) {
        if (delegate == null) {
            delegate = new DefaultPayDelegate(application);
        }
    }

}
