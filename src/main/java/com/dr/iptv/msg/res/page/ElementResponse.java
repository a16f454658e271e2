package com.dr.iptv.msg.res.page;

import com.dr.iptv.msg.res.base.Response;

/**
 * Answer to an element request.
 */
public class ElementResponse extends Response {
}
