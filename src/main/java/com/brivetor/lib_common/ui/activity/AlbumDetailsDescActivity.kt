/*
 * Shows an album's name and description taken from a ListVo passed in the launching intent.
 */
package com.brivetor.lib_common.ui.activity

import android.os.Bundle
import com.dr.iptv.msg.vo.ListVo
import com.brivetor.lib_common._base.universal.BaseActivity
import com.brivetor.lib_common.databinding.ActivityMoreInfoBinding

class AlbumDetailsDescActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var mViewBinding = ActivityMoreInfoBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)

        // Callers must put a serializable ListVo under this key, because a missing extra makes the
        // cast throw.
        val albumDetail = intent.getSerializableExtra("ALBUM_DETAIL") as ListVo
        mViewBinding.tvInfo.text = albumDetail.des
        mViewBinding.tvName.text = albumDetail.name
    }
}
