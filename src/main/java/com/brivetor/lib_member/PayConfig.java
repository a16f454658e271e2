package com.brivetor.lib_member;

import app.channel.Storage;
import app.AppContextHolder;

public class PayConfig {
    public static long timeout = 5 * 60 * 1000;
    /** appId */
    public static final long appId = 0L;
    public static boolean payInProgress = false;
    /** 权限广播 */
    public static final String payBroadcastPermission =
            AppContextHolder.getContext().getPackageName() + ".permissions.PAY_BROADCAST";
    private static final String TAG = "PayConfig";
    
    public static String getSalesId() {
        // Key stays "salseId"; renaming it would orphan stored values.
        return Storage.getString("salseId", "");
    }
}
