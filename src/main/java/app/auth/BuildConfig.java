package app.auth;

/**
 * Compile-time constants. Callers inline final static primitives and strings, so a change needs a
 * full rebuild.
 */
public final class BuildConfig {
    public final static boolean DEBUG = true;
    public final static String AUTH_PACKAGE = "com.lanvezo.ott.auth";
    public final static String APP_ID = "YOUR_APP_ID";
    public final static String APP_SECRET = "YOUR_APP_SECRET";
    public final static String PLATFORM_PACKAGE = "com.brivetor.ylhb";
    public final static String LAUNCHER_PACKAGE = "com.brivetor.ylhb";
    public final static String BUILD_TYPE = "release";
    public final static String FLAVOR = "mbhb";
    public final static int VERSION_CODE = 1;
    public final static String VERSION_NAME = "1.0";
}
