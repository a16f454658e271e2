/*
 * Hosts NewTagFragment: it inflates a shared frame layout and, on each onCreate, adds a new
 * fragment into rl_main, tagged with this activity's simple class name.
 */
package com.brivetor.lib_common.ui.activity

import android.os.Bundle
import com.brivetor.lib_common.R
import com.brivetor.lib_common._base.universal.BaseActivity
import com.brivetor.lib_common.ui.fragment.NewTagFragment

class NewTagActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame_layout)
        addFragment(R.id.rl_main, NewTagFragment.newInstance(), NewTagActivity::class.java.simpleName)
    }
}
