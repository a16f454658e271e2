/*
 * Immutable holder for one order's fields, such as order ids, QR URL, price, product and payment
 * type, with no logic.
 */
package com.brivetor.liyuanhang_ott.bean

data class BesTvOrder(

    val bestvId: String,

    val code: Int,

    val drOrderId: String,

    val orderTransNo: String,

    val qrUrl: String,

    val streamNo: String,

    val tag: Any,

    val text: String,

    val thirdOrderNo: String,

    val thirdUid: String,

    val price: String,

    val pName:String,

    val pType: String,

    val payType: String,

    val pCode: String
)
