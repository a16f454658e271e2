package com.brivetor.process.constant;

/**
 * 视频点播接口的公共参数值。accessKeyId and secret are not in the app; while they are empty,
 * AliVcUtil.get returns null.
 */
public class ConstantAliVaule {
    public static final String HOST_PATH = CommonHost.SERVER + "vod";
    public static final String Version = "2017-03-21";
    public static final String SignatureMethod = "HMAC-SHA1";
    public static final String SignatureVersion = "1.0";
    public static final String Format = "JSON";
    public static final String ALGORITHM = "HmacSHA1";
    public static final String SEPARATOR = "&";
    public static final String EQUAL = "=";
    public static String accessKeyId = "";
    public static String secret = "";
    public static String timestamp = "";
}
