package com.brivetor.lib_common.bean;

import com.dr.iptv.msg.vo.AlbumVo;

/**
 * 搜索专辑返回类
 */
public class SearchAlbumPageResponse extends BaseMvpPageResponse<AlbumVo> {}
