package com.brivetor.lib_common.bean.vo;

import java.util.HashMap;

/**
 * EventBus event: the play URLs of the current resource by definition (sd, hd, sk) and the
 * definition last found.
 */
public class HashMapResPlayUrl {
    private final HashMap<String, String> playUrlMap;
    private final String currentDefinition;

    public HashMapResPlayUrl(HashMap<String, String> playUrlMap, String currentDefinition) {
        this.playUrlMap = playUrlMap;
        this.currentDefinition = currentDefinition;
    }

    public HashMap<String, String> getPlayUrlMap() {
        return playUrlMap;
    }

    public String getCurrentDefinition() {
        return currentDefinition;
    }
}
