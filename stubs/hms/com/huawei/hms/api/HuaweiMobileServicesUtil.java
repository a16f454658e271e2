// Stand-in for Huawei HMS (base): tells HMS the application; there is no HMS Core here to use it.
package com.huawei.hms.api;

import android.app.Application;

public class HuaweiMobileServicesUtil {
    public static void setApplication(Application application) {
    }
}
