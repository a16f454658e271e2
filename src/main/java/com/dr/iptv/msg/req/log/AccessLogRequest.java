package com.dr.iptv.msg.req.log;

/**
 * An access log entry.
 */
public class AccessLogRequest {
}
