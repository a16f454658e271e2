package com.brivetor.lib_common.ui.adapter;

import com.brivetor.lib_common.bean.vo.SectVo;
import com.dr.iptv.msg.res.search.ArtistListResponse;

import java.util.List;

/**
 * Callbacks of an artist list screen: its sections, each page of artists, a failure and a click on an artist.
 */
public interface ListCallbacks {

    interface ItemClickListener<T> {
        void onSectListLoaded(List<SectVo> sects);

        void onArtistListLoaded(ArtistListResponse response);

        void onLoadError(String errorMessage);

        void onArtistClicked(T item, int position);
    }
}
