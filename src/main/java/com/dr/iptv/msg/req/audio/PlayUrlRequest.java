package com.dr.iptv.msg.req.audio;

import com.brivetor.lib_common.constant.ConfigManager;

import tv.prisazo.cn.libfocuslayout.mvp.PresenterView;

/**
 * Request for the playback address of one resource. Session values are copied in when the request
 * is built.
 */
public class PlayUrlRequest implements PresenterView {
    /**
     * item : string
     * nodeCode : string
     * platform : string
     * px : 0
     * resCode : string
     * userId	用户ID不能为空	是	string
     * project	所属项目标识不能为空	是	string
     * acspt	系统ID不能为空	是	string
     */

    private String item;    //		业务名称
    private String nodeCode;    //		节点编号
    private String resCode;    //		资源（GID）
    private String platform;    //		播放平台
    private int px;
    private int mask;    //		控制码
    private String userId;
    private String project;
    private String acspt;

    /**
     * nodeCode, platform and px are fixed here and have no setters, so every request sends the
     * same values.
     */
    public PlayUrlRequest(String resCode){
        item = ConfigManager.getProjectBean().getProjectItem();
        nodeCode = "001000";
        platform = "000";
        px = 2;
        userId = ConfigManager.getUserBean().getMemberId();
        project = ConfigManager.getProjectBean().getProject();
        this.resCode = resCode;
        // resCode must not be null, or startsWith throws NullPointerException. A code beginning
        // with "3" selects the other acspt value.
        if (resCode.startsWith("3")){
            acspt = "hndrsr";
        }else{
            acspt = "hndr";
        }
    }

    @Override
    public void updateNextPage(int type) {}
}
