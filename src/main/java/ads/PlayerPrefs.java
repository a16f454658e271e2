/*
 * Thin wrapper over one private SharedPreferences file for string values. Writes go through
 * commit, so they finish before returning and report success; any exception is swallowed, giving
 * false from writes and an empty string from reads. AdUrlBuilder keeps the last location here.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地配置类
 */
public class PlayerPrefs {
    /**
     * The single file name shared by all three methods; changing it orphans values already stored.
     */
    public static final String PREFS_NAME = "com.lanvezo.player";

    public static boolean remove(Context context, String key) {
        boolean result = false;
        // commit writes synchronously, and the method returns false if it fails or throws.
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (pref != null) {
            try {
                SharedPreferences.Editor editor = pref.edit();
                editor.remove(key);
                result = editor.commit();
            } catch (Exception e) {

            }
        }
        return result;
    }

    public static boolean putString(Context context, String key, String value) {
        boolean result = false;
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (pref != null) {
            try {
                SharedPreferences.Editor editor = pref.edit();
                editor.putString(key, value);
                result = editor.commit();
            } catch (Exception e) {

            }
        }
        return result;

    }

    public static String getString(Context context, String key, String defValue) {
        // Stays the result if reading throws, e.g. a ClassCastException when the key holds a
        // non-string value, so defValue is not returned in that case.
        String value = "";
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (pref != null) {
            try {
                value = pref.getString(key, defValue);
            } catch (Exception ex) {
            }
        }
        return value;
    }
}
