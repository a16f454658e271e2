package com.prisazo.libweb.util;

import java.lang.reflect.Method;

/** Reads an Android system property (android.os.SystemProperties is hidden); "" when unset or unreadable. */
public class SystemPropertyUtil {
    public static String getProperty(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
