package app;

import android.app.Application;
import android.content.Context;

import com.prisazo.core.utils.DeviceUtils;

/**
 * Holds the application, the device type the app runs as, and whether views take focus (TV mode).
 */
public class AppContextHolder {

    public static final AppContextHolder INSTANCE = new AppContextHolder();

    private static Application application;
    private static DeviceUtils.DeviceType deviceType;
    private static boolean enabled = true;

    public static void init(Application app) {
        application = app;
    }

    public static Application getInstance() {
        return application;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static void setDeviceType(DeviceUtils.DeviceType type) {
        deviceType = type;
    }

    public static DeviceUtils.DeviceType getDeviceType() {
        return deviceType;
    }

    public static boolean isTvMode() {
        return DeviceUtils.DeviceType.TV.equals(deviceType);
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    /** Views take focus in TV mode, where the remote moves it. */
    public static boolean isFocusEnabled() {
        return isTvMode();
    }
}
