// Stand-in for the Funshion TV SDK: the signed-in account.
package com.funshion.sdk.api;

public class GameAccount {
    private String funUserName;
    private String funUserType;
    private String gameLoginId;

    public String getFunUserName() {
        return funUserName;
    }

    public String getFunUserType() {
        return funUserType;
    }

    public String getGameLoginId() {
        return gameLoginId;
    }
}
