package com.dr.iptv.msg.res.media;

import com.dr.iptv.msg.res.base.Response;

/**
 * Answer to an operation on the user's media list.
 */
public class MediaPlayerResponse extends Response {
}
