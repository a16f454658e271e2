// Stand-in for the Funshion TV SDK: the device's Funshion account.
package com.funshion.sdk.api;

public class UserAccount {
    private String accountName;
    private int type;

    public String getAccountName() {
        return accountName;
    }

    public int getType() {
        return type;
    }
}
