/*
 * Receives an album list for a tag, or a failure message.
 */
package com.brivetor.lib_common.iview;

import com.brivetor.lib_common.bean.response.AlbumListPBResponse;

public interface ITagView {
    void onTagListResponse(AlbumListPBResponse response);

    void onFail(String message);
}
