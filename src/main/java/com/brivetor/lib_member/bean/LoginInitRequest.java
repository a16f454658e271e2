/*
 * Extends the library's LoginInitRequest with six public string fields and implements
 * PresenterView, with an updateNextPage that ignores its argument.
 */
package com.brivetor.lib_member.bean;

import tv.prisazo.cn.libfocuslayout.mvp.PresenterView;

public class LoginInitRequest extends com.dr.iptv.msg.req.user.init.LoginInitRequest implements PresenterView {

    public String memberId;
    public String chanel;
    public String proVersion;
    public String item;
    public String stbNo;
    public String stbName;

    @Override
    public void updateNextPage(int nextPage) {

    }

}
