/*
 * Builds a loading dialog with the LoadingDialog style; its layout is set when the dialog is first
 * created, and the caller shows and dismisses it.
 */
package com.brivetor.lib_common.ui.collect.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.brivetor.lib_common.R;

/**
 * dialog工具类
 */

public class DialogUtil {

    /**
     * Returns a new, unshown dialog on each call, so the caller must keep the instance in order to
     * dismiss it later.
     */
    public static Dialog createLoadingDialog(Activity activity) {
        return new MyDialog(activity);
    }

    private static class MyDialog extends Dialog {

        private MyDialog(@NonNull Context context) {
            this(context, R.style.LoadingDialog);
        }

        private MyDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_loading);
        }
    }
}
