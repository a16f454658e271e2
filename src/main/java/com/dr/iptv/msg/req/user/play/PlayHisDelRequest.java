package com.dr.iptv.msg.req.user.play;

/**
 * Removes entries from the play history.
 */
public class PlayHisDelRequest {
}
