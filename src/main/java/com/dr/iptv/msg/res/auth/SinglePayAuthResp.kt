/*
 * Data class for an auth reply; list and tag are typed Any.
 */
package com.dr.iptv.msg.res.auth

data class SinglePayAuthResp(
    val code: Int,
    val list: Any,
    val order: Int,
    val streamNo: String,
    val tag: Any,
    val text: String
)
