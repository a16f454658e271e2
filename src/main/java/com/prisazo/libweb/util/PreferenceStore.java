package com.prisazo.libweb.util;

import android.content.Context;

/** The web library's own preferences. */
public class PreferenceStore {
    private static final String NAME = "libweb";

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
