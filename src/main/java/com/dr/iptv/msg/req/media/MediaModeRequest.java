package com.dr.iptv.msg.req.media;

/**
 * Changes the play mode of the user's media list.
 */
public class MediaModeRequest {
}
