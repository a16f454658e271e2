/*
 * Static helpers for the update flow. They decide whether updates are allowed and whether installs
 * are permitted, choose and clear the download directory, and launch the system package installer
 * on a downloaded file. A device matched by isMagicBox counts as blocked for updates and as
 * already able to install. installApk runs chmod 755 on the file and on its existing parents, then
 * hands the file to the installer: through a content URI on Android 7 and later, and through a
 * file URI before that.
 */
package com.brivetor.lib_common.update;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.brivetor.lib_common.application.ActivityListManager;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_member.delegate.MemberDelegate2;
import com.brivetor.utils.DateUtil;
import com.brivetor.utils.LogUtils2;
import com.brivetor.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;

import com.brivetor.lib_common.constant.ConfigManager;
import app.channel.Storage;

@RequiresApi(api = 9)
public class UpdateUtils {

    private static String TAG = "UpdateUtil";
    /**动态权限校验*/
    public static boolean canInstallPackages(Activity activity) {
        // Before Android 8, and on the matched device model, there is no runtime check here and
        // install is assumed allowed; a SecurityException counts as not allowed.
        if (!isMagicBox() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                return activity.getPackageManager().canRequestPackageInstalls();
            } catch (SecurityException e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    public static boolean installApk(File apkFile, int requestCode) {
        // A null or missing file returns false, which tells callers to download it instead.
        if(!isValidFile(apkFile)){
            return false;
        }
        File file=apkFile;
        // Runs chmod on the file and then on each existing parent up to the root; a failed chmod
        // is logged and the walk goes on.
        while (file != null && file.exists()) {
            chmod(file);
            file = file.getParentFile();
        }
        Activity activity = ActivityListManager.getInstance().currentActivity();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            // From Android 7 on, file URIs cannot be shared with other apps, so a FileProvider URI
            // with a read grant is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(activity,"com.brivetor.ylhb.fileProvider", apkFile);

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                uri = Uri.fromFile(apkFile);
            } else {
                uri = Uri.fromFile(apkFile);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // startActivityForResult lets the caller's onActivityResult see the installer close
            // under the given request code.
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            ToastUtils.showToastMessage(activity, e.getMessage());
            LogUtils2.logException(TAG, e);
        }
        return false;
    }

    /**今日是否已经提示过*/
    public static boolean shouldCheckToday(Activity activity) {
        boolean data = false;
        try {
            // The current timestamp is always stored before the comparison, so the method returns
            // true only when the previous call was earlier today. A first call, with nothing
            // stored, returns false.
            String current = DateUtil.formatTimestamp(System.currentTimeMillis());
            String previous = Storage.getString("currentDataTime", "");
            Storage.put("currentDataTime", current);
            if (TextUtils.isEmpty(previous)) {
                return false;
            } else {
                return DateUtil.isTodayText(previous);
            }
        } catch (ParseException e) {
            // A stored value that fails to parse gives false.
            LogUtils2.logException(TAG, e);
        }
        return data;
    }

    public static void clearDownloads() {
        File file = UpdateUtils.getDownloadDir(AppCommon.getInstance());
        //下载目录给下载apk使用，每次使用前先清除
        UpdateUtils.deleteFiles(new File(file, Environment.DIRECTORY_DOWNLOADS));
    }

    public static void deleteFiles(File file) {
        // Only plain files directly inside the directory are deleted; subdirectories and their
        // contents stay.
        if (file == null || !file.exists() || !file.isDirectory()) return;
        for (File deleteFile : file.listFiles()) {
            if (deleteFile.isFile()) {
                deleteFile.delete();
            }
        }
    }

    /**优先使用私有目录下载文件*/
    public static File getDownloadDir(Context context) {
        File dir;
        // Without a context, the method falls back to the external storage root.
        if (context == null) {
            dir = Environment.getExternalStorageDirectory();
        } else {
            dir = context.getFilesDir();
            // Tries the internal files directory first, then the cache directory, then external
            // storage if it is mounted. If none of these apply, the missing cache directory is
            // returned.
            if (isValidFile(dir)) {
                return dir;
            }
            dir = context.getCacheDir();
            if (isValidFile(dir)) {
                return dir;
            }
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                //SD卡已挂载，外部存储可用
                dir = Environment.getExternalStorageDirectory();
            }
            isValidFile(dir);
        }
        return dir;
    }

    /**通过url获取文件名*/
    public static String getFileName(String url) {
        // For a URL ending in /a/b.apk this returns b.apk; a URL with no slash is returned whole.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    private static boolean isMagicBox() {
        String model = Build.MODEL;
        String release = Build.VERSION.RELEASE;
        // True only when the lower-cased model contains the matched name, the release string
        // contains the given version text and the SDK is Android 8 or later.
        String lowerModel = model.toLowerCase();
        return !TextUtils.isEmpty(lowerModel) && lowerModel.contains("magicbox")
                && !TextUtils.isEmpty(release) && release.contains("6.1.0")
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * 验证文件(File)是否可用
     */
    private static boolean isValidFile(File file) {
        if (file != null && file.exists()) {
            return true;
        }
        return false;
    }

    /**是否彻底关闭升级服务*/
    public static boolean isUpdateBlocked(@NonNull Activity activity) {
        // Either member flag blocks updates, and an empty channel blocks them too; otherwise the
        // device-model check decides.
        if (MemberDelegate2.getInstance().isUpdateDisabled() || MemberDelegate2.getInstance().isUpdateRestricted()) {
            return true;
        }
        if (TextUtils.isEmpty(ConfigManager.getProjectBean().getChannel())) {
            //渠道为空时拦截升级服务
            return true;
        }
        return isMagicBox();
    }

    /**通过系统下载id获取已下载的本地文件*/
    public static File getDownloadedFile(Context context, long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        File file = null;
        // -1 means there is no download id and gives null. Otherwise only a successful download
        // with a non-empty local URI yields a file.
        if (downloadId != -1) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
            Cursor cursor = downloadManager.query(query);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int fileUriIdx = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                    String fileUri = cursor.getString(fileUriIdx);
                    if (!TextUtils.isEmpty(fileUri)) {
                        file = new File(Uri.parse(fileUri).getPath());
                    }
                }
                // The cursor is closed whether or not a row matched.
                cursor.close();
            }
        }
        return file;
    }

    /**
     * 打开应用安装未知来源应用（apk）权限设置界面
     *
     * @param activity
     *      Activity
     * @param requestCode
     *      跳转并回调的requestCode
     **/
    public static void openUnknownSourcesSettings(@NonNull Activity activity, final int requestCode) {
        // Skipped on the matched device model and on Android 6. A failed launch, for example when
        // the settings action does not exist on the device, is only logged.
        if (isMagicBox() || Build.VERSION.SDK_INT==Build.VERSION_CODES.M) {
            return;
        }
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            LogUtils2.logException(TAG, e);
        }
    }

    private static void chmod(File file){

        // Starts the external chmod command with mode 755 and waits for it to finish.
        String command[] = {"chmod", "755", file.getAbsolutePath()};
        ProcessBuilder builder = new ProcessBuilder(command);
        Process process = null;
        try {
            process = builder.start();
            process.waitFor();
        } catch (IOException ioe) {
            LogUtils2.logException(TAG, ioe);
        } catch (InterruptedException ie) {
            // Restores the interrupt flag so code further up can still see the interruption.
            Thread.currentThread().interrupt();
        } finally {
            if (process != null) {
                // The process is destroyed in every case, including after a normal exit.
                process.destroy();
            }
        }
    }
}
