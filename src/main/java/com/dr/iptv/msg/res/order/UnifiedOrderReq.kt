package com.dr.iptv.msg.res.order

import app.common.UserSession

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
     * Reads UserSession when called, so user and project must already be loaded. item and itemCode
     * both take projectItem; resType 4 and type 1 are fixed.
     */
    constructor(resCode: String, productCode: String) : this(
        resCode,productCode, "", "", 4, 1,
        UserSession.getProjectBean().payType.toString(),
        UserSession.getProjectBean().projectItem,
        UserSession.getProjectBean().projectItem,
        UserSession.getUserBean().memberId,
        UserSession.getProjectBean().project,
        UserSession.getUserBean().userId, ""
    )
}
