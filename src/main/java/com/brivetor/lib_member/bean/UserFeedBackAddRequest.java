package com.brivetor.lib_member.bean;

/** user/feedback/add request. */
public class UserFeedBackAddRequest {
    public int userType;
    public String userId;
    public String proVersion;
    public String project;
    public int problemId;
    public String nodeCode;
    public String item;
}
