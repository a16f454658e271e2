/*
 * Holds one audio item's metadata parsed by Gson, with its pages nested as PaintPage objects built
 * from the pages array in JSON order.
 */
package com.dr.iptv.msg.res.audio

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a response without a pages key yields null rather than an empty
 * list, and callers must check it before iterating.
 */
data class PlayPaint(
    @SerializedName("code") val code: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("artistCode") val artistCode: String?,
    @SerializedName("artistName") val artistName: String?,
    @SerializedName("type") val type: Int?,
    @SerializedName("pfCode") val pfCode: String?,
    @SerializedName("imgUrl") val imgUrl: String?,
    @SerializedName("freeFlag") val freeFlag: Int?,
    @SerializedName("lyric") val lyric: String?,
    @SerializedName("pages") val pages:  List<PaintPage>?,
    @SerializedName("tags") val tags: String?,
    @SerializedName("tagNames") val tagNames: String?,
    @SerializedName("time") val time: Long?,
)
