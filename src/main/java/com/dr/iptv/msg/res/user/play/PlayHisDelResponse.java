package com.dr.iptv.msg.res.user.play;

import com.dr.iptv.msg.res.base.Response;

/**
 * Answer to a play-history removal.
 */
public class PlayHisDelResponse extends Response {
}
