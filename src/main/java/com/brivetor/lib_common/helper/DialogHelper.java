/*
 * Eagerly creates one DialogHelper and returns it from getInstant; it also declares fields for an
 * update dialog and an Activity.
 */
package com.brivetor.lib_common.helper;

import android.app.Activity;

import com.brivetor.lib_common.view.dialog.UpdateApkDialog;

public class DialogHelper {
    private static final DialogHelper instant = new DialogHelper();
    private UpdateApkDialog updateDialog;

    private Activity mActivity;


    public static DialogHelper getInstant() {
        return instant;
    }

}
