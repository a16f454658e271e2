package contract;

import com.brivetor.lib_common.bean.response.AlbumListPBResponse;

/**
 * Answer of a tag's album list.
 */
public interface AlbumListCallback {
    void onSuccess(AlbumListPBResponse response);

    void onError(String message);
}
