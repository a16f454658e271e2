package com.brivetor.lib_common.bean.req;

/**
 * Asks for the sections of one type (for example "artist").
 */
public class GetSectListRequest extends BaseRequest {
    private String streamNo;
    private String type;

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }

    public void setType(String type) {
        this.type = type;
    }
}
