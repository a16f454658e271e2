/*
 * Data class for four nullable URL strings, filled by Gson from the JSON keys fd, sd, hd and sk.
 */
package com.dr.iptv.msg.res.audio

import com.google.gson.annotations.SerializedName

data class PlayUrls(
    @SerializedName("fd")
    val fd: String?,
    @SerializedName("sd")
    val sd: String?,
    @SerializedName("hd")
    val hd: String?,
    @SerializedName("sk")
    val sk: String?
)
