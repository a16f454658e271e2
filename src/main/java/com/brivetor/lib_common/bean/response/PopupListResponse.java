/*
 * Holds a list of PopupVo entries; the field is public, so callers can read it directly or through
 * the accessors.
 */
package com.brivetor.lib_common.bean.response;

import com.dr.iptv.msg.res.base.Response;
import com.brivetor.lib_common.bean.vo.PopupVo;

import java.util.List;

public class PopupListResponse extends Response {
    public List<PopupVo> popups;

    public List<PopupVo> getPopups() {
        return popups;
    }

    public void setPopups(List<PopupVo> popups) {
        this.popups = popups;
    }
}
