package com.brivetor.lib_common.bean;

import com.brivetor.lib_common.bean.vo.SectVo;
import com.dr.iptv.msg.res.base.Response;

import java.util.List;

/**
 * The answer of sect/list/get: the sections of the asked type.
 */
public class GetSectListResponse extends Response {
    private List<SectVo> sects;

    public List<SectVo> getSects() {
        return sects;
    }
}
