package com.brivetor.lib_member.screens;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.ui.activity.MainActivityTest;
import com.brivetor.lib_common.ui.member.FeedBackActivity;
import com.brivetor.lib_common.utils.UserIdUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

import host.ServerTest;

/** Feedback: the server's problems are listed; a reported problem is taken and then closed for the day. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest extends ServerTest {
    @Test
    public void aProblemIsReportedOnceADay() throws Exception {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.dvg_list);
        int problems = server.list("feedbackProblems").size();
        MainActivityTest.waitFor(() -> list.getAdapter().getItemCount() == problems && list.findViewHolderForAdapterPosition(0) != null);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_container).performClick();
        AppServer.User user = server.user(UserIdUtil.getCurrentId());
        MainActivityTest.waitFor(() -> user.feedback.size() == 1 && "提交成功".equals(MemberScreens.toast()));
        MainActivityTest.waitFor(() -> list.findViewHolderForAdapterPosition(problems - 1) != null
                && !list.findViewHolderForAdapterPosition(problems - 1).itemView.findViewById(R.id.fl_container).isEnabled());

        list.findViewHolderForAdapterPosition(problems - 1).itemView.findViewById(R.id.fl_container).performClick();
        MainActivityTest.waitFor(() -> "今天已反馈过该问题".equals(MemberScreens.toast()));
        assertEquals(1, user.feedback.size());
    }
}
