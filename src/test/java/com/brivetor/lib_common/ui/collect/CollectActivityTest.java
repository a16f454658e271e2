package com.brivetor.lib_common.ui.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common.ui.activity.MainActivityTest;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.lib_member.act.WebviewActivity;
import com.brivetor.process.UserStoreProcess;
import com.dr.iptv.msg.res.user.store.StoreAddResponse;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

import host.ServerTest;

/**
 * Favourites: the stored albums are listed and open; MENU on a row deletes that album; delete all empties the list
 * on the server and shows recommendations.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest extends ServerTest {
    @Test
    public void listsFavouritesDeletesOneAndDeletesAll() throws Exception {
        AppServer.User user = server.user(UserIdUtil.getCurrentId());
        for (String code : new String[]{"A002", "A001"}) {
            new UserStoreProcess().addUserStore(code, 4, new BeanCallback<StoreAddResponse>(StoreAddResponse.class) {
                @Override
                public void onSuccess(StoreAddResponse response) {
                }
            });
        }
        MainActivityTest.waitFor(() -> user.favourites.size() == 2);

        CollectActivity activity = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcv_content);
        MainActivityTest.waitFor(() -> list.getAdapter() instanceof CollectResAdapter && list.getChildCount() == 2);
        String first = ((CollectResAdapter) list.getAdapter()).getItems().get(0).getCode();
        list.getChildAt(0).performClick();
        assertEquals(first, shadowOf(activity).getNextStartedActivity().getStringExtra("key_album_code"));

        list.getChildAt(0).requestFocus();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
        MainActivityTest.waitFor(() -> user.favourites.size() == 1 && list.getChildCount() == 1);
        assertTrue(!first.equals(AppServer.str(user.favourites.get(0).getAsJsonObject(), "code")));

        activity.findViewById(R.id.bt_del_all).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
        MainActivityTest.waitFor(() -> user.favourites.size() == 0 && list.getAdapter() instanceof CollectElementAdapter);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    /** A guest is offered the login button, which opens the login page. */
    @Test
    public void aGuestLogsInFromTheButton() throws Exception {
        CollectActivity activity = Robolectric.buildActivity(CollectActivity.class).setup().get();
        View login = activity.findViewById(R.id.bt_login);
        assertEquals(View.VISIBLE, login.getVisibility());
        login.performClick();
        MainActivityTest.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(WebviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
