/*
 * Keeps one shared copy of the terminal settings and the current program info, along with
 * lifecycle flags, and restores them when the process comes back within the same device session.
 * Creating the instance runs initCache. It hashes the user id into permanentKey on a background
 * thread. Unless a one-shot "DataCacheLastVersion" preference is present, it asks isRestarted and
 * then, depending on the platform flag, either reloads the two JSON files or starts auto-login.
 * setOttStarted(true) is the write side: it saves both objects to JSON and only then writes the
 * restart marker that a later isRestarted reads.
 */
package app.datacache;

import android.content.Intent;
import android.os.SystemClock;

import app.config.DefaultConfig;
import app.config.UserInfo2;
import app.config2.SysPropertyProxy;
import app.device.OttContext;
import app.util.ContextPrefs;
import app.util.CryptoUtils;
import app.util.FileUtils;
import app.util.JsonUtils;
import app.util.StringUtils;
import app.util.UiHelper;

import com.brivetor.utils.LogUtils2;

import java.text.SimpleDateFormat;

public class DataCacheManager {
    public static final String TAG = "DataCache";
    /**
     * Set lazily by getInstance; because the constructor runs initCache, the first getInstance
     * call is the one that does the file and preference work.
     */
    public static DataCacheManager instance = null;
    public Terminal terminal;
    public ProgramInfo programInfo;
    /**
     * These four flags are set to true together by loadCacheIfRestarted after a successful file
     * load; otherwise callers set them one at a time through the setters.
     */
    public boolean opened = false;
    public boolean ottStarted = false;
    public boolean restartLoaded = false;
    public boolean ottReady = false;
    public boolean loginRequested = false;
    /**
     * Written by the thread started in loadPermanentKeyAsync and read from callers' threads, hence
     * volatile; it stays null until that thread finishes, and stays null for a blank user id.
     */
    public volatile String permanentKey = null;
    public static final String START_TIME_KEY = "sys.start_time";
    public static final String LOGINED_FLAG_KEY = "dev.bestv.ott_logined";

    public DataCacheManager() {
        terminal = new Terminal();
        programInfo = new ProgramInfo();
        // Any failure in initCache is swallowed, so the instance still exists with the fresh
        // Terminal and ProgramInfo made above.
        try {
            initCache();
        } catch (Throwable ingored) {
            ingored.printStackTrace();
        }
    }

    /**
     * Records that this boot has a saved cache, using the same two stores and the same branch test
     * that isRestarted reads. In mode 10 the marker is the wall-clock time of boot: current time
     * minus time since boot, which stays constant for the whole boot. Elsewhere the marker is a
     * system property set to "1".
     */
    private void writeRestartMarker() {
        try {
            // set restart-flag
            if (DefaultConfig.getInstance().isOttMode10()) {
                LogUtils2.debug(TAG, "Not in Nexora-self STB");
                final long lastStartTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
                LogUtils2.debug(TAG, "set lastStartTime : " + lastStartTime);
                UiHelper.setLongPreference(OttContext.getInstance().getContext(), START_TIME_KEY, lastStartTime);
            } else {
                SysPropertyProxy.getInstance().setProperty(LOGINED_FLAG_KEY, "1");
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private String readPermanentKey() {
        return permanentKey;
    }

    private String writePermanentKey(String value) {
        return permanentKey = value;
    }

    private void saveCacheAndMarker() {
        try {
            // The marker is written only when both files were saved, so a failed save adds no new
            // marker.
            boolean saved = saveToLocal();
            if (saved)
                writeRestartMarker();
        } catch (Throwable t) {
            LogUtils2.debug(TAG, "Fail to save login-flag, because of " + t.toString());
        }
    }

    /**
     * Returns true only when a restart was detected and either the platform flag is 1 and the file
     * load succeeded, or the flag is 2 and auto-login was started; any other flag value leaves it
     * false.
     */
    private boolean restoreCacheOnStart() {
        boolean retval = false;
        try {
            boolean isReboot = isRestarted();
            if (isReboot) {
                // load
                int platform = OttContext.getInstance().getPlatformFlag();
                switch (platform) {
                    case 1:
                        retval = loadCacheIfRestarted();
                        break;
                    case 2:
                        retval = triggerLogin();
                        break;
                }
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }
        return retval;
    }

    public static DataCacheManager getInstance() {
        // Creates the instance on the first call; later calls return the same object.
        if (instance == null)
            instance = new DataCacheManager();
        return instance;
    }

    /**
     * Both cache files live in the app files directory: program info in operTerminal.json and the
     * terminal in terminal.json.
     */
    private String getOperTerminalPath() {
        return OttContext.getInstance().getFilesDirPath() + "/operTerminal.json";
    }

    private String getTerminalPath() {
        return OttContext.getInstance().getFilesDirPath() + "/terminal.json";
    }

    private void initCache() {
        LogUtils2.debug(TAG, "call initCache");
        String userId = UserInfo2.getInstance().getUserId();
        if (StringUtils.isNotBlank(userId))
        {
            opened = true;
            loadPermanentKeyAsync(userId);
        }

        // If the preference exists, it is removed and restore is skipped for this start only; the
        // next construction, in a later process, runs restoreCacheOnStart again.
        if (ContextPrefs.getInstance().contains(OttContext.getInstance().getContext(), "DataCacheLastVersion")) {
                ContextPrefs.getInstance().remove(OttContext.getInstance().getContext(), "DataCacheLastVersion");
        } else {
                restoreCacheOnStart();
        }
        // Runs on whichever Terminal is current, including one just loaded from file.
        terminal.reset();

        LogUtils2.debug(TAG, "end initCache");

    }

    private boolean isRestarted() {
        boolean restarted = false;
        try {
            if (DefaultConfig.getInstance().isOttMode10()) {
                LogUtils2.debug(TAG, "Not in Nexora-self STB");
                // A platform flag of 0 skips detection entirely in mode 10, so restarted stays
                // false.
                if (OttContext.getInstance().getPlatformFlag() != 0) {
                    // Worked example: if the stored boot time is 1,000,000 and the computed one is
                    // 1,012,000, the difference of 12,000 ms is under 30,000, so this counts as a
                    // restart. After a real reboot the difference is the earlier session's length
                    // plus the downtime, so only a reboot within 30 s of the previous boot would
                    // still match.
                    final long startTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
                    // The default of 0 means no marker was written, and the lastStartTime > 0 test
                    // below rejects it.
                    final long lastStartTime = UiHelper.getLongPreference(OttContext.getInstance().getContext(), START_TIME_KEY, 0);
                    LogUtils2.debug(TAG, "startTime is " + startTime + "lastStartTime is " + lastStartTime);
                    long baseLineTime = 0;
                    try {
                        // Parsed in the default time zone. A startTime at or before this baseline,
                        // as when the wall clock has not been set, is never treated as a restart;
                        // if parsing fails, the baseline stays 0.
                        baseLineTime = new SimpleDateFormat("yyyy-MM-dd").parse("2017-01-02").getTime();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    if (lastStartTime > 0 && startTime > baseLineTime) {
                        if (Math.abs(startTime - lastStartTime) < 30 * 1000)
                            restarted = true;
                    }
                }
            } else {
                String logined = SysPropertyProxy.getInstance().getProperty(LOGINED_FLAG_KEY, "0");
                LogUtils2.debug(TAG, "call isRestarted, logined : " + logined);
                // Compared case-insensitively against "1"; when the property is absent, the
                // default "0" gives false.
                if ("1".equalsIgnoreCase(logined))
                    restarted = true;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        LogUtils2.debug(TAG, "isRestarted() return " + restarted);
        return restarted;
    }

    /**
     * ProgramInfo is replaced whenever its file parses, even if the terminal file then fails; only
     * the terminal result decides the return value.
     */
    private boolean loadCacheFromFiles() {
        boolean retval = false;
        try {
            String programJson = FileUtils.readFile(getOperTerminalPath());
            ProgramInfo  p = JsonUtils.fromJson(programJson, ProgramInfo.class);
            if( p != null)
                 programInfo = p;

            String terminalJson = FileUtils.readFile(getTerminalPath());
            Terminal t = JsonUtils.fromJson(terminalJson, Terminal.class);
            if (t != null) {
                terminal = t;
                retval = true;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return retval;
    }

    public void setRestartLoaded(boolean restartLoaded) {
        this.restartLoaded = restartLoaded;
    }

     public boolean triggerLogin() {
        boolean retval = false;
        try {
            LogUtils2.debug(TAG, "trigger login service because of restart");
            OttContext.getInstance().startAutoLogin();
            retval = true;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return retval;
    }

    public ProgramInfo getProgramInfo() {
        return this.programInfo;
    }
    public String getPermanentKey() {
        return readPermanentKey();
    }

    public Terminal getTerminal() {
        return this.terminal;
    }

    public boolean getLoginRequested() {
        return loginRequested;
    }


    public boolean getOttStarted() {
        return ottStarted;
    }

    public boolean getOpened() {
        return opened;
    }

    public boolean getOttReady() {
        return ottReady;
    }

    public boolean getRestartLoaded() {
        return restartLoaded;
    }

    public boolean loadCacheIfRestarted() {
        boolean restarted = false;
        LogUtils2.debug(TAG, "loadCacheIfRestarted");
        try
        {
            // On success, the flags are set before the auth daemon starts and the notification is
            // sent, so code reacting to the notification already sees all four as true.
            restarted = loadCacheFromFiles();
            if (restarted) {
                opened = true;
                ottStarted = true;
                restartLoaded = true;
                ottReady = true;
                OttContext.getInstance().startAuthenDaemon();
                OttContext.getInstance().notifyOttStarted();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return restarted;
    }


    /**
     * Hashes with CryptoUtils.sha1 off the calling thread; for a blank id nothing is written and
     * the log reports null.
     */
    public void loadPermanentKeyAsync(final String userId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (StringUtils.isNotBlank(userId)) {
                        writePermanentKey(CryptoUtils.sha1(userId));
                    }
                    LogUtils2.debug(TAG, "permentKey is " + (readPermanentKey() != null ? "set" : "null"));

                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }).start();
    }

    public boolean saveToLocal() {
        boolean retval = false;
        try {
            // write to files
            String json = JsonUtils.toJson(programInfo);
            FileUtils.writeFile(json, getOperTerminalPath(), false);

            json = JsonUtils.toJson(terminal);
            FileUtils.writeFile(json, getTerminalPath(), false);
            retval = true;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        LogUtils2.debug(TAG, "saveToLocal return " + retval);
        return retval;
    }

    public void sendLoginBroadcasts() {
        LogUtils2.debug(TAG, "send logined broadcast.");
        // One Intent is reused: the first broadcast goes out with the logined action, and the
        // action is changed before the second send.
        Intent intent = new Intent("bestv.ott.action.logined");
        UiHelper.sendInternalBroadcast(OttContext.getInstance().getContext(), intent);
        LogUtils2.debug(TAG, "send ottStarted broadcast.");
        intent.setAction("bestv.ott.action.OTT_STARTED");
        UiHelper.sendInternalBroadcast(OttContext.getInstance().getContext(), intent);
    }

    public void setLoginRequested(boolean requested) {
        loginRequested = requested;
    }

    /**
     * Only true persists anything; setting false changes the flag alone and leaves the files and
     * marker as they were.
     */
    public void setOttStarted(boolean started) {
        this.ottStarted = started;
        if (started) {
            saveCacheAndMarker();
        }
    }

    public void setOpened(boolean opened) {
        LogUtils2.debug(TAG, "setOpened(" + opened + ")");
        this.opened = opened;
    }

    public void setOttReady(boolean ready) {
        this.ottReady = ready;
    }
}
