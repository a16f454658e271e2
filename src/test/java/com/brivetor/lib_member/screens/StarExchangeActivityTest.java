package com.brivetor.lib_member.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.ui.activity.MainActivityTest;
import com.brivetor.lib_common.ui.activity.StarExchangeActivity;
import com.brivetor.lib_common.ui.activity.StarExchangeResultActivity;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import host.ServerTest;

/** Star exchange: the user's stars and the prizes; a prize beyond the stars fails, one within them is taken. */
@RunWith(RobolectricTestRunner.class)
public class StarExchangeActivityTest extends ServerTest {
    private static boolean succeeded(StarExchangeActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StarExchangeResultActivity.class.getName(), next.getComponent().getClassName());
        return next.getBooleanExtra("SUCCESS_KEY", false);
    }

    @Test
    public void exchangesAPrizeWithinTheStars() throws Exception {
        server.answer("API_UBP/act/star/task/finish", JsonParser.parseString(
                "{\"actCode\":\"little_star\",\"taskType\":8,\"userId\":\"" + UserIdUtil.getCurrentId() + "\"}").getAsJsonObject(), "127.0.0.1");
        ActivityController<StarExchangeActivity> screen = Robolectric.buildActivity(StarExchangeActivity.class);
        StarExchangeActivity activity = screen.create().get();
        TextView count = activity.findViewById(R.id.tv_star_count); // the prizes' views hold this id too
        screen.start().resume().visible();
        ViewGroup prizes = activity.findViewById(R.id.ll_exchange_container);
        MainActivityTest.waitFor(() -> "10颗".equals(count.getText().toString()) && prizes.getChildCount() == 3);

        prizes.getChildAt(0).findViewById(R.id.rf_root).performClick();
        assertFalse(succeeded(activity));
        prizes.getChildAt(2).findViewById(R.id.rf_root).performClick();
        MainActivityTest.waitFor(() -> "0颗".equals(count.getText().toString()));
        assertTrue(succeeded(activity));
    }
}
