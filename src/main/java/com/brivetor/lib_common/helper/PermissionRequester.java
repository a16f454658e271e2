/*
 * Drives one runtime-permission request for an activity. requestPermissions asks only for the
 * permissions still missing, or reports success at once. The activity must forward its
 * permission-result callback to onRequestPermissionsResult so the outcome reaches the same
 * PermissionCallback.
 */
package com.brivetor.lib_common.helper;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

public class PermissionRequester {
    private final Activity activity;

    private final PermissionCallback callback;

    public PermissionRequester(@NonNull Activity activity, @NonNull PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void requestPermissions() {
        // A null result means nothing is missing, which includes every call below API 23, where
        // PermissionUtils does no check; in that case the callback is granted immediately.
        String[] deniedPermissions = PermissionUtils.getDeniedPermissions(activity, callback.getPermissions());
        if (deniedPermissions != null && deniedPermissions.length > 0) {
            PermissionUtils.requestPermissions(activity, deniedPermissions, callback.getRequestCode());
        } else {
            callback.onPermissionsGranted();
        }
    }

    /**
     * Returns true only for this callback's request code, so callers can pass other codes on. A
     * single denial reports denied. An empty grantResults array counts as denied.
     */
    public boolean onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == callback.getRequestCode()) {
            // For example, results {0, -1} stop the loop at the second entry and report denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                callback.onPermissionsGranted();
            } else {
                callback.onPermissionsDenied();
            }
            return true;
        }
        return false;
    }
}
