/*
 * Two public flags for a play list result. The constructor takes success first, then whether to
 * play.
 */
package com.brivetor.lib_common.bean.response;

public class PlayListDataBean {
    public boolean mIsGoPlay; //是否播放
    public boolean mSuccess;      //是否成功

    public PlayListDataBean(boolean success, boolean isGoplay) {
        this.mSuccess = success;
        this.mIsGoPlay = isGoplay;
    }

}
