package com.brivetor.lib_common.ui.collect;

import static org.junit.Assert.assertTrue;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common.ui.activity.MainActivityTest;
import com.brivetor.lib_common.utils.UserIdUtil;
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

/** Favourites: a stored album is listed; delete all empties the list on the server and shows recommendations. */
@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest extends ServerTest {
    @Test
    public void listsFavouritesAndDeletesAll() throws Exception {
        AppServer.User user = server.user(UserIdUtil.getCurrentId());
        new UserStoreProcess().addUserStore("A001", 4, new BeanCallback<StoreAddResponse>(StoreAddResponse.class) {
            @Override
            public void onSuccess(StoreAddResponse response) {
            }
        });
        MainActivityTest.waitFor(() -> user.favourites.size() == 1);

        CollectActivity activity = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcv_content);
        MainActivityTest.waitFor(() -> list.getAdapter() instanceof CollectResAdapter && list.getAdapter().getItemCount() == 1);

        activity.findViewById(R.id.bt_del_all).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
        MainActivityTest.waitFor(() -> user.favourites.size() == 0 && list.getAdapter() instanceof CollectElementAdapter);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }
}
