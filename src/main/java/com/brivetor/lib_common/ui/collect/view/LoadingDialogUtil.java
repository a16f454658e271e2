/*
 * Builds a loading dialog for an activity. The factory returns a Dialog subclass that applies the
 * LoadingDialog theme and inflates the loading layout when it is created. Callers show and dismiss
 * the returned Dialog themselves.
 */
package com.brivetor.lib_common.ui.collect.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.brivetor.lib_common.R;

/***
 * @Des 加载对话框工具
 ***/
public class LoadingDialogUtil {
    public static Dialog createLoadingDialog(Activity activity) {
        return new LoadingDialog(activity);
    }

    /**
     * The class and its constructors are private, so instances come only from createLoadingDialog.
     */
    private static class LoadingDialog extends Dialog {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_loading);
        }

        private LoadingDialog(@NonNull Context context) {
            this(context, R.style.LoadingDialog);
        }

        private LoadingDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
        }
    }
}
