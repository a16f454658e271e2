/*
 * Shows one home exit dialog, created lazily on the first call and reused afterwards; its cancel
 * action sends the app exit broadcast, while its OK action only closes it.
 */
package com.brivetor.lib_common.delegate;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_common.view.dialog.BaseDialog;
import com.brivetor.lib_common.view.dialog.HomeExitDialog;
import com.brivetor.utils.LogUtils2;

@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
public class HomePageDelegate {
    private HomeExitDialog exitDialog;
    private String TAG = "HomePageDelegate";

    /**
     * Returns true when this call displayed the dialog and false when it was already showing. The
     * dialog is built with the Activity from the first call, and later calls reuse it even when
     * given a different Activity.
     */
    public boolean showExitDialog(Activity context) {
        if (exitDialog == null) {
            exitDialog = new HomeExitDialog(context);
            exitDialog.setListener(new BaseDialog.OnClickListener() {
                @Override
                public void onCancel() {
                    exitDialog.dismiss();
                    LogUtils2.infoWithTag(TAG,"onCancel: ");
                    Log.i(TAG, "HomePageDelegate: sendExitBroadcast");
                    AppCommon.getInstance().sendExitBroadcast();
                }

                @Override
                public void onOK() {
                    exitDialog.dismiss();
                }
            });

        }
        if (!exitDialog.isShowing()) {
            exitDialog.show();
            return true;
        }
        return false;
    }
}
