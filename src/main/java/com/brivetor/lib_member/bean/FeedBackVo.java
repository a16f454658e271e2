package com.brivetor.lib_member.bean;

/** One feedback problem; flag 1 means it can't be reported. */
public class FeedBackVo {
    public int problemId;
    public String problem;
    public int flag;
}
