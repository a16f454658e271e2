/*
 * Requests one ad per call from the configured ad server, downloads its first usable media file,
 * and hands the caller an ItemInfo whose title is the key under which the parsed ad is cached for
 * later tracking. fetchAd builds a JSON request body, wraps it in an AdTask and appends it to the
 * shared pendingTasks queue. Once AdSdk reports itself initialized, the head of that queue runs on
 * a new thread; before then, initSdk's listener runs every waiting task on init success, or
 * completes every waiting task on init failure. processAdRequest posts to baseUrl plus /ott/ad,
 * parses the first adpod entry into an AdMplus, fetches its media through AdMediaStore, and ends
 * with onItemsLoaded when media was fetched and onComplete otherwise. trackAd and trackAdById look
 * the ad up in adCache and fire its tracking GETs and a monitoring POST on background threads,
 * while lastError and serverBusySince make fetchAd skip requests for 30 seconds after a status of
 * 400 or more.
 */
package ads.mplus;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;

import com.lanvezo.app.adsdk.AdTrackType;
import com.lanvezo.app.adsdk.AdType;
import com.lanvezo.app.adsdk.MplusAdErrorType;
import com.lanvezo.app.adsdk.api.AdMplus;
import com.lanvezo.app.adsdk.api.EAdType;
import com.lanvezo.app.adsdk.api.EMtrType;
import com.lanvezo.app.adsdk.api.Mtr;
import com.lanvezo.app.adsdk.api.Tracking;

import ads.AdUrlBuilder;

import app.net.CommonUtils;
import app.net.DeviceInfo;
import app.net.HttpClient;
import app.net.HttpGetter;
import app.net.RequestInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.AdLog;
import unnamed.AdMediaStore;
import unnamed.AdSdk;
import unnamed.SdkInitListener;

/**
 * All fields and methods are static, so the task queue, the ad cache and the error state are
 * shared by every caller in the process.
 */
public class MplusAdHelper {
    public final static String TAG = "MplusAdHelper";
    /**
     * Tasks waiting for the SDK to finish initializing: fetchAd appends to it, and fetchAd and the
     * init listener remove from index 0, always while holding this list's monitor.
     */
    public static List<AdTask> pendingTasks = new ArrayList<>();
    /**
     * Parsed ads keyed by the random UUID returned to the caller as ItemInfo.title;
     * processAdRequest writes it, trackAdById reads it and evictExpiredAds prunes it, each under
     * this map's monitor.
     */
    public static HashMap<String, AdMplus> adCache = new HashMap<>();
    public static int pollIntervalMs = 500;
    public static int requestTimeoutMs = 5000;
    public static int connectTimeoutMs = 5000;
    /**
     * Three hours: 1000 * 60 * 60 * 3 = 10,800,000 ms, measured from the create time set when the
     * ad's media finished downloading.
     */
    public static final long adCacheTtlMs = 1000 * 60 * 60 * 3;
    /**
     * Outcome of the most recent request step, overwritten by every processed task, by the init
     * failure path and by a failed media fetch; getLastError returns it as is.
     */
    public static MplusAdErrorType lastError = MplusAdErrorType.no_error;
    /**
     * Time a status of 400 or more was last seen. With the 30,000 ms backoff below, a 503 at time
     * T makes fetchAd calls before T plus 30 seconds complete without a request.
     */
    public static long serverBusySince = 0;
    public static final long serverBusyBackoffMs = 1000 * 30;

    /**
     * 获取最后错误码
     */
    public static MplusAdErrorType getLastError() {
        return lastError;
    }

    /**
     * 初始化SDK
     * @param context       上下文
     */
    public static void init(Context context) {
        // Passes no base URL, so only the process check and the version log run.
        initAdSdk(context, null);
    }

    /**
     * 初始化广告SDK
     * @param context       上下文
     * @param baseUrl       基础地址(若为空，则不设置)
     */
    public static void initAdSdk(Context context, String baseUrl) {
        // Only the main process sets the base URL; the queue and cache exist in every process.
        if (!isMainProcess(context)) {
            return;
        }
        Log.e(TAG, "init adsdk, version="+ AdConfig.version);
        /* 设置广告baseurl */
        if (baseUrl != null) {
            // A null baseUrl leaves AdSdk's base URL untouched; this setter is separate from
            // AdConfig.baseUrl, which builds the request URLs.
            AdSdk.getInstance().setBaseUrl(baseUrl);
        }
    }

    /* 判断是否为主进程 */
    public static boolean isMainProcess(Context context) {
        // The default process of an app is named after its package, while processes declared with
        // android:process get another name. If getProcessName finds no entry it returns null, and
        // the comparison then yields false.
        String packageName = context.getApplicationInfo().packageName;
        String processName = getProcessName(context);
        if (packageName.equals(processName)) {
            return true;
        }
        AdLog.debug("", "process name not match:" + processName);
        return false;
    }

    /* 获取当前进程名 */
    public static String getProcessName(Context context) {
        // Scans the running processes reported by ActivityManager for this pid, and returns null
        // when no entry matches.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    public static boolean isSupportedMediaType(String type) {
        if (type != null) {
            // The match is exact and case-sensitive, so "JPG", "mp3" and null all give false.
            return type.equals("jpg") || type.equals("jpeg") || type.equals("png") || type.equals("gif") ||
                    type.equals("mp4");
        }
        return false;
    }

    /* 移除已失效广告 */
    public static void evictExpiredAds() {
        try {
            // Keys are collected first and removed in a second loop, because removing from the map
            // while iterating its keySet would throw ConcurrentModificationException. Any
            // exception ends the pass silently.
            synchronized (adCache) {
                long now = System.currentTimeMillis();
                List<String> evict = new ArrayList<String>();
                for (String adId : adCache.keySet()) {
                    AdMplus ad = adCache.get(adId);
                    // Example: an ad created at time 0 is still kept at 10,800,000 ms, because the
                    // test is strictly greater, and is dropped from 10,800,001 ms on.
                    if (now - ad.getCreateTime() > adCacheTtlMs)
                        evict.add(adId);
                }
                for (String adId : evict)
                    adCache.remove(adId);
            }
        } catch (Exception ex) { }
    }

    /**
     * 初始化存储
     * @param context           上下文
     */
    public static void initStorage(Context context) {
        // Prepares AdMediaStore, whose fetchMedia processAdRequest later uses to download the ad's
        // media.
        AdMediaStore.init(context);
    }

    public static void initSdk(Context context) {
        // Registers the listener only while AdSdk reports itself uninitialized. A second call made
        // before init finishes calls AdSdk.init again.
        if (!AdSdk.getInstance().isInitialized()) {
            /* 初始化sdk */
            AdLog.debug(TAG, "not inited, initSDK");
            // Passes empty strings for the two string arguments; the listener below releases tasks
            // queued while the SDK was not yet initialized.
            AdSdk.getInstance().init(context, "", "", new SdkInitListener() {
                @Override
                public void onInitFailed() {
                    /* 失败 */
                    AdLog.debug(TAG, "init failed");
                    // Locks the same list object that fetchAd locks, so pushes and pops cannot
                    // interleave. The cast is needed because getPendingTasks returns a raw List.
                    synchronized (MplusAdHelper.getPendingTasks()) {
                        /* 出栈 */
                        while (MplusAdHelper.getPendingTasks() != null && MplusAdHelper.getPendingTasks().size() > 0) {
                            // A failed init releases every waiting task, completing each with
                            // server_connect_failed.
                            final AdTask pop1 = (AdTask) MplusAdHelper.getPendingTasks().remove(0);
                            AdLog.debug(TAG, "pop 1 task after init");
                            MplusAdHelper.setLastError(MplusAdErrorType.server_connect_failed);
                            // Same threading rule as processAdRequest: with callbackOnMainThread
                            // set, onComplete is posted to the task's main looper; otherwise it
                            // runs on whatever thread invoked onInitFailed.
                            if (AdConfig.callbackOnMainThread) {
                                Handler handler = new Handler(pop1.context.getMainLooper());
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        pop1.callback.onComplete();
                                    }
                                });
                            }
                            else {
                                pop1.callback.onComplete();
                            }
                        }
                    }
                }

                @Override
                public void onInitComplete() {
                    /* 完成 */
                    AdLog.debug(TAG, "init complete");
                    // The media store is told the SDK is ready before the waiting tasks are
                    // released.
                    AdMediaStore.onSdkReady(context);
                    /* 如果有等待项 */
                    synchronized (MplusAdHelper.getPendingTasks()) {
                        /* 出栈 */
                        while (MplusAdHelper.getPendingTasks() != null && MplusAdHelper.getPendingTasks().size() > 0) {
                            // A finished init releases every waiting task.
                            final AdTask pop1 = (AdTask) MplusAdHelper.getPendingTasks().remove(0);
                            AdLog.debug(TAG, "pop 1 task after init");
                            // Each released task gets its own thread, so the requests of several
                            // waiting tasks run in parallel. The lock is held only while tasks are
                            // dequeued and their threads started.
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    runTask(pop1);
                                }
                            });
                            thread.start();
                        }
                    }
                }
            });
        }
    }


    /**
     * Shared entry point of the dispatch sites; it runs the blocking request on the calling
     * thread.
     */
    public static void runTask(AdTask task) {
        processAdRequest(task);
    }

    /**
     * Blocks on the network request and the media download, so callers run it on a worker thread.
     * bAdOff skips the request, bAdReqOK marks a usable media entry, and bCallbackDone records
     * that onItemsLoaded was issued, so onComplete is not sent as well.
     */
    public static void processAdRequest(AdTask task) {
        long time1 = System.currentTimeMillis();
        AdLog.debug(TAG, "enter process");
        boolean bAdOff = false;
        String adPos = "_pre_roll";
        boolean bAdReqOK = false;
        boolean bCallbackDone = false;
        EAdType emulAdTp = EAdType.PRVD;
        // Media length used when a media entry has no "len"; the Pause case lowers it to 0.
        int assumedMinLen = 5;
        // Picks, per ad type, the AdConfig switch (0 means off), the AdMplus type and the
        // position_key. An unlisted type keeps the pre-roll defaults and is never treated as off.
        switch (task.adType) {
            case BootPage:{
                /* 是否有开屏广告  */
                bAdOff = AdConfig.bootPageAdEnabled == 0;
                emulAdTp = EAdType.FS;
                adPos = "_boot_page";
                break;
            }
            case Pause:{
                /* 是否有视频暂停广告  */
                bAdOff = AdConfig.pauseAdEnabled == 0;
                emulAdTp = EAdType.ITST;
                adPos = "_pause_roll";
                assumedMinLen = 0;
                break;
            }
            case PreVideo:{
                bAdOff = AdConfig.preRollAdEnabled == 0;
                emulAdTp = EAdType.PRVD;
                adPos = "_pre_roll";
                break;
            }
            default: {
                break;
            }
        }

        if (!bAdOff) {
            AdLog.debug(TAG, String.format("adtype:%s", adPos));
            String adReqUrl, queryString;
            long adRequestDt;

            AdMplus adMp = new AdMplus();
            long t1 = System.currentTimeMillis();
            // Example: for a boot page task the URL is AdConfig.baseUrl followed by
            // /ott/ad?position_key=_boot_page& and AdUrlBuilder's query string.
            adReqUrl = AdConfig.baseUrl + "/ott/ad";
            queryString = String.format("position_key=%s&%s", adPos, AdUrlBuilder.buildQueryString(task.context));
            adReqUrl = String.format("%s?%s", adReqUrl, queryString);
            AdLog.debug(TAG, String.format("requestUrl: %s", adReqUrl));
            AdLog.debug(TAG, String.format("requestBody: %s", task.requestBody));
            HashMap<String, String> headers = new HashMap<>();
            headers.put("version", AdConfig.version);
            // POSTs task.requestBody, which holds the client, channel and market ids plus the mac
            // field added by AdTask, with a version header. The response body comes back in
            // result.path and the HTTP status in result.status.
            RequestInfo result = HttpClient.postWithHeaders(adReqUrl, null, task.requestBody,
                    headers, true, null);
            adRequestDt = System.currentTimeMillis() - t1;
            AdLog.debug(TAG, String.format("ad request time:%d ms, status=%d", (int) adRequestDt, result.status));
            try {
                // An empty body skips parsing, and the outcome is left to the status checks after
                // the try.
                if (result.path != null && result.path.length() > 0) {

                    AdLog.debug(TAG, String.format("ad payloads: %s", result.path));
                    JSONObject jsonError = new JSONObject(result.path);
                    // Every condition must hold, in order, before any media is read: code equals
                    // 0, data is not null, data.status equals "success", and adpod is present and
                    // non-empty. Only adpod[0] is used.
                    if (jsonError.has("code") && jsonError.getInt("code") == 0) {
                        if (!jsonError.isNull("data")) {
                            // requestID defaults to empty and is echoed in the monitoring POST
                            // that trackAdById builds.
                            String requestID = "";
                            JSONObject info = jsonError.getJSONObject("data");
                            if (!info.isNull("requestID")) {
                                requestID = info.getString("requestID");
                            }
                            if (!info.isNull("status") && info.getString("status").equals("success")) {
                                if (!info.isNull("adpod")) {
                                    JSONArray adpod = info.getJSONArray("adpod");
                                    if (adpod.length() > 0) {
                                        JSONObject firstItem = adpod.getJSONObject(0);

                                        adMp.setType(emulAdTp);

                                        String cu = "";
                                        String btu = "";
                                        if (firstItem.has("cu")) {
                                            cu = firstItem.getString("cu");
                                        }
                                        if (firstItem.has("btu")) {
                                            btu = firstItem.getString("btu");
                                        }
                                        adMp.setCu(cu);
                                        adMp.setBtu(btu);
                                        String adPk = null;
                                        // adPk repeats the position key chosen in the switch. For
                                        // an unlisted type it stays null, and pk is not set.
                                        if (task.adType.equals(AdType.BootPage)) {
                                            adPk = "_boot_page";
                                        }
                                        else if (task.adType.equals(AdType.PreVideo)) {
                                            adPk = "_pre_roll";
                                        }
                                        else if (task.adType.equals(AdType.Pause)) {
                                            adPk = "_pause_roll";
                                        }
                                        if (adPk != null) {
                                            adMp.setPk(adPk);
                                        }
                                        // The request body is kept as the ad's filter; trackAdById
                                        // later adds et, pk and requestID to it for the monitoring
                                        // POST.
                                        adMp.setFilter(task.requestBody);
                                        adMp.setRequestID(requestID);

                                        ////////////////解析mtrs///////////////////

                                        if (firstItem.has("mtr")) {
                                            List<Mtr> mtrs = new ArrayList<>();
                                            JSONArray mtrArray = firstItem.getJSONArray("mtr");
                                            Mtr remoteMtr = new Mtr();
                                            // Takes the first entry that has w and h, both
                                            // positive, then breaks. If no entry passes, bAdReqOK
                                            // stays false and the task ends with onComplete. An
                                            // entry that passes the key check but lacks type or
                                            // url makes getString throw, which aborts the rest of
                                            // the parse.
                                            for (int k = 0; k < mtrArray.length(); k++) {
                                                JSONObject mtr = mtrArray.getJSONObject(k);
                                                if (mtr.has("w") && mtr.has("h")) {
                                                    String sType = mtr.getString("type");
                                                    // "mp4", "png" and "gif" map to their own EMtrType;
                                                    // any other string, including "jpeg", falls back to
                                                    // JPG.
                                                    EMtrType mtype = EMtrType.JPG;
                                                    if (sType.equals("mp4")) {
                                                        mtype = EMtrType.MP4;
                                                    } else if (sType.equals("png")) {
                                                        mtype = EMtrType.PNG;
                                                    } else if (sType.equals("gif")) {
                                                        mtype = EMtrType.GIF;
                                                    } else {
                                                        mtype = EMtrType.JPG;
                                                    }
                                                    int mw = mtr.getInt("w");
                                                    int mh = mtr.getInt("h");
                                                    // Example: a boot page entry without len gets 5 and
                                                    // a pause entry gets 0; a present len overrides
                                                    // either.
                                                    int len = assumedMinLen;
                                                    if (mtr.has("len")) {
                                                        len = mtr.getInt("len");
                                                    }
                                                    String mu = mtr.getString("url");
                                                    String skuid = "";
                                                    if (mtr.has("skuid")) {
                                                        skuid = mtr.getString("skuid");
                                                    }
                                                    // A zero or negative size, such as w=0, skips the
                                                    // entry even though both keys exist.
                                                    if (mw > 0 && mh > 0) {
                                                        remoteMtr.setW(mw);
                                                        remoteMtr.setH(mh);
                                                        remoteMtr.setLen(len);
                                                        remoteMtr.setType(mtype);
                                                        remoteMtr.setUrl(mu);
                                                        remoteMtr.setSkuid(skuid);
                                                        mtrs.add(remoteMtr);
                                                        adMp.setMtrs(mtrs);
                                                        bAdReqOK = true;
                                                        AdLog.debug(TAG, "ad mtr exists");
                                                        break;
                                                    }
                                                }
                                            }
                                        }

                                        ////////////////解析trackings///////////////////

                                        if (firstItem.has("tracking")) {
                                            JSONArray trackingArray = firstItem.getJSONArray("tracking");
                                            List<Tracking> trackings = new ArrayList<>();
                                            for (int k = 0; k < trackingArray.length(); k++) {
                                                JSONObject tracking = trackingArray.getJSONObject(k);
                                                // Each tracking entry needs "et" and a "tku" array;
                                                // a missing key throws and leaves trackings unset,
                                                // while bAdReqOK keeps its value. Every URL is kept,
                                                // with __MAC__ replaced by getHashedMac's result.
                                                String egu = tracking.getString("et");
                                                JSONArray tku = tracking.getJSONArray("tku");
                                                Tracking remoteTracking = new Tracking();
                                                List<String> stringList = new ArrayList<>();
                                                for (int j = 0; tku != null && j < tku.length(); j++) {
                                                    String tmp = tku.getString(j);
                                                    try {
                                                        if (tmp.contains("__MAC__")) {
                                                            String hashedHash = getHashedMac(task.context);
                                                            tmp = tmp.replaceAll("__MAC__", hashedHash);
                                                        }
                                                    } catch (Exception ex) { }
                                                    stringList.add(tmp);
                                                }

                                                remoteTracking.setEt(egu);
                                                remoteTracking.setTkus(stringList);
                                                trackings.add(remoteTracking);
                                            }
                                            // An empty tracking array leaves the ad's trackings
                                            // unset rather than set to an empty list.
                                            if (trackings.size() > 0) {
                                                adMp.setTrackings(trackings);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }catch (Exception ex) {
                AdLog.debug(TAG, String.format("exception caught: %s", ex.getMessage()));
            }
            finally {
                // Eviction runs after every parse attempt, success or not, so the cache shrinks
                // only as ads are requested.
                evictExpiredAds();
            }
            // Sets lastError from the status. A status of 0 or below sets server_connect_failed; 1
            // to 399, such as a 200 with a nonzero code or an empty adpod, sets yet_no_ad; 400 or
            // above sets server_busy and starts the backoff.
            if (!bAdReqOK) {
                if (result.status > 0) {
                    if (result.status >= 400) {
                        lastError = MplusAdErrorType.server_busy;
                        serverBusySince = System.currentTimeMillis();
                    }
                    else lastError = MplusAdErrorType.yet_no_ad;
                }
                else lastError = MplusAdErrorType.server_connect_failed;
            }

            AdLog.debug(TAG, String.format("bAdRequestOK: %s", bAdReqOK ? "1" : "0"));

            // A parsed media entry is delivered only if fetchMedia succeeds for the first media
            // entry.
            if (bAdReqOK) {
                try {
                    final List<ItemInfo> items = new ArrayList<>();
                    StringBuilder sb = new StringBuilder();
                    long ta = System.currentTimeMillis();

                    // fetchMedia receives the media URL, the type name and the context, and fills
                    // sb with the text later stored as cover and logged as the file.
                    if (adMp.getMtrs() != null
                            && adMp.getMtrs().size() > 0
                            && AdMediaStore.fetchMedia(adMp.getMtrs().get(0).getUrl(), adMp.getMtrs().get(0).getType().getName(), task.context, sb)) {
                        ItemInfo itemInfo = new ItemInfo();
                        // The random UUID is both the returned item's title and the adCache key
                        // that trackAd uses to find the ad again. createTime is set just before
                        // caching, so the three-hour limit counts from the end of the download.
                        itemInfo.title = UUID.randomUUID().toString();
                        adMp.setCreateTime(System.currentTimeMillis());
                        synchronized (adCache) {
                            adCache.put(itemInfo.title, adMp);
                        }
                        // Fields carry ad data: summary holds cu, duration holds the media length,
                        // url holds the media type name, and author holds the skuid.
                        itemInfo.summary = adMp.getCu();
                        itemInfo.duration = adMp.getMtrs().get(0).getLen();
                        itemInfo.type = 0;
                        itemInfo.cover = sb.toString();
                        itemInfo.url = adMp.getMtrs().get(0).getType().getName();
                        itemInfo.author = adMp.getMtrs().get(0).getSkuid();

                        HashMap<String, String> params = new HashMap<>();
                        params.put("type", adMp.getType().getName());
                        params.put("ad_id", itemInfo.title);
                        params.put("dur", String.valueOf(adRequestDt));

                        long dtime = System.currentTimeMillis() - ta;
                        AdLog.debug(TAG, String.format("ad mtr loaded, dtime=%d ms", (int) dtime));

                        items.add(itemInfo);
                    }
                    // When the download fails, AdMediaStore's own error replaces lastError.
                    if (items.size() == 0 && adMp.getMtrs() != null && adMp.getMtrs().size() > 0) {
                        lastError = AdMediaStore.lastError;
                    }

                    // Success resets lastError to no_error and sets bCallbackDone before the
                    // callback runs, so the onComplete block below is skipped even if the callback
                    // throws.
                    if (items.size() > 0) {
                        bCallbackDone = true;
                        // 取到广告物料，无错误
                        lastError = MplusAdErrorType.no_error;
                        // With callbackOnMainThread set, onItemsLoaded is posted to the context's
                        // main looper; otherwise it runs on this worker thread.
                        if (AdConfig.callbackOnMainThread) {
                            for (ItemInfo itemInfo : items) {
                                AdLog.debug(TAG, String.format("gotPreVideoAd [%s] sec=%d file=%s", itemInfo.title, itemInfo.duration, itemInfo.cover));
                            }
                            Handler handler = new Handler(task.context.getMainLooper());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    task.callback.onItemsLoaded(items);
                                }
                            });
                        }
                        else {
                            for (ItemInfo itemInfo : items) {
                                AdLog.debug(TAG, String.format("gotPreVideoAd [%s] sec=%d file=%s", itemInfo.title, itemInfo.duration, itemInfo.cover));
                            }
                            task.callback.onItemsLoaded(items);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    AdLog.debug(TAG, String.format("Exception caught: %s", ex.getMessage()));
                }
            }
        }
        // A disabled ad type never sends a request; it sets lastError to ad_off and ends with
        // onComplete.
        if (bAdOff) {
            lastError = MplusAdErrorType.ad_off;
            AdLog.debug(TAG, String.format("ad is off"));
        }
        // Every path that delivered no items ends here with onComplete: a disabled type, a failed
        // parse, a failed download, or an exception inside the try.
        if (!bCallbackDone) {
            if (AdConfig.callbackOnMainThread) {
                Handler handler = new Handler(task.context.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        task.callback.onComplete();
                    }
                });
            }
            else {
                task.callback.onComplete();
            }
        }
        AdLog.debug(TAG, "leave process");
    }
    /**
     * One queued request: the ad type, the context used for device info, media storage and
     * main-looper posts, the JSON request body, and the callback.
     */
    private static class AdTask {
        public AdTask(AdType adType1, Context context1, String requestBody1, ListCallback callback1) {
            adType = adType1;
            context = context1;
            callback = callback1;
            requestBody = requestBody1;
            // The body is rebuilt as JSON with a "mac" field holding DeviceInfo's MAC; addParam
            // stores an empty string when that value is null.
            requestBody = addParam(requestBody1, "mac", DeviceInfo.getMacAddress(context1));
        }
        public Context context;
        public AdType adType;
        public ListCallback callback;
        public String requestBody;
    }
    /**
     * 获取加密mac串
     * @param context       上下文
     * @return              加密mac
     */
    public static String getHashedMac(Context context) {
        String manufacture = Build.MODEL;
        String mac = DeviceInfo.getMacAddress(context);
        if (mac != null) {
            // Example: "AA:BB:CC:DD:EE:FF" and "AA-BB-CC-DD-EE-FF" both become "AABBCCDDEEFF"
            // before hashing.
            mac = mac.replaceAll(":", "").replaceAll("-", "");
        }
        // A missing, empty, all-zero or "020000"-prefixed MAC is replaced by the Android ID, then
        // by AdSdk's device id. The last fallback is a timestamp plus a random number below 10000,
        // which differs on each call.
        if (mac == null || mac.length() == 0 || mac.equals("000000000000") || mac.startsWith("020000"))
            mac = DeviceInfo.getAndroidId(context);
        if (mac == null || mac.length() == 0)
            mac = AdSdk.getInstance().getDeviceId(context);
        if (mac == null || mac.length() == 0)
            mac = System.currentTimeMillis() + "-" + (int) (Math.random() * 10000);
        AdLog.debug(TAG, String.format("MAC before hashed: %s", mac));
        // The chosen string is hashed with CommonUtils.md5, and that result replaces __MAC__ in
        // tracking URLs.
        String hashedMac = CommonUtils.md5(mac);
        AdLog.debug(TAG, String.format("MAC after hashed: %s", hashedMac));
        return hashedMac;
    }
    /**
     * 延迟后回调完成(延迟为0时直接获取广告)
     * @param context   上下文
     * @param type      广告类型
     * @param callback  回调
     * @param timeout   延迟时间(毫秒)
     */
    public static void fetchAdDelayed(final Context context, AdType type, final ListCallback callback, final int timeout) {
        // A timeout of 0 performs a real fetch. Any other value fetches nothing and only calls
        // onComplete after sleeping that many milliseconds; with a null callback it does nothing.
        if (timeout == 0) {
            fetchAd(context, type, callback);
        }
        else {
            if (callback != null) {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // An interrupt ends the sleep early, and the completion still fires.
                            Thread.sleep(timeout);
                        } catch (InterruptedException e) {
                        }
                        if (AdConfig.callbackOnMainThread) {
                            Handler handler = new Handler(context.getMainLooper());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onComplete();
                                }
                            });
                        }
                        else {
                            callback.onComplete();
                        }
                    }
                });
                thread.start();
            }
        }
    }
    /**
     * 获取广告
     * @param context   上下文
     * @param type      广告类型
     * @param callback  回调
     */
    public static void fetchAd(final Context context, AdType type, final ListCallback callback) {
        AdLog.debug(TAG, "start get, type=" + type.name());

        try {
            // The user agent is read from a throwaway WebView only when DeviceInfo holds an empty
            // one. Any exception is printed, and the stored user agent stays as it was.
            String  ua = DeviceInfo.getUserAgent();
            if (ua.equals("")) {
                final WebView wview = new WebView(context);
                String userAgent = wview.getSettings().getUserAgentString();
                AdLog.debug(TAG, "User-Agent:" + userAgent);
                DeviceInfo.setUserAgent(userAgent);
                wview.destroy();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        /* 初始化 */
        initSdk(context);
        /* 如果服务器繁忙 */
        if (lastError == MplusAdErrorType.server_busy && System.currentTimeMillis() - serverBusySince < serverBusyBackoffMs) {
            callback.onComplete();
            return;
        }
        // userGroup and userID are always sent empty, and AdTask then adds the mac field.
        final String requestBody = String.format("{\"clientID\":\"%s\",\"channelID\":\"%s\",\"userGroup\":\"\",\"userID\":\"\",\"marketID\":\"%s\"}", AdConfig.clientId, AdConfig.channelId, AdConfig.marketId);
        final AdTask task = new AdTask(type, context, requestBody, callback);

        // Every task is queued first. If AdSdk is already initialized, the head of the queue is
        // removed and run on a new thread; that is the task just added unless older tasks are
        // still waiting. Otherwise the task waits for initSdk's listener.
        synchronized (pendingTasks) {
            /* 入栈 */
            AdLog.debug(TAG, "push 1 task");
            pendingTasks.add(task);
            AdLog.debug(TAG, String.format("task cnt=%d, sdkInitComplete=%s", pendingTasks.size(), AdSdk.getInstance().isInitialized() ? "1" : "0"));
            /* 出栈 */
            if (pendingTasks.size() > 0 && AdSdk.getInstance().isInitialized()) {
                final AdTask pop1 = pendingTasks.remove(0);
                AdLog.debug(TAG, "pop 1 task");
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        runTask(pop1);
                    }
                });
                thread.start();
            }
        }
    }

    /**
     * 发送广告跟踪
     * @param item      广告项
     * @param eu        跟踪类型
     */
    public static void trackAd(final Context context, final ItemInfo item, final AdTrackType eu) {
        // item.title is the UUID key assigned in processAdRequest, so only items returned by this
        // class can be tracked.
        trackAdById(context, item.title, eu);
    }
    public static void trackAdById(final Context context, final String adId, final AdTrackType eu) {
        AdLog.debug(TAG, String.format("track(%s)", adId));
        final AdMplus adMp;
        synchronized (adCache) {
            adMp = adCache.get(adId);
        }
        // Unknown ids, and ads already evicted after three hours, are ignored without any request.
        if (adMp == null) {
            return;
        }
        AdLog.debug(TAG, String.format("type: %s", adMp.getType().getName()));
        List<String> trackingUrls = null;
        final String qilinTypeName;
        // Each event picks its tracking URL list from AdUrlBuilder and an et value for the
        // monitoring call: Show uses "2", CloseByUser "310", CloseAuto "309" and Click "3". Any
        // other event sends neither.
        switch(eu) {
            case Show:{
                HashMap<String, String> params = new HashMap<>();
                params.put("type", adMp.getType().getName());
                params.put("ad_id", adId);
                trackingUrls = AdUrlBuilder.getEventTrackingUrls(adMp);
                qilinTypeName = "2";
                break;
            }
            case CloseByUser:{
                trackingUrls = AdUrlBuilder.getTrackingUrls(adMp, true);
                qilinTypeName = "310";
                break;
            }
            case CloseAuto:{
                trackingUrls = AdUrlBuilder.getTrackingUrls(adMp, false);
                qilinTypeName = "309";
                break;
            }
            case Click: {
                trackingUrls = AdUrlBuilder.getTypeTrackingUrls(adMp);
                qilinTypeName = "3";
                break;
            }
            default:
                qilinTypeName = null;
                break;
        }
        if (trackingUrls != null)
            AdLog.debug(TAG, String.format("track url count=%d", trackingUrls.size()));
        final List<String> fTrackingUrls = trackingUrls;
        // Tracking URLs are requested on their own thread; a null list raises inside
        // sendTrackingUrls and is swallowed there.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                postTrackingUrls(context, fTrackingUrls);
            }
        });
        thread.start();
        // The monitoring POST goes out only when the event has an et value and its tracking list
        // is non-empty.
        if (qilinTypeName != null) {
            if (trackingUrls != null && trackingUrls.size() > 0) {
                String filter = adMp.getFilter();
                final String baseUrl = AdConfig.baseUrl + "/ott/adMonitoring?et=" + qilinTypeName;
                // Example: for a Show event, the stored filter with clientID, channelID, marketID
                // and mac gains et "2", pk such as "_pre_roll", and the ad's requestID.
                filter = addJsonParam(filter, "et", qilinTypeName);
                filter = addJsonParam(filter, "pk", adMp.getPk());
                filter = addJsonParam(filter, "requestID", adMp.getRequestID());

                final String fJsonBody = filter;
                AdLog.debug(TAG, "track qilin: " + fJsonBody + " base:" + baseUrl);
                Thread thread2 = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        sendQilinTracking(context, baseUrl, fJsonBody);
                    }
                });
                thread2.start();
            }
        }
    }

    public static String addParam(String original, String name, String value) {
        return addJsonParam(original, name, value);
    }
    /**
     * Adds or replaces one string field in a JSON object text. Example: original {"a":1} with name
     * et and value 2 gives an object with a=1 and et="2". A null or non-object original is
     * replaced by a new object holding only the new field, and an empty or null name returns
     * original unchanged.
     */
    public static String addJsonParam(String original, String name, String value) {
        if (name != null && name.length() > 0) {
            JSONObject jo = null;
            try {
                jo = new JSONObject(original);
            } catch (Exception ex) {

            }
            if (jo == null) {
                jo = new JSONObject();
            }
            try {
                // A null value is stored as "". If put or toString throws, original is returned as
                // it came in.
                jo.put(name, value == null ? "" : value);
                original = jo.toString();
            } catch (Exception ex) {

            }
        }
        return original;
    }

    public static void postTrackingUrls(Context context, List urls) {
        sendTrackingUrls(context, urls);
    }

    public static void sendQilinTracking(Context context, String baseUrl, String postData) {
        requestQilinTracking(context, baseUrl, postData);
    }

    /**
     * Sends one GET per URL through HttpGetter.sendGet, in list order; the first exception stops
     * the remaining URLs and is swallowed.
     */
    public static void sendTrackingUrls(Context context, List<String> urls) {
        try {
            for (String url : urls) {
                HttpGetter.sendGet(context, url);
            }
        } catch (Exception ex) {
        }
    }

    public static void requestQilinTracking(Context context, String baseUrl, String postData) {
        try {
            // POSTs the JSON body to the monitoring URL that carries et in its query. Only the
            // response status is logged, and any failure is ignored.
            RequestInfo result = HttpClient.post(baseUrl, null, postData, null);
            if (result != null) {
                AdLog.debug(TAG, "qilin tracking response: " + result.status);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Returns the live queue, not a copy; the init listener locks on this same object.
     */
    public static List getPendingTasks() {
        return pendingTasks;
    }

    /**
     * Sets AdConfig.baseUrl, the root of the /ott/ad and /ott/adMonitoring requests, not the AdSdk
     * base URL that initAdSdk sets.
     */
    public static void setBaseUrl(String baseUrl) {
        AdConfig.baseUrl = baseUrl;
    }

    public static void setClientId(String clientId) {
        AdConfig.clientId = clientId;
    }
    public static void setChannelId(String channelId) {
        AdConfig.channelId = channelId;
    }
    public static void setMarketId(String marketId) {
        AdConfig.marketId = marketId;
    }

    public static void setLogEnabled(boolean enableLog) {
        AdConfig.logEnabled = enableLog;
    }
    /**
     * Returns its argument, so a caller can set and use the error in one expression.
     */
    public static MplusAdErrorType setLastError(MplusAdErrorType error) {
        lastError = error;
        return error;
    }
    /**
     * Same check fetchAd uses to decide whether a queued task can run at once.
     */
    public static boolean isSdkReady() {
        return AdSdk.getInstance().isInitialized();
    }
}
