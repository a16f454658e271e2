/*
 * Builder-made dialog pinned to the bottom of the screen across its full width, with two buttons
 * that each call their own DialogInterface listener and then dismiss. create sets the layout first
 * so the buttons can be found, then removes the dim behind the window, applies the transparent_70
 * background and moves the window. A focused button grows to 1.08 times its size over 200 and
 * shrinks back to 1 on blur.
 */
package com.brivetor.lib_common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivetor.lib_common.R;

import app.focus.FocusListenerUtils;

public class GlobalDialog extends Dialog {
    public GlobalDialog(@NonNull Context context) {
        super(context);
    }

    public GlobalDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected GlobalDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        private final Context mContext;
        /**
         * Each must be set before its button is clicked; the click handlers call them without null
         * checks.
         */
        private DialogInterface.OnClickListener customerListener, reportListener;
        private Button customerBtn, reportBtn;

        public Builder(Context context) {
            this.mContext = context;
        }

        public GlobalDialog create() {
            GlobalDialog dialog = new GlobalDialog(mContext);
            // Must run before the findViewById calls below, which search only the content set
            // here.
            dialog.setContentView(R.layout.global_dialog_layout);

            Window window = dialog.getWindow();
            // A dim amount of 0 leaves the screen behind the dialog undimmed.
            window.setDimAmount(0f);
            window.setBackgroundDrawableResource(R.color.transparent_70);
            // Changes to these attributes take effect only once setAttributes pushes them back.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
            Button customerBtn = dialog.findViewById(R.id.customer_service_online_btn);
            Button reportBtn = dialog.findViewById(R.id.read_the_report_btn);
            // Each animation starts from the current scale, so a quick focus then blur reverses
            // smoothly toward 1.
            FocusListenerUtils.setFocusListener(customerBtn, (v, hasFocus) -> {
                if (hasFocus) {
                    v.animate().scaleX(1.08f).scaleY(1.08f).setDuration(200).start();
                }else{
                    v.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
                }
            });
            FocusListenerUtils.setFocusListener(reportBtn, (v, hasFocus) -> {
                if (hasFocus) {
                    v.animate().scaleX(1.08f).scaleY(1.08f).setDuration(200).start();
                }else{
                    v.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
                }
            });
            customerBtn.setOnClickListener(v -> {
                // The customer button reports BUTTON_NEGATIVE and the report button
                // BUTTON_POSITIVE, so a listener shared by both can tell them apart by that code.
                customerListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                dialog.dismiss();
            });

            reportBtn.setOnClickListener(v -> {
                reportListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                dialog.dismiss();
            });

            // Requested before show so the customer button holds the first focus.
            customerBtn.requestFocus();

            return dialog;
        }

        public Builder setCustomerServiceOnlineButton(DialogInterface.OnClickListener customerListener) {
            this.customerListener = customerListener;
            return this;
        }

        public Builder setReadTheReportButton(DialogInterface.OnClickListener reportListener) {
            this.reportListener = reportListener;
            return this;
        }
    }
}
