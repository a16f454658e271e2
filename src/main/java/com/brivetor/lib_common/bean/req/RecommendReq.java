/*
 * Extends BaseRequest with a count, list code and tag id, which start at 0 or null. item is the
 * only field given a default.
 */
package com.brivetor.lib_common.bean.req;

import com.brivetor.lib_common.constant.ConfigManager;

public class RecommendReq extends BaseRequest {

    private int count;
    private String listCode;
    private String tagId;
    /**
     * Read from ConfigManager's project bean at construction; setItem can override it.
     */
    private String item = ConfigManager.getProjectBean().getProjectItem();

    public int getCount() {
        return count;
    }

    public String getItem() {
        return item;
    }

    public String getListCode() {
        return listCode;
    }

    public String getTagId() {
        return tagId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setListCode(String listCode) {
        this.listCode = listCode;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
