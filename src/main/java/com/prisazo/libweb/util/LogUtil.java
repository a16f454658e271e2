package com.prisazo.libweb.util;

import android.util.Log;

import com.prisazo.libweb.delegate.EpgLogDelegate;

/** The web library's log; with EPG debug logging on, each line also goes to the page's logEpg. */
public class LogUtil {
    private static EpgLogDelegate epgLogDelegate;

    public static void setEpgLogDelegate(EpgLogDelegate delegate) {
        epgLogDelegate = delegate;
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
        EpgLogDelegate delegate = epgLogDelegate;
        if (delegate != null && EpgLogDelegate.debugLogging) {
            delegate.logEpg(tag + ": " + msg);
        }
    }
}
