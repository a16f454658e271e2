package com.dr.iptv.msg.req.user.store;

/**
 * Asks for the codes of the user's favourites.
 */
public class StoreCodesRequest {
}
