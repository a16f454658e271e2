/*
 * Extends the star-task detail request, so it carries the inherited actCode and userId plus its
 * own taskType.
 */
package com.brivetor.lib_common.bean.req;

/**
 * <h2>明星任务完成任务所需要的请求数据包装类</h2>
 */
public class ActStarTaskFinishRequest extends ActStarTaskGetdetailRequest {
    private int taskType;

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }
}
