/*
 * Writes strings to the Android log in pieces of at most 3500 characters, so each piece stays
 * within logcat's per-entry size limit.
 */
package app.util2;

import android.util.Log;

public class LongLogPrinter {
    public static final int MAX_CHUNK_LENGTH = 3500;

    public static void println(int priority, String tag, String s) {
        Log.println(priority, tag, s);
    }

    public static void printLong(int priority, String tag, String s) {
        int len = s.length();
        if (len <= MAX_CHUNK_LENGTH) {
            println(priority, tag, s);
            return;
        }
        // For example, an 8000-character string prints as ranges 0-3500, 3500-7000 and 7000-8000.
        for (int i = 0, next; i < len; i = next) {
            next = Math.min(i + MAX_CHUNK_LENGTH, len);
            println(priority, tag, s.substring(i, next));
        }
    }
}
