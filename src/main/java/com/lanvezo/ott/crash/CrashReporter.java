/*
 * Collects crash files from the app's crash log directory, archives them and sends the archives to
 * a remote server on a background thread. reportCrashInfo starts a thread that runs
 * ReportTask.execute, which acts only when a context is set and the network check passes. It may
 * first swap the default host for one read from the config file, then renames dump files, zips the
 * prefixed .log files, uploads the prefixed .zip files and deletes the dumps still listed. The
 * constructor fixes the remote folder and config path, and the task changes serverHost in place.
 */
package com.lanvezo.ott.crash;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import logging.Logger;

import java.io.File;

public class CrashReporter {
    /**
     * When the running package matches this name, ignoring case, the constructor switches
     * crashDumpDir to a separate remote folder.
     */
    public static final String BASE_SERVICE_PACKAGE = "com.lanvezo.ott.baseservices";
    public static final String TAG = "CrashReport";
    public Context context;
    /**
     * execute swaps this marker text for the host stored in the config file; afterwards the lookup
     * is skipped unless the stored host contains the marker too.
     */
    public String serverHost = "crash-dump.example";
    public String uploadAppId = "YOUR_UPLOAD_USER";
    public String uploadAppKey = "YOUR_UPLOAD_PASSWORD";
    public String crashDumpDir = "/app/crash/crash_bestv";
    /**
     * Set in the constructor under the crash directory and read on every execute.
     */
    public String configFilePath;

    /**
     * Inner class, so it reads and changes the enclosing reporter's fields, including serverHost.
     */
    class ReportTask {
        public ReportTask() {}

        public void execute() {
            // With no context or no network nothing is touched, so the files stay on disk for a
            // later call.
            if (context != null && FunDevice.Network.isNetworkAvailable(context)) {
                // The default host may be overridden by the one stored in the config file
                if (serverHost.contains("crash-dump.example")) {
                    String transHost = FileUtil.readHostCrash(configFilePath);
                    if (!TextUtils.isEmpty(transHost)) {
                        serverHost = serverHost.replace("crash-dump.example", transHost);
                    }
                }
                // The order matters: renaming gives dumps the crash_bestv_ prefix that later steps
                // filter on, and zipping must come before the upload because only .zip files are
                // sent.
                renameNativeCrashLogs();
                zipCrashLogs();
                uploadCrashLogs();
                deleteOldDumpFiles();
            }
        }
    }

    public CrashReporter(Context context) {
        this.context = context;
        if (context.getPackageName().equalsIgnoreCase(BASE_SERVICE_PACKAGE)) {
            Log.d(TAG, "BASE_SERVICE_PACKAGE_NAME");
            this.crashDumpDir = "/app/crash/crash_bestv_baseservice";
        }
        this.configFilePath = FileUtil.getCrashDir(this.context) + File.separator + "temp_config.ini";
    }

    /**
     * Deletes only the regular files among the dumps still listed after renaming. Failures to
     * delete are ignored, and an exception stops the remaining deletions.
     */
    private void deleteOldDumpFiles() {
        String logFilePath = FileUtil.getCrashLogDir(context);
        String[] dumpFiles = FileUtil.listDumpFiles(logFilePath);
        if ((dumpFiles == null) || (dumpFiles.length <= 0)) return;
        try {
            for (String fileName : dumpFiles) {
                File file = new File(logFilePath + File.separator + fileName);
                if (file.exists() && file.isFile()) {
                    Logger.debug(TAG, "delete old dmp file=" + fileName);
                    file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: "crash_bestv_0.log" with ".log" gives true, "crash_bestv_0.log.zip" with ".log"
     * gives false, and the same name with ".zip" gives true.
     */
    private boolean isCrashLogFile(String fileName, String fileSuffix) {
        if ((fileName.startsWith("crash_bestv_")) && fileName.endsWith(fileSuffix)) {
            return true;
        }
        return false;
    }

    /**
     * A local archive is deleted only after a reported success, so failed uploads are retried on
     * the next run. Each file has its own try block, so one failure does not stop the loop.
     */
    private void uploadCrashLogs() {
        String logFilePath = FileUtil.getCrashLogDir(context);
        File file = new File(logFilePath);
        if (!file.exists()) return;
        File[] childrenFiles = file.listFiles();
        if ((childrenFiles == null) || (childrenFiles.length <= 0)) return;
        Logger.debug(TAG, "upLoadCrashLog()--LogPath==" + logFilePath);
        for (int i = 0; i < childrenFiles.length; i++) {
            boolean hasZipCrashLog = isCrashLogFile(childrenFiles[i].getName(), ".zip");
            String fileAbsolutePath = logFilePath + File.separator + childrenFiles[i].getName();
            Logger.debug(TAG, " hasZipCrashLog=" + hasZipCrashLog + "\n"
                    + " fileAbsolutePath=" + fileAbsolutePath + "\n"
                    + " url=" + serverHost);
            if (hasZipCrashLog) {
                try {
                    boolean success = FileUtil.uploadToFtp(fileAbsolutePath, crashDumpDir, childrenFiles[i].getName(),
                            serverHost, uploadAppId, uploadAppKey);
                    if (success) {
                        File fileTemp = new File(fileAbsolutePath);
                        if (fileTemp.exists()) {
                            fileTemp.delete();
                            Logger.debug(TAG, "delete fileAbsolutePath=" + fileAbsolutePath);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * The archive name is the source name plus ".zip", for example crash_bestv_0.log becoming
     * crash_bestv_0.log.zip. That name keeps the prefix and ends in .zip, so uploadCrashLogs picks
     * it up. The .log file is removed only if zipping succeeded.
     */
    private void zipCrashLogs() {
        String logFilePath = FileUtil.getCrashLogDir(context);
        File file = new File(logFilePath);
        if (!file.exists()) return;
        File[] childrenFiles = file.listFiles();
        if ((childrenFiles == null) || (childrenFiles.length <= 0)) return;
        Logger.debug(TAG, "zipCrashLog()--LogPath==" + logFilePath);
        for (int i = 0; i < childrenFiles.length; i++) {
            boolean isCrashLog = isCrashLogFile(childrenFiles[i].getName(), ".log");
            String srcfileName = logFilePath + File.separator + childrenFiles[i].getName();
            Logger.debug(TAG, "isCrashLog=" + isCrashLog + "\n"
                    + " srcfileName=" + srcfileName);
            if (isCrashLog) {
                try {
                    String zipfileName = srcfileName + ".zip";
                    boolean zipSuccess = FileUtil.zipFile(srcfileName, zipfileName);
                    Logger.debug(TAG, "zipSuccess=" + zipSuccess + "\n"
                            + " srcfileName=" + srcfileName + "\n"
                            + " zipfileName=" + zipfileName);
                    if (zipSuccess) {
                        File fileTemp = new File(srcfileName);
                        if (fileTemp.exists()) {
                            fileTemp.delete();
                            Logger.debug(TAG, "delete srcfileName=" + srcfileName);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The counter advances for every dump, including the ones deleted, so the index is the dump's
     * position in the listing. When the target name already exists, the dump is deleted rather
     * than overwriting it. Example: with three dumps where the name for index 1 exists, the second
     * dump is deleted and the others get indexes 0 and 2. The result of renameTo is not checked.
     */
    public void renameNativeCrashLogs() {
        String logFilePath = FileUtil.getCrashLogDir(context);
        String[] dumpFiles = FileUtil.listDumpFiles(logFilePath);

        if ((dumpFiles != null) && (dumpFiles.length > 0)) {
            Logger.debug(TAG, "----renameNativeCrashLog() -----");
            int i = 0;
            for (String path : dumpFiles) {
                Logger.debug(TAG, "path=" + path);
                String fileName = FileUtil.buildLogFileName(context, "crash_bestv_", i);
                File newFile = new File(logFilePath + File.separator + fileName);
                i++;
                if (!newFile.exists()) {
                    File oldFile = new File(logFilePath + File.separator + path);
                    Logger.debug(TAG, "newfile=" + newFile.getPath() + "\n"
                            + " oldfile=" + oldFile.getPath());
                    oldFile.renameTo(newFile);
                } else {
                    File deleteFile = new File(logFilePath + File.separator + path);
                    Logger.debug(TAG, "delete old dmp file :" + path);
                    if (deleteFile.isFile()) {
                        deleteFile.delete();
                    }
                }

            }
        }
    }

    /**
     * Returns at once, and each call starts a new thread. The catch covers only creating and
     * starting the thread, not errors thrown inside execute.
     */
    public void reportCrashInfo(final String reportServerUrl) {
        Logger.debug(TAG, "startReportCrashInfo reportServerUrl=" + reportServerUrl);
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    new ReportTask().execute();
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
