package contract;

import com.dr.iptv.msg.res.search.ArtistListResponse;

/**
 * View of an artist list page.
 */
public interface ArtistListView {
    void onArtistListLoaded(ArtistListResponse response);

    void onError(String message);
}
