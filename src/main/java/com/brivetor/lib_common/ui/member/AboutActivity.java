/*
 * Shows a static about screen; on creation it only inflates the activity_about_new layout and adds
 * no further behaviour.
 */
package com.brivetor.lib_common.ui.member;

import android.os.Bundle;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;

public class AboutActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_new);
    }
}
