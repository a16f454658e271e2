/*
 * Carries the server reply to finishing a star task: the number of coins added and the finished
 * task's details, on top of the common Response fields.
 */
package com.brivetor.lib_common.bean.response;

import com.dr.iptv.msg.res.base.Response;
import com.brivetor.lib_common.bean.ActStarTaskBean;

//完成明星任务
public class ActStarTaskFinishResponse extends Response {

    /**
     * coins : 加金币数量
     * taskInfo : 完成的任务信息
     */

    private Integer coins;
    private ActStarTaskBean taskInfo;

    public Integer getCoins() {
        return coins;
    }

    public ActStarTaskBean getTaskInfo() {
        return taskInfo;
    }

    public void setCoins(Integer coins) {
        this.coins = coins;
    }

    public void setTaskInfo(ActStarTaskBean taskInfo) {
        this.taskInfo = taskInfo;
    }
}
