/*
 * Response type extending BaseMvpResponse with a list of AlbumVo records; the list stays null
 * until setData is called.
 */
package com.brivetor.lib_common.bean;

import com.dr.iptv.msg.vo.AlbumVo;

import java.util.List;

public class RecommendAlbumListResponse  extends BaseMvpResponse{

    private List<AlbumVo> data;


    public List<AlbumVo> getData() {
        return data;
    }

    public void setData(List<AlbumVo> data) {
        this.data = data;
    }


}
