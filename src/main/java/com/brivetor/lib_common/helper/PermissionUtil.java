/*
 * Wraps runtime permission checks and requests behind an API-level test. On devices below Android
 * M (API 23) permissions are granted at install, so checks report granted and requests do nothing.
 */
package com.brivetor.lib_common.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;

class PermissionUtil {
    /**
     * 检查权限是否授权
     */
    public static boolean hasPermission(Context context, String permission) {
        int currentApiVersion = Build.VERSION.SDK_INT;

        if (currentApiVersion >= Build.VERSION_CODES.M) {
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } else {
            return true;
        }
    }

    /**
     * 获取未授权的权限
     */
    public static String[] getDeniedPermissions(Context context, String[] permissions) {
        int currentApiVersion = Build.VERSION.SDK_INT;

        if (currentApiVersion >= Build.VERSION_CODES.M) {
            ArrayList<String> deniedPermissions = new ArrayList<>();
            for (String s : permissions) {
                if (context.checkSelfPermission(s) != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(s);
                }
            }
            // An empty list returns null rather than an empty array, so callers test both for null
            // and for length. For example, {CAMERA} that is already granted gives null.
            if (deniedPermissions.size() > 0) {
                return deniedPermissions.toArray(new String[0]);
            }
        }
        return null;
    }

    /**
     * 动态请求权限
     */
    @SuppressLint("NewApi")
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // The NewApi lint warning is suppressed because this SDK_INT test guards
        // Activity.requestPermissions, which was added in API 23. The result arrives later in the
        // Activity's onRequestPermissionsResult.
        int currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissions, requestCode);
        }

    }


}
