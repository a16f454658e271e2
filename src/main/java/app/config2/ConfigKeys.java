/*
 * Holds the string names of device, server, cache, timing and feature settings, one public
 * constant per setting, so that callers share one spelling of each name. The class has no methods
 * and no state; it is only read. The values are spelled differently from the upper-case names that
 * LocalConfig.load looks up in its content map. For example, "TargetOEM" here is "TARGET_OEM"
 * there, so these constants cannot be used as keys into that map.
 */
package app.config2;

/**
 * Every member is a static final String set from a literal, so Java inlines each value into the
 * classes that use it. Changing a value therefore takes effect only in callers that are
 * recompiled.
 */
public class ConfigKeys {

	/**
	 * Renaming a constant changes only the source, but changing its string value changes the name
	 * used at run time, which any value already stored or looked up under the old text depends on.
	 */
	public static final String USER_BIND_SN = "UserBindSN";						// 用户绑定sn
	public static final String USER_ACCOUNT = "UserAccount";					// 用户账号
	public static final String USER_PASSWORD = "UserPassword";					// 用户密码
	public static final String USER_PASSWORD_MODIFIED = "UserPasswordModified";	// 用户密码是否被修改过
	public static final String USER_ID = "UserID";								// 用户账号ID
	/**
	 * The main server key has no numeric suffix, and its backups count up from 2. Adding another
	 * backup means a new constant with the next number.
	 */
	public static final String OPER_SVR = "OperSvr";							// Oper主服务器
	public static final String OPER_SVR2 = "OperSvr2";							// 备用Oper服务器
	public static final String OPER_SVR3 = "OperSvr3";							// 备用Oper服务器
	/**
	 * Open URLs come as a main key plus two backups, while login URLs below run up to a sixth.
	 */
	public static final String OPER_OPEN_URL = "OperOpenUrl";					// Oper开机地址
	public static final String OPER_OPEN_URL2 = "OperOpenUrl2";					// 备用
	public static final String OPER_OPEN_URL3 = "OperOpenUrl3";					// 备用
	public static final String OPER_LOGIN_URL = "OperLoginUrl";					// Oper登录地址
	public static final String OPER_LOGIN_URL2 = "OperLoginUrl2";				// 备用
	public static final String OPER_LOGIN_URL3 = "OperLoginUrl3";				// 备用
	public static final String OPER_LOGIN_URL4 = "OperLoginUrl4";				// 备用
	public static final String OPER_LOGIN_URL5 = "OperLoginUrl5";				// 备用
	public static final String OPER_LOGIN_URL6 = "OperLoginUrl6";				// 备用
	/**
	 * The Oss keys mirror the Oper keys one for one: three server keys, three open URLs and six
	 * login URLs.
	 */
	public static final String OSS_SVR = "OssSvr";								// Oss主服务器
	public static final String OSS_SVR2 = "OssSvr2";							// 备用Oss服务器
	public static final String OSS_SVR3 = "OssSvr3";							// 备用Oss服务器
	public static final String OSS_OPEN_URL = "OssOpenUrl";						// Oss开机地址
	public static final String OSS_OPEN_URL2 = "OssOpenUrl2";					// 备用
	public static final String OSS_OPEN_URL3 = "OssOpenUrl3";					// 备用
	public static final String OSS_LOGIN_URL = "OssLoginUrl";					// Oss登录地址
	public static final String OSS_LOGIN_URL2 = "OssLoginUrl2";					// 备用
	public static final String OSS_LOGIN_URL3 = "OssLoginUrl3";					// 备用
	public static final String OSS_LOGIN_URL4 = "OssLoginUrl4";					// 备用
	public static final String OSS_LOGIN_URL5 = "OssLoginUrl5";					// 备用
	public static final String OSS_LOGIN_URL6 = "OssLoginUrl6";					// 备用
	/**
	 * Image, EPG and upgrade storage each get a directory key plus size-related keys; EPG also
	 * splits its cache into three sub-paths below.
	 */
	public static final String IMG_CACHE_PATH = "ImgCachePath";					// 图片缓存目录
	public static final String IMG_CACHE_MAX_SIZE = "ImgCacheMaxSize";			// 图片缓存空间大小
	public static final String IMG_FILE_EXPIRED = "ImgFileExpired";				// 图片文件过期时间
	public static final String EPG_CACHE_PATH = "EpgCachePath";					// EPG缓存目录
	public static final String EPG_POSITION_CACHE_PATH = "EpgPositionCachePath";// EPG位置缓存路径
	public static final String EPG_CATEGORY_CACHE_PATH = "EpgCategoryCachePath";// EPG栏目缓存路径
	public static final String EPG_ITEM_CACHE_PATH = "EpgItemCachePath";		// EPG节目缓存路径
	public static final String EPG_CACHE_MAX_SIZE = "EpgCacheMaxSize";			// EPG缓存空间大小
	public static final String EPG_FILE_EXPIRED = "EpgFileExpired";				// EPG文件过期时间
	public static final String EPG_EXPIRED = "EpgExpired";						// EPG节目单过期时间
	/**
	 * Scheduled jobs use Delay/Period pairs: one value for the first run and one for repeats.
	 * LocalConfig keeps the matching values as millisecond strings, for example 60000 (one minute)
	 * and 21600000 (six hours) for the inside-upgrade pair.
	 */
	public static final String EPG_DELAY = "EpgDelay";							// EPG节目单首次启动重试间隔
	public static final String EPG_PERIOD = "EpgPeriod";						// EPG节目单周期重试间隔
	public static final String EPG_ITEM_CACHE_COUNT = "EpgItemCacheCount";		// EPG节目缓存数量
	public static final String EPG_ITEM_TARGET = "EpgItemTarget";				// EPG节目目标主体
	public static final String LAUNCHER_NAV_MODEL = "LauncherNavModel";			// 启动器导航模式
	public static final String POWER_ON_PATH = "PowerOnPath";					// 开机视频目录
	public static final String LOADING_PATH = "LoadingPath";					// loading目录
	public static final String SYS_LOADING_BG = "SysLoadingBg";					// 系统层Loading背景图
	/**
	 * LocalConfig defaults the matching limits to 99 messages, 50 bookmarks and 50 favorites.
	 * RECORD_MAX_COUNT has no counterpart there.
	 */
	public static final String MSG_MAX_COUNT = "MessageMaxCount";				// 消息最大个数
	public static final String BOOKMARK_MAX_COUNT = "BookmarkMaxCount";			// 用户书签上限数量
	public static final String FAVORITE_MAX_COUNT = "FavoriteMaxCount";			// 用户收藏上限数量
	public static final String RECORD_MAX_COUNT = "RecordMaxCount";				// 用户浏览记录上限数量
	public static final String UPGRADE_CACHE_PATH = "UpgradeCachePath";			// 升级包缓存目录
	public static final String UPGRADE_FILE_MAX_SIZE = "UpgradeFileMaxSize";	// 升级包文件大小限制
	public static final String UPGRADE_LEFT_SIZE = "UpgradeLeftSize";			// 升级剩余空间限制
	/**
	 * Inside upgrade and system upgrade are separate Delay/Period pairs, so each can be scheduled
	 * on its own.
	 */
	public static final String INSIDE_UPGRADE_DELAY = "InsideUpgradeDelay";		// 内部升级首次启动重试间隔
	public static final String INSIDE_UPGRADE_PERIOD = "InsideUpgradePeriod";	// 内部升级周期重试间隔
	public static final String UPGRADE_DELAY = "UpgradeDelay";					// 系统升级首次启动重试间隔
	public static final String UPGRADE_PERIOD = "UpgradePeriod";				// 系统升级周期重试间隔
	public static final String WEATHER_CACHE_PATH = "WeatherCachePath";			// 天气缓存目录
	public static final String WEATHER_DELAY = "WeatherDelay";					// 天气首次启动重试间隔
	public static final String WEATHER_PERIOD = "WeatherPeriod";				// 天气周期重试间隔
	public static final String MESSAGE_DELAY = "MessageDelay";					// 消息首次启动重试间隔
	public static final String MESSAGE_PERIOD = "MessagePeriod";				// 消息周期重试间隔
	/**
	 * Unlike the pairs above, the launcher data refresh has only a period key and no first-run
	 * delay key.
	 */
	public static final String LAUNCHER_DATA_PERIOD = "LauncherDataPeriod";		// 桌面数据周期更新间隔
	public static final String APK_ACTION_BEFORE_LAUNCHER = "ApkActionBeforeLauncher";	// 默认桌面启动之前的Action指令
	/**
	 * Keys ending in Flag name on/off or bit-mask settings. Their value type is decided by
	 * whatever reads them, not here.
	 */
	public static final String ONLINE_VIDEO_FLAG = "OnlineVideoFlag";			// 在线视频标志
	public static final String OFFLINE_VIDEO_PATH = "OfflineVideoPath";			// 本地视频路径
	public static final String OFFLINE_VIDEO_SUFFIX = "OfflineVideoSuffix";		// 本地视频后缀
	public static final String LOAD_GUIDE_VIDEO = "LoadGuideVideo";				// 加载引导视频
	public static final String LIVE_TEST_FLAG = "LiveTestFlag";					// 直播测试标志
	public static final String ERR_CODE_PREFIX = "ErrCodePrefix";				// 错误码前缀
	public static final String SETTING_UI_FLAG = "SettingUIFlag";				// 设置UI标志
	public static final String UMENG_FLAG = "UmengFlag";						// 友盟标志
	public static final String RATING_FLAG = "RatingFlag";						// 评分标志
	public static final String MEDIA_PROXY_FLAG = "MediaProxyFlag";				// 媒体代理标志
	public static final String REMOTE_CTRL_FLAG = "RemoteCtrlFlag";				// 遥控标志
	public static final String LIKE_DISLIKE_FLAG = "LikeDislikeFlag";			// likeDislike标志
	public static final String LA_FLAG = "LaFlag";								// LA标志
	public static final String CP_CODE = "CpCode";								// CPCode
	public static final String TV_PROFILE = "TVProfile";						// 机顶盒属性
	public static final String OS_PROFILE = "OSProfile";						// 系统属性
	/**
	 * LocalConfig keeps the matching values: targetOem as a string and targetOemFlag as a
	 * hexadecimal bit mask tested by its hasFlag methods.
	 */
	public static final String TARGET_OEM = "TargetOEM";						// 目标主体
	public static final String TARGET_OEM_FLAG = "TargetOEMFlag";				// 目标主体属性标志
	public static final String TARGET_FLAG = "TargetFlag";						// 目标主体的附加属性
	public static final String PRODUCT_MODEL = "ProductModel";					// 产品型号
	public static final String FIRMWARE_VERSION = "FirmwareVersion";			// 固件版本
	public static final String SDK_VERSION = "SDKVersion";						// SDK版本号
	public static final String OS_VERSION = "OSVersion";						// OS版本号
	/**
	 * The DEF_ prefix marks default server addresses, kept apart from the main and backup server
	 * sets above.
	 */
	public static final String DEF_INIT_SVR = "DefInitSvr";						// 默认初始化服务器
	public static final String DEF_APP_CTRL_SVR = "DefAppCtrlSvr";				// 默认应用管理服务器
	public static final String DEF_LOG_FTP_SVR = "DefLogFtpSvr";				// 默认日志FTP服务器
	public static final String DEF_UPGRADE_SVR = "DefUpgradeSvr";				// 默认升级服务器
	public static final String DEF_LIVE_SVR = "DefLiveSvr";						// 默认直播服务器
	public static final String TVID = "TVID";									// TVID
	public static final String MAC = "Mac";										// MAC
	public static final String GD_SN = "GdSN";									// GdSN
	public static final String STB_ID = "StbID";								// 机顶盒ID
	/**
	 * These are general directories, separate from the feature-specific cache paths earlier in the
	 * class.
	 */
	public static final String CACHE_PATH = "CachePath";						// 缓存目录
	public static final String CONFIG_PATH = "ConfigPath";						// 配置数据目录
	/**
	 * LocalConfig stores the matching work mode as a string that defaults to "1" and is tested
	 * against "2" by isModeTwo.
	 */
	public static final String MODE = "Mode";									// 工作模式
	public static final String SN = "SN";										// 序列号
	public static final String IP_ADDRESS = "IPAddress";						// IP地址
	public static final String BIP_ADDRESS = "BIPAddress";						// BIP地址
	public static final String PPPOE_SWITCH = "PppoeSwitch";					// PPPOE开关				
	public static final String TERMINAL_TYPE = "TerminalType";					// 终端类型
	/**
	 * The three Action keys carry network, system and time settings, and LAUNCHER_ACTION below
	 * adds one for the desktop.
	 */
	public static final String NET_ACTION = "NetAction";						// 网络动作信息	
	public static final String SYS_ACTION = "SysAction";						// 系统动作信息	
	public static final String TIME_ACTION = "TimeAction";						// 时间设置信息	
	public static final String CLOUD_CONFIG_CONTENT = "CloudConfigContent";		// 云端配置内容	
	public static final String CONFIG_SWITCH = "ConfigSwitch";					// 配置开关	
	/**
	 * OTT_MODE and OTT_MODE_FLAG are separate keys. LocalConfig parses its OTT mode value as an
	 * int that defaults to 0.
	 */
	public static final String OTT_MODE = "OttMode";							// OTT模式 
	public static final String LAUNCHER_ACTION = "LauncherAction";				// 桌面动作信息
	public static final String OTT_MODE_FLAG = "OttModeFlag";					// OTT模式标志 
	public static final String LOG_MODE = "LogMode";							// 系统日志模式
	public static final String DETECT_EPG = "DetectEpg";						// 探测epg
	/**
	 * The last two keys are display switches for broadband and network information.
	 */
	public static final String SHOW_BROADBAND = "ShowBroadband";				// 是否显示宽带
	public static final String VOD_SHOW_NET_INFO = "VodShowNetInfo";			// 是否显示网络信息

}
