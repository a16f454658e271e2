/*
 * RecyclerView adapter for AlbumVo rows, each with a rounded cover, a new or free badge, a
 * scrolling title and an optional episode count. appendAlbums adds to the end of the list and
 * reports only the inserted range. Gaining focus on a row changes its shader, title and play icon
 * and reports through callback.onItemClick. A click reports the album through callback.onItem. The
 * callback is optional, and both handlers check it for null.
 */
package com.brivetor.lib_common.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.dr.iptv.msg.vo.AlbumVo;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common.utils.GlideRoundTransform;
import com.brivetor.lib_common.utils.GlideUtils;
import com.brivetor.lib_common.view.ScrollTextView;

import java.util.ArrayList;
import java.util.List;

import app.focus.FocusListenerUtils;

public class AlbumVoAdapter extends RecyclerView.Adapter<AlbumVoAdapter.AlbumViewHolder> {

    private final Context context;
    /**
     * May be null; both the focus and click handlers check it before use.
     */
    private ItemCallback callback;

    /**
     * getAlbums returns this live list, so changes made through it send no notifications.
     */
    private final List<AlbumVo> albums;


    static class AlbumViewHolder extends RecyclerView.ViewHolder {

        final View tagView;
        final ImageView newView;
        final ImageView coverView;
        final ImageView playView;
        final ScrollTextView titleView;
        final TextView countView;
        final ImageView shaderView;

        AlbumViewHolder(View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.iv_tag);
            newView = itemView.findViewById(R.id.iv_new);
            coverView = itemView.findViewById(R.id.iv_list_horizontal);
            playView = itemView.findViewById(R.id.iv_play);
            titleView = itemView.findViewById(R.id.tv_list_horizontal);
            countView = itemView.findViewById(R.id.tv_count);
            shaderView = itemView.findViewById(R.id.tv_shader);
        }
    }

    public AlbumVoAdapter(Context context) {
        this.albums = new ArrayList<>();
        this.context = context;
    }

    private boolean isEmpty(List list) {
        return list == null || list.size() == 0;
    }

    /**
     * Example: with 4 albums, appending 3 reports an insertion of 3 at index 4. A null argument
     * makes addAll throw.
     */
    public void appendAlbums(List<AlbumVo> albums) {
        int size = this.albums.size();
        this.albums.addAll(albums);
        this.notifyItemRangeInserted(size, albums.size());
    }

    public List<AlbumVo> getAlbums() {
        return albums;
    }

    @Override
    public int getItemCount() {
        return isEmpty(albums) ? 0 : albums.size();
    }


    // 绑定放入ViewHolder的数据
    @Override
    public void onBindViewHolder(@NonNull final AlbumViewHolder holder, int position) {
        if (isEmpty(albums)) {
            return;
        }
        // The dimension is cut to an int before being stored as a float, so any fraction is lost.
        float corner = (int) context.getResources().getDimension(R.dimen.width_5);
        // Glide options: placeholder image plus rounded corners; the false flag is passed through
        // to GlideUtils unchanged.
        RequestOptions options = GlideUtils.optionsWithCacheSkip(false).
                placeholder(R.mipmap.img_default)
                .transform(new GlideRoundTransform(corner));
        GlideUtils.loadImageWithOptions(albums.get(holder.getAdapterPosition()).getImg(), holder.coverView, options);
        // Both badges are hidden first so a recycled row does not keep an old badge.
        holder.tagView.setVisibility(View.GONE);
        holder.newView.setVisibility(View.GONE);
        // newFlag 1 wins: the new badge shows and the free tag stays hidden whatever freeFlag is.
        // Otherwise the tag shows only when freeFlag is 1.
        if (albums.get(position).getNewFlag() == 1) {
            holder.tagView.setVisibility(View.GONE);
            holder.newView.setVisibility(View.VISIBLE);
        } else {
            holder.newView.setVisibility(View.GONE);
            holder.tagView.setVisibility(albums.get(position).getFreeFlag() == 1 ? View.VISIBLE : View.GONE);
        }

        holder.titleView.setText(albums.get(position).getName());
        // countView is null-checked. When present it stays hidden unless totalNum is above 0, e.g.
        // 12 shows "全12集".
        if (null != holder.countView) {
            holder.countView.setVisibility(View.GONE);
            if (albums.get(position).getTotalNum() > 0) {
                holder.countView.setVisibility(View.VISIBLE);
                holder.countView.setText("全" + albums.get(position).getTotalNum() + "集");
            }

        }
        // Gaining focus hides the shader and shows the play icon; losing it does the reverse. Only
        // gaining focus calls callback.onItemClick, with the cover view and the current adapter
        // position.
        FocusListenerUtils.setFocusListener(holder.itemView, new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                holder.shaderView.setVisibility(hasFocus ? View.GONE : View.VISIBLE);

                holder.titleView.setTextColor(hasFocus);
                holder.titleView.setMyFocus(hasFocus);

                if (hasFocus && callback != null) {
                    callback.onItemClick(holder.coverView, holder.getAdapterPosition());
                }
                holder.playView.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            }
        });

        // Click event
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album and position are read at click time through getAdapterPosition, not
                // from the bind-time position.
                if (callback != null && !isEmpty(albums)) {
                    callback.onItem(albums.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                }
            }
        });
    }

    @NonNull
    @Override //用来确定每个ROW的VIEW
    public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AlbumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_horizontal, parent, false));
    }


    public void setClickListener(ItemCallback listener) {
        this.callback = listener;
    }
}
