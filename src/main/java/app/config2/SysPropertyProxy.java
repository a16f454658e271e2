/*
 * Reads and writes named system properties through a content provider at a fixed URI, held as a
 * lazily created singleton. setContext must be called first. Without it, the null context throws
 * inside each try block, so getProperty returns its default and setProperty returns false. Every
 * exception is caught and printed, never passed to the caller.
 */
package app.config2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.brivetor.utils.LogUtils2;

import app.constants.AppConstants;
import app.util.StringUtils;

public class SysPropertyProxy {
  public static final String TAG = "SysPropertiesProxy";
  public static SysPropertyProxy instance = null;

  public Context context = null;

  public final Uri providerUri = Uri.parse(AppConstants.SYSPROP_PROVIDER_URI + "/local");

  /**
   * The instance is created on the first call, without a context; callers must supply one through
   * setContext.
   */
  public static SysPropertyProxy getInstance() {
    if (instance == null) {
      instance = new SysPropertyProxy();
    }

    return instance;
  }

  public String getProperty(String key, String defaultValue) {
    Cursor cursor = null;
    String value = defaultValue;

    try {
      String[] selectionArgs = {key};
      // The key is sent in the projection argument of query, the only argument filled in, and the
      // first column of the first row is taken as its value.
      cursor = context.getContentResolver().query(providerUri, selectionArgs, null, null, null);

      if (cursor != null) {
        // An empty cursor makes getString throw; the catch block then leaves value at the default.
        cursor.moveToFirst();
        value = cursor.getString(0);
        // 取到空值时使用默认值
        if (StringUtils.isBlank(value)) {
          value = defaultValue;
        }
      }
    } catch (Throwable t) {
      t.printStackTrace();
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    LogUtils2.debug(TAG, "getProperty(" + key + ", " + defaultValue + ") return " + value);
    return value;
  }

  public void setContext(Context context) {
    this.context = context;
  }

  public boolean setProperty(String key, String value) {
    LogUtils2.debug(TAG, "setProperty(" + key + ", " + value + ").");
    boolean ret = false;

    try {
      ContentValues values = new ContentValues();
      values.put(key, value);
      // The updated-row count is not checked, so true means only that no exception was thrown.
      context.getContentResolver().update(providerUri, values, null, null);
      ret = true;
    } catch (Throwable t) {
      t.printStackTrace();
    }

    return ret;
  }

}
