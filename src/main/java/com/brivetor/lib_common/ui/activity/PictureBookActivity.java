/*
 * Declares an activity that adds nothing to what BaseActivity provides.
 */
package com.brivetor.lib_common.ui.activity;

import com.brivetor.lib_common._base.universal.BaseActivity;

public class PictureBookActivity extends BaseActivity {
}
