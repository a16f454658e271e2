package app.auth3;

/**
 * The app's credentials at the sign-in service: the id it is registered under and the secret its
 * requests are signed with.
 */
public class AuthCredentials {
    private static final String APP_ID = "liyuanhang_ott";
    private static final String APP_SECRET = "liyuanhang_ott_secret";

    public static String getAppId() {
        return APP_ID;
    }

    public static String getAppSecret() {
        return APP_SECRET;
    }
}
