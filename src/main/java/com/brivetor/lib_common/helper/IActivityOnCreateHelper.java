/*
 * Maps an Activity and a fragment name to a page description array.
 */
package com.brivetor.lib_common.helper;

import android.app.Activity;

public interface IActivityOnCreateHelper {
    String[] getPage(Activity activity, String fragmentName);
}
