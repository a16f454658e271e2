package com.dr.iptv.msg.res.media;

import com.dr.iptv.msg.res.base.Response;

/**
 * Answer to a play mode change.
 */
public class MediaModeResponse extends Response {
}
