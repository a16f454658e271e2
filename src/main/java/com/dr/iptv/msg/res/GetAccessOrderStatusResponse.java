/*
 * Response that adds one public boolean flag to the base fields.
 */
package com.dr.iptv.msg.res;

import com.dr.iptv.msg.res.base.Response;

public class GetAccessOrderStatusResponse extends Response {

    public boolean goOrder;

}
