/*
 * Paged album response, meaning BaseMvpPageResponse specialised to AlbumVo items.
 */
package com.brivetor.lib_common.bean;

import com.dr.iptv.msg.vo.AlbumVo;

public class ArtistAlbumListResponse extends BaseMvpPageResponse<AlbumVo> {

}
