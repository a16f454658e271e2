/*
 * Wraps a ProgressDialog shown while an APK downloads. The constructor shows it at once in
 * indeterminate mode, inProgress turns it into a 0-100 bar, and dismiss closes it. setUrl and
 * setFile must be called before a cancel can do anything; a cancel stops requests tagged with that
 * URL and deletes the given path.
 */
package com.brivetor.lib_common.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.PowerManager;
import android.text.TextUtils;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

class LoadApkProgress {
    private ProgressDialog mProgressDialog;
    private String mUrl;
    private String mFile;

    @SuppressWarnings("deprecation")
    public LoadApkProgress(Activity context,boolean mustUpdate) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The wake lock has a 2000 ms timeout and no reference is kept, so it lapses on its own
        // shortly after the dialog appears.
        PowerManager.WakeLock mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, LoadApkProgress.class.getName());
        mWakeLock.acquire(2000);
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage("正在下载");
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The user cannot dismiss a must-update download, and in that case no cancel handler is
        // attached.
        mProgressDialog.setCancelable(!mustUpdate);
        if (!mustUpdate)
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Does nothing until setUrl has been called.
                if (!TextUtils.isEmpty(mUrl)) {
                    OkHttpUtils.getInstance().cancelTag(mUrl);
                    UpdateUtil.deleteDirWithFile(new File(mFile));
                }
            }
        });
        mProgressDialog.show();
    }

    /**
     * Nulls the field, so later inProgress calls are ignored and a second dismiss does nothing.
     */
    public void dismiss() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    public void inProgress(float progress) {
        if (mProgressDialog != null) {
            // The first progress update leaves indeterminate mode. The fraction is scaled and
            // truncated, so 0.375 shows as 37 of 100.
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress((int) (progress * 100));
        }
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setFile(String file) {
        this.mFile = file;
    }
}
