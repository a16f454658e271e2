/*
 * View callbacks for an artist list result, an opera category tag list result, or a failure
 * message.
 */
package com.brivetor.lib_common.iview;

import com.dr.iptv.msg.res.search.ArtistListResponse;
import com.brivetor.lib_common.bean.response.TagListResponse;

public interface IFamousView {
    void onArtistListResponse(ArtistListResponse response);

    void onOperaCategoryResponse(TagListResponse response);

    void onFail(String message);
}
