/*
 * Request for a bottom popup. Field initializers read the node code, item, project, current user
 * id and user type from ConfigManager on construction. position is the only value a caller must
 * supply.
 */
package com.brivetor.lib_common.bean.req;

import com.brivetor.lib_common.constant.ConfigManager;

/**
 *
 * <h2>获取底部弹框所需要的请求数据包装类</h2>
 *
 * */
public class PopupListRequest {

    public String nodeCode = ConfigManager.getProjectBean().getNodeCode();//运营位置
    public String item = ConfigManager.getProjectBean().getProjectItem();//	项目代码
    public String project = ConfigManager.getProjectBean().getProject(); //	项目ID
    public String userId = ConfigManager.getUserBean().getCurrentId(); //	用户ID
    public int userType = ConfigManager.getUserBean().getUserType();// 用户类型
    /**
     * Defaults to 0 when the no-argument constructor is used.
     */
    public int position;

    public PopupListRequest() {
    }

    /**
     * Field initializers run before this body, so the ConfigManager values are already in place
     * when position is assigned.
     */
    public PopupListRequest(int position) {
        this.position = position;
    }

    public String getItem() {
        return item;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public int getPosition() {
        return position;
    }

    public String getProject() {
        return project;
    }

    public int getUserType() {
        return userType;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
