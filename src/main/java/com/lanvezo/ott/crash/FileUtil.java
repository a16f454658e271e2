/*
 * Static helpers for the crash code's file work: finding and creating the crash directory, naming
 * report files and appending to them, capturing logcat, reading text from streams, assets and
 * config files, zipping files and uploading a file over FTP. The crash directory is
 * base/client/crash. The base is CrashHandler's saveCrashPath when set. Otherwise it is the first
 * non-empty path among the SD card path (tried only when external storage is writable and write
 * permission is granted), the app's external files path and its internal files path. Most methods
 * print the exception and return false, "", or null on failure, while addFileToZip and zipFiles
 * rethrow it unchecked.
 */
package com.lanvezo.ott.crash;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import util.Logger;
import util.TimeUtil;
import unnamed.AuthenticatorUtils;
import unnamed.FtpConfig;
import unnamed.FtpReply;

/**
 * @Description: A toolkit class for File operations.
 */
public class FileUtil {

    public static final String TAG = "FileUitl";

    public static final String CRASH_FILE_PREFIX = "crash_bestv_";

    public static final String WRITE_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";

    public static final int DEFAULT_LOG_LINES = 300;  // default logcat log line count
    /**
     * Upper limit for saveLogcat's line count. DEFAULT_LOG_LINES replaces a count of 0 or less.
     */
    public static final int MAX_LOG_LINES = 1000;


    // write content to file
    public static boolean writeStringToFile(String content, String fileName) {
        Logger.info(TAG, "WriteStringToFile-content=" + content + "\n fileName=" + fileName);
        int length = content.length();
        File file = new File(fileName);
        boolean result = false;
        FileOutputStream out = null;

        try {
            if (!file.exists()) {   // if file not exists, then create file
                file.createNewFile();
            }

            byte[] bytes = new byte[length];
            // The true flag opens the file in append mode, so a report and later logcat output add
            // up in one file instead of replacing each other.
            out = new FileOutputStream(file, true);

            try {
                out.write(content.getBytes("UTF-8"));
                out.flush();
                result = true;

            } catch (IOException e) {
                e.printStackTrace();

            } finally {
                out.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    // I/O errors are passed on to the caller unchecked
    public static void addFileToZip(String filename, ZipOutputStream out){

        if(out == null){
            return;
        }

        File file = new File(filename);
        if (file.isFile()){

            ZipEntry entry = new ZipEntry(file.getName());

            FileInputStream is = null;
            try {
                is = new FileInputStream(file);
                out.putNextEntry(entry);
                int len = 0;
                byte[] buffer = new byte[4096];
                while ((len = is.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }

                is.close();
                out.closeEntry();

            } catch (IOException e) {
                // The IOException leaves this method undeclared. zipFile catches it and returns
                // false, while zipFiles passes it on.
                throw sneakyThrow(e);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Builds base + separator + client id and creates that directory if it is missing. For
     * example, a saveCrashPath of "/data/x" with client "c1" gives "/data/x/c1". The saveCrashPath
     * branch uses mkdirs, so missing parents are created too. The fallback uses mkdir, which
     * creates only the last level.
     */
    public static String getCrashDir(Context context) {
        String file_path;
        File file;
        String crashPath = CrashHandler.getInstance().getSaveCrashPath();
        if (!TextUtils.isEmpty(crashPath)) {
            file =  new File(crashPath + File.separator + FunDevice.DeviceIdentity.getClient(context));
            if (!file.exists()) {
                file.mkdirs();
            }
        } else {
            String root =  FileUtil.getStorageRoot(context);
            file = new File(root + File.separator + FunDevice.DeviceIdentity.getClient(context));
            if (!file.exists()) {
                file.mkdir();
            }
        }
        file_path = file.getPath();
        return file_path;
    }

    // delete file
    public static boolean deleteFile(String fileName) {

        File file = new File(fileName);
        if (file.isFile() && file.exists()) {
            file.delete();
            return true;
        }
        return false;
    }

    /**
     * Each later source is tried only when the earlier one gave an empty string. A null context
     * gives "".
     */
    public static String getStorageRoot(Context context) {
        String root = "";
        if (context != null) {
            if (isExternalStorageWritable() && hasStoragePermission(context)) {
                root = FunDevice.StoragePath.getSdcardPath();
            }
            if (TextUtils.isEmpty(root)) {
                root = FunDevice.StoragePath.getExternalFilesPath(context);
            }
            if (TextUtils.isEmpty(root)) {
                root = FunDevice.StoragePath.getInternalFilesPath(context);
            }
        }
        return root;
    }

    /**
     * Called by crashDirExists and stripCrashDirPrefix, so both of those also create the directory
     * as a side effect.
     */
    public static String getCrashLogDir(Context context) {
        String crashDir = getCrashDir(context) + File.separator + "crash";
        File crashDirFile = new File(crashDir);
        if (!crashDirFile.exists()) {
            crashDirFile.mkdir();
        }

        return crashDir;
    }

    // remove the crash dir prefix from the file name
    public static String stripCrashDirPrefix(String absoluteFileName, Context context) {
        String crashDir = getCrashLogDir(context);

        // Only the directory followed by "/" is removed. A name outside the crash directory is
        // returned unchanged.
        return absoluteFileName.replace(crashDir + "/", "");
    }

    /**
     * checkCallingOrSelfPermission also counts the permission of an IPC caller, not only this
     * app's own grant.
     */
    public static boolean hasStoragePermission(Context context) {  // judge application grants privileges to SDCard
        int permission = context.checkCallingOrSelfPermission(WRITE_STORAGE_PERMISSION);
        if (PackageManager.PERMISSION_GRANTED == permission) {
            return true;
        }

        return false;
    }

    public static boolean crashDirExists(Context context) {
        File crashFileDir = new File(getCrashLogDir(context));

        return crashFileDir.exists();
    }

    /**
     * Requires both the MEDIA_MOUNTED state and a writable root directory. Any exception during
     * the checks gives false.
     */
    public static boolean isExternalStorageWritable() {  // judge SDCard is available
        boolean result = false;
        String state = null;
        try {
            state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                File parentFile = Environment.getExternalStorageDirectory();
                if (parentFile.canWrite()) {
                    result = true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Combine the name of file , add .log suffix
     */
    public static String buildLogFileName(Context context, String prefix, int recedeMinutes) {
        String clientId = FunDevice.DeviceIdentity.getClientId(context);
        String mac = FunDevice.Network.getMacAddress(context);
        if (null != mac && mac.contains(":")) {
            mac = mac.replace(":", "");
        }
        String formatDate = TimeUtil.getFormattedDate();

        StringBuffer sb = new StringBuffer();
        sb.append(prefix);
        sb.append(clientId).append("_");
        sb.append(mac).append("_");
        sb.append(formatDate);  // date format

        sb.append("_").append(recedeMinutes);
        sb.append(".log");

        return sb.toString();
    }

    /**
     * Reads one byte at a time until end of stream, then decodes the collected bytes as UTF-8. Any
     * read error returns "". The caller owns the stream and must close it.
     */
    public static String readStream(InputStream is) {
        ByteArrayOutputStream bo = null;

        try {
            bo = new ByteArrayOutputStream();
            int i;
            while ( (i = is.read()) != -1) {
                bo.write(i);
            }

            return bo.toString("UTF-8");

        } catch (Exception e) {
        } finally {
            if (bo != null) {
                try {
                    bo.close();
                } catch (Exception e) {
                    Log.e("system", "message: " + e.getMessage() + ", cause: " + e.getCause());
                }
            }
        }

        return "";
    }

    /**
     * Opens the named asset, reads it with readStream and always closes the stream. A missing
     * asset gives "".
     */
    public static String readAssetFile2(Context context, String fileName) {

        InputStream inputStream = null;
        String result = "";

        try {
            inputStream = context.getResources().getAssets().open(fileName);

            result = readStream(inputStream);

            Logger.debug(TAG, "readAssetFile() result =" + result);

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (inputStream != null) {

                try {
                    inputStream.close();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * Read the host_crash value from a config file
     */
    public static String readHostCrash(String fileName) {

        String result = null;
        BufferedReader reader = null;

        File file = new File(fileName);

        try {
            reader = new BufferedReader(new FileReader(file));

            String tempString = null;

            while ((tempString = reader.readLine()) != null) {
                if (tempString.contains("host_crash=")) {
                    result = tempString.replace("host_crash=", "");
                    break;
                }
            }

        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }

        return result;
    }

    /**
     * save logcat system Log to file
     */
    public static boolean saveLogcat( String filePath, int lineCount) {

        Logger.debug(TAG, "save logcat system log filepath = " + filePath);

        File file = new File(filePath);

        File parentDir = new File(file.getParent());
        // The parent directory is created first so that the append below can open the file.
        if (!parentDir.exists()) parentDir.mkdirs();

        // For example, 0 becomes 300, 1500 becomes 1000, and 500 is kept as is.
        if (lineCount <= 0) {
            lineCount = DEFAULT_LOG_LINES;

        } else if (lineCount > MAX_LOG_LINES) {
            lineCount = MAX_LOG_LINES;
        }

        List<String> listCmd = new ArrayList<String>();
        listCmd.add("logcat");
        listCmd.add("-d");
        listCmd.add("-v");
        listCmd.add("time");
        // The option and its count form a single argument here, such as "-t 300".
        listCmd.add("-t " + lineCount);  // read lineCount lines

        String[] cmdLine = listCmd.toArray(new String[listCmd.size()]);

        Logger.debug(TAG, "save logcat system log cmdLineStr = " + Arrays.toString(cmdLine));

        FileOutputStream fos = null;
        BufferedReader br = null;

        try {
            Process proc = Runtime.getRuntime().exec(cmdLine);
            br = new BufferedReader(new InputStreamReader(proc.getInputStream()));

            String line;
            StringBuffer sb = new StringBuffer();

            while ((line = br.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }

            fos = new FileOutputStream(filePath, true);
            // getBytes() uses the platform default charset, unlike the UTF-8 that
            // writeStringToFile uses for the report.
            fos.write(sb.toString().getBytes());
            fos.flush();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return false;
    }

    /**
     * list dump file info in fileDir
     */
    public static String[] listDumpFiles(String fileDir){
        // Names are returned relative to fileDir. File.list returns null when fileDir is not a
        // readable directory.
        return new File(fileDir).list(new FilenameFilter() {
            @Override
            public boolean accept(File file, String name) {
                return name.endsWith(".dmp");
            }
        });
    }

    /**
     *  Upload file to remote Ftp Server
     */
    public static  boolean uploadToFtp(String filePath, String subDir, String fileName, String httpUrl, String user,
                                       String passwd) {
        Logger.info(TAG, "Upload URL=" + httpUrl + subDir + "/" + fileName);
        AuthenticatorUtils ftpClient = new AuthenticatorUtils();
        try{
            //file exists or not
            File uploadFile = new File(filePath);
            if (!uploadFile.exists()) {
                return false;
            }

            //connect ftp
            ftpClient.configure(new FtpConfig());
            ftpClient.connect(httpUrl);
            ftpClient.setControlEncoding("UTF-8");
            boolean uploaded = false;
            // The reply code is checked right after connect, because connect can return normally
            // while the server turns the connection down.
            if (FtpReply.isPositiveCompletion(ftpClient.getReplyCode())) {
                if (ftpClient.login(user, passwd)) {
                    ftpClient.setFileType(2);  // set ftp transfer file format
                    ftpClient.enterPassiveMode();
                    //upload log file
                    ftpClient.setAutodetectUtf8(true);
                    // The file is stored only after a positive reply to the directory change, and
                    // the upload counts only on a positive reply to the transfer.
                    ftpClient.changeWorkingDirectory(subDir);
                    if (FtpReply.isPositiveCompletion(ftpClient.getReplyCode())) {
                        FileInputStream fis = new FileInputStream(filePath);
                        try {
                            ftpClient.storeFile(fileName, fis);
                        } finally {
                            fis.close();
                        }
                        // Reads the reply code left by storeFile. A stream that closed without
                        // error does not by itself count as an upload.
                        uploaded = FtpReply.isPositiveCompletion(ftpClient.getReplyCode());
                    }
                } else {
                    ftpClient.logout();
                    Logger.info(TAG, "login error");
                    return false;
                }
            } else {
                ftpClient.disconnect();
                Logger.info(TAG, "FTP server refused connection.");
                return false;
            }
            ftpClient.logout();//log out
            if (!uploaded) {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        Logger.info(TAG, "Upload URL success");
        return true;
    }

    /**
     * Zips a single file into a new archive at zipFilePath, replacing any existing file there. Any
     * failure, including the exception rethrown by addFileToZip, returns false.
     */
    public static boolean zipFile(String filePath, String zipFilePath) {
        try{

            FileOutputStream fos = new FileOutputStream(zipFilePath);
            ZipOutputStream out = new ZipOutputStream(fos);
            try {
                addFileToZip(filePath, out);

                // finish writes the archive's central directory. Without it the output would not
                // be a readable zip.
                out.finish();
                out.close();
            } finally {
                fos.close();
            }
        }catch(Exception exception){

            exception.printStackTrace();

            return false;
        }

        return true;
    }

    // errors are passed on to the caller unchecked
    public static void zipFiles(String[] filePaths, String zipFilePath){
        try{
            FileOutputStream fos = new FileOutputStream(zipFilePath);
            ZipOutputStream out = new ZipOutputStream(fos);
            try {
                for (String filePath : filePaths) {
                    addFileToZip(filePath, out);
                }

                out.finish();
                out.close();
            } finally {
                fos.close();
            }
        }catch(Exception exception){
            throw sneakyThrow(exception);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
