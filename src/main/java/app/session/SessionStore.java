package app.session;

/**
 * Client id that the last successful sync login gave.
 */
public class SessionStore {
    public static String clientId;
}
