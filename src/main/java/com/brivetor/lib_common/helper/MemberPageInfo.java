/*
 * Recognises activities that extend MBaseActivity and maps their page-type intent extra to a
 * three-slot page-info array, taking the page code and display name from PageRecord.
 */
package com.brivetor.lib_common.helper;

import android.app.Activity;
import android.content.Intent;

import com.brivetor.lib_common.record.PageRecord;
import com.brivetor.lib_member.act.MBaseActivity;

class MemberPageInfo {

    private boolean isMemberBaseActivity(Activity activity) {
        if (activity != null)
            return activity instanceof MBaseActivity;
        else
            return false;
    }

    public boolean isMemberPage(Activity activity) {
        return isMemberBaseActivity(activity);
    }

    /**
     * Returns {page, null, pageByName} for type 1 or 2. Any other type, a missing extra (read as
     * 0), or a null or non-member activity yields three nulls. Index 1 is never filled here.
     */
    public String[] getMemberPageInfo(Activity activity) {
        if (isMemberBaseActivity(activity)) {
            Intent intent = activity.getIntent();
            int pt = intent.getIntExtra("KEY_4_PAGE_TYPE", 0);
            String[] pageInfo = new String[3];
            // 1: login page, 2: buy VIP page
            if (pt == 1) {
                PageRecord pageRecord = PageRecord.LoginPage;
                pageInfo[0] = pageRecord.page;
                pageInfo[2] = pageRecord.pageByName;
            } else if (pt == 2) {
                PageRecord pageRecord = PageRecord.BuyVIPPage;
                pageInfo[0] = pageRecord.page;
                pageInfo[2] = pageRecord.pageByName;
            }
            return pageInfo;
        }
        return new String[3];
    }

}
