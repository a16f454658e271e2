/*
 * Callback that receives a dialog's freshly inflated views and the dialog itself for binding.
 */
package com.brivetor.lib_common.exit.dialog;

import java.io.Serializable;

public interface ViewConvertListener extends Serializable {
    long serialVersionUID = System.currentTimeMillis();

    /**
     * 接口方法回调
     */
    void convertView(ViewHolder2 holder, BaseFragmentDialog dialog);
}
