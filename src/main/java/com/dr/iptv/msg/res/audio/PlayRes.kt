package com.dr.iptv.msg.res.audio

import com.google.gson.annotations.SerializedName

/**
 * 播放资源信息
 *
 * @property fileCode 文件编目
 * @property code 资源编码
 * @property mediaType 媒体类型
 * @property playUrl 播放URL
 * @property lrc 歌词信息
 * @property allTime 播放时长
 * @property pfCode 渠道信息
 * @property checkNum 校验串
 * @property extension  扩展信息
 * @property extJson 扩展json
 * @property downFlag 下载标志
 * @property width 宽
 * @property height 高
 * @property tags 标签
 * @property tagNames 标签名称
 */
data class PlayRes(
    @SerializedName("fileCode") val fileCode: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("mediaType") val mediaType: Int?,
    @SerializedName("playurl") val playUrl: String?,
    @SerializedName("lrc") val lrc: String?,
    @SerializedName("allTime") val allTime: Int?,
    @SerializedName("pfCode") val pfCode: String?,
    @SerializedName("time") val time: Long?,
    @SerializedName("headTime") val headTime: Int?,
    @SerializedName("tailTime") val tailTime: Int?,
    @SerializedName("checkNum") val checkNum: String?,
    @SerializedName("extension") val extension: String?,
    @SerializedName("extJson") val extJson: String?,
    @SerializedName("typeId") val typeId: String?,
    @SerializedName("songType") val songType: String?,
    @SerializedName("freeFlag") val freeFlag: Int?,
    @SerializedName("size") val size: Int?,
    @SerializedName("downFlag") val downFlag: Int?,
    @SerializedName("width") val width: Int?,
    @SerializedName("height") val height: Int?,
    @SerializedName("tags") val tags: String?,
    @SerializedName("tagNames") val tagNames: String?
)
