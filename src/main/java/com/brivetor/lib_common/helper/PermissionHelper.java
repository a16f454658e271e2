/*
 * Runs a runtime permission request for an Activity, using the permissions and request code
 * supplied by a PermissionInterface. requestPermissions comes first: it asks only for permissions
 * not yet granted, or reports success at once if none are missing. The Activity then passes its
 * permission result to requestPermissionsResult, which reports success or failure back to the same
 * interface.
 */
package com.brivetor.lib_common.helper;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

public class PermissionHelper {
    private final Activity mActivity;
    private final PermissionInterface mPermissionInterface;

    public PermissionHelper(@NonNull Activity mActivity, @NonNull PermissionInterface mPermissionInterface) {
        this.mActivity = mActivity;
        this.mPermissionInterface = mPermissionInterface;
    }

    /**
     * 请求权限兼容低版本
     */
    public void requestPermissions() {
        // A null result from getDeniedPermissions means nothing is missing; this includes devices
        // below API 23, where every permission counts as granted.
        String[] deniedPermissions = PermissionUtil.getDeniedPermissions(mActivity, mPermissionInterface.getPermissions());
        if (deniedPermissions != null && deniedPermissions.length > 0) {
            PermissionUtil.requestPermissions(mActivity, deniedPermissions, mPermissionInterface.getPermissionsRequestCode());
        } else {
            mPermissionInterface.requestPermissionsSuccess();
        }
    }


    /**
     * @return true 已经处理好授权结果，false 调用者需要继续处理
     */
    public boolean requestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Other request codes belong to the caller, so returning false tells it to handle them
        // itself.
        if (requestCode == mPermissionInterface.getPermissionsRequestCode()) {
            boolean hasPermissionDismiss = grantResults.length == 0;//有权限没有通过
            for (int grantResult : grantResults) {
                // One denial fails the whole request. An empty grantResults (interrupted
                // request) counts as failure.
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = true;
                    break;
                }

            }
            //如果有权限没有被允许
            if (hasPermissionDismiss) {//如果有权限没有被允许
                mPermissionInterface.requestPermissionsFail();
            } else {
                //全部权限通过，可以进行下一步操作。。。
                mPermissionInterface.requestPermissionsSuccess();

            }
            return true;
        } else {
            return false;
        }
    }
}
