/*
 * RecyclerView adapter for a list of ListVo entries, each with a title, a total-count line and a
 * cover. Only one entry is meant to be selected, and the choice is held in each item's own select
 * flag. setData replaces the items and marks the first one selected. A click goes through
 * selectItem, which moves the flag and sends payload updates, and then reports to the listener. A
 * payload bind refreshes the text and selection state only.
 */
package com.brivetor.lib_common.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dr.iptv.msg.vo.ListVo;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common.utils.GlideUtils;
import com.brivetor.lib_common.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 播放页集数adapter
 */

public class AlbumTagOperaAdapter extends RecyclerView.Adapter<AlbumTagOperaAdapter.TagViewHolder> {

    private final Context context;
    /**
     * When null, clicks do nothing at all, not even a change of selection.
     */
    private OnItemSelectListener<ListVo> listener;
    /**
     * Holds the same ListVo objects that were passed to setData, so the select flags set here also
     * change the caller's objects.
     */
    public final ArrayList<ListVo> items;

    public AlbumTagOperaAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        // Item ids are the positions themselves (see getItemId).
        setHasStableIds(true);
    }


    private boolean isEmpty(List list) {
        return list == null || list.size() == 0;
    }

    /**
     * The selection is updated before the listener runs, so the listener sees the new flags.
     */
    private void onItemClick(int pos, ListVo item, View v) {
        if (listener != null) {
            selectItem(pos);
            listener.onSelect(item, pos);
        }

    }

    /**
     * Resets every flag but sends no notification.
     */
    private void clearSelection() {
        for (ListVo listVo : items) {
            listVo.setSelect(false);
        }
    }

    /**
     * Empties the list without notifying; the caller has to refresh the view.
     */
    public void clear() {
        if (items != null && !items.isEmpty())
            items.clear();
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, @SuppressLint("RecyclerView") final int pos) {
        if (items != null && !items.isEmpty()) {
            ListVo item = items.get(pos);
            holder.titleView.setText(item.getName());
            holder.episodesView.setText(String.format(context.getString(R.string.totalNum), item.getTotalNum()));
            //集处理
            holder.itemView.setSelected(item.isSelect());

            // An empty 16:9 image URL clears the drawable, so a recycled holder does not keep an
            // old cover.
            if (!TextUtils.isEmpty(item.getImgjs().getWh169()))
                GlideUtils.loadImage(item.getImgjs().getWh169(), holder.coverView);
            else
                holder.coverView.setImageDrawable(null);

            // The background is cleared first so a recycled view drops a previous highlight.
            holder.itemView.setBackground(null);
            if (item.isSelect()) {
                holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_selected_vlist));
            }

            holder.itemView.setOnClickListener(v -> onItemClick(pos, item, v));

            // Up from the first item moves focus to tv_open_vip. Other rows reset the target to
            // NO_ID so they do not keep it from a recycled holder.
            if (pos == 0) {
                holder.itemView.setNextFocusUpId(R.id.tv_open_vip);
            } else {
                holder.itemView.setNextFocusUpId(View.NO_ID);
            }
        }
    }


    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, @SuppressLint("RecyclerView") int pos, @NonNull List<Object> payloads) {
        // Any non-empty payload takes this lighter path, which leaves the cover, click listener
        // and focus target as they were.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, pos);
        } else {
            ListVo item = items.get(pos);
            holder.titleView.setText(item.getName());
            holder.episodesView.setText(String.format(context.getString(R.string.totalNum), item.getTotalNum()));
            //集处理
            holder.itemView.setSelected(item.isSelect());

            holder.itemView.setBackground(null);
            if (item.isSelect()) {
                holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_selected_vlist));
            }
        }
    }

    @Override
    public int getItemCount() {
        return isEmpty(items) ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NotNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_tag_list_play, parent, false));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<ListVo> data) {
        // Null or empty data keeps the current items but still triggers a full refresh.
        if (data != null && !data.isEmpty()) {
            items.clear();
            data.get(0).setSelect(true);
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void selectItem(int position) {
        // Finds the first selected index. Example: item 0 selected and selectItem(2) called: item
        // 2 is set, item 0 is cleared, and both rows get a payload update. Calling selectItem(0)
        // again only refreshes row 0.
        int selectPosition = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelect()) {
                selectPosition = i;
                break;
            }
        }
        // position must lie within items, or get throws IndexOutOfBoundsException.
        items.get(position).setSelect(true);
        // 如果找到了已选中der索引（位置）并且不是要选中的索引（位置），就清除选中状态并通知变化
        if (selectPosition != -1 && selectPosition != position) {
            items.get(selectPosition).setSelect(false);
            notifyItemChanged(selectPosition, "payload");
            notifyItemChanged(position, "payload");
        } else {
            // 如果都是同样的位置，都当成选中就刷新就可以了，不用额外的操作
            notifyItemChanged(position, "payload");
        }
    }

    static class TagViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private RoundImageView coverView;
        private TextView episodesView;

        TagViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_tv);
            coverView = itemView.findViewById(R.id.iv_playing_cover);
            episodesView = itemView.findViewById(R.id.item_tv_episodes);
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener<ListVo> listener) {
        this.listener = listener;
    }

    public interface OnTagClickListener {
        void onItemClick(ListVo item, int pos);
    }

    /**
     * Receives the clicked item and its bind-time position after the selection has moved.
     */
    public interface OnItemSelectListener<T> {
        void onSelect(T item, int pos);
    }

}
