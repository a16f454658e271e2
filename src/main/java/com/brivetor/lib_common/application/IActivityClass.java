/*
 * Declares the lookups through which code obtains the concrete splash, home, video and order
 * history activity classes.
 */
package com.brivetor.lib_common.application;

import android.app.Activity;

public interface IActivityClass {
    Class<Activity> splashActivityClass();
    Class<Activity> homeActivityClass();
    Class<Activity> videoActivityClass();
    Class<Activity> orderHistoryActivityClass();
}
