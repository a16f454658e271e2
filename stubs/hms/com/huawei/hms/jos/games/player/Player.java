// Stand-in for Huawei HMS game service: a signed-in player.
package com.huawei.hms.jos.games.player;

public class Player {
    private String accessToken;
    private String displayName;
    private String unionId;
    private String openId;

    public String getAccessToken() {
        return accessToken;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getOpenId() {
        return openId;
    }
}
