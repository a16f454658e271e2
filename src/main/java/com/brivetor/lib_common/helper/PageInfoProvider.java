/*
 * Contract for turning an activity and a package name into a page-info string array.
 */
package com.brivetor.lib_common.helper;

import android.app.Activity;

public interface PageInfoProvider {
    public String[] getPageInfo(Activity activity, String packageName);
}
