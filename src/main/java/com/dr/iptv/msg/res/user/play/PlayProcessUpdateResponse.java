package com.dr.iptv.msg.res.user.play;

import com.dr.iptv.msg.res.base.Response;

/**
 * Answer to a progress report.
 */
public class PlayProcessUpdateResponse extends Response {
}
