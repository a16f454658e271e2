/*
 * Supplies the item-row view holder and binding for BaseHeaderFootRecyclerAdapter, passing the
 * context and count straight to it. Each item row inflates item_collection, loads the image with a
 * fade, shows the trimmed name and hides the duration view. Focus and click on the rounded frame
 * are forwarded with the tag "Collection" to the listener from setOnItemListener, which must be
 * set before rows can be clicked or focused.
 */
package com.brivetor.lib_common.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.prisazo.libweb.util.LogUtil;
import com.dr.iptv.msg.vo.ListDetailVo;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common.ui.adapter.recycler.base.BaseHeaderFootRecyclerAdapter;
import com.brivetor.lib_common.utils.GlideUtils;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public class OtherDataAdapter extends BaseHeaderFootRecyclerAdapter<ListDetailVo> {
    private static final String TAG = "CollectionAdapter";

    /**
     * count is handed to the base class unchanged.
     */
    public OtherDataAdapter(Context mContext, int count) {
        super(mContext, count);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_collection, parent, false);
        return new mViewHolder(itemView);
    }

    private OnItemListenerAdapter mOnItemListener;

    public void setOnItemListener(OnItemListenerAdapter onItemListener) {
        mOnItemListener = onItemListener;
    }

    @Override
    protected void convertItem(RecyclerView.ViewHolder holder, @Nullable ListDetailVo data, int position) {
        mViewHolder mHolder = (mViewHolder) holder;
        // data is used without a null check, so binding needs a non-null item whose name is also
        // non-null.
        GlideUtils.loadImageWithFade(data.getImage(), mHolder.ivCover, true);
        // Leading and trailing whitespace is removed before the name is shown and logged.
        String name = data.getName().trim();
        LogUtil.d(TAG, "onBindDefaultViewHolder: " + name);
        mHolder.tvTitle.setText(name);
        mHolder.tvDur.setVisibility(View.GONE);
        // Listeners sit on rf_item rather than itemView and are replaced on every bind, so the
        // captured position and data always match the current binding.
        mHolder.mRfitem.setOnFocusChangeListener(new View.OnFocusChangeListener() { // 在这里设置条目监听
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mOnItemListener.onChildFocusChange(v, hasFocus, position, "Collection");
            }
        });
        mHolder.mRfitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemListener.onItemClick(data, position, "Collection");
            }
        });
    }


    /**
     * Separate from LocalRedAdapter's listener of the same shape; callers implement this nested
     * type.
     */
    public interface OnItemListenerAdapter<T> {
        void onItemClick(T mData, int postion, String line);

        void onChildFocusChange(View view, boolean hasFocus, int position, String line);
    }

    /**
     * Static holder whose fields convertItem reads directly.
     */
    static class mViewHolder extends RecyclerView.ViewHolder {

        final RoundedFrameLayout mRfitem;
        private ImageView ivCover;
        private TextView  tvDur;
        private TextView  tvTitle;

        mViewHolder(@NonNull View itemView) {
            super(itemView);
            mRfitem = itemView.findViewById(R.id.rf_item);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvDur = itemView.findViewById(R.id.tv_dur);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }


}
