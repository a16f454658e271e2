package com.brivetor.lib_common.bean;

/**
 * EventBus event asking the home page to focus the tab at a position.
 */
public class PageSwitch {
    private final int postion;

    public PageSwitch(int postion) {
        this.postion = postion;
    }

    public int getPostion() {
        return postion;
    }
}
