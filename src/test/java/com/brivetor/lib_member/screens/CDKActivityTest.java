package com.brivetor.lib_member.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.ui.activity.CDKActivity;
import com.brivetor.lib_common.ui.activity.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.ServerTest;

/** Code redemption: a code gives its coupon and closes the page; the same code again shows the server's refusal. */
@RunWith(RobolectricTestRunner.class)
public class CDKActivityTest extends ServerTest {
    private static CDKActivity redeem(String code) throws Exception {
        CDKActivity activity = Robolectric.buildActivity(CDKActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_text_cdk)).setText(code);
        RecyclerView pad = activity.findViewById(R.id.rv_number);
        MainActivityTest.waitFor(() -> pad.findViewHolderForAdapterPosition(3) != null);
        pad.findViewHolderForAdapterPosition(3).itemView.performClick();
        return activity;
    }

    @Test
    public void aCodeIsRedeemedOnceThenRefusedWithTheServersText() throws Exception {
        ConfigManager.getUserBean().setMemberId("m11");
        CDKActivity first = redeem("C10");
        MainActivityTest.waitFor(() -> first.isFinishing() && "兑换成功".equals(MemberScreens.toast()));
        assertEquals(1, server.user("m11").coupons.size());

        CDKActivity again = redeem("C10");
        MainActivityTest.waitFor(() -> "兑换码已使用".equals(MemberScreens.toast()));
        assertFalse(again.isFinishing());
    }
}
