package com.brivetor.process.constant;

/**
 * Fixed request values of the older processes, and the game switch App sets at start.
 */
public class ConstantValue {

    public static String project = "ylott";
    public static String nodeCode = "001000";
    public static String userId = "";
    public static int platform = 1;
    public static int resolution = 1;
    public static String stbType = "";
    public static String region = "";
    public static String provinceId = "100";
    public static String productCode = "";
    public static String midwareVersion = "";
    public static String entryId = "";
    public static String accessId = "";
    /** 1 shows the game, 0 hides it. */
    public static int gameFlag = 0;
}
