/*
 * Request payload holding a single public element id, set directly.
 */
package com.dr.iptv.msg.req.page;

public class ElementGetRequest {
    public String eleId;
}
