package com.brivetor.lib_member.screens;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.ui.activity.MainActivityTest;
import com.brivetor.lib_common.ui.activity.PurchasedAlbumActivity;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.ServerTest;

/** Purchased albums: the member's bought albums, still valid and expired, each under its title. */
@RunWith(RobolectricTestRunner.class)
public class PurchasedAlbumActivityTest extends ServerTest {
    private static JsonObject bought(String album, LocalDate validDate) {
        JsonObject o = new JsonObject();
        o.addProperty("resCode", album);
        o.addProperty("status", 1);
        o.addProperty("validDate", validDate.toString());
        return o;
    }

    @Test
    public void listsValidAndExpiredAlbums() throws Exception {
        ConfigManager.getUserBean().setMemberId("m13");
        server.user("m13").orders.add(bought("A001", LocalDate.now().plusDays(30)));
        server.user("m13").orders.add(bought("A002", LocalDate.now().minusDays(1)));
        PurchasedAlbumActivity activity = Robolectric.buildActivity(PurchasedAlbumActivity.class).setup().get();
        RecyclerView valid = activity.findViewById(R.id.rv_valid);
        RecyclerView expired = activity.findViewById(R.id.rv_past_due);
        MainActivityTest.waitFor(() -> valid.getAdapter().getItemCount() == 2 && expired.getAdapter().getItemCount() == 2);
    }
}
