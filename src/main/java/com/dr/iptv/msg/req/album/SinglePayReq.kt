/*
 * Builds a single-pay request for one resource code on behalf of the current user.
 */
package com.dr.iptv.msg.req.album

import com.brivetor.lib_common.constant.ConfigManager.getUserBean

data class SinglePayReq(
    val resCode: String,
    val resType: Int,
    val userId: String
) {
    /**
     * resType is always 4 here.
     */
    constructor(resCode: String) : this(
        resCode,
        4,
        getUserBean().currentId
    )
}
