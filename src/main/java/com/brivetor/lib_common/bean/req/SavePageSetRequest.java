/*
 * Adds a page id and a sects string to BaseRequest for saving page settings.
 */
package com.brivetor.lib_common.bean.req;

public class SavePageSetRequest extends BaseRequest {

    private String pageId;
    /**
     * The sects value is held as one string, unlike the list form used elsewhere.
     */
    private String sects;

    public String getPageId() {
        return pageId;
    }

    public String getSects() {
        return sects;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setSects(String sects) {
        this.sects = sects;
    }

    /**
     * For pageId "p1" and sects "a,b" this prints SavePageSetRequest{pageId='p1', sects='a,b'}.
     */
    @Override
    public String toString() {
        return "SavePageSetRequest{" +
                "pageId='" + pageId + '\'' +
                ", sects='" + sects + '\'' +
                '}';
    }
}
