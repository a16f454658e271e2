package app.build2;

/**
 * Compile-time constants; code guarded by DEBUG is compiled out here.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.service";
    public static final String BUILD_TYPE = "release";
}
