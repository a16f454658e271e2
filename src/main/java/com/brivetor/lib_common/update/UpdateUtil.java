/*
 * Static helpers for an APK self-update: deciding whether installing is allowed, tracking the date
 * of the last check, picking a storage directory, finding a finished DownloadManager download and
 * launching the system package installer. A private device test (a model-name and release-string
 * match on API 26+) changes the result of canUpdate, requestPermissions and isNoUpdate.
 * checkAPKFile first runs chmod 755 on the APK and every existing parent directory. It then starts
 * the installer with startActivityForResult, so the result goes back to the current activity under
 * the given requestCode. The only persisted state is the "currentDataTime" entry in Storage.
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
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.brivetor.lib_common.application.ActivityListManager;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_common.constant.ConfigManager;

import d.a.d.e_2;
import com.brivetor.utils.LogUtils2;
import app.channel.Storage;
import com.brivetor.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;

@RequiresApi
public class UpdateUtil {
    private static String TAG="UpdateUtil";

    /**
     * 是否要更新
     */
    public static boolean canUpdate(Activity activity){
        // On API 26+ the matched device reports true without asking the package manager for the
        // unknown-sources grant.
        if(isCorres()&&Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            return true;
        }
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
        {
            // From API 26 installing an APK needs the per-app install-unknown-apps grant; below
            // API 26 the method always returns true.
            return activity.getPackageManager().canRequestPackageInstalls();
        }
        else
            return true;
    }

    //文件是否存在
    private static boolean isFile(File file){
        if(file!=null&&file.exists()){
            return true;
        }
        return false;
    }

    //获取当前的时间并和之前保存的时间做对比
    public static boolean checkIsToday(Activity activity) {
        try {
            String currentDate= e_2.a(System.currentTimeMillis());
            String formatDate= Storage.getString("currentDataTime", "");
            // The new date is stored before the old one is compared, so each call compares against
            // the date written by the previous call.
            Storage.put("currentDataTime",currentDate);
            // With nothing stored yet (first call), the result is false.
            if(TextUtils.isEmpty(formatDate)){
              return false;
            }else {
               return e_2.b(formatDate);
            }
        } catch (ParseException e) {
          LogUtils2.logException(TAG,e);
        }
        return false;
    }
    //做文件的检查
    public static boolean checkAPKFile(File apkFile, int requestCode){
        // A null or missing file returns false before any permission change or installer launch.
        if(!isFile(apkFile)){
          return false;
        }
        File pf_e =apkFile;
        // Walks from the APK up to the filesystem root, making each existing level 755 so another
        // process can read and traverse it.
        while (pf_e!=null && pf_e.exists()){
            updatePermissions(pf_e);
            pf_e = pf_e.getParentFile();
        }
        // The installer is launched from the activity the list manager reports as current, and the
        // install result returns to that activity with requestCode.
        final Activity activity = ActivityListManager.getInstance().currentActivity();
        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(activity, "com.brivetor.liyuanhang_ott.fileProvider", apkFile);
                //内容提供者的使用
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0以上
                Uri uri = Uri.fromFile(apkFile);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                Uri uri = Uri.fromFile(apkFile);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            }
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            ToastUtils.showToastMessage(activity, e.getMessage());
            LogUtils2.logException(TAG,e);
            return false;
        }

    }
    /**
     * 将文件权限修改为755
     *
     * @param file 文件
     */
    private static void updatePermissions(File file) {
        // Runs the external chmod binary rather than File.setReadable, giving mode 755 (owner rwx,
        // group and others r-x).
        String[] commands = {"chmod", "755", file.getAbsolutePath()};
        ProcessBuilder builder = new ProcessBuilder(commands);
        Process process = null;
        try {
            process = builder.start();
            // Nothing is written to chmod, so its stdin is closed at once before waiting for it to
            // exit.
            process.getOutputStream().close();
            process.waitFor();
            process.getInputStream().close();
            process.getErrorStream().close();
        } catch (IOException e) {
            LogUtils2.logException(TAG,e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers further up can still see the interruption.
            Thread.currentThread().interrupt();
        } finally {
            // The process is destroyed on every path, including after a failed start or wait.
            if (process != null) {
                process.destroy();
            }
        }
    }
    private static boolean isCorres(){
        String brand=Build.MODEL;
        String sdkVesion=Build.VERSION.RELEASE;
        // The model is lowercased so the match ignores case; the release is matched as a
        // substring, not compared for equality.
        String model=brand.toLowerCase();
        if(!TextUtils.isEmpty(model)&&model.contains("magicbox")&&!TextUtils.isEmpty(sdkVesion)&&sdkVesion.contains("6.1.0")&&Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            return  true;
        }
        return false;
    }

    /**
     * 从url中获取下载的名字
     * @param url
     * @return
     */
    public static String getNameFromUrl(String url) {
        // Returns everything after the last slash: "a/b/c.apk" gives "c.apk", a string with no
        // slash is returned whole (lastIndexOf gives -1, so substring starts at 0), and a trailing
        // slash gives "".
        return url.substring(url.lastIndexOf("/") + 1);
    }


    /**
     * 跳转到未知来源授权的界面
     *
     * @param activity
     */
    public static void requestPermissions(@NonNull Activity activity, int requestCode) {
        // Skipped on the matched device and on API 23 exactly; on every other level the settings
        // screen is opened.
        if (!isCorres() && Build.VERSION.SDK_INT != Build.VERSION_CODES.M) {
            try {
                // Opens the unknown-sources settings for this package only; a missing settings
                // screen or any other exception is just logged.
                activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName())), requestCode);
            } catch (Exception e) {
                LogUtils2.logException(TAG,e);
            }
        }
    }

    /**
     * 得到Apk文件存储目录
     * @param context
     * @return
     */
    public static File getDir(Context context) {
        // With no context the external storage root is returned without checking whether it is
        // mounted.
        if (context == null) {
            return Environment.getExternalStorageDirectory();
        }
        File file;
        file = context.getFilesDir();
        // Prefers the internal files directory, then the cache directory, then external storage if
        // mounted; if none qualify, the non-existent cache directory is returned.
        if (isFile(file)) {
            return file;
        }
        file = context.getCacheDir();
        if (isFile(file)) {
            return file;
        }
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            file = Environment.getExternalStorageDirectory();
        }
        return file;
    }


    public static boolean isNoUpdate(@NonNull Activity activity){
        String channelName = ConfigManager.getProjectBean().getChannel();
        // An empty channel always means no update; otherwise only the matched device skips
        // updating.
        if (TextUtils.isEmpty(channelName)){
            return true;
        }
        return isCorres();
    }



    public static void del() {
        // Clears the Downloads subfolder of the directory getDir picks for the application
        // context.
        File parentFile = UpdateUtil.getDir(AppCommon.getInstance());
        File localFile = new File(parentFile, Environment.DIRECTORY_DOWNLOADS);
        UpdateUtil.deleteDirWithFile(localFile);
    }
    /**
     * 删除文件
     *
     * @param file
     */
    public static void deleteDirWithFile(File file) {
        if (file == null || !file.exists() || !file.isDirectory())
            return;
        // Deletes only plain files directly inside the folder; subfolders and their contents stay,
        // and failed deletes are ignored.
        for (File file1 : file.listFiles()) {
            if (file1.isFile())
                file1.delete();
        }
    }
    /**
     * 查询本地是否有未安装完成的版本
     */
    public static File queryDownloadedApk(Context context, long downLoadApkId) {
        File targetApkFile = null;
        DownloadManager downloader = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        // An id of -1 means no download is recorded, so the method returns null without querying.
        if (downLoadApkId != -1) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downLoadApkId);
            // Only a download with this id that finished successfully matches, so pending or
            // failed downloads also give null.
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
            Cursor cur = downloader.query(query);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    String uriString = cur.getString(cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    if (!TextUtils.isEmpty(uriString)) {
                        targetApkFile = new File(Uri.parse(uriString).getPath());
                    }
                }
                cur.close();
            }
        }

        return targetApkFile;
    }




}
