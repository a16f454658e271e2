/*
 * Builds a request that filters single-pay albums for the current user.
 */
package com.dr.iptv.msg.req.album

import com.brivetor.lib_common.constant.ConfigManager.getUserBean

data class SinglePayAlbumReq(
    val filter: Int,
    val resType: Int,
    val userId: String
) {
    /**
     * Fixes resType at 4 and reads the user ID when the request is created.
     */
    constructor(filter: Int) : this(
        filter,
        4,
        getUserBean().currentId
    )
}
