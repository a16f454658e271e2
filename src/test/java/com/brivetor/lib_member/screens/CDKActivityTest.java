package com.brivetor.lib_member.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.ui.activity.CDKActivity;
import com.brivetor.lib_common.ui.activity.MainActivityTest;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.ServerTest;

/** Code redemption: a code typed on the keypad gives its coupon and closes the page; the same code again shows the server's refusal. */
@RunWith(RobolectricTestRunner.class)
public class CDKActivityTest extends ServerTest {
    /** The code is typed on the screen's keypad, then confirmed. */
    private static CDKActivity redeem(String code) throws Exception {
        CDKActivity activity = Robolectric.buildActivity(CDKActivity.class).setup().get();
        RecyclerView pad = activity.findViewById(R.id.rv_number);
        List<String> keys = Arrays.asList(activity.getResources().getStringArray(R.array.cdkey_number));
        MainActivityTest.waitFor(() -> pad.findViewHolderForAdapterPosition(keys.size() - 1) != null);
        for (char c : code.toCharArray()) pad.findViewHolderForAdapterPosition(keys.indexOf(String.valueOf(c))).itemView.performClick();
        assertEquals(code, ((EditText) activity.findViewById(R.id.edit_text_cdk)).getText().toString());
        pad.findViewHolderForAdapterPosition(3).itemView.performClick();
        return activity;
    }

    @Test
    public void aCodeIsRedeemedOnceThenRefusedWithTheServersText() throws Exception {
        ConfigManager.getUserBean().setMemberId("m11");
        CDKActivity first = redeem("1010");
        MainActivityTest.waitFor(() -> first.isFinishing() && "兑换成功".equals(MemberScreens.toast()));
        assertEquals(1, server.user("m11").coupons.size());

        CDKActivity again = redeem("1010");
        MainActivityTest.waitFor(() -> "兑换码已使用".equals(MemberScreens.toast()));
        assertFalse(again.isFinishing());
    }
}
