/*
 * Builds a single-pay request for a resource. The two-argument constructor fills item, project and
 * itemCode from the current project configuration.
 */
package com.dr.iptv.msg.req.album

import com.brivetor.lib_common.constant.ConfigManager.getProjectBean

data class AlbumSinglePayReq(
    val resCode: String,
    val resType: Int,
    val item: String,
    val project: String,
    val itemCode: String
) {

    /**
     * Both item and itemCode receive the same projectItem value.
     */
    constructor(resCode: String,
                resType: Int): this(resCode,resType,
        getProjectBean().projectItem,getProjectBean().project,getProjectBean().projectItem)

}
