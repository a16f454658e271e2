/*
 * Immutable pair linking an order id to an album code.
 */
package com.brivetor.liyuanhang_ott.bean

data class PrisazoOrder(

    val drOrderId: String,

    val albumCode: String
)
