// Stand-in for Huawei HMS IAP: the entry point of in-app purchases.
package com.huawei.hms.iap;

import android.content.Context;

public class Iap {
    public static IapClient getIapClient(Context context) {
        return new IapClient();
    }
}
