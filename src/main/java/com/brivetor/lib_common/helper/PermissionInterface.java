/*
 * Supplies the permission list and request code to PermissionHelper and receives its success or
 * failure callback.
 */
package com.brivetor.lib_common.helper;

public interface PermissionInterface {
    /**
     * 授权失败
     */
    void requestPermissionsFail();

    /**
     * 授权成功
     */
    void requestPermissionsSuccess();

    /**
     * 需要授权的权限
     */
    String[] getPermissions();

    /**
     * 请求码
     */
    int getPermissionsRequestCode();
}
