package app.http2;

public class ErrorCodes {
    public static final int CODE_NONE = 0;

    public static final int CODE_ZERO = 0;
    public static final int CODE_DEFAULT = 0;
    public static final int CODE_ONE = 1;
    public static final int VALUE_100 = 100;
    public static final int VALUE_101 = 101;
    public static final int VALUE_200 = 200;
    public static final int VALUE_201 = 201;
    public static final int VALUE_248 = 248;
    public static final int VALUE_249 = 249;

    public static final int CODE_SKIP = 0;

    public static final int VALUE_10000 = 10000;
    public static final int VALUE_10000_ALT = 10000;
    public static final int VALUE_10100 = 10100;
    public static final int VALUE_10101 = 10101;
    public static final int VALUE_10200 = 10200;
    public static final int VALUE_10201 = 10201;

    public static final int CODE_RESERVED = 0;
    public static final int VALUE_120000 = 120000;

    public static final int VALUE_20000 = 20000;

}
