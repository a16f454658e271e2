/*
 * Builder-made dialog with a positive and a negative button that only forward clicks to
 * DialogInterface listeners. create inflates dialog_force_logout_layout, drops the title bar,
 * fills the window with the view, clears the window background, and wires each button to its
 * listener with the matching BUTTON_POSITIVE or BUTTON_NEGATIVE code. The buttons do not dismiss
 * the dialog, so the listeners must do that themselves.
 */
package com.brivetor.lib_common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.brivetor.lib_common.R;

public class ForceLogoutDialog extends Dialog {

    /**
     * Private, so outside code gets this default-theme dialog only through Builder.create.
     */
    private ForceLogoutDialog(Context context) {
        super(context);
    }

    public ForceLogoutDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ForceLogoutDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {

        private final Context context;
        /**
         * Both must be set before the matching button is clicked; the click handlers call them
         * without null checks.
         */
        private DialogInterface.OnClickListener positiveListener, negativeListener;

        private View btn_positive_custom_dialog, btn_negative_custom_dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public ForceLogoutDialog create() {
            final ForceLogoutDialog dialog = new ForceLogoutDialog(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.dialog_force_logout_layout, null);

            //不显示标题栏
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            //设置对话框中的内容为上边生成的view
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Comes after requestWindowFeature because the platform rejects feature requests once
            // content has been set.
            dialog.setContentView(view, new LinearLayout.LayoutParams(layoutParams));

            btn_negative_custom_dialog = view.findViewById(R.id.btn_negative_custom_dialog);
            btn_positive_custom_dialog = view.findViewById(R.id.btn_positive_custom_dialog);

            Window dialogWindow = dialog.getWindow();
            //透明
            if (dialogWindow != null){
                // As ARGB, 0x000000 has a zero alpha byte, so only the layout's own background
                // shows.
                dialogWindow.setBackgroundDrawable(new ColorDrawable(0x000000));
            }

            btn_negative_custom_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });

            btn_positive_custom_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });

            // Requested before the dialog is shown, so the positive button starts out focused.
            btn_positive_custom_dialog.requestFocus();

            return dialog;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener negativeListener){
            this.negativeListener = negativeListener;
            return this;
        }

        /**
         * Stores the listener for the positive button and returns the builder for chaining.
         */
        public Builder setPositionButton(DialogInterface.OnClickListener positiveListener){
            this.positiveListener = positiveListener;
            return this;
        }
    }
}
