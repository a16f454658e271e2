/*
 * Shows a loading dialog whose content is built in code: an indeterminate ProgressBar stacked
 * above a TextView in a vertical LinearLayout. The public constructor always passes the fixed
 * dialog_custom theme to the private one, which builds and attaches the views at once. The dialog
 * is cancelable and centered on screen.
 */
package com.brivetor.lib_common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivetor.lib_common.R;

public class OkHttpsLoaingDialog extends Dialog {


    private Context mContext;

    /**
     * Fixed theme used by the public constructor; callers cannot choose another.
     */
    private static final int DIALOG_THEME = R.style.dialog_custom;

    private TextView textView;

    public OkHttpsLoaingDialog(Context context) {

        this(context, DIALOG_THEME);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private OkHttpsLoaingDialog(Context context, int themeResId) {
        super(context, themeResId);
        if (mContext == null) {
            mContext = context;
        }
        initDialog();
    }

    private void initDialog() {
        LinearLayout mContentLin = new LinearLayout(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mContentLin.setOrientation(LinearLayout.VERTICAL);
        mContentLin.setLayoutParams(params);

        ProgressBar progressBar = new ProgressBar(mContext);
        mContentLin.addView(progressBar);

        textView = new TextView(mContext);
        mContentLin.addView(textView);

        // Lets the back key cancel the loading dialog.
        setCancelable(true);
        setContentView(mContentLin);

        Window window = getWindow();
        // Set after setContentView on the live window attributes so the wrap-content layout sits
        // in the middle of the screen.
        window.getAttributes().gravity = Gravity.CENTER;
    }
}
