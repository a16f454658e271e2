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
    /** The VIP discount as a fraction of the price (0.8 is 8折); 0 when there is none. */
    public static final float DISCOUNT = 0F;
    
    public static String getSalesId() {
        // Key stays "salseId"; renaming it would orphan stored values.
        return Storage.getString("salseId", "");
    }
}
