package app.build;

/**
 * 应用构建配置类
 */
public final class BuildConfig {

    /** 是否开启调试 */
    public static final boolean DEBUG_ENABLED = false;

    /** 应用程序包名 */
    public static final String PACKAGE_NAME = "com.example.service.core";

    /** 构建类型 */
    public static final String BUILD_TYPE = "release";
}
