package com.dr.iptv.msg.res;

import com.dr.iptv.msg.res.base.Response;

/**
 * The configuration values asked for, in map.
 */
public class ConfigResp extends Response {
    private ConfigMap map;

    public ConfigMap getMap() {
        return map;
    }

    public static class ConfigMap {
        private String grayModel;

        public String getGrayModel() {
            return grayModel;
        }
    }
}
