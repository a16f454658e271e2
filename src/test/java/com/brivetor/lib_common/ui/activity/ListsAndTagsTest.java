package com.brivetor.lib_common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.SkipNavigator;
import com.brivetor.lib_common.bean.response.AlbumListPBResponse;
import com.brivetor.lib_common.datasource.remote.CategoryRemoteDataSource;
import com.brivetor.lib_common.datasource.remote.OperaListDataSource;
import com.brivetor.lib_common.ui.adapter.MenuListAdapter;
import com.brivetor.lib_common.ui.collect.TagListAdapter;
import com.brivetor.lib_common.ui.fragment.NewTagFragment;
import com.brivetor.lib_common.ui.fragment.TagListFragment;
import com.dr.iptv.msg.vo.ListVo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import host.ServerTest;
import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

/** The list and tag screens, each opened by the navigator, show the albums the server files under their tags. */
@RunWith(RobolectricTestRunner.class)
public class ListsAndTagsTest extends ServerTest {
    private static <T extends Activity> T open(Consumer<SkipNavigator> nav, Class<T> screen) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        nav.accept(new SkipNavigator(host));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static int count(View list) {
        RecyclerView.Adapter<?> a = list == null ? null : ((RecyclerView) list).getAdapter();
        return a == null ? 0 : a.getItemCount();
    }

    @Test
    public void allListShowsTheAlbumsOfTheChosenTag() throws Exception {
        AllListActivity a = open(n -> n.openAllList("", "102"), AllListActivity.class);
        RecyclerView menu = a.findViewById(R.id.rv_menu);
        MainActivityTest.waitFor(() -> count(a.findViewById(R.id.rv_tag_name)) == 3 && count(menu) == 4);
        assertEquals("A005", ((ListVo) ((MenuListAdapter) menu.getAdapter()).getItem(0)).getCode());
    }

    @Test
    public void allListNamesItsTags() throws Exception {
        AllListActivity a = open(n -> n.openAllList("", "102"), AllListActivity.class);
        RecyclerView tags = a.findViewById(R.id.rv_tag_name);
        MainActivityTest.waitFor(() -> tags.getChildCount() == 3);
        assertEquals("故事", ((TextView) tags.getChildAt(1).findViewById(R.id.tv_tag_name)).getText().toString());
    }

    /** Adds 101 copies of A005, of tag 102, to the server's albums. */
    private static void addTag102Albums(JsonArray albums) {
        for (int i = 0; i < 101; i++) {
            JsonObject a = albums.get(4).getAsJsonObject().deepCopy();
            a.addProperty("code", "P" + i);
            albums.add(a);
        }
    }

    /** Tag 102 with 101 more albums: the first page holds 100; scrolling to its end loads the other 5. */
    @Test
    public void allListLoadsTheNextPageAtTheEnd() throws Exception {
        JsonArray albums = server.content.getAsJsonArray("albums");
        int stored = albums.size();
        addTag102Albums(albums);
        try {
            AllListActivity a = open(n -> n.openAllList("", "102"), AllListActivity.class);
            RecyclerView menu = a.findViewById(R.id.rv_menu);
            MainActivityTest.waitFor(() -> count(menu) == 100);
            menu.scrollToPosition(99);
            MainActivityTest.waitFor(() -> count(menu) == 105);
        } finally {
            while (albums.size() > stored) albums.remove(stored);
        }
    }

    /** The tag shrinks to its 4 albums after the first page of 100: the empty next page keeps the 100 shown. */
    @Test
    public void allListKeepsItsAlbumsWhenTheNextPageIsEmpty() throws Exception {
        JsonArray albums = server.content.getAsJsonArray("albums");
        int stored = albums.size();
        addTag102Albums(albums);
        try {
            AllListActivity a = open(n -> n.openAllList("", "102"), AllListActivity.class);
            RecyclerView menu = a.findViewById(R.id.rv_menu);
            MainActivityTest.waitFor(() -> count(menu) == 100);
            while (albums.size() > stored) albums.remove(stored);
            menu.scrollToPosition(99);
            MainActivityTest.waitFor(() -> !a.hasMore() || count(menu) != 100);
            assertEquals(100, count(menu));
        } finally {
            while (albums.size() > stored) albums.remove(stored);
        }
    }

    @Test
    public void tagPageShowsARowPerTag() throws Exception {
        NewTagActivity a = open(n -> n.skipByTypeValueRes("page", "lyhott_Tag", 1), NewTagActivity.class);
        NewTagFragment f = (NewTagFragment) a.getSupportFragmentManager().findFragmentByTag(NewTagActivity.class.getSimpleName());
        MainActivityTest.waitFor(() -> {
            View row = f.getBinding().recyclerView.getLayoutManager().findViewByPosition(0);
            return count(f.getBinding().recyclerView) == 3 && row != null && count(row.findViewById(R.id.recycler_view)) > 0;
        });
    }

    @Test
    public void subjectShowsItsAuthorAndASectionPerTag() throws Exception {
        SpecialSubjectActivity a = open(n -> n.skipByTypeValueRes("tagClassList", "S1", 1), SpecialSubjectActivity.class);
        MainActivityTest.waitFor(() -> count(a.findViewById(R.id.xilie)) == 3);
        assertEquals("宝宝乐园编辑部", ((TextView) a.findViewById(R.id.zuozhe)).getText().toString());
    }

    @Test
    public void tagListOpensOnTheChosenTagWithItsAlbums() throws Exception {
        TagListActivity a = open(n -> n.openTagList("102"), TagListActivity.class);
        MainActivityTest.waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof TagListFragment && "102".equals(f.requireArguments().getString("value"))) {
                    return count(f.requireView().findViewById(R.id.rv_album)) == 4;
                }
            }
            return false;
        });
        assertEquals(1, ((ViewPager) a.findViewById(R.id.vp_main_act)).getCurrentItem());
    }

    /** An empty page appended to tag 102's list appends nothing: its 4 albums stay. */
    @Test
    public void tagListKeepsItsAlbumsWhenAnEmptyPageIsAppended() throws Exception {
        TagListActivity a = open(n -> n.openTagList("102"), TagListActivity.class);
        AtomicReference<RecyclerView> list = new AtomicReference<>();
        MainActivityTest.waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof TagListFragment && "102".equals(f.requireArguments().getString("value"))) {
                    list.set(f.requireView().findViewById(R.id.rv_album));
                }
            }
            return count(list.get()) == 4;
        });
        ((TagListAdapter) list.get().getAdapter()).appendPage(new ArrayList<>());
        assertEquals(4, count(list.get()));
    }

    /** Keeps what a data source answers: the response, or "failed: " and the message. */
    private static ResultCallback<AlbumListPBResponse> keep(AtomicReference<Object> got) {
        return new ResultCallback<AlbumListPBResponse>() {
            @Override
            public void onGetDataSuccess(AlbumListPBResponse data) {
                got.set(data);
            }

            @Override
            public void onFailed(String msg) {
                got.set("failed: " + msg);
            }
        };
    }

    /** Both list data sources load a tag's albums from the server: tag 102 files 4. */
    @Test
    public void theListDataSourcesLoadATagsAlbums() throws Exception {
        AtomicReference<Object> opera = new AtomicReference<>();
        AtomicReference<Object> category = new AtomicReference<>();
        new OperaListDataSource().getTagAlbumListData(null, "102", 1, 10, keep(opera));
        new CategoryRemoteDataSource().loadTagAlbumList(null, "102", 1, 10, keep(category));
        MainActivityTest.waitFor(() -> opera.get() != null && category.get() != null);
        assertEquals(4, ((AlbumListPBResponse) opera.get()).getPb().getDataList().size());
        assertEquals(4, ((AlbumListPBResponse) category.get()).getPb().getDataList().size());
    }
}
