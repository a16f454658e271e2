/*
 * Carries the binding lookup reply as a single MemberInfoBean, reached through getInfo and
 * setInfo; it stays null until set.
 */
package com.brivetor.lib_common.bean.response;

import com.dr.iptv.msg.res.base.Response;
import com.brivetor.lib_common.bean.MemberInfoBean;

//获取绑定信息
public class CheckBindRes extends Response {

    private MemberInfoBean info;


    public MemberInfoBean getInfo() {
        return info;
    }



    public void setInfo(MemberInfoBean info) {
        this.info = info;
    }


}
