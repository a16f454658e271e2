/*
 * Shows a progress dialog while an update package downloads. It starts indeterminate and switches
 * to a 0–100 bar on the first progress report. An optional update can be cancelled, and cancelling
 * drops the HTTP request tagged with the download URL and deletes the files in the save directory.
 * That cleanup happens only if setDownloadUrl and setSavePath were called first.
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

class DownloadDialog {
    private ProgressDialog progressDialog;
    private String savePath;
    private String downloadUrl;

    public DownloadDialog(Activity activity, boolean mustUpdate) {
        PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
        // The timeout releases the wake lock by itself after two seconds, so no explicit release
        // is needed.
        wakeLock.acquire(2000);


        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("正在下载");
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(!mustUpdate);
        if(!mustUpdate){
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // With no URL nothing was tagged, so cleanup is skipped; deleteFiles removes
                    // only the plain files directly inside the directory.
                    if(!TextUtils.isEmpty(downloadUrl)){
                        OkHttpUtils.getInstance().cancelTag(downloadUrl);
                        UpdateUtils.deleteFiles(new File(savePath));
                    }
                }
            });
        }
        progressDialog.show();
    }

    public void  dismissDialog(){
        if(progressDialog != null){
            progressDialog.dismiss();
            // Nulling the dialog turns later progress updates and repeated dismissals into no-ops.
            progressDialog = null;
        }
    }

    public void updateProgress(float progress) {
        if (progressDialog != null) {
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            // Progress arrives as a 0–1 fraction, so 0.374 becomes 37.
            progressDialog.setProgress((int) (100 * progress));
        }
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
