package com.brivetor.bridge;

/**
 * Entry of the picture-book module, which SkipNavigator loads by reflection when it is present.
 */
public interface IEllaBridge {
    void open(String url, boolean vip);
}
