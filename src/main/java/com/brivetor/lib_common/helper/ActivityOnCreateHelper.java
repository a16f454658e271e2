/*
 * Resolves a three-slot page description for an Activity: slot 0 is the page, slot 1 the fragment
 * name and slot 2 the display name. PageRecord entries are looked up by the activity's simple
 * class name, with MainActivity instances mapped explicitly. Member activities take their values
 * from MemberActivityOnCreateHelper instead.
 */
package com.brivetor.lib_common.helper;

import android.app.Activity;

import com.brivetor.lib_common.record.PageRecord;
import com.brivetor.lib_common.ui.activity.MainActivity;

import com.brivetor.utils.LogUtils2;

public class ActivityOnCreateHelper implements IActivityOnCreateHelper{

    /**
     * 会员模块单独处理
     */
    private MemberActivityOnCreateHelper mMemberHelper;

    public ActivityOnCreateHelper() {
        if (mMemberHelper == null) {
            mMemberHelper = new MemberActivityOnCreateHelper();
        }
    }

    private String[] getPageAndFragment(Activity mActivity, String fragmentName) {
        String[] msgs = new String[3];
        try {
            PageRecord pageRecord;
            if (mActivity instanceof MainActivity) {
                pageRecord = PageRecord.MainActivity;
            } else {
                pageRecord = PageRecord.valueOf(mActivity.getClass().getSimpleName());
            }

            msgs[0] = pageRecord.page;
            msgs[1] = fragmentName;
            msgs[2] = pageRecord.pageByName;
        } catch (Exception e) {
            msgs[0] = mActivity.getClass().getSimpleName();
            msgs[1] = fragmentName;
            msgs[2] = mActivity.getTitle().toString();

        }
        return msgs;
    }

    @Override
    public String[] getPage(Activity activity, String fragmentName) {

        if (activity == null) return null;

        String[] msgs;
        msgs = getPageAndFragment(activity, fragmentName);

        /**
         * 会员模块单独处理
         */
        if (mMemberHelper.isMemberActivity(activity)) {
            return mMemberHelper.getPageAndFragment(activity);
        }

        return msgs;
    }
}
