/*
 * Concrete dialog whose layout and binding come from the caller: setLayoutRes picks the layout and
 * a ViewConvertListener fills it in each time the view is created.
 */
package com.brivetor.lib_common.exit.dialog;

import androidx.annotation.LayoutRes;

public class CommonFragmentDialog extends BaseFragmentDialog {

    private ViewConvertListener convertListener;

    /**
     * Public no-argument constructor lets the fragment manager create the dialog again.
     */
    public CommonFragmentDialog() {
    }

    public static CommonFragmentDialog newInstance() {
        return new CommonFragmentDialog();
    }

    public CommonFragmentDialog setLayoutRes(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    @Override
    public void bindView(ViewHolder2 holder, BaseFragmentDialog dialog) {
        // With no listener the layout is shown without any binding.
        if (this.convertListener != null) {
            this.convertListener.convertView(holder, dialog);
        }
    }

    public CommonFragmentDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }
}
