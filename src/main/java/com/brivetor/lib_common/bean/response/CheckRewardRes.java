/*
 * Reports whether a reward has been claimed; receive is a primitive boolean, so it reads false
 * when never set.
 */
package com.brivetor.lib_common.bean.response;

import com.dr.iptv.msg.res.base.Response;

//判断是否领取奖励
public class CheckRewardRes extends Response {

    /**
     * receive 是否领取奖励
     */

    private boolean receive;


    public boolean isReceive() {
        return receive;
    }

    public void setReceive(boolean receive) {
        this.receive = receive;
    }
}
