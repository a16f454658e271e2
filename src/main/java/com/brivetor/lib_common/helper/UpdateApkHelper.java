/*
 * Eagerly created singleton that holds an activity and an update-dialog reference; getInstance
 * returns the same object on every call.
 */
package com.brivetor.lib_common.helper;

import android.app.Activity;

import com.brivetor.lib_common.view.dialog.UpdateApkDialog;

public class UpdateApkHelper {
    private static final UpdateApkHelper instance = new UpdateApkHelper();
    private Activity activity;
    private UpdateApkDialog updateDialog;

    public static UpdateApkHelper getInstance() {
        return instance;
    }

}
