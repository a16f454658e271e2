package com.brivetor.lib_common.bean;

/**
 * The play progress of the resource last played, with the sort (episode number) of that resource.
 */
public class ResLastPlayProcessResponse extends BaseMvpResponse {
    private int sort;

    public void setSort(int sort) {
        this.sort = sort;
    }
}
