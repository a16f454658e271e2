/*
 * Collection tile adapter that adds key handling and a free-content tag to the image, reward and
 * single-pay display. Items live in an owned list filled by the constructor and addItems; none of
 * the list methods notify the RecyclerView. Binding wires click, key and focus callbacks to each
 * tile by its bind-time position and fills the views from the ListVo at that position. It also
 * sets the up-focus target to tv_video. The Context passed in is used to read resources while
 * binding.
 */
package com.brivetor.lib_common.ui.collect;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.brivetor.utils.CommonUtil;

import app.focus.FocusListenerUtils;

import java.util.ArrayList;
import java.util.List;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

import ui.listener.OnFocusChangeListener;
import ui.listener.OnItemClickListener;
import ui.listener.OnKeyListener;

public class CollectResAdapter extends RecyclerView.Adapter {

    /**
     * The same list instance is exposed by getItems.
     */
    private final List<ListVo> items = new ArrayList<>();
    private OnItemClickListener clickListener;
    private OnKeyListener keyListener;
    private OnFocusChangeListener focusListener;
    /**
     * Stored even when the items argument is null, because binding reads resources through it.
     */
    private Context context;

    public CollectResAdapter(List<ListVo> items, Context context) {
        this.context = context;
        // A null list leaves the adapter empty but still usable through addItems.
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
        clickListener = listener;
    }

    public void setOnKeyListener(OnKeyListener listener) {
        keyListener = listener;
    }

    public void setOnItemFocusListener(OnFocusChangeListener focus) {
        this.focusListener = focus;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ResViewHolder holder = (ResViewHolder) viewHolder;
        bindClickListener(holder.itemView, position);
        // Listeners are attached again on every bind, replacing those from the view's earlier
        // position.
        bindKeyListener(holder.itemView, position);
        bindFocusListener(holder.itemView, position);
        if (items.size() > position) {
            ListVo p_data = items.get(position);
            if (p_data != null) {
                context.getResources().getDimension(R.dimen.width_5);

                // 加载图片
                GlideUtils.loadImage(CommonUtil.getUrlByRatio(p_data.getImgjs(), 169), holder.image);

                // 处理内容标签
                String reward = p_data.getReward();
                // Only null or empty hides the label here, so a literal "null" reward is shown as
                // text, unlike in CollectElementAdapter.
                if (TextUtils.isEmpty(reward)) {
                    holder.reward.setVisibility(View.GONE);
                } else {
                    holder.reward.setVisibility(View.VISIBLE);
                    holder.reward.setText(reward);
                }

                // Only the exact string "1" shows the single-pay tag.
                if ("1".equals(p_data.getSinglepay())) {
                    ((ResViewHolder) holder).singleTag.setVisibility(View.VISIBLE);
                } else {
                    ((ResViewHolder) holder).singleTag.setVisibility(View.GONE);
                }

            }
            // A free flag of 1 shows the tag, and bringToFront keeps it drawn above the poster
            // image.
            holder.tag.setVisibility(p_data.getFreeFlag() == 1 ? View.VISIBLE : View.GONE);
            holder.tag.bringToFront();

        } else {
            // Positions past the list end only clear the image; the other views keep their earlier
            // values.
            holder.image.setImageResource(0);
        }
        holder.itemView.setNextFocusUpId(R.id.tv_video);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the same item layout that CollectElementAdapter uses.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycle_collect_new, parent, false);
        return new ResViewHolder(itemView);
    }


    static class ResViewHolder extends RecyclerView.ViewHolder {
        final ImageView tag;
        final ImageView image;
        private RoundedFrameLayout mainLayout;
        final TextView reward;
        final TextView singleTag;


        ResViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            tag = itemView.findViewById(R.id.iv_tag);
            mainLayout = itemView.findViewById(R.id.main);
            reward = itemView.findViewById(R.id.tv_reward);
            singleTag = itemView.findViewById(R.id.tv_single_tag);
        }
    }


    private void bindClickListener(View view, final int position) {
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                if (clickListener != null) clickListener.onItemClick(position);
            }
        });
    }

    private void bindFocusListener(View view, final int position) {

        FocusListenerUtils.setFocusListener(view, new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (focusListener != null) focusListener.onFocusChange(v, hasFocus);
            }
        });
    }

    private void bindKeyListener(View view, final int position) {

        // Returns the external listener's result so it can consume the key; with no listener set,
        // false lets default key handling run.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyListener != null) return keyListener.onKey(position, keyCode, event);

                return false;
            }
        });
    }
}
