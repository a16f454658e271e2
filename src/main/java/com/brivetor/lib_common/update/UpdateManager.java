/*
 * Checks the server for a newer app version, offers it in a dialog on the current activity, then
 * downloads and installs the package. checkUpdate first clears old downloads and stops if updates
 * are blocked. It then either requests the version list or reuses the cached result, and the
 * outcome goes to UpdateCallback.onResult. Accepting the dialog checks the install-unknown-apps
 * permission and, when it is missing, opens the settings screen with request code 1000.
 * onActivityResult then resumes the download or reports onDismiss. The single instance holds the
 * activity, the cached version and the dialog, so getInstance should be called with the current
 * activity before the other methods.
 */
package com.brivetor.lib_common.update;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.KeyEvent;

import com.dr.iptv.msg.req.apk.ApkVersionRequest;
import com.dr.iptv.msg.res.apk.ApkVersionResponse;
import com.dr.iptv.msg.vo.ApkVersionVo;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common.application.ActivityListManager;
import com.brivetor.lib_common.helper.PermissionCallback;
import com.brivetor.lib_common.utils.AppUtils;
import com.brivetor.lib_common.view.dialog.UpdateApkDialog;
import com.brivetor.process.constant.CommonHost;
import com.brivetor.process.constant.ConstantArg;
import com.brivetor.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;
import com.brivetor.lib_common.constant.ConfigManager;

/*
 * 软件版本更新工具类
 */
public class UpdateManager implements PermissionCallback {
    private static final UpdateManager INSTANCE = new UpdateManager();
    /**
     * Set to 1 each time a new update dialog is built.
     */
    public int dialogState;
    UpdateListener listener;
    /**
     * Highest version code found above the installed one, or 0 when there is none; reset for each
     * response.
     */
    private int latestVersionCode;
    /**
     * Cached result of the last version check; while it is non-null, checkUpdate makes no network
     * request.
     */
    private ApkVersionVo latestVersion;
    /**
     * Starts as the current activity when the singleton is created, then is replaced by
     * getInstance and by showUpdateDialog.
     */
    private Activity activity = ActivityListManager.getInstance().currentActivity();
    private UpdateApkDialog dialog;
    private boolean mustUpdate;
    private boolean installing;//是否已拉起安装
    private UpdateCallback callback;

    private UpdateManager() {
    }

    private void showUpdateDialog(ApkVersionVo version) {
        if (version == null) {
            return;
        }
        Activity activity = ActivityListManager.getInstance().currentActivity();
        // A dialog belongs to one activity, so a different current activity drops the old dialog
        // and a new one is built for it.
        if (activity != this.activity) {
            dialog = null;
            this.activity = activity;
        }
        if (dialog == null) {
            dialogState = 1;
            dialog = new UpdateApkDialog(this.activity, version, R.style.UpdateDialog);
            dialog.setMustUpdate(mustUpdate);
            // Cancel reports onResult(false) and tells the listener about the dismissal. OK starts
            // the download and leaves the listener alone, because notifyListener acts only on
            // false.
            dialog.setOnListener(new UpdateApkDialog.OnClickListener() {
                @Override
                public void onCancel() {
                    notifyListener(false);
                    notifyCallback(false);
                }

                @Override
                public void onOK() {
                    UpdateManager.this.downloadApk(version);
                    notifyListener(true);
                }
            });
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Only the back key's down event dismisses, so one press does not fire twice
                    // on its down and up events; returning false still lets the dialog handle the
                    // key itself.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (callback != null) {
                            callback.onDismiss(mustUpdate);
                        }
                        notifyListener(false);
                        UpdateManager.this.dialog.dismiss();
                    }
                    return false;
                }
            });
        }
        // An existing dialog for the same activity is shown again with its listeners kept.
        dialog.show();
    }

    /**
     * Passes straight through to UpdateCallback.onResult, where true means a newer version exists.
     */
    private void notifyCallback(boolean autoDismis) {
        if (callback != null) {
            callback.onResult(autoDismis);
        }
    }

    /**
     * Installer request code, kept apart from the 1000 used for the permission settings screen so
     * onActivityResult can tell the two returns apart.
     */
    private int getInstallRequestCode() {
        return 1001;
    }

    /**
     * Returns the shared instance after overwriting its activity, and every later call uses that
     * activity.
     */
    public static UpdateManager getInstance(Activity activity) {
        UpdateManager inst = INSTANCE;
        inst.activity = activity;
        return inst;
    }

    private void downloadApk(ApkVersionVo version) {
        if (version == null) return;
        // Without install permission the settings screen opens instead, and onActivityResult
        // resumes the download if permission is then granted.
        if (UpdateUtils.canInstallPackages(activity)) {
            String url = CommonHost.HOST_FILE + version.getApkPath();
            downloadAndInstall(url);
        } else {
            UpdateUtils.openUnknownSourcesSettings(activity, getRequestCode());
        }
    }

    private void downloadAndInstall(final String url) {
        // The file name is the URL's last path segment, so a file downloaded earlier from the same
        // URL is found at the same path.
        String fileName = UpdateUtils.getFileName(url);
        File fileDir = UpdateUtils.getDownloadDir(activity).getAbsoluteFile();
        final File downloadDir = new File(fileDir, Environment.DIRECTORY_DOWNLOADS);

        File apkFile = new File(downloadDir, fileName);
        // installApk returns false when the file is missing, and only then does the download
        // start.
        installing = UpdateUtils.installApk(apkFile, getInstallRequestCode());
        if (installing) {
            return;
        }
        // Tagging the request with its URL lets DownloadDialog cancel it by that same URL.
        OkHttpUtils.get().url(url).tag(url)
                .build()
                .execute(new FileCallBack(downloadDir.getAbsolutePath(), fileName) {
                    // Created in onBefore, so inProgress relies on onBefore having run first.
                    private DownloadDialog downloadDialog;

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        downloadDialog.updateProgress(progress);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The progress dialog can be cancelled only when the update is optional.
                        downloadDialog = new DownloadDialog(activity, mustUpdate);
                        downloadDialog.setDownloadUrl(url);
                        downloadDialog.setSavePath(downloadDir.getAbsolutePath());
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        if (downloadDialog != null) {
                            downloadDialog.dismissDialog();
                        }
                        // Launching with the install request code routes the installer's return to
                        // onActivityResult, which reports onDismiss.
                        installing = UpdateUtils.installApk(response, getInstallRequestCode());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Shows the exception message and closes the progress dialog; the callback
                        // is not notified.
                        ToastUtils.showToastMessage(activity, e.getMessage());
                        if (downloadDialog != null) {
                            downloadDialog.dismissDialog();
                        }
                    }
                });
    }

    private void notifyListener(boolean okClick) {
        // Only dismissals reach the listener, and an OK press is ignored here.
        if (!okClick && this.listener != null) {
            this.listener.onDismiss();
        }
    }

    private void requestLatestVersion(boolean autoDismiss) {
        ApkVersionRequest request = new ApkVersionRequest();
        // Identifies the project, node and item from the config bean and sends the installed
        // version code so the server can compare.
        request.setNodeCode(ConfigManager.getProjectBean().getNodeCode());
        request.setProjectName(ConfigManager.getProjectBean().getProject());
        request.setItem(ConfigManager.getProjectBean().getProjectItem());
        request.setVersionCode((int) AppUtils.getVersionCode(activity));

        HttpClient.postJson(
                ConstantArg.getInstant().apkversionGet(""),
                request,
                new BeanCallback<ApkVersionResponse>(ApkVersionResponse.class) {
                    @Override
                    public void onSuccess(ApkVersionResponse response) {
                        handleVersionResponse(autoDismiss, response);
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        // A network error is reported as no new version.
                        notifyCallback(false);
                    }
                }
        );
    }

    private void handleVersionResponse(boolean autoDismiss, ApkVersionResponse response) {
        // A null response returns without notifying the callback.
        if (response == null) {
            return;
        }
        // Blocked updates are reported as no new version even after a successful request.
        if (UpdateUtils.isUpdateBlocked(activity)) {
            notifyCallback(false);
            return;
        }
        if (response.getListApkversion() == null) {
            notifyCallback(false);
            return;
        }
        int code = (int) AppUtils.getVersionCode(activity);
        // 找出高于当前版本的最高版本
        mustUpdate=false;
        latestVersionCode=0;
        latestVersion= null;
        for (ApkVersionVo vo : response.getListApkversion()) {
            int versionCode = vo.getVersionCode();
            if (versionCode > code&&versionCode>latestVersionCode) {
                latestVersionCode=versionCode;
                latestVersion = vo;
            }
        }
        if (latestVersion!=null){
            // The update is forced only when the chosen version's flag is exactly 1.
            mustUpdate=latestVersion.getMustUpdate() == 1;
        }
        // When the callback expects a forced update but the server does not force one,
        // shouldCheckToday is called, which stores the current date.
        if (callback != null && (!mustUpdate && callback.isMustUpdate())) {
            UpdateUtils.shouldCheckToday(activity);
        }
        if (latestVersion != null) {
            // With autoDismiss true the dialog is shown; with false only the result is reported,
            // and showLatestDialog can show the dialog later.
            if (autoDismiss) {
                showUpdateDialog(latestVersion);
            }
            notifyCallback(true);
        } else {
            notifyCallback(false);
        }
    }

    /**
     * Does nothing until a check has found a version, because showUpdateDialog ignores null.
     */
    public void showLatestDialog() {
        showUpdateDialog(latestVersion);
    }

    @Override
    public int getRequestCode() {
        return 1000;
    }

    @Override
    public void onPermissionsGranted() {
    }

    @Override
    public String[] getPermissions() {
        return new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES};
    }

    public boolean isMustUpdate() {
        return mustUpdate;
    }

    @Override
    public void onPermissionsDenied() {
    }

    /**
     * 处理PackageInstall授权结果
     */
    public void onActivityResult(int requestCode) {
        // 1000 marks the return from the unknown-sources settings screen opened by downloadApk.
        if (requestCode == getRequestCode()) {
            //如果用户授权成功，则下载并安装
            if (UpdateUtils.canInstallPackages(activity)) {
                String url = CommonHost.HOST_FILE + latestVersion.getApkPath();
                downloadAndInstall(url);
            } else if (callback != null) {
                callback.onDismiss(mustUpdate);
            }

        } else if (requestCode == getInstallRequestCode()) {
            // Any return from the installer, whatever its result, reports onDismiss with the
            // current mustUpdate.
            if (callback != null) {
                callback.onDismiss(mustUpdate);
            }
        }
    }

    public void checkUpdate(boolean autoDismiss) {
        // Every check first empties the download directory.
        UpdateUtils.clearDownloads();
        if (UpdateUtils.isUpdateBlocked(activity)) {
            notifyCallback(false);
            return;
        }
        // Once a version has been found it stays cached, so later checks report it again without
        // asking the server.
        if (latestVersion == null) {
            requestLatestVersion(autoDismiss);
        } else {
            if (autoDismiss) {
                showUpdateDialog(latestVersion);
            }
            notifyCallback(true);
        }
    }

    public void setListener(UpdateListener r) {
        this.listener = r;
    }

    public void setCallback(UpdateCallback b) {
        this.callback = b;
    }

    public interface UpdateListener {
        void onDismiss();
    }

}
