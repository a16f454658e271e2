package com.dr.iptv.msg.req.audio;

import com.brivetor.lib_common.constant.ConfigManager;

import tv.prisazo.cn.libfocuslayout.mvp.PresenterView;

/**
 * 获取音乐专辑列表请求参数
 */
public class AudioPlayListRequest implements PresenterView{

    /**
     * cur : 0
     * item : string
     * letter : string
     * nodeCode : string
     * pageSize : 0
     * project : string
     * px : 0
     * resType : 0
     * songType : 0
     * type : 0
     * userId : string
     */
    private String item;    //		业务名称
    private String project;    //		项目名称，表示当前用户所属的项目
    private String letter;    //		字母
    private String nodeCode;    //		节点编码
    private int cur;    //		当前页数
    private int pageSize = 70;    //		每页大小
    private int px = 2;    //		排序方式
    private int resType = 2;    //		资源类型
    private int songType = 1;    //		单曲类型
    private int type = 5;    //		拉取类型
    private String userId;    //		用户ID

    /**
     * Item, project and userId are read from UserSession once, here, so a request kept around
     * still carries the values in effect when it was built. Letter and nodeCode start as empty
     * strings, not null.
     */
    public AudioPlayListRequest(){
        item = ConfigManager.getProjectBean().getProjectItem();
        project = ConfigManager.getProjectBean().getProject();
        letter = "";
        nodeCode = "";
        userId = ConfigManager.getUserBean().getMemberId();
    }

    public int getCur() {
        return cur;
    }

    public void setCur(int cur) {
        this.cur = cur;
    }

    /**
     * Does nothing; the page index changes only through setCur.
     */
    @Override
    public void updateNextPage(int type) {

    }
}
