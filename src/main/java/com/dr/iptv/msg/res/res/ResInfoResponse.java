package com.dr.iptv.msg.res.res;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.ResVo;

/**
 * One resource's details.
 */
public class ResInfoResponse extends Response {
    private ResVo res;

    public ResVo getRes() {
        return res;
    }

    public void setRes(ResVo res) {
        this.res = res;
    }
}
