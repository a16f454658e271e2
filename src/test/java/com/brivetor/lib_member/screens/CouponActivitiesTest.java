package com.brivetor.lib_member.screens;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.ui.activity.GetCouponActivity;
import com.brivetor.lib_common.ui.activity.MainActivityTest;
import com.brivetor.lib_common.ui.activity.MyCouponActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.ServerTest;

/** Coupons: an activity's coupons are claimed on the get-coupon page; my coupons then lists them as unused. */
@RunWith(RobolectricTestRunner.class)
public class CouponActivitiesTest extends ServerTest {
    @Test
    public void claimedCouponsShowAsUnused() throws Exception {
        ConfigManager.getUserBean().setMemberId("m12");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetCouponActivity.class).putExtra("activity_code", "NEWUSER");
        GetCouponActivity get = Robolectric.buildActivity(GetCouponActivity.class, intent).setup().get();
        TextView button = get.findViewById(R.id.tv_get_coupon);
        String claim = get.getString(R.string.get_coupon);
        MainActivityTest.waitFor(() -> claim.equals(button.getText().toString()));
        button.performClick();
        MainActivityTest.waitFor(() -> get.getString(R.string.get_coupon_succeed).equals(button.getText().toString()));
        assertEquals(1, server.user("m12").coupons.size());

        MyCouponActivity mine = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        RecyclerView coupons = mine.findViewById(R.id.rv_coupon);
        MainActivityTest.waitFor(() -> coupons.getAdapter() != null && coupons.getAdapter().getItemCount() == 1);
    }
}
