/*
 * The response to the topic area album request, with separate recommended and latest album lists.
 * Either list is null if never set.
 */
package com.brivetor.lib_common.bean.response;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.AlbumVo;

import java.util.List;

/**
 * <p>获取专区最新列表和推荐列表的返回类</p>
 */

public class GetSectAlbumListResponse extends Response {

    /**
     * 推荐 专辑列表
     */
    private List<AlbumVo> top;

    /**
     * 最新 专辑列表
     */
    private List<AlbumVo> latest;

    public List<AlbumVo> getTop() {
        return top;
    }

    public void setTop(List<AlbumVo> top) {
        this.top = top;
    }

    public List<AlbumVo> getLatest() {
        return latest;
    }

    public void setLatest(List<AlbumVo> latest) {
        this.latest = latest;
    }

    /**
     * The lists print through their own toString, so each album's text depends on how that type
     * prints. A null list prints as null.
     */
    @Override
    public String toString() {
        return "GetSectAlbumListResponse{" +
                "top=" + top +
                ", latest=" + latest +
                '}';
    }
}
