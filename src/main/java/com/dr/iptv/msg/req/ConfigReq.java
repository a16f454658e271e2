package com.dr.iptv.msg.req;

import java.util.List;

/**
 * Asks the server for the configuration values named in keepKeys.
 */
public class ConfigReq {
    private List<String> keepKeys;

    public ConfigReq(List<String> keepKeys) {
        this.keepKeys = keepKeys;
    }

    public List<String> getKeepKeys() {
        return keepKeys;
    }
}
