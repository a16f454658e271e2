package app.auth3;

import com.brivetor.process.constant.CommonHost;
import com.prisazo.core.utils.DeviceIdUtils;

/**
 * The sign-in service's addresses, on the app's one server setting, and the device's ids there.
 */
public class AuthApi {
    private static final String AUTH_BASE = CommonHost.SERVER + "ott-auth/";
    private static String clientId;

    public static String getDeviceId() {
        return DeviceIdUtils.getAndroidId();
    }

    public static String getClientId() {
        return clientId;
    }

    public static void setClientId(String id) {
        clientId = id;
    }

    public static String getDeviceAuthUrl() {
        return AUTH_BASE + "device/auth";
    }

    public static String getAuthBaseUrl() {
        return AUTH_BASE + "user/submit";
    }

    public static String getVodAuthUrl() {
        return AUTH_BASE + "vod/auth";
    }
}
