package app.util;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Properties files of the OTT configuration, and the check that the SDK runs inside the app it is
 * licensed to.
 */
public class PropertiesUtils {
    /** The only package the sign-in SDK may run in. */
    private static final String LICENSED_PACKAGE = "com.brivetor.liyuanhang_ott";

    public static boolean checkPackageName(Context context) {
        return context != null && LICENSED_PACKAGE.equals(context.getPackageName());
    }

    /** A missing or unreadable file gives empty properties. */
    public static Properties loadProperties(String path) {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(path)) {
            properties.load(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return properties;
    }

    public static String getProperty(Properties properties, String key, String defaultValue) {
        return properties == null ? defaultValue : properties.getProperty(key, defaultValue);
    }

    public static boolean getBooleanProperty(Properties properties, String key, boolean defaultValue) {
        String value = getProperty(properties, key, null);
        return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
    }

    public static void saveProperties(Properties properties, String path) {
        try (OutputStream out = new FileOutputStream(path)) {
            properties.store(out, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
