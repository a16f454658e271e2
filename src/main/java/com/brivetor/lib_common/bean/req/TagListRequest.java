package com.brivetor.lib_common.bean.req;

/**
 * Asks for the tags of one tag type (tag class).
 */
public class TagListRequest extends BaseRequest {
    private String tagType;

    public TagListRequest(String tagType) {
        this.tagType = tagType;
    }

    public String getTagType() {
        return tagType;
    }
}
