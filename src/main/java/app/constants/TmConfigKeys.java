/*
 * Names the keys under which configuration entries are stored and looked up, in groups marked by
 * the existing comments. Most values are the field name with a TM_ prefix. CONFIG_CONTENT_LIST,
 * TARGET_OEM, TARGET_OEM_FLAG, MODE, OTT_MODE and OEM_NAME carry no prefix, so a key must be
 * written exactly as its value reads, not derived from the field name.
 */
package app.constants;

public class TmConfigKeys {
    public static final String XMPP_SRV_ADDR = "TM_XMPP_SRV_ADDR";
    /**
     * Distinct from AppConstants.XMPP_CONFIG_KEY and XMPP_SRV_ADDRESS_KEY, whose values are
     * XMPPConfig and XMPPSrvAddress; an entry stored under one key set is not found under the
     * other.
     */
    public static final String XMPP_CONFIG = "TM_XMPP_CONFIG";
    public static final String XMPP_SRV_DOMAIN_NAME = "TM_XMPP_SRV_DOMAIN_NAME";
    public static final String UDS_SRV_ADDR = "TM_UDS_SRV_ADDR";
    public static final String UDS_KEY = "TM_UDS_KEY";
    /**
     * The value ends with an underscore, so a lookup using it unchanged matches only an entry
     * stored under exactly TM_HELP_.
     */
    public static final String HELP_ = "TM_HELP_";
    public static final String WEATHER_SERVICE = "TM_WEATHER_SERVICE";
    public static final String APP_LIST = "TM_APP_LIST";
    public static final String THIRD_SEARCH = "TM_THIRD_SEARCH";
    public static final String PHONE_CLIENT_DOWNLOAD_ADDR = "TM_PHONE_CLIENT_DOWNLOAD_ADDR";
    public static final String NO_MARQUEE_DEVICES = "TM_NO_MARQUEE_DEVICES";
    public static final String PLUGIN_SRV = "TM_PLUGIN_SRV";
    // essential configs
    public static final String CONFIG_CONTENT_LIST = "CONFIG_CONTENT_LIST";
    /**
     * This value keeps the TM_ prefix although CONFIG_CONTENT_LIST, in the same group, has none.
     */
    public static final String UDS_UPDATE_INTERVAL_MIN = "TM_UDS_UPDATE_INTERVAL_MIN";

    // common upgrade configs
    public static final String CONFIG_UPDATE_PERIOD = "TM_CONFIG_UPDATE_PERIOD";
    /**
     * The interval, period and delay keys across these groups are setting names only; their units
     * and defaults are not fixed in this class.
     */
    public static final String INSIDUPGRADE_QUERY_INTERVAL = "TM_INSIDUPGRADE_QUERY_INTERVAL";
    public static final String LAUNCHER_REFRESH_INTERVAL = "TM_LAUNCHER_REFRESH_INTERVAL";
    public static final String JX_DATA_UPDATE_INTERVAL_MIN = "TM_JX_DATA_UPDATE_INTERVAL_MIN";
    public static final String JX_PROGRAM_REFRESH_INTERVAL_MIN = "TM_JX_PROGRAM_REFRESH_INTERVAL_MIN";

    // insideupgrade configs
    public static final String INSIDE_UPGRADE_PERIOD = "TM_INSIDE_UPGRADE_PERIOD";
    public static final String INSIDE_UPGRADE_DELAY = "TM_INSIDE_UPGRADE_DELAY";

    // os upgrade configs
    public static final String OS_UPGRADE_PERIOD = "TM_OS_UPGRADE_PERIOD";
    public static final String OS_UPGRADE_DELAY = "TM_OS_UPGRADE_DELAY";

    // rnplugin configs
    public static final String RNPLUGIN_UPGRADE_PERIOD = "TM_RNPLUGIN_UPGRADE_PERIOD";
    public static final String RNPLUGIN_UPGRADE_DELAY = "TM_RNPLUGIN_UPGRADE_DELAY";

    // package configs
    public static final String TARGET_OEM = "TARGET_OEM";
    /**
     * TARGET_OEM_FLAG starts with the full text of TARGET_OEM, so these are separate keys that
     * only exact comparison keeps apart.
     */
    public static final String TARGET_OEM_FLAG = "TARGET_OEM_FLAG";

    // uds or operator configs
    public static final String OPERATOR_SRV = "TM_OPERATOR_SRV";
    public static final String MARKET_SRV = "TM_MARKET_SRV";
    public static final String APP_INFO_SRV = "TM_APP_INFO_SRV";
    public static final String DIAGNOSIS_LOG_SRV = "TM_DIAGNOSIS_LOG_SRV";
    public static final String ACCESS_IP_SRV = "TM_ACCESS_IP_SRV";
    public static final String TPLAY_POST_INTERVAL = "TM_TPLAY_POST_INTERVAL";

    /**
     * MODE and OTT_MODE below are separate keys; the prefix-free MODE does not match OTT_MODE.
     */
    public static final String MODE = "MODE";
    public static final String CDN_TEST_ADDR = "TM_CDN_TEST_ADDR";

    // smart player configs
    public static final String BESTV_BITRATE_SWITCH = "TM_BESTV_BITRATE_SWITCH";
    public static final String MEDIAPROXY_SWITCH = "TM_MEDIAPROXY_SWITCH";
    public static final String CONTAINER_AUTO_UPDATE_INTERVAL = "TM_CONTAINER_AUTO_UPDATE_INTERVAL";
    public static final String BOOKMARK_AUTO_UPDATE_INTERVAL = "TM_BOOKMARK_AUTO_UPDATE_INTERVAL";

    // advertisement ot other configs
    public static final String SLT_AD_SWITCH = "TM_SLT_AD_SWITCH";
    public static final String PINYOU_AD_SWITCH = "TM_PINYOU_AD_SWITCH";
    public static final String BESTV_AD_SRV = "TM_BESTV_AD_SRV";
    public static final String ERR_CODE_PREFIX = "TM_ERR_CODE_PREFIX";
    public static final String QUIT_APP_FINISH_SWITCH = "TM_QUIT_APP_FINISH_SWITCH";
    public static final String QUITAPP_DIALOG_SWITCH = "TM_QUITAPP_DIALOG_SWITCH";
    public static final String USER_FAVORITE_COUNT = "TM_USER_FAVORITE_COUNT";
    public static final String USER_BOOKMARK_COUNT = "TM_USER_BOOKMARK_COUNT";
    /**
     * The counts and limits in this group are read under these names. The values are key strings
     * only, and no default or range for the numbers is set here.
     */
    public static final String MSG_MAX_COUNT = "TM_MSG_MAX_COUNT";
    public static final String OTT_MODE = "OTT_MODE";
	public static final String SCREEN_SAVER_SWITCH = "TM_SCREEN_SAVER_SWITCH";
    public static final String SCREEN_SAVER_WAIT_IN_SEC = "TM_SCREEN_SAVER_WAIT_IN_SEC";
    public static final String MESSAGE_PERIOD = "TM_MESSAGE_PERIOD";
    public static final String OEM_NAME = "OEM_NAME";
    public static final String WEATHER_PERIOD = "TM_WEATHER_PERIOD";
    public static final String LIVETV_SRV = "TM_LIVETV_SRV";
    public static final String VIS_PL10 = "TM_VIS_PL10"; //TM_VIS_PL10
    public static final String JINGXUAN_SRV = "TM_JINGXUAN_SRV";
    public static final String BESTV_MOBILE_AD_SWITCH = "TM_BESTV_MOBILE_AD_SWITCH";
    public static final String GRAY_MODE = "TM_GRAY_MODE";

    public static final String VIS_NBA = "TM_VIS_NBA";
    public static final String BAS_EPL = "TM_BAS_EPL";
    public static final String APP_NBA = "TM_APP_NBA";
    public static final String BAS_NBA = "TM_BAS_NBA";
    public static final String MULTI_SCREEN_SWITCH = "TM_MULTI_SCREEN_SWITCH";

    public static final String PERFORMANCE_SWITCH = "TM_PERFORMANCE_SWITCH";
	public static final String NEWS_AD_SWITCH = "TM_NEWS_AD_SWITCH";
    public static final String SETTING_UI_FLAG = "TM_SETTING_UI_FLAG";
	public static final String APK_ACTION_BEFORE_LAUNCHER = "TM_APK_ACTION_BEFORE_LAUNCHER";
	/**
	 * The three throttle wait keys differ only by VIDEO or SHORT_VIDEO in the middle, so each must
	 * be spelled in full when looked up.
	 */
	public static final String THROTTLE_SWITCH = "TM_THROTTLE_SWITCH";
	public static final String THROTTLE_WAIT_IN_MIN = "TM_THROTTLE_WAIT_IN_MIN";
	public static final String THROTTLE_VIDEO_WAIT_IN_MIN = "TM_THROTTLE_VIDEO_WAIT_IN_MIN";
	public static final String THROTTLE_SHORT_VIDEO_WAIT_IN_MIN = "TM_THROTTLE_SHORT_VIDEO_WAIT_IN_MIN";
	public static final String OFFLINE_VIDEO_SUFFIX = "TM_OFFLINE_VIDEO_SUFFIX";
    /**
     * Like most keys here, the value is the field name with TM_ in front.
     */
    public static final String CLOUD_HIS_FAV = "TM_CLOUD_HIS_FAV";
}
