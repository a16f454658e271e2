/*
 * Holds a mutable order request. The short constructor reads the project and user beans from
 * ConfigManager at the moment the object is built.
 */
package com.dr.iptv.msg.res.order

import com.brivetor.lib_common.constant.ConfigManager

data class UnifiedOrderReq(
    var resCode: String,
    var productCode: String,
    var resName: String,
    var seriesName: String,
    var resType: Int,
    var type: Int,
    var payType: String,
    var item: String,
    var itemCode: String,
    var memberId: String,
    var project: String,
    var userId: String,
    var salesId: String,
) {
    /**
     * Leaves resName, seriesName and salesId empty and sets resType to 4 and type to 1. payType
     * becomes a string, and projectItem fills both item and itemCode.
     */
    constructor(resCode: String, productCode: String) : this(
        resCode,productCode, "", "", 4, 1,
        ConfigManager.getProjectBean().payType.toString(),
        ConfigManager.getProjectBean().projectItem,
        ConfigManager.getProjectBean().projectItem,
        ConfigManager.getUserBean().memberId,
        ConfigManager.getProjectBean().project,
        ConfigManager.getUserBean().userId, ""
    )
}
