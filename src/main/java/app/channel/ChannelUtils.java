/*
 * Splits a channel key of four '#'-separated parts into prefix, second, middle and last, caching
 * each on first request. While its cached field is empty, a getter calls loadChannelKey, which
 * takes CHANNEL_KEY from DeviceIdUtils.getMetaData (DEFAULT_KEY as fallback) only if it has
 * exactly four parts.
 */
package app.channel;

import android.text.TextUtils;

import com.prisazo.core.utils.DeviceIdUtils;

public class ChannelUtils {
    private static final String TAG = "ChannelUtils";

    private static final String DEFAULT_KEY = "demochannel#pb#1#hbgsad";

    /**
     * Always holds four parts, so the index reads in the getters stay in range.
     */
    private static String channelKey = DEFAULT_KEY;

    /**
     * Empty means not loaded yet; a part that is itself empty, as in "a##c#d", is re-read on every
     * call.
     */
    private static String prefix = "";
    private static String middle = "";
    private static String second = "";
    private static String last = "";

    private ChannelUtils() {
    }

    public static String getSecond() {
        if (!TextUtils.isEmpty(second)) {
            return second;
        }
        loadChannelKey();

        String[] strs = channelKey.split("#");

        if (TextUtils.isEmpty(second)) {
            second = strs[1];
        }

        return second;
    }

    public static String getPrefix() {
        if (!TextUtils.isEmpty(prefix)) {
            return prefix;
        }
        loadChannelKey();

        String[] strs = channelKey.split("#");

        if (TextUtils.isEmpty(prefix)) {
            prefix = strs[0];
        }

        return prefix;
    }

    public static String getMiddle() {
        if (!TextUtils.isEmpty(middle)) {
            return middle;
        }
        loadChannelKey();

        String[] strs = channelKey.split("#");

        if (TextUtils.isEmpty(middle)) {
            middle = strs[2];
        }

        return middle;
    }

    public static String getLast() {
        if (!TextUtils.isEmpty(last)) {
            return last;
        }
        loadChannelKey();

        String[] strs = channelKey.split("#");

        if (TextUtils.isEmpty(last)) {
            // Whitespace is stripped, so a last part of "x y" becomes "xy".
            last = strs[3].replaceAll("\\s+", "");
        }

        return last;
    }

    private static void loadChannelKey() {
        String key = DeviceIdUtils.getMetaData("CHANNEL_KEY", DEFAULT_KEY);
        // split drops trailing empty strings, so "a#b#c#" yields three parts and is rejected,
        // keeping the previous key.
        if (!TextUtils.isEmpty(key) && key.split("#").length == 4) {
            channelKey = key;
        }
    }

}
