/*
 * BaseDialog variant that only swaps in the dialog_home_exit layout, keeping the base's button
 * wiring; the Activity constructor applies the BaseDialog style.
 */
package com.brivetor.lib_common.view.dialog;

import android.app.Activity;
import android.content.Context;

import com.brivetor.lib_common.R;

/**
 * 退出应用提示框
 */

public class HomeExitDialog extends BaseDialog {


    public HomeExitDialog(Activity context) {
        this(context, R.style.BaseDialog);
    }

    public HomeExitDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_home_exit;
    }

}
