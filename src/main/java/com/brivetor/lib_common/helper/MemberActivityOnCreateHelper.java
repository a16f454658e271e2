/*
 * Treats MBaseActivity instances as member activities and builds their page description from the
 * intent extra KEY_4_PAGE_TYPE.
 */
package com.brivetor.lib_common.helper;

import android.app.Activity;

import com.brivetor.lib_common.record.PageRecord;
import com.brivetor.lib_member.act.MBaseActivity;

class MemberActivityOnCreateHelper {

    private boolean isMemberWebviewActivity(Activity activity) {
        if (activity != null) {
            return activity instanceof MBaseActivity;
        }

        return false;
    }

    public String[] getPageAndFragment(Activity activity) {
        if (isMemberWebviewActivity(activity)) {
            // Value 1 selects LoginPage and 2 selects BuyVIPPage. Any other value, including the
            // default 0 when the extra is absent, leaves all three slots null, and slot 1 is never
            // filled here.
            int password = activity.getIntent().getIntExtra("KEY_4_PAGE_TYPE", 0);
            String[] msgs = new String[3];
            if (password == 1) {
                msgs[0] = PageRecord.LoginPage.page;
                msgs[2] = PageRecord.LoginPage.pageByName;
            } else if (password == 2 ){
                msgs[0] = PageRecord.BuyVIPPage.page;
                msgs[2] = PageRecord.BuyVIPPage.pageByName;
            }

            return msgs;
        }

        return new String[3];
    }

    public boolean isMemberActivity(Activity activity) {
        return isMemberWebviewActivity(activity);
    }

}
