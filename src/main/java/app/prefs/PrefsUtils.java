/*
 * Reads and writes string values in the shared SdkManager.prefs instance.
 */
package app.prefs;

import android.content.SharedPreferences;

import app.auth.SdkManager;

public class PrefsUtils {
    public static String getString(String key) {
        String str = "";
        try {
            // Any exception, including a null prefs, yields the empty default.
            str = SdkManager.prefs.getString(key, str);
        } catch (Exception ignored) {
        }
        return str;
    }

    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = SdkManager.prefs.edit();
        editor.putString(key, value);
        // commit writes synchronously; its success result is ignored.
        editor.commit();
    }
}
