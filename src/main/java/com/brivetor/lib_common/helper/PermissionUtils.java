/*
 * Static wrappers around the API 23 runtime-permission calls. On older releases, where permissions
 * are granted at install time, the methods report the permission as held or do nothing.
 */
package com.brivetor.lib_common.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;

class PermissionUtils {

    /**
     * 获取未获得授权的权限
     *
     * @param permissions 被检查的权限
     * @return 未获得授权的权限
     */
    public static String[] getDeniedPermissions(Context context, String[] permissions) {
        // Returns null rather than an empty array when nothing is denied, and also below API 23,
        // so callers must null-check the result. A null permissions array throws in the loop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> deniedPermissions = new ArrayList<>();
            for (String permission : permissions) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permission);
                }
            }
            int size = deniedPermissions.size();
            if (size > 0) {
                return deniedPermissions.toArray(new String[size]);
            }
        }
        return null;
    }

    /**
     * 是否有单个权限
     *
     * @param context    上下文
     * @param permission 权限
     * @return 是否有权限
     */
    public static boolean hasPermission(Context context, String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 请求权限
     *
     * @param activity    Activity
     * @param permissions 权限数组
     * @param requestCode 请求码
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // The system delivers the results to the activity's onRequestPermissionsResult with the
        // same request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissions, requestCode);
        }
    }

}
