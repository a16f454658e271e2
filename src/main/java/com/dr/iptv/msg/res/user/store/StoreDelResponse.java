package com.dr.iptv.msg.res.user.store;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.ResVo;
import com.dr.iptv.util.PageBean;
import java.util.List;

/**
 * The favourites left after a removal.
 */
public class StoreDelResponse extends Response {
    private List<String> list;
    private PageBean<ResVo> pb;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public PageBean<ResVo> getPb() {
        return pb;
    }

    public void setPb(PageBean<ResVo> pb) {
        this.pb = pb;
    }
}
