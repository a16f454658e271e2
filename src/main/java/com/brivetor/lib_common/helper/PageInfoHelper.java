/*
 * Resolves an activity to a {page code, package name, display name} array. PageRecord is looked up
 * by the activity's simple class name, and MainActivity is mapped explicitly. For member
 * activities, the result from MemberPageInfo replaces the generic one.
 */
package com.brivetor.lib_common.helper;

import android.app.Activity;

import com.brivetor.lib_common.record.PageRecord;
import com.brivetor.lib_common.ui.activity.MainActivity;
import com.brivetor.utils.LogUtils2;

public class PageInfoHelper implements PageInfoProvider {

    private MemberPageInfo memberPageInfo;

    public PageInfoHelper() {
        if (memberPageInfo == null) {
            memberPageInfo = new MemberPageInfo();
        }
    }

    private String[] buildPageInfo(Activity activity, String packageName) {
        String[] info = new String[3];
        try {
            Class<? extends Activity> activityClass = activity.getClass();
            PageRecord pageRecord = null;
            if (activity instanceof MainActivity) {
                pageRecord = PageRecord.MainActivity;
            } else {
                // valueOf throws IllegalArgumentException when no constant matches the simple
                // name, which sends control to the catch block. For example, an activity whose
                // name has no constant falls back to its own class name and title.
                pageRecord = PageRecord.valueOf(activityClass.getSimpleName());
            }
            info[0] = pageRecord.page;
            info[1] = packageName;
            info[2] = pageRecord.pageByName;
        } catch (Exception e) {
            // Activity is not listed in PageRecord: fall back to its class name and title
            info[0] = activity.getClass().getSimpleName();
            info[1] = packageName;
            info[2] = activity.getTitle().toString();
            if (LogUtils2.enabled) {
            }
        }
        return info;
    }

    @Override
    public String[] getPageInfo(Activity activity, String packageName) {
        if (activity == null) {
            return null;
        }
        String[] pageInfo = buildPageInfo(activity, packageName);
        // On the member branch the package name is not carried over, so slot 1 of the returned
        // array stays null.
        if (memberPageInfo.isMemberPage(activity)) {
            return memberPageInfo.getMemberPageInfo(activity);
        } else {
            return pageInfo;
        }
    }

}
