package app.constants;

import app.auth.SdkManager;

public class AppConstants {
	public static final int INT_ZERO = 0;
    public static final int INT_ONE = 1;
    public static final int INT_TWO = 2;
    public static final int INT_TEN = 10;
	/**
	 * TIMEOUT_MS is 30*1000 = 30000, that is thirty seconds.
	 */
	public static final int TIMEOUT_MS = 30*1000;
	public static final int BYTES_PER_KB  = 1024;
	public static final int BYTES_PER_MB  = 1024*1024;
	/**
	 * The time spans are int milliseconds. MILLIS_PER_DAY is 86,400,000, which fits in an int, but
	 * multiplying it by 25 or more in int arithmetic overflows: 25 days is 2,160,000,000, and the
	 * int maximum is 2,147,483,647. Cast to long before scaling.
	 */
	public static final int MILLIS_PER_MINUTE = 60 * 1000;
	public static final int MILLIS_PER_HOUR = 60 * 60 * 1000;
	public static final int MILLIS_PER_DAY = 24 * 60 * 60 * 1000;
	public static final String HTTP_PREFIX = "http://";
	public static final String PATH_SEPARATOR = "/";
	public static final String PARAM_SEPARATOR = "&";
	public static final String CHARSET_UTF8 = "UTF-8";
    /**
     * Written as a literal, but equal to BYTES_PER_MB (1024*1024 = 1,048,576 bytes), so the limit
     * is one megabyte. The two fields are separate, so changing one does not change the other.
     */
    public static final int LOG_MAX_FILE_SIZE = 1048576;
	public static final String SDK_VERSION="2.6.45";
	/**
	 * Each authority built from SdkManager.packageName gets the value that field holds when
	 * AppConstants is initialized; assigning packageName afterwards does not update these strings.
	 * For a package name pkg, this line yields pkg.provider.config.
	 */
	public static final String CONFIG_PROVIDER_AUTHORITY = SdkManager.packageName+".provider.config";
	public static final String AUTHEN_PROVIDER_AUTHORITY = SdkManager.packageName+".provider.authen";
	public static final String USER_PROVIDER_AUTHORITY = SdkManager.packageName+".provider.user";
	public static final String MODULE_PROVIDER_AUTHORITY = SdkManager.packageName+".provider.module";
	public static final String AUTH_PROVIDER_AUTHORITY = SdkManager.packageName+".provider.auth";
	public static final String BOOKMARK_PROVIDER_AUTHORITY = SdkManager.packageName+".provider.bookmark";
	public static final String FAVORITE_PROVIDER_AUTHORITY = SdkManager.packageName+".provider.favorite";
	public static final String MESSAGE_PROVIDER_AUTHORITY = SdkManager.packageName+".provider.message";
	/**
	 * Unlike its neighbours, this authority is a fixed literal and does not follow the host
	 * package name; the same holds for APP_PROVIDER_AUTHORITY below.
	 */
	public static final String UPGRADE_PROVIDER_AUTHORITY = "com.lanvezo.ott.upgradeprovider";
	public static final String BEANSUPGRADE_PROVIDER_AUTHORITY = SdkManager.packageName+".beansupgrade.provider";
	public static final String INSIDE_UPGRADE_PROVIDER_AUTHORITY = SdkManager.packageName+".inside.upgrade.provider";
	public static final String SYSPROP_PROVIDER_AUTHORITY = SdkManager.packageName+".provider.sysprop";
	public static final String APP_PROVIDER_AUTHORITY = "com.lanvezo.ott.appprovider";
	public static final String WEATHER_PROVIDER_AUTHORITY = SdkManager.packageName+".provider.weather";
	public static final String PARENTAL_CONTROLS_PROVIDER_AUTHORITY = SdkManager.packageName+".provider.parentalcontrols";
	public static final String SCREENSAVER_PROVIDER_AUTHORITY = SdkManager.packageName+".provider.screensaver";
	public static final String QOS_PROVIDER_AUTHORITY = SdkManager.packageName+".provider.qos";
	public static final String PAGEPATHSTR_PROVIDER_AUTHORITY = SdkManager.packageName+".provider.pagepathstr";
	public static final String EXPOSURE_PROVIDER_AUTHORITY = SdkManager.packageName+".provider.exposure";
	public static final String SEARCH_PROVIDER_AUTHORITY = SdkManager.packageName +".provider.search";

	public static final String CONTENT_SCHEME = "content://";
	/**
	 * These two URIs spell their authorities out as literals instead of concatenating
	 * APP_PROVIDER_AUTHORITY and UPGRADE_PROVIDER_AUTHORITY, so editing those fields leaves these
	 * values unchanged. APK_PROVIDER_URI also carries the /apks path.
	 */
	public static final String APK_PROVIDER_URI = "content://com.lanvezo.ott.appprovider/apks";
	public static final String UPGRADE_PROVIDER_URI =  "content://com.lanvezo.ott.upgradeprovider";
	public static final String CONFIG_PROVIDER_URI = CONTENT_SCHEME + CONFIG_PROVIDER_AUTHORITY;
	public static final String AUTHEN_PROVIDER_URI = CONTENT_SCHEME + AUTHEN_PROVIDER_AUTHORITY;
	public static final String USER_PROVIDER_URI = CONTENT_SCHEME + USER_PROVIDER_AUTHORITY;
	public static final String MODULE_PROVIDER_URI = CONTENT_SCHEME + MODULE_PROVIDER_AUTHORITY;
	public static final String AUTH_PROVIDER_URI = CONTENT_SCHEME + AUTH_PROVIDER_AUTHORITY;
	public static final String BOOKMARK_PROVIDER_URI = CONTENT_SCHEME + BOOKMARK_PROVIDER_AUTHORITY;
	public static final String FAVORITE_PROVIDER_URI = CONTENT_SCHEME + FAVORITE_PROVIDER_AUTHORITY;
	public static final String MESSAGE_PROVIDER_URI = CONTENT_SCHEME + MESSAGE_PROVIDER_AUTHORITY;
	public static final String BEANSUPGRADE_PROVIDER_URI = CONTENT_SCHEME + BEANSUPGRADE_PROVIDER_AUTHORITY;
	public static final String INSIDE_UPGRADE_PROVIDER_URI = CONTENT_SCHEME + INSIDE_UPGRADE_PROVIDER_AUTHORITY;
	public static final String SYSPROP_PROVIDER_URI = CONTENT_SCHEME + SYSPROP_PROVIDER_AUTHORITY;
	public static final String WEATHER_PROVIDER_URI = CONTENT_SCHEME + WEATHER_PROVIDER_AUTHORITY;
	public static final String PARENTAL_CONTROLS_PROVIDER_URI = CONTENT_SCHEME + PARENTAL_CONTROLS_PROVIDER_AUTHORITY;
	public static final String SCREENSAVER_PROVIDER_URI = CONTENT_SCHEME + SCREENSAVER_PROVIDER_AUTHORITY;
	public static final String QOS_PROVIDER_URI = CONTENT_SCHEME + QOS_PROVIDER_AUTHORITY;
	public static final String PAGEPATHSTR_PROVIDER_URI = CONTENT_SCHEME + PAGEPATHSTR_PROVIDER_AUTHORITY;

	/**
	 * Each of these key strings equals its own field name, so a key can be found by searching for
	 * either.
	 */
	public static final String BESTV_SYS_ENV = "BESTV_SYS_ENV";
	public static final String BESTV_CONF_PATH = "BESTV_CONF_PATH";
	public static final String BESTV_DATA_PATH = "BESTV_DATA_PATH";
	public static final String BESTV_UPGRADE_PATH = "BESTV_UPGRADE_PATH";
	public static final String BESTV_IMAGE_PATH = "BESTV_IMAGE_PATH";
	public static final String BESTV_POWE_ON_PATH = "BESTV_POWE_ON_PATH";
	public static final String BESTV_LOADING_PATH = "BESTV_LOADING_PATH";
    /**
     * A bare file name with no directory part.
     */
    public static final String CDN_TOKEN_FILE = "CDNToken.txt";

	/**
	 * Carrier codes: each value is the field name without the CARRIER_ prefix. The strings are
	 * case-sensitive, and comparing one against a value read at run time needs String.equals, not
	 * ==.
	 */
	public final static String CARRIER_EMBED = "EMBED";
	public final static String CARRIER_TELECOMM = "TELECOMM";
	public final static String CARRIER_HWRY = "HWRY";
	public final static String CARRIER_BJGH = "BJGH";

	public final static String CARRIER_YCXH = "YCXH";
	public final static String CARRIER_GZZQ = "GZZQ";
	public final static String CARRIER_QHLT = "QHLT";
	public final static String CARRIER_SHLT = "SHLT";
	public final static String CARRIER_SDLT = "SDLT";

	public final static String CARRIER_KONKA = "KONKA";

	public final static String CARRIER_HBYD = "HBYD";
	public final static String CARRIER_HLJG = "HLJG";
	public final static String CARRIER_XLHZ = "XLHZ";
	public final static String CARRIER_LXMB = "LXMB";
	public final static String CARRIER_JSYD = "JSYD";
	public final static String CARRIER_AHYD = "AHYD";
    public final static String CARRIER_SXYD = "SXYD";
    public final static String CARRIER_ZXJC = "ZXJC";
	public final static String CARRIER_SHDX = "SHDX";
    public final static String CARRIER_SDYD = "SDYD";
	public final static String CARRIER_SHYD = "SHYD";
    public final static String CARRIER_HBLT = "HBLT";
    public final static String CARRIER_JLLT = "JLLT";
    public final static String CARRIER_SDYDZTE = "SDYDZTE";
    public final static String CARRIER_LNYD = "LNYD";
    public final static String CARRIER_AHDX = "AHDX";
    public final static String CARRIER_FJYD = "FJYD";
    public final static String CARRIER_CSGAN = "CSGAN";
    public final static String CARRIER_SHCK = "SHCK";
    public final static String CARRIER_YDJD = "YDJD";
	public final static String CARRIER_ZJYD = "ZJYD";
	public final static String CARRIER_SHARP = "SHARP";
	public final static String CARRIER_BDBF = "BDBF";
	public final static String CARRIER_CANADA = "CANADA";
	public final static String CARRIER_GST = "GST";
	public final static String CARRIER_GAIKKO = "GAIKKO";
	public final static String CARRIER_B2C = "B2C";
	public final static String CARRIER_CQDX = "CQDX";
	public final static String CARRIER_GZDX = "GZDX";
	public final static String CARRIER_HUNYX = "HUNYX";
	public final static String CARRIER_GDYD = "GDYD";
	public final static String CARRIER_FJDX = "FJDX";
	public final static String CARRIER_GZJD = "GZJD";
	public final static String CARRIER_JSDX = "JSDX";

	/**
	 * LOG_SWITCH, DEBUG_LOG_SWITCH and LOG_SWITCH_PREFER are key names whose values equal their
	 * field names. LOG_SWITCH_ON gives 1 as the on value, and no other value of the switch is
	 * named here.
	 */
	public final static String LOG_SWITCH = "LOG_SWITCH";
	public final static String DEBUG_LOG_SWITCH = "DEBUG_LOG_SWITCH";
	public final static String LOG_SWITCH_PREFER = "LOG_SWITCH_PREFER";
	public final static int LOG_SWITCH_ON = 1;

	/**
	 * PEFER_PAGE_PATH_STR and PAGE_PATH_STR_PREFER are different strings, so data stored under one
	 * key is not found under the other.
	 */
	public static final String PEFER_PAGE_PATH_STR = "PEFER_PAGE_PATH_STR";
	public static final String MS_LAST_FIRMWARE_VERSION = "MS_LAST_FIRMWARE_VERSION";

    //页面访问量
    public static final String PAGE_PATH_STR_PREFER = "PAGE_PATH_STR_PREFER";
    public static final String KEY_PAGE_CLASS_STR = "KEY_PAGE_CLASS_STR";
    public static final String KEY_PAGE_ENTER_TIME_STR = "KEY_PAGE_ENTER_TIME_STR";

	/**
	 * These keys use mixed-case values that differ from their field names and from the TM_ keys in
	 * TmConfigKeys. XMPP_CONFIG_KEY is XMPPConfig while TmConfigKeys.XMPP_CONFIG is
	 * TM_XMPP_CONFIG, so the two never match each other.
	 */
	public static final String VERSION_NAME_KEY = "version_name_value";
	public static final String XMPP_SRV_ADDRESS_KEY = "XMPPSrvAddress";
	public static final String XMPP_SRV_NAME_KEY = "XMPPSrvName";
	public static final String BESTV_PHONE_APP_ADDRESS_KEY = "BestvPhoneAppAddress";
	public static final String SUPPORT_MULTI_SCREEN_KEY = "SupportMultiScreen";
	public static final String XMPP_CONFIG_KEY = "XMPPConfig";

}
