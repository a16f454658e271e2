package com.brivetor.lib_common.bean;

/**
 * Public fields with no accessors. All times are kept as strings.
 */
public class PayLogRecord {
    public String date;
    public UserBean mUserInfo;
    public String userId;
    //登陆过程
    public String loginStartTime;
    public String loginTime;//用户信息返回
    //登出过程
    public String loginOutStartTime;//退出登陆开始时间
    public String loginOutSuccessTime;//退出登陆结束时间
    public String loginOutError;//错误信息：
    public String payTime;
    //退出过程
    public String exitTime;
    public String userLoginAfterLoginStartTime;//登陆后时间
    public String userLoginAfterLoginTime;//登陆后 获取用户信息时间
    public String userLoginAfterLoginError;//登陆后 获取用户信息错误
    public String userLoginAfterPayStartTime;//支付后时间
    public String userLoginAfterPayTime;//支付后 获取用户信息时间
    public String userLoginAfterPayError;//支付后 获取用户信息错误
    //流程标识
    public boolean loginStatus;
    public boolean payStatus;
    /**
     * orderType and doOrder start at -1, so a stored 0 can be told apart from a value that was
     * never set.
     */
    public int orderType=-1;
    public int doOrder=-1;

}
