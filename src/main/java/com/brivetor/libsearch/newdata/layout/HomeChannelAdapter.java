/*
 * Binds a vertical list of page floors, each shown as an inner RecyclerView of its Data items,
 * followed by one footer row with back-to-top and more buttons. getItemCount adds the footer after
 * the floors, and getItemViewType marks it with type 2. getItemLayoutId and bindItem then branch
 * on that type. For each floor with data, bindItem picks a grid or a horizontal row from the
 * floor's queueType and builds a child adapter from its showType. That child adapter receives this
 * adapter as click listener and the stored focusUpId. Clicks on child items come back to
 * onItemClick, which navigates through the hosting BaseActivity and reports the click.
 */
package com.brivetor.libsearch.newdata.layout;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisazo.core.utils.DensityUtils;
import com.brivetor.utils.LogUtils2;
import com.prisazo.platform.report.ElementType;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.adapter.BaseNormalAdapter;
import com.brivetor.lib_common._base.adapter.ViewHolder;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.bean.response.OttNewPageResponse;
import com.brivetor.utils.StatisticsReporter;

import java.util.List;

public class HomeChannelAdapter extends BaseNormalAdapter<OttNewPageResponse.Floor> implements BaseNormalAdapter.OnItemClickListener {
    /**
     * View id handed to every child adapter built in bindItem; -1 until setFocusUpId is called. It
     * is copied at bind time, so a change reaches only floors bound afterwards.
     */
    private int focusUpId = -1;

    public HomeChannelAdapter(Context context, List<OttNewPageResponse.Floor> items, boolean hasMore) {
        super(context, items, hasMore);
    }

    /**
     * Type 1 maps to the single-row floor layout and 2 to the footer. Anything else, including the
     * 10001 this class returns for floors, maps to the generic floor layout.
     */
    @Override
    protected int getItemLayoutId(int viewType) {
        if (viewType == 1) {
            return R.layout.new_channel_item_one;
        } else if (viewType == 2) {
            return R.layout.item_1_of_1_bottom_new;
        } else {
            return R.layout.new_item_recycler_view;
        }
    }

    
    /**
     * Hides or shows a floor row together with its recycler_view and tv_title children when the
     * layout has them, so a hidden floor takes no space as GONE.
     */
    private void setItemVisible(View itemView, boolean visible) {
        itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (itemView instanceof ViewGroup) {
            View recyclerView = itemView.findViewById(R.id.recycler_view);
            if (recyclerView != null) {
                recyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
            View titleView = itemView.findViewById(R.id.tv_title);
            if (titleView != null) {
                titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    protected void bindItem(ViewHolder viewHolder, OttNewPageResponse.Floor item, final int position) {

        // The type is recomputed from the position rather than taken from the holder; here it is 2
        // at the footer position and 10001 for every floor.
        int itemViewType = getItemViewType(position);

        // The footer row itself is made non-focusable. Its two buttons capture this bind's
        // position, which equals items.size().
        if (itemViewType == 2) {

            viewHolder.itemView.setFocusable(false);
            viewHolder.itemView.setFocusableInTouchMode(false);

            View rlBackTop = viewHolder.itemView.findViewById(R.id.rl_back_top);
            View rlMore = viewHolder.itemView.findViewById(R.id.rl_more);

            rlBackTop.setOnClickListener(v -> onBackTopClick(position, v));
            rlMore.setOnClickListener(v -> onMoreClick(position, v));

            return;
        }

        // A null floor, null data or empty data hides the whole row and returns early, so such
        // floors also send no exposure report.
        if (item == null) {
            viewHolder.itemView.setVisibility(View.GONE);
            setItemVisible(viewHolder.itemView, false);
            return;
        }

        if (item.data == null) {
            viewHolder.itemView.setVisibility(View.GONE);
            setItemVisible(viewHolder.itemView, false);
            return;
        }

        if (item.data.isEmpty()) {
            viewHolder.itemView.setVisibility(View.GONE);
            setItemVisible(viewHolder.itemView, false);
            return;
        }



        // A reused holder may have been hidden by an earlier empty floor, so visibility is
        // restored explicitly before binding.
        setItemVisible(viewHolder.itemView, true);
        viewHolder.itemView.setVisibility(View.VISIBLE);

        LogUtils2.logWithTag(simpleName, "item.imageVA:" + position + "    " + items.size() + "  " + itemViewType);

        // Type 1 lays the floor's items out in one horizontal row with 5dp on the left and right
        // of every item.
        if (itemViewType == 1) {

            if (item.data == null) {
                setItemVisible(viewHolder.itemView, false);
                return ;
            }

            if (item.data.isEmpty()) {
                setItemVisible(viewHolder.itemView, false);
                return ;
            }

            RecyclerView recyclerView = (RecyclerView) viewHolder.findView(R.id.recycler_view);

            // Holders are reused and every bind adds a new decoration, so the previous one at
            // index 0 is removed first; without this the spacing would grow on each rebind.
            if (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
            }

            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int space = DensityUtils.dpToPx(5.0F);

                    outRect.set(space, 0, space, 0);
                }
            });

            recyclerView.setLayoutManager(new LinearLayoutManager(context,
                    LinearLayoutManager.HORIZONTAL, false));
            if(item.getQueueType()==0){
                recyclerView.setNestedScrollingEnabled(false);
            }
            // showType 0 selects NewChannelHorizotaAdapter, any other value
            // NewChannelVerticalAdapter. Only the floor at position 0 is flagged as first row,
            // which the horizontal adapter uses to send upward focus to focusUpId.
            NewChannelBaseAdapter adapter;
            if (item.showType == 0) {
                adapter = new NewChannelHorizotaAdapter(context, false, item,
                        position == 0 ? true : false);
            } else {
                adapter = new NewChannelVerticalAdapter(context, false, item,
                        position == 0 ? true : false);
            }
            adapter.setFocusUpId(focusUpId);
            adapter.setOnItemClickListener(this);

            recyclerView.setAdapter(adapter);

        } else {

            if (item.data == null) {
                viewHolder.itemView.setVisibility(View.GONE);
                setItemVisible(viewHolder.itemView, false);
                return;
            }

            if (item.data.isEmpty()) {
                viewHolder.itemView.setVisibility(View.GONE);
                setItemVisible(viewHolder.itemView, false);
                return ;
            }

            RecyclerView recyclerView = (RecyclerView) viewHolder.findView(R.id.recycler_view);

            // queueType 0 shows the floor as a grid; any other value shows one horizontally
            // scrolling row.
            if (item.getQueueType() == 0) {


                // The column count comes from lineNum and defaults to 5 when it is 0. For example,
                // lineNum 4 gives 4 columns, so 10 items fill three rows of 4, 4 and 2.
                recyclerView.setLayoutManager(new GridLayoutManager(context,
                        item.getLineNum() == 0 ? 5 : item.getLineNum()));

                if (recyclerView.getItemDecorationCount() > 0) {
                    recyclerView.removeItemDecorationAt(0);
                }

                // Grid items get 5dp above and below, instead of the left and right spacing used
                // by horizontal rows.
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        int space = DensityUtils.dpToPx(5.0F);

                        outRect.set(0, space, 0, space);
                    }
                });

                if(item.getQueueType()==0){
                    recyclerView.setNestedScrollingEnabled(false);
                }

                NewChannelBaseAdapter adapter;
                if (item.showType == 0) {
                    adapter = new NewChannelHorizotaAdapter(context, false, item,
                            position == 0 ? true : false);
                } else {
                    adapter = new NewChannelVerticalAdapter(context, false, item,
                            position == 0 ? true : false);
                }

                adapter.setOnItemClickListener(this);
                adapter.setFocusUpId(focusUpId);
                recyclerView.setAdapter(adapter);

            } else {
                if (recyclerView.getItemDecorationCount() > 0) {
                    recyclerView.removeItemDecorationAt(0);
                }

                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        int space = DensityUtils.dpToPx(5.0F);

                        outRect.set(space, 0, space, 0);
                    }
                });

                // A horizontal LinearLayoutManager keeps all of the floor's items on one line that
                // scrolls sideways.
                recyclerView.setLayoutManager(new LinearLayoutManager(context,
                        LinearLayoutManager.HORIZONTAL, false));
                if(item.getQueueType()==0){
                    recyclerView.setNestedScrollingEnabled(false);
                }
                NewChannelBaseAdapter adapter;
                if (item.showType == 0) {
                    adapter = new NewChannelHorizotaAdapter(context, false, item,
                            position == 0 ? true : false);
                } else {
                    adapter = new NewChannelVerticalAdapter(context, false, item,
                            position == 0 ? true : false);
                }
                adapter.setFocusUpId(focusUpId);
                adapter.setOnItemClickListener(this);

                recyclerView.setAdapter(adapter);
            }

            // The title shows only when displayFlag is 1 and partName is non-empty. For example,
            // displayFlag 1 with an empty name still ends hidden, because the second check
            // overrides the earlier VISIBLE.
            TextView titleView = viewHolder.itemView.findViewById(R.id.tv_title);
            if (titleView != null) {
                if (item.displayFlag == 1) {
                    titleView.setText(item.partName);
                    titleView.setVisibility(View.VISIBLE);
                } else {
                    titleView.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(item.partName)) {
                    titleView.setVisibility(View.GONE);
                }
            }

        }

        // Each bound floor with data sends one exposure report, keyed by partId and partName, with
        // the fixed floor label and the keys from getFirstKey and getSecondKey.
        StatisticsReporter.getInstance().reportExposureFull(
                item.partId,
                item.partName,
                "楼层",
                getFirstKey(),
                getSecondKey(),
                item.partName,
                null
        );

    }

    /**
     * Both footer buttons send a null item and the same footer position to the base adapter's
     * click listener; only the passed view differs between them.
     */
    private void onBackTopClick(int position, View view) {
        itemClickListener.onItemClick(view, null, position);
    }

    private void onMoreClick(int position, View view) {
        itemClickListener.onItemClick(view, null, position);
    }

    /**
     * One extra position holds the footer. For example, 3 floors give a count of 4, with the
     * footer at position 3.
     */
    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    /**
     * Only the position equal to items.size() is the footer; with an empty list, position 0 is the
     * footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == items.size()) {
            return 2;
        }
        return 10001;
    }

    /**
     * Takes effect only for floors bound after the call, since bindItem copies the value into each
     * new child adapter.
     */
    public void setFocusUpId(int focusUpId) {
        this.focusUpId = focusUpId;
    }

    /**
     * Receives clicks from the child adapters. It acts only on Data items and only when the
     * context is a BaseActivity; null or other items do nothing here.
     */
    @Override
    public void onItemClick(View view, Object item, int position) {
        if (item instanceof OttNewPageResponse.Data && context instanceof BaseActivity) {

            OttNewPageResponse.Data bean = (OttNewPageResponse.Data) item;

            // resType 2 items navigate through doSkip with their element type, value and free
            // flag. Every other resType hands the whole Data to skipByPageData.
            if (bean.resType != 2) {
                ((BaseActivity) context).navigator.skipByPageData(bean);
            } else {
                ((BaseActivity) context).navigator.doSkip(
                        bean.eleType,
                        bean.eleValue,
                        bean.resType,
                        0,
                        "",
                        0,
                        bean.freeFlag);
            }

            // Each handled click sends two reports: an info event with the item's value and name,
            // and a full click report keyed by element id and element type name.
            StatisticsReporter.getInstance().reportInfo("HomePage_BooksList",
                    StatisticsReporter.getInstance().buildParams("绘本", bean.eleValue, bean.eleName));

            StatisticsReporter.getInstance().reportClickFull(
                    bean.eleId,
                    bean.eleName,
                    ElementType.getNameById(bean.eleType),
                    getFirstKey(),
                    getSecondKey(),
                    "",
                    null
            );

        }
    }
}
