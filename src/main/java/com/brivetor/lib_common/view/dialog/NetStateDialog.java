/*
 * Network-error variant of BaseDialog. The three-argument constructor fills the title and the left
 * and right button texts from string resources. The other constructors keep whatever BaseDialog
 * sets.
 */
package com.brivetor.lib_common.view.dialog;

import android.content.Context;

import com.brivetor.lib_common.R;

public class NetStateDialog extends BaseDialog {
    public NetStateDialog(Context context) {
        super(context);
    }

    public NetStateDialog(Context context, OnClickListener onClickListener, int type) {
        super(context, onClickListener, type);
        setTitleMsg(context.getResources().getString(R.string.network_error));
        setLeftButton(context.getResources().getString(R.string.continue_loader));
        setRightButton(context.getResources().getString(R.string.set_network));
    }

    @Override
    public void setTitleMsg(String title) {
        super.setTitleMsg(title);
    }

    public NetStateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
