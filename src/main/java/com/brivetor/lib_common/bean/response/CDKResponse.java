package com.brivetor.lib_common.bean.response;

import com.dr.iptv.msg.res.base.Response;

/**
 * 和CDK相关的服务器返回Response
 */

public class CDKResponse extends Response {
}
