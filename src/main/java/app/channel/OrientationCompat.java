package app.channel;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;

/**
 * Android 8.0 refuses a fixed orientation on a translucent or floating activity (the member web
 * dialogs); such an activity drops its requested orientation instead.
 */
public class OrientationCompat {

    public static boolean needsFix(Activity activity) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) return false;
        TypedArray a = activity.obtainStyledAttributes(new int[]{
                android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
        boolean translucentOrFloating = a.getBoolean(0, false) || a.getBoolean(1, false);
        a.recycle();
        return translucentOrFloating;
    }

    public static void fix(Activity activity) {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ((ActivityInfo) field.get(activity)).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
