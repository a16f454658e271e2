package com.brivetor.lib_common.bean.req;

/**
 * user/store/res/merge: the device user's history goes to the member.
 */
public class HistoryMergeRequest {
    public String project;
    public String userId;
    public String memberId;
}
