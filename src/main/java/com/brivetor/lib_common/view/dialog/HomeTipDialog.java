/*
 * Builder-made tip banner at the top of the screen. create sets the dialog_tip_of_top_layout
 * content, makes the window undimmed, transparent and sized to its content, adds a fade animation,
 * and writes the tip text if one was given. It has no buttons or listeners.
 */
package com.brivetor.lib_common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivetor.lib_common.R;

public class HomeTipDialog extends Dialog {
    public HomeTipDialog(@NonNull Context context) {
        super(context);
    }

    public HomeTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected HomeTipDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        private final Context mContext;
        /**
         * Optional; a null or empty value keeps the text the layout defines.
         */
        private String tipContent;

        public Builder(Context context) {
            this.mContext = context;
        }

        public HomeTipDialog create() {
            HomeTipDialog dialog = new HomeTipDialog(mContext);
            // Must precede the findViewById calls below, which search only this content.
            dialog.setContentView(R.layout.dialog_tip_of_top_layout);

            Window window = dialog.getWindow();
            window.setDimAmount(0f);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setWindowAnimations(R.style.FadeAnimation);  // 添加动画
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.TOP;
            // The width, height and gravity changes take effect only once pushed back here.
            window.setAttributes(layoutParams);
            TextView tipTextView = dialog.findViewById(R.id.tip_tv);
            if (!TextUtils.isEmpty(tipContent)) {
                tipTextView.setText(tipContent);
            }
            // getIdentifier returns 0 when the name is not found. Any exception from finding or
            // recoloring the divider is caught and printed, so create still returns the dialog.
            try{
                dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null))
                        .setBackgroundColor(Color.TRANSPARENT);
            } catch (Exception e){
                e.printStackTrace();
            }

            return dialog;
        }

        public Builder setTipContent(String tipContent) {
            this.tipContent = tipContent;
            return this;
        }
    }
}
