/*
 * Gives a view a new id from View.generateViewId, replacing any id it had.
 */
package com.brivetor.utils;

import android.view.View;

public class ViewIdUtil {

    public static void assignViewId(View v) {
        v.setId(View.generateViewId());
    }

}
