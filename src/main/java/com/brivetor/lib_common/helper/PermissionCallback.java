package com.brivetor.lib_common.helper;

/**
 * 权限请求回调
 */
public interface PermissionCallback {

    /**
     * 权限请求码
     *
     * @return 请求码
     */
    int getRequestCode();

    /**
     * 请求权限
     *
     * @return 权限数组
     */
    String[] getPermissions();

    /**
     * 请求成功回调
     */
    void onPermissionsGranted();

    /**
     * 请求失败回调
     */
    void onPermissionsDenied();

}
