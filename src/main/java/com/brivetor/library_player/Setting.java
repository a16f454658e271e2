/*
 * Reads and writes playback preferences in the app's default SharedPreferences. The constructor
 * keeps the application context and opens the preferences once. Getters return false when a key
 * has never been written, and setters store with apply(). Background play and history progress are
 * the only settings with accessors.
 */
package com.brivetor.library_player;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Settings are persisted in XML files accessed by Android's Preference-Framework.
 */
public class Setting {

    private Context mAppContext;
    private SharedPreferences mSharedPreferences;

    private static final String pref_key_enable_background_play = "pref_key_enable_background_play";
    private static final String pref_key_using_media_codec = "pref_key_using_media_codec";
    private static final String pref_key_media_view = "pref_key_media_view";
    private static final String pref_key_enable_history_progress = "pref_key_enable_history_progress";
    private static final String pref_key_player = "pref_key_player";

    public Setting(Context context) {
        // Holding the application context instead of the passed one means this object does not
        // keep an Activity alive.
        mAppContext = context.getApplicationContext();
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mAppContext);
    }

    // background play
    public boolean isEnableBackgroundPlay() {
        // A missing key yields false, so background play is off on a fresh install.
        return mSharedPreferences.getBoolean(pref_key_enable_background_play, false);
    }


    // history progress
    public boolean isEnableHistoryProgress(){
        return mSharedPreferences.getBoolean(pref_key_enable_history_progress, false);
    }

    // background play
    public void setEnableBackgroundPlay(boolean enable) {
         // apply() updates the in-memory preferences at once and writes to disk in the background,
         // so a following isEnableBackgroundPlay call already sees the new value.
         mSharedPreferences.edit().putBoolean(pref_key_enable_background_play, enable).apply();
    }


    // history progress
    public void setEnableHistoryProgress(boolean enabled){
         mSharedPreferences.edit().putBoolean(pref_key_enable_history_progress, enabled).apply();
    }
}
