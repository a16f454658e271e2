/*
 * Receives the results of IPlayUrlHelper requests, either a resolved URL string or a
 * PlayResResponse, each with an int requestCode.
 */
package com.brivetor.library_player;

import com.dr.iptv.msg.res.play.PlayResResponse;

public interface IPlayUrlCallback {
    void onPlayUrl(String url,int requestCode);
    void onPlayResVo(PlayResResponse playRes,int requestCode);
}
