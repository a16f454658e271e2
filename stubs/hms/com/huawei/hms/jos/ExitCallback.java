// Stand-in for Huawei HMS game service (jos): told when HMS asks the game to exit.
package com.huawei.hms.jos;

public interface ExitCallback {
    void onExit(int rtnCode);
}
