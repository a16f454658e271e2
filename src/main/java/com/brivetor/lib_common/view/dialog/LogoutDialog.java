/*
 * Builds a two-button logout dialog from an inflated layout. Builder stores a negative and a
 * positive DialogInterface listener, and create() wires them to the layout's two image buttons,
 * drops the title bar and window background, and focuses the positive button. The click handlers
 * read the builder fields only when clicked, so listeners may be set before or after create().
 * Each listener must be set before its button is pressed, though.
 */
package com.brivetor.lib_common.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.brivetor.lib_common.R;

public class LogoutDialog extends Dialog {
    /**
     * Private; create() builds its dialog through this default-theme constructor.
     */
    private LogoutDialog(Context context) {
        super(context);
    }

    public LogoutDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected LogoutDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        private final Context context;
        /**
         * Overwritten on every create() call, so these fields refer to the buttons of the most
         * recently created dialog only.
         */
        private ImageButton btn_negative_custom_dialog;
        private ImageButton btn_positive_custom_dialog;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public LogoutDialog create() {
            final LogoutDialog dialog = new LogoutDialog(context);
            // With a null parent the layout root's own layout params are dropped, which is why
            // setContentView below supplies MATCH_PARENT params explicitly.
            @SuppressLint("InflateParams") View layout = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_logout_layout, null); // 加载布局文件
            // Must run before setContentView: Android rejects window feature requests once content
            // has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            btn_negative_custom_dialog = (ImageButton) layout
                    .findViewById(R.id.btn_negative_custom_dialog);
            btn_positive_custom_dialog = (ImageButton) layout
                    .findViewById(R.id.btn_positive_custom_dialog);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets only the layout's own drawing show, without
                // the default dialog frame around it.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            btn_negative_custom_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setNegativeButton must be called before the button is clicked, since the
                    // listener is used without a null check.
                    negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            btn_positive_custom_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setPositionButton must be called before the button is clicked.
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            //请求焦点
            btn_positive_custom_dialog.requestFocus();

            return dialog;
        }

        public LogoutDialog.Builder setNegativeButton(
                DialogInterface.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        /**
         * Stores the listener fired by the positive button, passed BUTTON_POSITIVE and the created
         * dialog.
         */
        public LogoutDialog.Builder setPositionButton(
                DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }
    }
}
