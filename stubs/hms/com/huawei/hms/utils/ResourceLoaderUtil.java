// Stand-in for Huawei HMS (base): the context HMS loads its own resources from; HMS has none here.
package com.huawei.hms.utils;

import android.content.Context;

public class ResourceLoaderUtil {
    public static void setmContext(Context context) {
    }
}
