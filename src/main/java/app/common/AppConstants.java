package app.common;

/**
 * Page codes of the home tabs and pages that the app asks the server for by name.
 */
public class AppConstants {

    /** The person-centre tab; the app shows it without asking the server. */
    public static final String userKey = "Mbhbgs_User";
    /** The hot-special tab. */
    public static final String topicSpaceCode = "Mbhbgs_Topic";
    /** The page listing the home tabs. */
    public static final String themeSpaceCode = "Mbhbgs_Theme";
    /** The coupon page. */
    public static final String hbottSpaceCode = "mbhbgs_hbott";
}
