/*
 * Supplies default activity classes for the IActivityClass lookups: home and order history resolve
 * to fixed activities, while splash and video stay abstract, so each subclass must supply them.
 */
package com.brivetor.lib_common.application;

import com.brivetor.lib_common.ui.activity.MainActivity;
import com.brivetor.lib_common.ui.epg.EPGWebviewActivity;
import com.brivetor.lib_common.ui.member.OrderHistoryActivity;

public abstract class AbsActivityClass implements IActivityClass {
    @Override
    public abstract Class splashActivityClass();

    @Override
    public Class homeActivityClass() {
        return MainActivity.class;
    }
    @Override
    public abstract Class videoActivityClass();

    @Override
    public Class orderHistoryActivityClass() {
        return OrderHistoryActivity.class;
    }

    /**
     * Not declared in IActivityClass, so it is reachable only through this class or its
     * subclasses.
     */
    public Class epgWebActivity() {
        return EPGWebviewActivity.class;
    }
}
