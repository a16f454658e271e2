package com.dr.iptv.msg.req.page;

/**
 * Asks for elements in random order.
 */
public class ElementRdmRequest {
}
