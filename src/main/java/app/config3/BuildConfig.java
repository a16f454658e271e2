package app.config3;

/**
 * These values are fixed: debug is off and the build type is release, whatever build is made.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.prisazo.platform.rclayout";
    public static final String BUILD_TYPE = "release";
}
