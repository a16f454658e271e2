package com.dr.iptv.msg.res.media;

import com.dr.iptv.msg.res.base.Response;

/**
 * Answer to adding resources to the user's media list.
 */
public class MediaAddResResponse extends Response {
}
