/*
 * BaseDialog variant built with the BaseDialog style that only replaces the layout with
 * dialog_layout_cancel_continue, keeping the base's button wiring.
 */
package com.brivetor.lib_common.view.dialog;

import android.content.Context;

import com.brivetor.lib_common.R;

public class CancelContinueDialog extends BaseDialog {

    public CancelContinueDialog(Context context) {
        super(context, R.style.BaseDialog);
    }


    @Override
    protected int getContentView() {
        return R.layout.dialog_layout_cancel_continue;
    }

}
