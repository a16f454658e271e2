package com.brivetor.lib_common.utils;

import android.view.View;

/** Fresh view ids for rows whose focus links are set by id. */
public class SequenceGenerator {
    public static int nextId() {
        return View.generateViewId();
    }
}
