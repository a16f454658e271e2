/*
 * Renders collection entries (ListVo) as poster tiles in a RecyclerView on a focus-driven screen.
 * The adapter owns its item list: the constructor and addItems copy entries in and clearItems
 * empties it, but none of them notify the RecyclerView, so the caller must do that after changing
 * data. Each bind sets the up-focus target, attaches click and focus callbacks keyed by adapter
 * position, and fills the image, reward label and single-pay tag. Listeners can be set or replaced
 * at any time because the bound callbacks read the fields only when an event fires.
 */
package com.brivetor.lib_common.ui.collect;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dr.iptv.msg.vo.ListVo;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common.utils.GlideUtils;
import com.brivetor.lib_common.view.ScrollTextView;
import com.brivetor.utils.CommonUtil;

import app.focus.FocusListenerUtils;

import java.util.ArrayList;
import java.util.List;

import ui.listener.OnFocusChangeListener;
import ui.listener.OnItemClickListener;

public class CollectElementAdapter extends RecyclerView.Adapter {

    private final static String TAG = "CollectElementAdapter";
    /**
     * Backing list; getItems returns this same instance, so edits made through it change what the
     * adapter shows.
     */
    private final List<ListVo> items = new ArrayList<>();
    private OnFocusChangeListener itemFocusListener;
    private OnItemClickListener itemClickListener;

    public CollectElementAdapter(List<ListVo> items) {
        if (items == null) return;

        this.items.addAll(items);
    }

    public void addItems(List<ListVo> items) {
        if (items == null) return;

        this.items.addAll(items);
    }

    public void clearItems() {
        this.items.clear();
    }

    public List<ListVo> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemFocusListener(OnFocusChangeListener listener) {
        itemFocusListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ElementViewHolder holder = (ElementViewHolder) viewHolder;
        // Pressing up from any tile moves focus to the view with id tv_video.
        holder.itemView.setNextFocusUpId(R.id.tv_video);
        bindClickListener(holder.itemView, position);
        bindFocusListener(holder.itemView, position);

        // Guards against a position past the list end; such a tile gets a cleared image and keeps
        // whatever its other views showed before.
        if (items.size() > position) {
            ListVo album = items.get(position);
            if (album != null) {
                // The URL is chosen from the album's image set with ratio argument 169.
                GlideUtils.loadImage(CommonUtil.getUrlByRatio(album.getImgjs(), 169), holder.image);
            }

            if (album != null) {
                String reward = album.getReward();
                // the literal text "null" is treated as no reward
                if (!TextUtils.equals(reward, "null")) {
                    ((ElementViewHolder) holder).reward.setVisibility(TextUtils.isEmpty(reward) ? View.GONE : View.VISIBLE);
                } else {
                    ((ElementViewHolder) holder).reward.setVisibility(View.GONE);
                }
                // Text is set for any non-empty value, including the hidden "null"; for example
                // "VIP" is shown as "VIP", while an empty reward leaves the old text in place but
                // hidden.
                if (!TextUtils.isEmpty(reward)) {
                    ((ElementViewHolder) holder).reward.setText(reward);
                }

                // Only the exact string "1" shows the single-pay tag; null or any other value
                // hides it.
                if ("1".equals(album.getSinglepay())) {
                    holder.singleTag.setVisibility(View.VISIBLE);
                } else {
                    holder.singleTag.setVisibility(View.GONE);
                }
            }

        } else {
            holder.image.setImageResource(0);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycle_collect_new, parent, false);

        return new ElementViewHolder(itemView);
    }

    static class ElementViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ScrollTextView text;
        private TextView singleTag;
        private TextView reward;

        ElementViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            text = itemView.findViewById(R.id.tv_text);
            reward = itemView.findViewById(R.id.tv_reward);
            singleTag = itemView.findViewById(R.id.tv_single_tag);

            // Raises the title above its sibling views so the poster image does not cover it.
            if (text != null) text.bringToFront();
        }
    }


    /**
     * The position is captured at bind time, so the listener receives the position the tile had
     * when it was last bound.
     */
    private void bindClickListener(View view, final int position) {
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (itemClickListener != null) itemClickListener.onItemClick(position);
            }
        });
    }

    private void bindFocusListener(View view, final int position) {

        // The external focus callback receives only the view and the focus flag, not the item
        // position.
        FocusListenerUtils.setFocusListener(view, new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (itemFocusListener != null)
                    itemFocusListener.onFocusChange(v, hasFocus);
            }
        });
    }
}
