package com.brivetor.process.constant;

/**
 * 视频点播接口的公共参数名
 */
public class ConstantALiKey {
    public static final String Action = "Action";
    public static final String Version = "Version";
    public static final String AccessKeyId = "AccessKeyId";
    public static final String Timestamp = "Timestamp";
    public static final String SignatureMethod = "SignatureMethod";
    public static final String SignatureVersion = "SignatureVersion";
    public static final String SignatureNonce = "SignatureNonce";
    public static final String Format = "Format";
    public static final String VideoId = "VideoId";
    public static final String Signature = "Signature";
}
