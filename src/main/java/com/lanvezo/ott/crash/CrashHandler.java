/*
 * Installs itself as the process-wide handler for uncaught exceptions and turns each crash into a
 * text report saved under the crash log directory, then kills the process. init or initWithUpload
 * must run first, since they store the Context that every later step reads and keep the previous
 * default handler. On a crash, uncaughtException passes the throwable to handleException, which
 * starts a thread running CrashSaveTask. That task formats the stack trace, adds device and Build
 * values, writes the report through FileUtil, appends recent logcat lines and ends the process.
 */
package com.lanvezo.ott.crash;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import util.Logger;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "HandlerCrash";
    /**
     * Created lazily by getInstance; FileUtil.getCrashDir reads saveCrashPath through this same
     * instance.
     */
    public static CrashHandler instance = null;
    public Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * When empty, FileUtil.getCrashDir falls back to the storage root chosen by getStorageRoot.
     */
    public String saveCrashPath = ""; // crash save path
    public Context context;
    /**
     * FileUtil.saveLogcat clamps this value: 0 or less becomes 300, and anything above 1000
     * becomes 1000.
     */
    public int logLineCount = 300;  // logcat system Log save line count

    /**
     * Returns the stack text wrapped in start and end markers, followed by one tab-indented
     * key=value line per entry. Because the entries sit in a HashMap, their order in the report is
     * not fixed. If any lookup throws, the whole report is dropped and "" is returned, so
     * persistCrash then writes empty content.
     */
    private String buildCrashReport(String throwable) {
        try {
            StringBuffer sb = new StringBuffer();
            sb.append("------------------start----------------");
            sb.append("\n");
            sb.append(throwable);
            sb.append("\n");

            Map<String, String> map = new HashMap<String, String>();
            map.clear();
            map.put("MAC", FunDevice.Network.getMacAddress(context));
            map.put("CLIENT", FunDevice.DeviceIdentity.getClient(context));
            map.put("VERSIONCODE", FunDevice.DeviceIdentity.getVersionCode(context));
            map.put("IPADDRESS", FunDevice.Network.getIpAddress());

            // Reads every static field of Build by name; get(null) works only for static fields,
            // and setAccessible allows non-public ones. Fields whose value is null are left out.
            Field[] fields = Build.class.getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                if (field.get(null) != null) {
                    map.put(field.getName(), field.get(null).toString());
                }
            }

            Set<Map.Entry<String, String>> entrys = map.entrySet();
            for (Map.Entry<String, String> entry : entrys) {
                String key = entry.getKey();
                String value = entry.getValue();
                sb.append("\t");
                sb.append(key + "=" + value + "\n");
            }

            sb.append("------------------end----------------").append("\n").append("\n");

            return sb.toString();

        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(TAG, "an error occured when collect crash info", e);
        }

        return "";
    }

    /**
     * Turn error stack into String
     */
    private String stackTraceToString(Throwable throwable) {
        // printStackTrace already prints the "Caused by" chain, so the direct cause's trace
        // appears a second time in full. If printing throws, the method returns "".
        PrintWriter pw = null;
        StringWriter writer = new StringWriter();
        String result = new String("");

        try {
            pw = new PrintWriter(writer);
            throwable.printStackTrace(pw);
            Throwable cause = throwable.getCause();

            // print the cause's stack once more
            if (cause != null) {
                cause.printStackTrace(pw);
                cause = cause.getCause();
            }

            pw.close();
            result = writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                writer.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }

        return instance;
    }

    /**
     * Returns false only for a null throwable. Otherwise it returns true at once, while the report
     * is still being written on the new thread.
     */
    private boolean handleException(final Throwable throwable) {

        if (throwable == null)
            return false;
        Logger.info(TAG, "HandlerError =" + throwable.toString());
        try {
            // do in async
            new Thread(new Runnable() {
                @Override
                public void run() {
                    new CrashSaveTask(throwable).saveAndExit();  // save crash info to the crash dir
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Passes the application context, so the handler keeps no reference to the Activity.
     */
    public static void initForActivity(Activity activity){
        CrashHandler.getInstance().init(activity.getApplicationContext());
    }


    /**
     * The file name uses a minute offset of 0. The report is written first and the logcat lines
     * are appended to the same file after it. crashDirExists calls getCrashLogDir, which tries to
     * create the directory before the check is made.
     */
    private void persistCrash(String crash) {

        String crashFileName = FileUtil.buildLogFileName(context, FileUtil.CRASH_FILE_PREFIX, 0);
        Logger.info(TAG, "crash crashfileName=" + crashFileName);

        if (FileUtil.crashDirExists(context)) {
            String crashDir = FileUtil.getCrashLogDir(context);
            File crashFile = new File(crashDir, crashFileName);

            Logger.info(TAG, "crash crashFileDirectory =" + crashDir);

            String filePath = crashFile.getAbsolutePath();

            FileUtil.writeStringToFile(crash, filePath);
            FileUtil.saveLogcat(filePath, logLineCount);
        }

    }

    public String getSaveCrashPath() {
        return saveCrashPath;
    }

    /**
     * The Context stored here is read by every report step, so a crash before this call cannot be
     * saved. reportCrashInfo receives an empty URL.
     */
    public void init(final Context context) {
        Logger.info(TAG,  "init caught exception crash");

        new CrashReporter(context).reportCrashInfo("");

        this.context = context;
        // The previous handler is kept so that a null throwable can still be passed on to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Initialize the configuration of CrashHandler
     */
    public void initWithUpload(final Context context, final String crashUpLoadUrl, final String saveCrashPath) {
        Logger.info(TAG, "init caught exception crash crashUpLoadUrl=" + crashUpLoadUrl + " saveCrashPath=" + saveCrashPath);

        this.saveCrashPath = saveCrashPath;

        new CrashReporter(context).reportCrashInfo(crashUpLoadUrl);

        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public void setSaveCrashPath(String value) {
        this.saveCrashPath = value;
    }

    public void setLogLineCount(int lineCount){
        this.logLineCount = lineCount;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The previous handler is used only when handleException returned false, that is for a
        // null throwable, and only if one exists; every other case falls through to the wait and
        // kill below.
        if (!handleException(throwable) && defaultHandler != null) {

            defaultHandler.uncaughtException(thread, throwable);
        } else {

            try {
                // The 6 s wait is longer than CrashSaveTask's 5 s, so the saving thread normally
                // finishes and kills the process first. System.exit runs only if killProcess
                // returns.
                Thread.sleep(6000);    // after 6 seconds, program exits if error occurred
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            android.os.Process.killProcess(android.os.Process.myPid());  // The id of the current process
            System.exit(1);
        }

    }

    /**
     * async Task, save Error info to SDCard
     */
    class CrashSaveTask {
        /**
         * An inner class, so it uses the outer handler's context and logLineCount.
         */
        public Throwable throwable;

        public CrashSaveTask(Throwable throwable) {
            this.throwable = throwable;
        }

        /**
         * Steps run in a fixed order: stack text, report, file write with logcat, 5 s wait, then
         * process kill. A report that fails to build still gets an empty write followed by the
         * logcat lines.
         */
        public void saveAndExit() {

            String errorStr = stackTraceToString(throwable);
            String resultStr = buildCrashReport(errorStr);

            persistCrash(resultStr);

            try {
                Thread.sleep(5000);    // after 5 seconds, program exits if error occurred
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            android.os.Process.killProcess(android.os.Process.myPid());  // The id of the current process
            System.exit(1);
        }
    }

}
