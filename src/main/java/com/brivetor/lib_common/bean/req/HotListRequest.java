/*
 * Adds version, body, pageSize and a musicType array to PageRequest, all as public fields set
 * directly.
 */
package com.brivetor.lib_common.bean.req;

public class HotListRequest extends PageRequest {

    public String version;
    public String body;
    public int pageSize;
    public String[] musicType;
}
