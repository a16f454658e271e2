package com.prisazo.AI.mengbaoqiyuji;

/**
 * Build settings of the game module. Not final: App chooses the channel at start.
 */
public class BuildConfig {

    public static String CHANNEL = "167";
    public static String ASSET_TYPE = "";
}
