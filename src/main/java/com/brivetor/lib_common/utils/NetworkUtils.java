/*
 * Reports whether the active network is present and available, using the application context's
 * connectivity service.
 */
package com.brivetor.lib_common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    public static boolean isNetworkAvailable(Context p_cxt) {
        ConnectivityManager manager = (ConnectivityManager) p_cxt.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo networkinfo = manager.getActiveNetworkInfo();
        // No active network, as in airplane mode, gives false.
        return networkinfo != null && networkinfo.isAvailable();
    }
}
