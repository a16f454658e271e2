/*
 * Build constants for the statistics code; BlogSdk takes its default sdkVersion from SDK_VERSION.
 */
package app.stats;

public final class AppConfig {

    public static final String PACKAGE_NAME = "com.lanvezo.blog";
    public static final boolean DEBUG = false;
    public static final String SDK_VERSION = "111";
    public static final String BUILD_TYPE = "release";
}
