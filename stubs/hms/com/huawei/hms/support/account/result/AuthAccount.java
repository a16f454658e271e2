// Stand-in for Huawei HMS account: a signed-in account.
package com.huawei.hms.support.account.result;

public class AuthAccount {
    private String displayName;

    public String getDisplayName() {
        return displayName;
    }
}
