package com.dr.iptv.msg.res.page;

import com.dr.iptv.msg.res.base.Response;

/**
 * Answer to a random element request.
 */
public class ElementRdmResponse extends Response {
}
