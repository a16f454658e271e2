package com.brivetor.lib_common.bean;

/**
 * One segment tab of an album's episode list: its text and the adapter position it jumps to.
 */
public class AlbumPageInfo {
    private String text;
    private int adapterPosition;

    public void setText(String text) {
        this.text = text;
    }

    public void setAdapterPosition(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }
}
