/*
 * Holds single-pay pricing and product details. Only salesId and tips can be reassigned after
 * construction.
 */
package com.dr.iptv.msg.res.album

data class AlbumSinglePayResp(
    val code: Int,
    val expDate: String,
    val price: String,
    val priceSrc: String,
    val productCode: String,
    var salesId: String,
    val streamNo: String,
    val tag: Any,
    val text: String,
    var tips: String
)
