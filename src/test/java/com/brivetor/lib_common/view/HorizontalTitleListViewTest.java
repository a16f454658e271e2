package com.brivetor.lib_common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.brivetor.lib_common.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import tv.prisazo.cn.libfocuslayout.leanback.PrisazoGridLayoutManager;
import tv.prisazo.cn.libfocuslayout.loadmore.LoadMoreScrollListener;
import tv.prisazo.cn.libfocuslayout.loadmore.OnLoadMoreListener;

/** The titled list's grid keeps focus at its end unless focus-out is allowed, and asks for the next page near the end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HorizontalTitleListViewTest {
    @Test
    public void gridKeepsFocusAtItsEndAndLoadsMoreNearIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HorizontalTitleListView view = new HorizontalTitleListView(activity);
        activity.setContentView(view);
        view.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                item.setFocusable(true);
                return new RecyclerView.ViewHolder(item) { };
            }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            @Override public int getItemCount() { return 20; }
        });
        int[] loads = {0};
        view.setScrollListener(new LoadMoreScrollListener(view.getLayoutManager(), new OnLoadMoreListener() {
            @Override public boolean hasMore() { return true; }
            @Override public void onLoadMore() { loads[0]++; }
        }));
        RecyclerView list = view.findViewById(R.id.fr_new_main_container);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, loads[0]);

        list.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollBy(1, 0);
        assertEquals(1, loads[0]);

        View last = list.getLayoutManager().findViewByPosition(19);
        assertSame(last, list.focusSearch(last, View.FOCUS_RIGHT));
        ((PrisazoGridLayoutManager) list.getLayoutManager()).setFocusOutAllowed(false, true);
        assertNotSame(last, list.focusSearch(last, View.FOCUS_RIGHT));
    }
}
