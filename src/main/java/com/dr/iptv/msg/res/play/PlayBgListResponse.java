package com.dr.iptv.msg.res.play;

import com.dr.iptv.msg.res.base.Response;

/**
 * Answer to a background list request.
 */
public class PlayBgListResponse extends Response {
}
