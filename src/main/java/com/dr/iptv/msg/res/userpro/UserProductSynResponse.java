package com.dr.iptv.msg.res.userpro;

import com.dr.iptv.msg.res.base.Response;

/**
 * Answer to a product sync.
 */
public class UserProductSynResponse extends Response {
}
