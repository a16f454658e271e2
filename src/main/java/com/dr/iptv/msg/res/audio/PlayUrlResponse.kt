package com.dr.iptv.msg.res.audio

import com.google.gson.annotations.SerializedName

/**
 * 获取播放链接返回消息体
 *
 * @property streamNo 流水号
 * @property code 状态码
 * @property text 返回消息
 * @property playRes 播放资源
 * @property playUrls 内容链接
 * @property playPaint 贴片
 * @property videoId 视频id
 * @property playAuth 播放鉴权信息
 */
data class PlayUrlResponse(
    @SerializedName("streamNo") val streamNo: String?,
    @SerializedName("code") val code: Int?,
    @SerializedName("text") val text: String?,
    @SerializedName("tag") val tag: String?,
    @SerializedName("timeNow") val timeNow: Long?,
    @SerializedName("playres") val playRes: PlayRes?,
    @SerializedName("playUrls") val playUrls: PlayUrls?,
    @SerializedName("playpaint") val playPaint: PlayPaint?,
    @SerializedName("videoId") val videoId: String?,
    @SerializedName("playAuth") val playAuth: String?
)
