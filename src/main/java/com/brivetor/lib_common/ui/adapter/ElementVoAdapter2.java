/*
 * Binds a list of ListVo entries into RecyclerView tiles that show a name, a rounded cover image
 * and a single-pay tag, and reports focus and clicks to an ItemCallback. setVoList, setListener
 * and setLayoutId only store values and call no notify method, so a caller sets them before the
 * list is laid out or notifies the adapter itself. Moving focus onto a tile already fires the
 * callback's onItemClick with its image view, while a real click fires onItem with the entry and
 * its position.
 */
package com.brivetor.lib_common.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dr.iptv.msg.vo.ListVo;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common.bean.vo.ImgJson;
import com.brivetor.lib_common.ui.adapter.recycler.base.ViewHolder;
import com.brivetor.lib_common.utils.GlideUtils;
import com.brivetor.lib_common.utils.GlideRoundTransform;
import com.brivetor.lib_common.view.ScrollTextView;
import com.brivetor.lib_common.view.RoundImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.focus.FocusListenerUtils;

public class ElementVoAdapter2 extends RecyclerView.Adapter<ViewHolder> {

    private final Context context;
    private ItemCallback listener;

    private List<ListVo> voList;
    /**
     * -1 means no custom layout was set, so onCreateViewHolder falls back to
     * R.layout.item_list_data.
     */
    private int layoutId = -1;
    /**
     * Built on the first bind and reused by every later bind, so the corner radius computed in
     * onBindViewHolder only takes effect once.
     */
    private RequestOptions requestOptions;

    private boolean isListEmpty(List list){
        return list == null || list.size() == 0;
    }

    /**
     * item焦点处理
     */
    private void onItemFocusChanged(TextView tvName, RoundImageView roundImageView, ViewHolder holder, View view, boolean hasFocus) {
        // The name view is cast to ScrollTextView to drive its focus colour and scrolling; a
        // layout with a plain TextView throws ClassCastException here, which is swallowed so the
        // callback below still runs.
        try {
            ((ScrollTextView) tvName).setTextColor(hasFocus);
            ((ScrollTextView) tvName).setMyFocus(hasFocus);
        } catch (ClassCastException e) {
            // do nothing
        }
        if (hasFocus) {
            if (null != listener) {
                // The position is read when focus arrives, not when the tile was bound, so it
                // reflects the holder's current place in the adapter.
                listener.onItemClick(roundImageView, holder.getAdapterPosition());
            }
        }
    }

    public ElementVoAdapter2(Context context) {
        this.context = context;
    }


    public List<ListVo> getVoList() {
        return voList;
    }

    @Override
    public int getItemCount() {
        return isListEmpty(voList) ? 0 : voList.size();
    }


    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {


        if(isListEmpty(voList)){
            return;
        }

        // Uses the holder's current adapter position rather than the position argument to pick the
        // entry.
        ListVo vo = voList.get(holder.getAdapterPosition());
        String name = vo.getName();



        View rflContainer = holder.getView(R.id.rfl_container);
        RoundImageView ivImage = holder.getView(R.id.iv_image);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvCount = holder.getView(R.id.tv_count);
        TextView tvSingle = holder.getView(R.id.tv_1_4_search_single_tag);

        if ("1".equals(vo.getSinglepay())) {
            tvSingle.setVisibility(View.VISIBLE);
        }else{
            tvSingle.setVisibility(View.GONE);
        }


        tvName.setText(TextUtils.isEmpty(name) ? "" : name);
        // The first four positions point up-focus at their own item view id, so pressing up
        // targets the same tile; every other tile resets it to NO_ID and uses default focus
        // search.
        if (position < 4) holder.itemView.setNextFocusUpId(holder.itemView.getId());
        else holder.itemView.setNextFocusUpId(View.NO_ID);
        // tv_count may be absent from a custom layout, hence the null check; the single-pay tag
        // view is used without one.
        if (null != tvCount) tvCount.setVisibility(View.GONE);

        // The cast truncates before widening back to float, so a 5.6 px dimension becomes a 5.0
        // rounding radius.
        float dimension = (int) context.getResources().getDimension(R.dimen.width_5);

        if (requestOptions == null) {
            requestOptions = GlideUtils.optionsWithCacheSkip(false)
                    .placeholder(R.mipmap.img_default)
                    .transform(new GlideRoundTransform(dimension));
        }

        ImgJson imgs = vo.getImgjs();
        if (imgs != null) {
            GlideUtils.loadImageWithOptions(imgs.getWh34(), ivImage, requestOptions);
        } else {
            // Clearing the view's Glide request stops a pending load for the recycled view's
            // previous entry from replacing the placeholder.
            Glide.with(context).clear(ivImage);
            ivImage.setImageResource(R.mipmap.img_default);
        }
        FocusListenerUtils.setFocusListener(rflContainer, (view, hasFocus) -> onItemFocusChanged(tvName, ivImage, holder, view, hasFocus));

        rflContainer.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (listener != null && !isListEmpty(voList)) {
                                                    // Position is read again at click time, so the entry
                                                    // passed matches the one the holder shows now.
                                                    listener.onItem(voList.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                                                }
                                            }
                                        }

        );

    }


    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return layoutId == -1 ? ViewHolder.createViewHolder(parent.getContext(), parent, R.layout.item_list_data) : ViewHolder.createViewHolder(parent.getContext(), parent, layoutId);
    }


    public void setVoList(List<ListVo> voList) {
        this.voList = voList;
    }


    public void setListener(ItemCallback listener) {
        this.listener = listener;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }
}
