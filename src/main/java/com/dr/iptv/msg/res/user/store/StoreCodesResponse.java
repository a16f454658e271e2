package com.dr.iptv.msg.res.user.store;

import com.dr.iptv.msg.res.base.Response;

/**
 * Answer to a favourites codes request.
 */
public class StoreCodesResponse extends Response {
}
