/*
 * Shows a watch-history list in a GridLayoutManager, mixing section title rows with image tiles,
 * and wires D-pad focus and click handling for the tiles. Each ItemInfo whose getTotal() equals
 * TYPE_TITLE becomes a title row: getSpanConfig maps it to view type 4 and span size 4, and every
 * other entry to view type 1 and span 1, and both getItemViewType and the span lookup installed in
 * onAttachedToRecyclerView read that result. onCreateViewHolder gives each tile holder an
 * ItemEventListener that maps the holder's stored position back to an entry and forwards it to the
 * ItemActionListener from setListener. onBindViewHolder fills each tile and recomputes its focus
 * neighbours from its place in the list.
 */
package com.brivetor.lib_common.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.dr.iptv.msg.vo.ListVo;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.SkipNavigator;
import com.brivetor.lib_common.application.ActivityListManager;
import com.brivetor.lib_common.utils.GlideUtils;
import com.brivetor.lib_common.utils.helper.KeyCodeChecker;
import com.brivetor.lib_common.view.ScrollTextView;
import com.brivetor.utils.CommonUtil;

import app.keys.ResourceTypes;

import java.util.ArrayList;
import java.util.List;

public class HistoryResAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Tiles use view type 1; title rows use 4, which getSpanConfig also uses as their span size.
     */
    private static final int TYPE_ITEM = 0x01;
    private static final int TYPE_TITLE = 4;
    private RequestOptions requestOptions;
    private ItemActionListener listener = null;

    private final Context context;
    private final List<ItemInfo> items = new ArrayList<>();

    /**
     * Delegates to getSpanConfig so titles take four spans and tiles one; onAttachedToRecyclerView
     * compares against this instance by identity.
     */
    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int i) {
            int[] ints = getSpanConfig(i);
            return ints[1];
        }
    };


    public HistoryResAdapterNew(Context context) {
        this.context = context;

    }

    private void loadImage(@NonNull HistoryViewHolder holder, String url) {

        GlideUtils.loadImage(url, holder.getPhotoView());
    }

    /**
     * Looks up the foreground activity at call time and does nothing if none is registered; the
     * history progress is multiplied by 1000 before being passed on, so 90 becomes 90000.
     */
    private void playItem(int position) {
        Activity activity = ActivityListManager.getInstance().currentActivity();
        if (activity == null) return;
        SkipNavigator navigator = new SkipNavigator(activity);
        navigator.openVideo(ResourceTypes.TYPE_HISTORY, ResourceTypes.TYPE_HISTORY, items.get(position).getIndex(), items.get(position).getHistory().getProcess() * 1000, 1);
    }

    /**
     * -1 equals View.NO_ID, so each direction falls back to default focus search unless
     * setupFocusNavigation sets a target afterwards.
     */
    private void clearFocusIds(HistoryViewHolder holder) {
        holder.getItemArea().setNextFocusDownId(-1);
        holder.getItemArea().setNextFocusRightId(-1);
        holder.getItemArea().setNextFocusUpId(-1);
        holder.getItemArea().setNextFocusLeftId(-1);
    }

    private void setupFocusNavigation(HistoryViewHolder holder, int i) {
        clearFocusIds(holder);
        // Only called for tile rows, so the list holds at least one entry; when the first entry's
        // title is one of these section keys, tiles at positions 1 to 4 send up-focus to the
        // tv_video view.
        switch (items.get(0).getTitle()) {
            case "longer":
            case "week":
            case "today":
                if (i <= 4 && i != 0) {
                    holder.getItemArea().setNextFocusUpId(R.id.tv_video);
                }
                break;
        }

        // Runs on every bind of position 1, including rebinds after setItems or scrolling back to
        // it.
        if (i == 1) {
            CommonUtil.applyFocus(holder.getItemArea());
        }
        // The last entry points right-focus at itself so pressing right stays put; with 6 entries
        // this applies to position 5.
        if (items.size() - i == 1) {
            holder.getItemArea().setNextFocusRightId(holder.getItemArea().getId());
        }

        //*下一个是tv_text
        if (items.size() > i + 1 && items.get(i + 1).getTotal() == TYPE_TITLE) {
            // A tile directly before a title row also keeps right-focus, so focus does not run
            // into the next section; in [title, a, b, title, c] tile b at position 2 stays put.
            holder.getItemArea().setNextFocusRightId(holder.getItemArea().getId());
        }
    }

    /**
     * Returns {viewType, spanSize}: {4, 4} for a title entry and {1, 1} for anything else.
     */
    private int[] getSpanConfig(int i) {
        int[] ints = {1, 1};
        if (items.get(i).getTotal() == TYPE_TITLE) {
            ints[0] = TYPE_TITLE;
            ints[1] = TYPE_TITLE;
        }
        return ints;
    }

    public boolean isToday(int position){
        // Only the upper bound is checked; any position at or past the end yields false.
        if(items.size() <= position ) return false;
        return "today".equals(items.get(position).getTitle());
    }

    public boolean isWeek(int position){
        if (items.size() <= position) return false;
        return "week".equals(items.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int i) {
        return getSpanConfig(i)[0];
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not shown; null leaves the list empty.
     */
    public void setItems(List<ItemInfo> itemInfo) {
        items.clear();
        notifyDataSetChanged();
        if (itemInfo != null) items.addAll(itemInfo);
        notifyDataSetChanged();
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager _lm = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup _temp = _lm.getSpanSizeLookup();
            // Replaces any other lookup with this adapter's so title rows get their wider span;
            // the identity check skips setting it again on re-attach, and layout managers other
            // than GridLayoutManager are left untouched.
            if (_temp != null && _temp != spanSizeLookup)
                _lm.setSpanSizeLookup(spanSizeLookup);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            ListVo vo = items.get(position).getListVo();
            String imgUrl = CommonUtil.getUrlByRatio(vo.getImgjs(), 169);
            HistoryViewHolder hvh = (HistoryViewHolder) holder;
            loadImage(hvh, imgUrl);
            // The free tag is brought to the front so it draws over the photo in the same parent.
            hvh.tagView.setVisibility(items.get(position).getListVo().getFreeFlag() == 1 ? View.VISIBLE : View.GONE);
            hvh.tagView.bringToFront();
            // Stores the bound position for the holder's click and key listeners, which read it
            // only when an event happens.
            hvh.setPosition(position);
            setupFocusNavigation(hvh, holder.getAdapterPosition());

            String reward = vo.getReward();
            // A reward that is empty or the literal text "null" hides the label; text is only set
            // when non-empty, so a hidden label can still hold an earlier entry's text.
            if (!TextUtils.equals(reward, "null")) {
                ((HistoryViewHolder) holder).rewardView.setVisibility(TextUtils.isEmpty(reward) ? View.GONE : View.VISIBLE);
            } else {
                ((HistoryViewHolder) holder).rewardView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(reward)) {
                ((HistoryViewHolder) holder).rewardView.setText(reward);
            }
            if("1".equals(vo.getSinglepay())){
                ((HistoryViewHolder) holder).singleTagView.setVisibility(View.VISIBLE);
            }else{
                ((HistoryViewHolder) holder).singleTagView.setVisibility(View.GONE);
            }

        } else {
            ((HistoryTitleViewHolder) holder).getTitleText().setText(items.get(position).getSubtitle());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        View v;
        if (viewType == TYPE_ITEM) {
            v = inflater.inflate(R.layout.item_history_new, parent, false);
            // Tile holders send Enter key-downs to onItemAction and clicks to onItemClicked, each
            // resolved by index into items when the event occurs.
            holder = new HistoryViewHolder(v, new ItemEventListener() {
                @Override
                public void onItemKey(int i) {
                    HistoryResAdapterNew.this.listener.onItemAction(HistoryResAdapterNew.this.items.get(i).getListVo());
                }

                @Override
                public void onItemClick(int i) {
                    HistoryResAdapterNew.this.listener.onItemClicked(HistoryResAdapterNew.this.items.get(i).getListVo(), i);
                }
            });
        } else if (viewType == TYPE_TITLE) {
            v = inflater.inflate(R.layout.item_history_title, parent, false);
            holder = new HistoryTitleViewHolder(v);
        } else {
            // Any other view type gets the same tile layout, but a click starts playback through
            // playItem instead of notifying the listener.
            v = inflater.inflate(R.layout.item_history_new, parent, false);
            holder = new HistoryViewHolder(v, new ItemEventListener() {
                @Override
                public void onItemKey(int i) {
                    HistoryResAdapterNew.this.listener.onItemAction(HistoryResAdapterNew.this.items.get(i).getListVo());
                }

                @Override
                public void onItemClick(int i) {
                    HistoryResAdapterNew.this.playItem(i);
                }
            });
        }
        return holder;
    }

    /**
     * Holds a tile's views and its last bound position; the listeners are attached once here and
     * reused across rebinds.
     */
    private static class HistoryViewHolder extends RecyclerView.ViewHolder {

        private final ItemEventListener itemListener;
        private final View itemArea;
        private ImageView photoView;
        private ScrollTextView titleView;
        private ImageView tagView;
        private TextView rewardView;
        private TextView singleTagView;

        /**
         * Set on each bind and stays 0 until the first one.
         */
        private int position = 0;

        HistoryViewHolder(View itemView, ItemEventListener itemListener) {
            super(itemView);
            this.itemListener = itemListener;
            photoView = itemView.findViewById(R.id.iv_his_photo);
            tagView = itemView.findViewById(R.id.iv_tag);
            itemArea = itemView.findViewById(R.id.gfl_mv);
            rewardView = itemView.findViewById(R.id.tv_reward);
            singleTagView = itemView.findViewById(R.id.tv_single_tag);

            itemArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HistoryViewHolder.this.itemListener.onItemClick(position);
                }
            });
            itemArea.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Reacts only to the key-down of keys KeyCodeChecker treats as Enter, and
                    // returns false so the view's own key handling still runs afterwards.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && new KeyCodeChecker().isEnterKey(event.getKeyCode())) {
                        HistoryViewHolder.this.itemListener.onItemKey(position);
                    }
                    return false;
                }
            });
            resetFocusIds();
        }

        private void resetFocusIds() {
            itemArea.setNextFocusDownId(-1);;
            itemArea.setNextFocusRightId(-1);
            itemArea.setNextFocusUpId(-1);
            itemArea.setNextFocusLeftId(-1);
        }

        View getItemArea() {
            return itemArea;
        }

        ImageView getPhotoView() {
            return photoView;
        }

        ScrollTextView getTitleView() {
            return titleView;
        }


        void setPosition(int position) {
            this.position = position;
        }
    }

    private static class HistoryTitleViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        final RelativeLayout titleLayout;

        HistoryTitleViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_text);
            titleLayout = itemView.findViewById(R.id.his_title);
            // Title rows are made unfocusable so D-pad navigation passes over them.
            titleLayout.setFocusable(false);
        }

        TextView getTitleText() {
            return titleText;
        }
    }

    /**
     * Index-based callbacks from tile holders back to the adapter, which turns the index into an
     * entry.
     */
    interface ItemEventListener {
        void onItemKey(int i);
        void onItemClick(int i);
    }

    /**
     * Receives the resolved ListVo: onItemClicked on a click together with its position,
     * onItemAction on an Enter key-down.
     */
    public interface ItemActionListener {

        void onItemClicked(ListVo vo, int position);

        void onItemAction(@NonNull ListVo vo);
    }

}
