package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The OTT module's own preferences file.
 */
public class ContextPrefs {
    private static final String PREFS_NAME = "ott_context_prefs";
    private static final ContextPrefs INSTANCE = new ContextPrefs();

    public static ContextPrefs getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }

    public void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
