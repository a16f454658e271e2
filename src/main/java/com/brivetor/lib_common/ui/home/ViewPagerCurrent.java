/*
 * Immutable holder for one int value, set in the constructor and read back through getCurrent.
 */
package com.brivetor.lib_common.ui.home;

public class ViewPagerCurrent {
    private int current;
    public ViewPagerCurrent(int current){
        this.current = current;
    }

    public int getCurrent() {
        return current;
    }
}
