/*
 * Asks a server for a newer app build, shows an update dialog and downloads the chosen APK behind
 * a progress dialog. A single eagerly created instance holds all state, and getInstant rebinds it
 * to the caller's activity. reqUpdate starts the flow: it reuses cached version info, or
 * reqApkVersion posts a request and setApkResponse picks the newest eligible entry. Either path
 * reports the result through UpdateInterface.isUpdate. Accepting the dialog calls installApk,
 * which either requests install permission (code 1000) or calls loadApk. onActivityResult resumes
 * the flow when that permission screen or the install screen (code 1001) returns.
 */
package com.brivetor.lib_common.update;

import com.brivetor.process.constant.CommonHost;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.KeyEvent;

import com.dr.iptv.msg.req.apk.ApkVersionRequest;
import com.dr.iptv.msg.res.apk.ApkVersionResponse;
import com.dr.iptv.msg.vo.ApkVersionVo;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.application.ActivityListManager;
import com.brivetor.lib_common.bean.PageOnclickRecordBean;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.helper.PermissionInterface;
import com.brivetor.lib_common.record.HomeRecord;
import com.brivetor.lib_common.utils.SystemUtils;
import com.brivetor.lib_common.view.dialog.UpdateApkDialog;
import com.brivetor.process.constant.ConstantArg;

import com.brivetor.utils.ToastUtils;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

public class UpdateHelper implements PermissionInterface {

    private Activity mActivity;
    private UpdateApkDialog updateDialog;
    /**
     * Highest version code chosen so far. It is never reset, so a later response must beat it as
     * well as the installed version.
     */
    private int mVersionCode;
    private ApkVersionVo mApkVersionVo;
    private UpdateInterface mUpdateInterface;
    /**
     * Becomes true once any received entry is marked must-update and stays true for the instance.
     * It makes the download dialog non-cancelable and skips the once-a-day check.
     */
    private boolean isMustUpdate;
    /**
     * Set to 1 whenever a new notice dialog is built; nothing here resets it.
     */
    public int updateStatus;

    /**
     * Holds the result of the latest UpdateUtil.checkAPKFile call; when true, loadApk returns
     * without downloading.
     */
    private boolean isInstallApk;


    /**
     * Created when the class loads, so the private constructor captures whatever activity is
     * current at that moment; getInstant later overwrites it.
     */
    private static final UpdateHelper updateHelper = new UpdateHelper();
    UpdateCancelInterfer updateCancelInterfer;

    private UpdateHelper() {
        mActivity = ActivityListManager.getInstance().currentActivity();
    }

    public void setUpdateCancelInterfer(UpdateCancelInterfer updateCancelInterfer) {
        this.updateCancelInterfer = updateCancelInterfer;
    }

    public interface UpdateCancelInterfer {
        void updateCancel();
    }

    /**
     * Rebinds the shared instance to the given activity on each call, so pass the activity that
     * will host the dialogs and the permission requests.
     */
    public static UpdateHelper getInstant(Activity context) {
        updateHelper.mActivity = context;
        return updateHelper;
    }

    public boolean isMustUpdate() {
        return isMustUpdate;
    }

    /**
     * For code 1000 it checks install permission again and either downloads the APK of
     * mApkVersionVo or reports installFail. For code 1001, on return from the install screen, it
     * reports installFail. mApkVersionVo and mUpdateInterface must already be set.
     */
    public void onActivityResult(int requestCode) {
        if (requestCode == getPermissionsRequestCode()) {
            if (UpdateUtil.canUpdate(mActivity)) {
                loadApk(CommonHost.HOST_FILE + mApkVersionVo.getApkPath());
            } else {
                mUpdateInterface.installFail(isMustUpdate);
            }
        } else if (requestCode == getInstallAppCode()) {
            mUpdateInterface.installFail(isMustUpdate);
        }
    }

    public void reqUpdate(boolean isInstall) {
        UpdateUtil.del();

        // When UpdateUtil.isNoUpdate is true, listeners get false and no request is made.
        if (UpdateUtil.isNoUpdate(mActivity)) {
            update(false);
        } else {
            if (mApkVersionVo == null) {
                reqApkVersion(isInstall);
            } else {
                // Cached version info skips both the network and the once-a-day check. The dialog
                // appears only when isInstall is true, but true is reported either way.
                if (isInstall) {
                    showNoticeDialog(mApkVersionVo);
                }
                update(true);
            }
        }
    }

    private void reqApkVersion(final boolean isInstall) {
        ApkVersionRequest request = new ApkVersionRequest();
        request.setNodeCode(ConfigManager.getProjectBean().getNodeCode());
        request.setProjectName(ConfigManager.getProjectBean().getProject());
        request.setItem(ConfigManager.getProjectBean().getProjectItem());
        // The version code is narrowed to int, both for the request and for the comparisons in
        // setApkResponse.
        int versionCode = (int) SystemUtils.getAppVersionCode(mActivity);
        request.setVersionCode(versionCode);

        HttpClient.postJson(ConstantArg.getInstant().apkversionGet(""), request, new BeanCallback<ApkVersionResponse>(ApkVersionResponse.class) {
            @Override
            public void onError(Exception e) {
                super.onError(e);
                // A network error is reported as no update, not as an install failure.
                update(false);
            }

            @Override
            public void onSuccess(ApkVersionResponse response) {
                setApkResponse(isInstall, response);
            }
        });
    }

    private void setApkResponse(boolean isInstall, ApkVersionResponse response) {
        // A null body returns without calling update, so the listener is not told anything.
        if (response == null) {
            return;
        }
        if (UpdateUtil.isNoUpdate(mActivity)) {
            update(false);
            return;
        }
        if (response.getListApkversion() == null) {
            update(false);
            return;
        }
        // Keeps the entry with the largest version code above both the installed code and
        // mVersionCode. With installed code 10 and entries 11, 13, 12, the loop takes 11, then 13,
        // then skips 12, and ends with 13. Any flagged entry sets isMustUpdate, even one that is
        // not chosen.
        for (ApkVersionVo apkVersionVo : response.getListApkversion()) {
            int vc = apkVersionVo.getVersionCode();
            boolean must = apkVersionVo.isMustUpdate();
            if (must) {
                isMustUpdate = true;
            }
            if (vc >= 0 && vc > (int) SystemUtils.getAppVersionCode(mActivity) && vc > mVersionCode) {
                mVersionCode = vc;
                this.mApkVersionVo = apkVersionVo;
            }
        }
        if (mApkVersionVo != null) {
            // Copies the merged flag onto the chosen entry, so the dialog built from it sees the
            // same must-update state.
            mApkVersionVo.setMustUpdate(isMustUpdate);
        }
        //设置当天不在提示更新
        boolean isToday = false;
        // Once-a-day suppression applies only when an UpdateInterface exists, the update is
        // optional and isCheckToday returns true; UpdateUtil.checkIsToday then decides.
        if (null != mUpdateInterface && !isMustUpdate && mUpdateInterface.isCheckToday()) {
            isToday = UpdateUtil.checkIsToday(mActivity);
        }
        if (mApkVersionVo != null && !isToday) {
            if (isInstall) {
                showNoticeDialog(mApkVersionVo);
            }
            update(true);
        } else {
            update(false);
        }

    }

    /**
     * Single place where the outcome is reported; it does nothing when no UpdateInterface has been
     * set.
     */
    private void update(boolean b) {
        if (mUpdateInterface != null) {
            mUpdateInterface.isUpdate(b);
        }
    }


    /**
     * Reopens the dialog for the cached entry; it does nothing if no version has been chosen.
     */
    public void showNoticeDialog() {
        showNoticeDialog(mApkVersionVo);
    }

    private void showNoticeDialog(final ApkVersionVo apkVersionVo) {
        if (apkVersionVo == null) {
            return;
        }
        Activity currentActivity = ActivityListManager.getInstance().currentActivity();
        // A dialog belongs to the activity that created it. So when the foreground activity has
        // changed, the cached dialog is dropped and the helper rebinds to the current activity.
        if (currentActivity != mActivity) {
            updateDialog = null;
            mActivity = currentActivity;
        }

        // Reuses an existing dialog, so repeated calls show the same one instead of stacking new
        // ones.
        if (updateDialog == null) {
            updateStatus = 1;
            updateDialog = new UpdateApkDialog(mActivity, apkVersionVo, R.style.UpdateDialog);
            updateDialog.setMustUpdate(isMustUpdate);
            updateDialog.setOnListener(new UpdateApkDialog.OnClickListener() {
                @Override
                public void onCancel() {
                    // Cancel records the click, notifies updateCancelInterfer and reports no
                    // update.
                    onClick(false);
                    update(false);
                }

                @Override
                public void onOK() {
                    // Starts the permission check or the download before recording the accept
                    // click.
                    installApk(apkVersionVo);
                    onClick(true);
                }
            });
            updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // The back key, on key-down, reports installFail rather than isUpdate, records
                    // a cancel and closes the dialog. Returning false lets the dialog's own key
                    // handling run as well.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (mUpdateInterface != null) {
                            mUpdateInterface.installFail(isMustUpdate);
                        }
                        onClick(false);
                        updateDialog.dismiss();
                    }
                    return false;
                }
            });
        }
        updateDialog.show();
    }

    /**
     * Notifies updateCancelInterfer only on cancel. When the bound activity is a BaseActivity, it
     * then records the click under the update or cancel button names from HomeRecord.
     */
    private void onClick(boolean isUpdate) {
        if (!isUpdate && updateCancelInterfer != null)
            updateCancelInterfer.updateCancel();
        if (mActivity instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) mActivity;
            PageOnclickRecordBean pageOnclickRecordBean = activity.createDefaultPageRecord();
            if (isUpdate) {
                pageOnclickRecordBean.setButtonByName(HomeRecord.buttonHomeUpdateDialog.byName);
                pageOnclickRecordBean.setButtonName(HomeRecord.buttonHomeUpdateDialog.name);
            } else {
                pageOnclickRecordBean.setButtonByName(HomeRecord.buttonHomeCancelDialog.byName);
                pageOnclickRecordBean.setButtonName(HomeRecord.buttonHomeCancelDialog.name);
            }
            activity.recorder.recordOnclick(pageOnclickRecordBean);
        }
    }

    private void installApk(ApkVersionVo apkVersionVo) {
        if (apkVersionVo == null) {
            return;
        }
        // Without install permission, it asks through UpdateUtil.requestPermissions with code
        // 1000, and onActivityResult continues from there.
        if (UpdateUtil.canUpdate(mActivity)) {
            loadApk(CommonHost.HOST_FILE + apkVersionVo.getApkPath());
        } else {
            UpdateUtil.requestPermissions(mActivity, getPermissionsRequestCode());
        }
    }

    private void loadApk(final String url) {
        // The target is <UpdateUtil dir>/Download/<name taken from the URL>.
        final String savedFileName = UpdateUtil.getNameFromUrl(url);
        String targetPathWithSeparator = UpdateUtil.getDir(mActivity).getAbsoluteFile() + File.separator;
        final File fileDir = new File(targetPathWithSeparator + Environment.DIRECTORY_DOWNLOADS);
        final File apkFile = new File(fileDir, savedFileName);

        // The target file and code 1001 go to checkAPKFile first; a true result ends here with no
        // download.
        isInstallApk = UpdateUtil.checkAPKFile(apkFile, getInstallAppCode());
        if (isInstallApk) {
            return;
        }
        GetBuilder builder = OkHttpUtils.get();
        builder.url(url);
        builder.build().execute(new FileCallBack(fileDir.getAbsolutePath(), savedFileName) {
            private LoadApkProgress mLoadApkProgress;

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // The progress dialog is created only when the request starts. It gets the URL and
                // the download directory so that its cancel handler can stop the request and
                // delete that directory.
                mLoadApkProgress = new LoadApkProgress(mActivity, isMustUpdate);
                mLoadApkProgress.setUrl(url);
                mLoadApkProgress.setFile(fileDir.getAbsolutePath());
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
                // The fraction is passed through unchanged; LoadApkProgress scales it to 0-100.
                mLoadApkProgress.inProgress(progress);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Shows the exception message and closes the dialog; no UpdateInterface callback
                // follows.
                ToastUtils.showToastMessage(mActivity, e.getMessage());
                if (mLoadApkProgress != null) {
                    mLoadApkProgress.dismiss();
                }
            }

            @Override
            public void onResponse(File response, int id) {
                if (mLoadApkProgress != null) {
                    mLoadApkProgress.dismiss();
                }
                // The finished file goes through checkAPKFile with code 1001, the same step as for
                // a file that is already present.
                isInstallApk = UpdateUtil.checkAPKFile(response, getInstallAppCode());
            }
        });
    }

    /**
     * Request code for the install screen, checked in onActivityResult; it must differ from the
     * permission code 1000.
     */
    private int getInstallAppCode() {
        return 1001;
    }

    @Override
    public String[] getPermissions() {
        return new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES};
    }

    @Override
    public int getPermissionsRequestCode() {
        return 1000;
    }

    @Override
    public void requestPermissionsSuccess() {

    }

    @Override
    public void requestPermissionsFail() {

    }

    public void setUpdateInterface(UpdateInterface updateInterface) {
        this.mUpdateInterface = updateInterface;
    }
}
