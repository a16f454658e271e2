/*
 * Holds one page of a paged audio item as Gson reads it from JSON, with each property bound to the
 * key named in its annotation.
 */
package com.dr.iptv.msg.res.audio

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson leaves a property null when its key is absent from the
 * JSON.
 */
data class PaintPage(
    @SerializedName("pageNum") val pageNum: Int?,
    @SerializedName("bgImgUrl") val bgImgUrl: String?,
    @SerializedName("bgMusicUrl") val bgMusicUrl: String?,
    @SerializedName("isMusicStop") val isMusicStop: Int?,
    @SerializedName("isMusicLoop") val isMusicLoop: Int?,
    @SerializedName("pageDuration") val pageDuration: Int?,
    @SerializedName("isEventEnable") val isEventEnable: String?,
    @SerializedName("headTime") val headTime: Int?,
    @SerializedName("tailTime") val tailTime: Int?,
)
