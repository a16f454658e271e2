package com.brivetor.lib_common.model.impl;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.bean.GetSectListResponse;
import com.brivetor.lib_common.bean.req.ArtistListRequest;
import com.brivetor.lib_common.bean.req.GetSectListRequest;
import com.brivetor.lib_common.data.ArtistRepository;
import com.brivetor.process.constant.CommonHost;
import com.dr.iptv.msg.res.search.ArtistListResponse;

/**
 * The artists' sections (categories) and the artists of sections, besides one artist's data.
 */
public class ArtistModel extends ArtistRepository {

    public void getSectList(String type, BeanCallback<GetSectListResponse> callback) {
        GetSectListRequest request = new GetSectListRequest();
        request.setType(type);
        HttpClient.postJson(CommonHost.HOST_ROP + "sect/list/get", request, callback);
    }

    public void getArtistList(ArtistListRequest request, BeanCallback<ArtistListResponse> callback) {
        HttpClient.postJson(CommonHost.HOST_ROP + "search/artist/list", request, callback);
    }
}
