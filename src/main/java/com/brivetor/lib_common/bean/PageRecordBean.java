/*
 * Record of one page visit. Page, fragment, time and related fields come from setters. User and
 * member ids, province, project, node, app version, item and channel are captured from
 * ConfigManager and UserIdUtil as field initializers run during construction. An existing record
 * therefore keeps the values that were current when it was built, and ConfigManager's beans must
 * be available before any record is created.
 */
package com.brivetor.lib_common.bean;

import com.brivetor.lib_common.utils.UserIdUtil;

import com.brivetor.lib_common.constant.ConfigManager;

/**
 * 页面记录
 */
public class PageRecordBean {

    /**
     * page, pageName, fragment, time and userType are package-visible, so classes in this package
     * can read or set them without the accessors.
     */
    String page;

    String pageName;

    /**
     * Each of these initializers runs once per new record.
     */
    protected String uuid = ConfigManager.getProjectBean().getUuid();

    /**
     * Taken from UserIdUtil, unlike memberID, which comes from the user bean.
     */
    protected String userId = UserIdUtil.getUserId();

    protected String memberID = ConfigManager.getUserBean().getMemberId();

    protected String provinceId = ConfigManager.getUserBean().getProvinceId();

    String fragment;

    /**
     * Has a getter and setter, like fragmentByName, with no link to the fragment field.
     */
    private String fragmentValue;

    private String fragmentByName;

    /**
     * Zero until setTime is called.
     */
    long time;

    protected String project = ConfigManager.getProjectBean().getProject();

    protected String nodeCode = ConfigManager.getProjectBean().getNodeCode();

    protected int appVersionCode = ConfigManager.getProjectBean().getAppVersionCode();

    protected String appVersionName = ConfigManager.getProjectBean().getAppVersionName();

    /**
     * Stored only through setPageUUID; nothing here generates it.
     */
    private String pageUUID;

    /**
     * A String, separate from the int appVersionCode captured at construction.
     */
    private String recordVersionCode;

    int userType;
    /**
     * 项目类型
     */
    protected String item = ConfigManager.getProjectBean().getProjectItem();
    /**
     * 渠道
     */
    protected String channel = ConfigManager.getProjectBean().getChannel();

    public String getFragment() {
        return fragment;
    }

    public String getFragmentValue() {
        return fragmentValue;
    }

    public long getTime() {
        return time;
    }

    public void setFragment(String fragment) {
        this.fragment = fragment;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setFragmentValue(String fragmentValue) {
        this.fragmentValue = fragmentValue;
    }

    public void setFragmentByName(String fragmentByName) {
        this.fragmentByName = fragmentByName;
    }

    public String getFragmentByName() {
        return fragmentByName;
    }

    public String getPageName() {
        return pageName;
    }


    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageUUID() {
        return pageUUID;
    }

    public void setPageUUID(String pageUUID) {
        this.pageUUID = pageUUID;
    }

    public String getRecordVersionCode() {
        return recordVersionCode;
    }

    public void setRecordVersionCode(String recordVersionCode) {
        this.recordVersionCode = recordVersionCode;
    }

    public int getUserType() {
        return userType;
    }

    /**
     * Overridden in PageAccessRecordBean with the same assignment.
     */
    public void setUserType(int userType) {
        this.userType = userType;
    }
}
