package com.brivetor.lib_member.bean;

/** user/feedback/getlist request. */
public class FeedBackListGetRequest {
    public int platform;
    public String project;
    public String userId;
    public String nodeCode;
    public String item;
}
