package com.brivetor.lib_common.iview;

import com.dr.iptv.msg.res.search.ArtistListResponse;
import com.brivetor.lib_common.bean.OperaCategoryResponse;

/**
 * Callbacks for artist list results, opera category results and a failure message.
 */
public interface IFamousView {
    void onArtistListResponse(ArtistListResponse response);

    void onOperaCategoryResponse(OperaCategoryResponse response);

    void onFail(String message);
}
