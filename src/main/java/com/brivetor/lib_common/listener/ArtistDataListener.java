package com.brivetor.lib_common.listener;

import com.brivetor.lib_common.bean.ArtistAlbumListResponse;
import com.brivetor.lib_common.datasource.ArtistCallback;

/**
 * An artist page of ArtistPresenter: the artist's info, the first page of albums and each further page.
 */
public interface ArtistDataListener extends ArtistCallback {
    void onMoreAlbumsLoaded(ArtistAlbumListResponse response);
}
