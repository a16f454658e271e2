/*
 * Carries a network state code (0 loading, 1 no network, 2 connected), with checks for the last
 * two.
 */
package com.brivetor.lib_common.bean;

/**
 * 监控网络状态
 */
public class NetworkStates {
    public int isNetwork;//0 加载，1 无网络 2有网络
    public NetworkStates(int isNetwork) {
        this.isNetwork = isNetwork;
    }
    public boolean isNoConnect() {
        return isNetwork == 1;
    }
    public boolean isConnect() {
        return isNetwork == 2;
    }
}
