/*
 * Collects the action strings that intents are sent and matched with, plus a few values carried
 * alongside them. An Android intent filter matches an action by exact, case-sensitive string
 * equality, so a value here only reaches a receiver whose filter spells the identical text; the
 * field name plays no part in matching. Almost every value is a compile-time literal, so it can
 * serve as a case label in a switch on an action string. The exception is DEFAULT_APP_VALUE, which
 * is read from SdkManager when the class initializes.
 */
package app.constants;

import app.auth.SdkManager;

public class BroadcastActions {
	/**
	 * Changing any value here changes the action that is sent. A component that spells the old
	 * text itself, rather than reading the field, stops matching.
	 */
	public static final String SWAP_CHANGED_ACTION = "com.amlogic.channel.SWAP_CHANGED";
	public static final String CHAIN_BROADCAST_ACTION = "com.lanvezo.online.chainbroadcast";
	public static final String PLUGIN_APK_ACTION = "com.lanvezo.plugin.apk";
	public static final String PLUGIN_APK_CLEAR_ALL_ACTION = "bestv.ott.action.plugin.apk.clearall";
	public static final String MOVIE_PLAY_ACTION = "bestv.ott.action.movieplay";
	public static final String CATEGORIES_ACTION = "bestv.ott.action.categories";
	public static final String RECORD_ACTION = "bestv.ott.action.record";
	public static final String WEATHER_ACTION = "bestv.ott.action.weather";

	/**
	 * Not an action string but a plain key name, set among the actions.
	 */
	public static final String START_FROM_KEY = "startFrom";
	public static final String MYTV_ACTION = "com.lanvezo.ott.mytv";

	public static final String MYMEDIA_ACTION = "bestv.ott.action.mymedia";
	public static final String MYAPPS_ACTION = "bestv.ott.action.myapps";
	public static final String FAVORITE_ACTION = "bestv.ott.action.favorite";
	public static final String WATCHLIST_ACTION = "bestv.ott.action.watchlist";
	public static final String LOCAL_MEDIA_ACTION = "bestv.ott.action.localmedia";
	public static final String PERSONAL_VIDEO_ACTION = "bestv.ott.action.personalvideo";

	/**
	 * The local and cloud variants differ only in their last segment, so a filter must list each
	 * one it wants.
	 */
	public static final String HISFAV_LOCAL_ACTION = "bestv.ott.action.hisfav.local";
	public static final String HISFAV_CLOUD_ACTION = "bestv.ott.action.hisfav.cloud";

	public static final String GUESS_LIKE_ACTION = "bestv.ott.action.guesslike";

	public static final String GUIDE_ACTION = "bestv.ott.action.guide";

	public static final String SETTING_ACTION = "bestv.ott.action.setting";
	public static final String SETTING_SYS_ACTION = "bestv.ott.action.setting.sys";
	public static final String SETTING_NET_ACTION = "bestv.ott.action.setting.net";
	public static final String SETTING_UPGRADE_ACTION = "bestv.ott.action.setting.upgrade";
	public static final String SETTING_ABOUT_ACTION = "bestv.ott.action.setting.about";
	
	/**
	 * Same text as USERCENTER_ACTION below. An intent built with either carries one action, a
	 * receiver cannot tell them apart, and a single switch cannot use both as case labels because
	 * they are equal constants.
	 */
	public static final String USER_CENTER_ACTION = "bestv.ott.action.usercenter";
	

	/**
	 * Three distinct data actions: the start-update and updated values differ, so listening for
	 * one does not deliver the other.
	 */
	public static final String DATA_START_UPDATE_ACTION = "bestv.ott.action.data.start.update";
	public static final String DATA_UPDATED_ACTION = "bestv.ott.action.data.updated";
	public static final String DATA_SERVICE_ACTION = "bestv.ott.action.dataservice";

	public static final String DIAGNOSIS_ACTION = "bestv.ott.action.diagnosis";
	public static final String DIAGNOSIS_DNS_ACTION = "bestv.ott.action.diagnosis.dns";
	
	public static final String BEANS_UPGRADE_ACTION = "bestv.ott.action.beansupgrade";
	public static final String BEANS_UPGRADE_INIT_ACTION = "bestv.ott.action.beansupgrade.init";
	public static final String BEAN_UPGRADE_SERVICE_ACTION = "bestv.ott.action.beanupgrade.service.beanupgrade";

	public static final String UPGRADE_SERVICE_ACTION = "bestv.ott.action.upgradeservice";
	public static final String INSIDE_UPGRADE_SERVICE_ACTION = "bestv.ott.action.inside.upgrade.service.upgrade";
	public static final String INSIDE_UPGRADE_FORCE_ACTION = "bestv.ott.action.inside.upgrade.service.upgrade_force";
	public static final String INIT_UPGRADE_ACTION = "bestv.ott.action.init_upgrade";
	
	public static final String SERVICE_LOGIN_ACTION = "bestv.ott.action.service.login";
	public static final String USERCENTER_STATUS_ACTION = "bestv.ott.action.usercenter.status";
	
	/**
	 * The message actions match case-sensitively, so MSG_PUBLISH must be sent with its capital P
	 * exactly as written.
	 */
	public static final String MSG_AD_CONTENT = "com.lanvezo.msg.adcontent";
    public static final String MSG_APP_OPEN = "com.lanvezo.msg.appopen";
    public static final String MSG_VIDEO_PLAY = "com.lanvezo.msg.video.play";
    public static final String MSG_VIDEO_PLAY_START = "com.lanvezo.msg.video.play.start";
    public static final String MSG_WAKEUP = "com.lanvezo.msg.wakeup";
	public static final String MSG_SHUTDOWN = "com.lanvezo.msg.shutdown";
    public static final String MSG_PAGE_VISIT = "com.lanvezo.msg.pagevisit";
    public static final String MSG_SUSPEND = "com.lanvezo.msg.suspend";
    public static final String MSG_USER_EXPERIENCE = "com.lanvezo.msg.userexperience";
    public static final String MSG_LOGUPLOAD_UPGRADE = "com.lanvezo.msg.logupload.upgrade";
    public static final String MSG_POSITION_CLICK = "com.lanvezo.msg.positionclick";
    public static final String MSG_PUBLISH = "com.lanvezo.msg.Publish";
    public static final String MSG_ERROR_INFO="com.lanvezo.msg.errorinfo";
    /**
     * MSG_DOWNLOAD_DETAIL and MSG_LOADING_DETAIL extend the MSG_VIDEO_PLAY text with one more
     * segment. Because matching is whole-string, a filter on the video play action receives
     * neither.
     */
    public static final String MSG_DOWNLOAD_DETAIL = "com.lanvezo.msg.video.play.downloaddetail";
    public static final String MSG_LOADING_DETAIL = "com.lanvezo.msg.video.play.loadingdetail";
    public static final String MSG_APPS_UPDATED = "com.lanvezo.msg.apps.updated";
    public static final String MSG_LOGUP_BEANSUPGRADE = "com.lanvezo.msg.logup.beansupgrade";
    public static final String MARKETING_VISIT_ACTION = "com.lanvezo.ott.marketing.visit";
    public static final String UPLOAD_LOGCAT_ACTION = "bestv.ott.action.uploadlogcat";
    public static final String MESSAGE_ACTION = "bestv.ott.intent.action.message";

    public static final String ONLINE_MAIN_ACTION = "bestv.ott.action.online.main";
    public static final String ONLINE_KIDS_ACTION = "bestv.ott.action.online.kids";
    public static final String ONLINE_ALBUM_ACTION = "bestv.ott.action.online.album";
	public static final String ONLINE_NEWS_ACTION = "bestv.ott.action.online.news";
	public static final String ONLINE_TOPIC_ACTION = "bestv.ott.action.online.topic";
	public static final String ONLINE_NBA_ACTION = "bestv.ott.action.online.nba";
    /**
     * Receivers match this value exactly as spelled, which does not echo the field name's wording.
     */
    public static final String ONLINE_SPORTS_ACTION = "bestv.ott.action.online.spuersports";

	public static final String TOPIC_MAIN_ACTION = "bestv.ott.action.topicmain";
	public static final String TOPIC_VIDEO_ACTION = "bestv.ott.action.topicvideo";
	public static final String TOPIC_VIDEO_PLUS_ACTION = "bestv.ott.action.topicvideo.plus";
	public static final String TOPIC_NEWS_ACTION = "bestv.ott.action.topicnews";
	public static final String TOPIC_MIX_ACTION = "bestv.ott.action.topicmix";

	public static final String WEBAPP_ACTION = "bestv.ott.action.webapp" ;
	public static final String WEB_ACTION = "bestv.ott.action.web";
	public static final String WEBVOD_ACTION = "bestv.ott.action.webvod";

	public static final String ONLINE_STREAM_ACTION = "bestv.ott.action.online.stream";
	
	public static final String SEARCH_ACTION = "bestv.ott.action.search";
	public static final String SERVICE_SHOP_ACTION = "bestv.ott.action.serviceshop";
	/**
	 * Equal to SERVICE_SHOP_ACTION above. Both names yield the same intent, and only one of them
	 * can label a case in a given switch.
	 */
	public static final String SERVICE_SHOP_ALT_ACTION = "bestv.ott.action.serviceshop";
	public static final String UPGRADE_ACTION = "bestv.ott.action.upgrade";
	public static final String USERCENTER_CLOSE_ACTION = "bestv.ott.action.bc.usercenter.close";
	public static final String USERINFO_UPDATE_ACTION = "bestv.ott.action.bc.userinfo.update";
	public static final String LOG_SWITCH_TOGGLE_ACTION = "bestv.ott.action.log_switch_toggle";
	public static final String APPSTORE_ACTION = "bestv.ott.action.appstore";
	public static final String APPSTORE1_ACTION = "bestv.ott.action.appstore1";
	public static final String MYORDER_ACTION = "bestv.ott.action.myorder";
	public static final String ACTIVATE_CODE_ACTION = "bestv.ott.action.activatecode";

	public static final String VIDEO_PLAY_ERROR = "com.lanvezo.ott.video.playerror";

	public static final String OTT_STARTED_ACTION = "bestv.ott.action.OTT_STARTED";
	public static final String SERVICE_WEBMSG_ACTION = "bestv.ott.action.service.webmsg";

	/**
	 * Same value as USER_CENTER_ACTION; the note on that field applies here too.
	 */
	public static final String USERCENTER_ACTION = "bestv.ott.action.usercenter";
	public static final String CLOCK_ACTION="bestv.ott.action.clock";
	public static final String RANKLIST_MAIN_ACTION="bestv.ott.action.ranklist.main";

	// 顶层活动消息广播
	public static final String ACTIVITY_FINISHED = "com.lanvezo.ott.activity.finished";

	public static final String PAY_ACTION = "bestv.ott.action.pay";

	//多屏
	public static final String MULTISCREEN_PLAY_ACTION="bestv.ott.action.multiscreen.play";
	public static final String MULTISCREEN_LOADING_ACTION="bestv.ott.action.multiscreen.loading";
	public static final String ONLINE_POSTER_ACTION = "com.lanvezo.online.onlineposter";
	public static final String ONLINE_DETAIL_ACTION = "com.lanvezo.online.detail";
	public static final String ONLINE_TIPS_ACTIVITY = "com.lanvezo.online.tipsactivity";
	public static final String REACT_UPGRADE_SERVICE_ACTION = "bestv.ott.action.react.upgrade.service";
	public static final String REACT_NATIVE_MAIN_ACTION = "bestv.ott.action.react.native.main";
	public static final String ONLINE_ENTERTAINMENT_FILTER_ACTION = "bestv.ott.action.online.entertainment.filter";

	/**
	 * Breaks the dotted pattern: the value is PARENT_CONTROL_CHANGE_ACTION, longer than the field
	 * name, and filters must use that full text.
	 */
	public static final String PARENT_CONTROL_CHANGE="PARENT_CONTROL_CHANGE_ACTION";

	public static final String GUIDE_VIDEO_UPDATED = "com.lanvezo.ott.guidevideo.updated";

	/**
	 * These hold the same numbers as AppConstants.INT_ONE and INT_TWO but are separate fields, so
	 * changing one set leaves the other as it was.
	 */
	public static final int INT_ONE = 1;
	public static final int INT_TWO = 2;

	public static final String HELP_ACTION = "bestv.ott.action.help";
	/**
	 * Equal to HELP_ACTION. As with the other pairs of equal values, a receiver sees a single
	 * action whichever name the sender used.
	 */
	public static final String HELP_ALT_ACTION = "bestv.ott.action.help";
	/**
	 * Unlike most actions here, its value sits under the android.settings prefix.
	 */
	public static final String CHINAMOBILE_SETTINGS_ACTION = "android.settings.chinamobile.SETTINGS";

	public static final String LAUNCHER_COMPLETE_ACTION = "bestv.ott.action.launcher.complete";
	public static final String LAUNCHER_PERSONAL_CENTER_ACTION = "bestv.ott.action.launcher.personalcenter";
	public static final String MODE_CHOOSE_ACTION = "bestv.ott.action.modechoose";
	public static final String GUIDE_REG_ACTION = "bestv.ott.action.guide.reg";
	public static final String NOVICE_GUIDE_ACTION = "bestv.ott.action.noviceguide";

	public static final String LIVETV_ACTION = "bestv.ott.action.livetv";

	public static final String UPDATE_MEMBER_INFO_ACTION = "bestv.ott.action.update.member.info";

	public static final String PAY_CENTER_ACTION = "bestv.ott.action.paycenter";

	public static final String INSIDE_OPEN_FAIL_ACTION = "bestv.ott.action.insideopenfail";
	/**
	 * Not a literal: it takes SdkManager.frameworkPackage when BroadcastActions is initialized.
	 * Unless that field is itself a compile-time constant, this value cannot be a case label.
	 */
	public static final String DEFAULT_APP_VALUE = SdkManager.frameworkPackage;

	/**
	 * The start and act message actions come as activity and service pairs whose values differ
	 * only by the trailing Service, so each member of a pair needs its own filter.
	 */
	public static final String WEB_START_MSG_ACTION = "bestv.ott.action.WebStartMsg";
	public static final String WEB_ACT_MSG_ACTION = "bestv.ott.action.WebActMsg";
	public static final String WEB_START_MSG_SERVICE_ACTION = "bestv.ott.action.WebStartMsgService";
	public static final String WEB_ACT_MSG_SERVICE_ACTION = "bestv.ott.action.WebActMsgService";

    public static final String NET_SETTING_ACTION = "com.lanvezo.setting.netSetting";

    public static final String LOGINED_ACTION = "bestv.ott.action.logined";

	public static final String BESTV_SETTING_ACTION = "bestv.ott.action.bestvsetting";
	public static final String BESTV_SETTING_ABOUT_ACTION = "bestv.ott.action.bestvsetting.about";
	public static final String BESTV_SETTING_CUSTOM_ACTION = "bestv.ott.action.bestvsetting.custom";

	/**
	 * RANKLIST_ACTION lacks the .main suffix of RANKLIST_MAIN_ACTION, so the two are different
	 * actions.
	 */
	public static final String RANKLIST_ACTION = "bestv.ott.action.ranklist";

	/**
	 * Its last segment uses underscores where most values use dots, and matching respects that
	 * difference.
	 */
	public static final String DATA_TRIGGER_SERVICE_ACTION = "bestv.ott.action.data_trigger_service";
}
