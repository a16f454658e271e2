/*
 * Paged query for albums under a tag. It adds the tag id, sort mode px, resource type and paging
 * to BaseRequest. The ints start at 0 and tagId starts null until set.
 */
package com.brivetor.lib_common.bean.req;

public class TagAlbumListRequest extends BaseRequest {

    /**
     * 标签id
     */
    private String tagId;

    /**
     * 排序方式
     */
    private int px;

    /**
     * 分类id
     */
    private int resType;
    /**
     * cur and pageSize are both 0 until set; nothing here checks their range.
     */
    private int cur;
    private int pageSize;

    public int getCur() {
        return cur;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPx() {
        return px;
    }

    public int getResType() {
        return resType;
    }

    public String getTagId() {
        return tagId;
    }

    public void setCur(int cur) {
        this.cur = cur;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPx(int px) {
        this.px = px;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    /**
     * resType is not printed. For tagId "t", px 1, cur 2 and pageSize 20 this yields
     * TagAlbumListRequest{tagId='t', px=1, cur=2, pageSize=20}.
     */
    @Override
    public String toString() {
        return "TagAlbumListRequest{" +
                "tagId='" + tagId + '\'' +
                ", px=" + px +
                ", cur=" + cur +
                ", pageSize=" + pageSize +
                '}';
    }
}
