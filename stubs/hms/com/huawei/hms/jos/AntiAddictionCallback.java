// Stand-in for Huawei HMS game service (jos): told when anti-addiction ends the game.
package com.huawei.hms.jos;

public interface AntiAddictionCallback {
    void onExit();
}
