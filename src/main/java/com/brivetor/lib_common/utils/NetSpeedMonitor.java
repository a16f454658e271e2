package com.brivetor.lib_common.utils;

import android.net.TrafficStats;
import android.net.Uri;
import android.text.TextUtils;

import com.brivetor.process.constant.CommonHost;

public class NetSpeedMonitor {
    private final String TAG = "NetIpUtil";
    private long lastRxKb = 0;       // Received network data from last check, in KB.
    private long lastTimeMillis = 0; // The time when the last network data was updated

    /**
     * The uid is used only as a support check. The figure returned is the device-wide received
     * total in KB.
     */
    private long getTotalRxKb(int whichApp) {
        long uidRxBytes = TrafficStats.getUidRxBytes(whichApp);
        if (uidRxBytes == TrafficStats.UNSUPPORTED) {
            return 0;
        }
        return TrafficStats.getTotalRxBytes() / 1024;
    }

    public static String httpsToHttp(String url) {
        if (TextUtils.isEmpty(url))
            return url;
        // Every occurrence of "https" is replaced, not just the scheme.
        if (url.contains("https")) {
            url = url.replace("https", "http");
        }
        return url;
    }

    /**
     * Moves url onto the server that CommonHost's setting names, keeping its path and query.
     */
    public static String replaceHost(String url) {
        if (TextUtils.isEmpty(url))
            return url;
        Uri server = Uri.parse(CommonHost.SERVER);
        return Uri.parse(url).buildUpon().scheme(server.getScheme())
                .encodedAuthority(server.getEncodedAuthority()).build().toString();
    }

    public static String httpToHttps(String url) {
        if (TextUtils.isEmpty(url))
            return url;
        // A URL that already contains "https" is left as is. Otherwise every "http" in it is
        // replaced, including any in the path.
        if (url.contains("http") && !url.contains("https")) {
            url = url.replace("http", "https");
        }
        return url;
    }

    /**
     * Rate since the previous call. For example, 2048 KB over 500 ms gives 2048*1000/500 = 4096.
     * The first call measures from time 0, so its value is not a rate.
     */
    public String getSpeed(int uid) {
        long nowRxTx = getTotalRxKb(uid);

        long nowTimeMillis = System.currentTimeMillis();
        long diff = (nowTimeMillis - lastTimeMillis);
        long speed = 0;
        if (diff > 0) { // Avoid dividing by zero
            speed = ((nowRxTx - lastRxKb) * 1000 / diff); // diff is too small will make speed very large
        }
        lastTimeMillis = nowTimeMillis;
        lastRxKb = nowRxTx;

        return speed + " " + "kb/s";
    }

}
