package app.util;

import android.database.Cursor;

/**
 * Reads one column of the cursor's current row by name; null when the column is absent or null.
 */
public class CursorHelper {

    public static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    public static Integer getInteger(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getInt(index);
    }

    /** "1" or "true" is true; defValue when the column is absent or null. */
    public static boolean getBoolean(Cursor cursor, String column, boolean defValue) {
        String value = getString(cursor, column);
        return value == null ? defValue : "1".equals(value) || Boolean.parseBoolean(value);
    }
}
