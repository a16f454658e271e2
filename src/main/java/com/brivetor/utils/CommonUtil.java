/*
 * Static helpers with no shared mutable state: date and duration formatting, default-display
 * metrics, picking an image URL or a random index, numbering resource type codes, building a
 * request URL from stored user and project settings, and focusing views. formatDuration chains
 * splitDuration into buildTimeString, and the screen helpers share getDisplayMetrics.
 */
package com.brivetor.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import app.AppContextHolder;
import app.keys.ResourceTypes;
import com.brivetor.lib_common.constant.ConfigManager;
import app.channel.Storage;

import com.brivetor.lib_common.bean.vo.ImgJson;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.lib_member.PayConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class CommonUtil {

    final private static String TAG = "StaticUtils";
    final private static boolean debug = false;

    /**
     * A new SimpleDateFormat is built on each call in the default locale, so an invalid pattern
     * throws IllegalArgumentException; a null date gives the empty string.
     */
    public static final String formatDate(Date date, String format) {
        if (date != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.format(date);
        } else {
            return "";
        }
    }

    /**
     * Scale factor from dp to pixels, e.g. 2.0 where one dp spans two pixels; a null context gives
     * 0 instead of throwing.
     */
    public static float getDensity(Context context) {
        if (context == null) {
            return 0.0F;
        }
        return getDisplayMetrics(context).density;
    }

    /**
     * Fresh metrics of the default display are read on each call; the public callers check context
     * first, so they never reach the null return here.
     */
    private static DisplayMetrics getDisplayMetrics(Context context) {
        if (context == null) {
            return null;
        }
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    public static int getScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        return getDisplayMetrics(context).heightPixels;
    }

    public static int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }
        return getDisplayMetrics(context).widthPixels;
    }

    /**
     * Returns {msec, second, minute, hour, day}, lowest unit first, each step subtracting the
     * larger units already taken: 90,061,500 ms gives 1 day, 1 hour, 1 minute, 1 second and 500
     * msec.
     */
    private static long[] splitDuration(long duration) {
        long day = duration / (24 * 60 * 60 * 1000);
        long hour = (duration - day * (24 * 60 * 60 * 1000))
                / (60 * 60 * 1000);
        long minute = (duration - day * (24 * 60 * 60 * 1000) - hour
                * (60 * 60 * 1000))
                / (60 * 1000);
        long second = (duration - day * (24 * 60 * 60 * 1000) - hour
                * (60 * 60 * 1000) - minute * (60 * 1000))
                / 1000;
        long msec = (duration - day * (24 * 60 * 60 * 1000) - hour
                * (60 * 60 * 1000) - minute * (60 * 1000) - second * 1000);
        return new long[]{msec, second, minute, hour, day};
    }

    /**
     * @param ratio   169,34,11,1
     */
    public static String getUrlByRatio(ImgJson imgJson, int ratio) {
        // Codes 169, 34, 11 and 1 select wh169, wh34, wh11 and hd; there is no fallback to another
        // field, so an empty chosen field, any other code or a null imgJson returns null.
        if (imgJson != null) {
            String wh169 = imgJson.getWh169();
            String wh34 = imgJson.getWh34();
            String wh11 = imgJson.getWh11();
            String hd = imgJson.getHd();
            String sd = imgJson.getSd();
            if (ratio == 169 && !TextUtils.isEmpty(wh169)) {
                return wh169;
            } else if (ratio == 34 && !TextUtils.isEmpty(wh34)) {
                return wh34;
            } else if (ratio == 11 && !TextUtils.isEmpty(wh11)) {
                return wh11;
            } else if (ratio == 1 && !TextUtils.isEmpty(hd)) {
                return hd;
            }
        }
        return null;
    }

    /**
     * 取与位置position 不相同的随机数
     */
    public static int getRandomExcluding(int position, int bound) {
        // bound must be positive or nextInt throws; draws repeat until one differs from position,
        // except that with bound 1 the single value 0 is returned even if it equals position.
        Random r = new Random();
        int index = r.nextInt(bound);
        if (position == index && bound > 1) {
            return getRandomExcluding(position, bound);
        } else {
            return index;
        }
    }

    /**
     * Renders [HH:]MM:SS without milliseconds, e.g. 3,723,456 ms gives "01:02:03" and 65,000 ms
     * gives "01:05"; the null return of buildTimeString is not reached since splitDuration always
     * gives five fields.
     */
    public static String formatDuration(long duration) {
        return buildTimeString(splitDuration(duration)).toString();
    }

    private static StringBuffer buildTimeString(long[] duration) {
        if (duration == null || duration.length == 0) {
            return null;
        }
        long msec = duration[0];
        long second = duration[1];
        long minute = duration[2];
        long hour = duration[3];
        long day = duration[4];
        // Days fold into hours, so 90,061,500 ms (1 day, 1 hour, 1 minute, 1 second) shows as
        // "25:01:01".
        if (day > 0) {
            hour = day * 24 + hour;
        }
        StringBuffer time = new StringBuffer("");
        // The hour part and its colon appear only when hours are positive, so anything under an
        // hour reads MM:SS.
        if (hour != 0 && hour > 0) {
            if (hour < 10) {
                time.append("0");
            }
            time.append(hour);
            time.append(":");
        }
        // Negative minutes or seconds, possible only for a negative duration, print as 00.
        if (minute >= 0) {
            if (minute < 10) {
                time.append("0");
            }
            time.append(minute);
            time.append(":");
        } else {
            time.append("00:");
        }
        if (second >= 0) {
            if (second < 10) {
                time.append("0");
            }
            time.append(second);
        } else {
            time.append("00");
        }
        return time;
    }


    /**
     * Codes map to 100 for TYPE_RES_MENU up through 106 for TYPE_TAG; a code matching none of them
     * returns 0.
     */
    public static int getCodeValue(String code) {
        if (ResourceTypes.TYPE_RES_MENU.equals(code)) {
            return 100;
        } else if (ResourceTypes.TYPE_COLLECT.equals(code)) {
            return 101;
        } else if (ResourceTypes.TYPE_HISTORY.equals(code)) {
            return 102;
        } else if (ResourceTypes.TYPE_ART.equals(code)) {
            return 103;
        } else if (ResourceTypes.TYPE_RECOMMEND.equals(code)) {
            return 104;
        } else if (ResourceTypes.TYPE_ALBUM.equals(code)) {
            return 105;
        } else if (ResourceTypes.TYPE_TAG.equals(code)) {
            return 106;
        }
        return 0;
    }




    public static int getDefaultInt(int defaultInt) {
        return 0;
    }


    /**
     * Every parameter starts with '&', so url should already hold a query string; the user and
     * project beans must be non-null here, and any null value is written as the text null.
     */
    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    public static String buildParamUrl(String url) {
        String buttonName = Storage.getString("buttonName", "");
        String salesId = PayConfig.getSalesId();
        // userId and the device id each appear twice under different names; displayStyle, platform
        // and stbType are fixed values.
        url = url + "&userId=" + UserIdUtil.getUserId()
                + "&memberId=" + ConfigManager.getUserBean().getMemberId()
                + "&auth=" + ConfigManager.getUserBean().getAuth()
                + "&isVip=" + ConfigManager.getUserBean().isVipAndMember()
                + "&userCardId=" + UserIdUtil.getUserId()
                + "&accessId=" + ConfigManager.getProjectBean().getAccessId()
                + "&pid=" + ConfigManager.getUserBean().getProvinceId()
                + "&cityCode=" + ConfigManager.getProjectBean().getCityCode()
                + "&appVersionName=" + ConfigManager.getProjectBean().getAppVersionName()
                + "&item=" + ConfigManager.getProjectBean().getProjectItem()
                + "&project=" + ConfigManager.getProjectBean().getProject()
                + "&displayStyle=" + 0
                + "&nodeCode=" + ConfigManager.getProjectBean().getNodeCode()
                + "&salesId=" +salesId
                + "&uuid=" + ConfigManager.getProjectBean().getUuid()
                + "&source=" + buttonName
                + "&platform=" + 2
                + "&stbType=" + "ad"
                + "&stbName=" + android.os.Build.MODEL
                + "&userToken=" + ConfigManager.getUserBean().getUserToken()
                + "&stbId=" + ConfigManager.getProjectBean().getDeviceId()
                + "&pserialNumber=" + ConfigManager.getProjectBean().getDeviceId();
        // Spaces are stripped from the whole URL, values included: a model name "AB 12" is sent as
        // AB12.
        url = url.replace(" ", "");
        return url;
    }


    /**
     * 为view 申请定焦
     */
    public static void applyFocus(View view) {

        if (view == null) {
            return;
        }

        // Focusability follows AppContextHolder.isFocusEnabled(); when that is false, requestFocus does
        // nothing.
        view.setFocusable(AppContextHolder.isFocusEnabled());
        // The view is not focusable in touch mode, so while the device is in touch mode
        // requestFocus does nothing and focus moves only under key navigation.
        view.setFocusableInTouchMode(false);
        view.requestFocus();
    }

    /**
     * 为view 申请定焦(含触摸模式)
     */
    public static void applyFocusFromTouch(View view) {

        if (view == null) {
            return;
        }

        view.setFocusable(AppContextHolder.isFocusEnabled());
        view.setFocusableInTouchMode(false);
        view.requestFocus();
        // requestFocusFromTouch leaves touch mode before requesting focus, so unlike applyFocus,
        // focus lands right after a touch as long as focusability is enabled.
        view.requestFocusFromTouch();
    }


}
