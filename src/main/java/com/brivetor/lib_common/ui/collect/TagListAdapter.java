/*
 * Shows the albums for one tab of TagListActivity as rounded poster tiles with a name, a free tag
 * and an episode count. The host fragment supplies the context for resource lookups, the activity
 * for the tab strip and a "position" argument for up-focus. It must therefore be attached, with
 * its arguments set, whenever binding runs. setAlbums and addAlbums redraw the whole data set,
 * while appendPage leaves notifying to the caller. A click hands back both the position and the
 * album at that position.
 */
package com.brivetor.lib_common.ui.collect;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.dr.iptv.msg.vo.AlbumVo;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common.ui.activity.TagListActivity;
import com.brivetor.lib_common.utils.GlideUtils;
import com.brivetor.lib_common.utils.GlideRoundTransform;

import app.focus.FocusListenerUtils;

import java.util.ArrayList;
import java.util.List;

import ui.listener.OnFocusChangeListener;
import ui.listener.OnIndexedValueListener;
import ui.listener.OnKeyListener;

public class TagListAdapter extends RecyclerView.Adapter {

    private final List<AlbumVo> albums = new ArrayList<>();
    /**
     * Its activity must be a TagListActivity and its arguments must hold "position" during
     * binding, because onBindViewHolder casts the activity and reads that argument.
     */
    private Fragment fragment;
    /**
     * The raw-typed setter below stores any OnIndexedValueListener in this field.
     */
    private OnIndexedValueListener<AlbumVo> clickListener;
    private OnKeyListener keyListener;
    private OnFocusChangeListener focusListener;


    public TagListAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A null list is ignored; otherwise every row is redrawn.
     */
    public void addAlbums(List<AlbumVo> addAlbums) {
        if (addAlbums == null) return;

        albums.addAll(addAlbums);
        notifyDataSetChanged();
    }

    /**
     * Does not notify the RecyclerView of the removal.
     */
    public void clearAlbums() {
        albums.clear();

    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    public List<AlbumVo> getAlbums() {
        return albums;
    }

    /**
     * The argument must be non-null; otherwise addAll throws after the old albums have already
     * been cleared.
     */
    public void setAlbums(List<AlbumVo> adds) {
        this.albums.clear();
        this.albums.addAll(adds);
        notifyDataSetChanged();
    }

    /**
     * A null or empty page appends nothing. Neither branch notifies the view; the caller notifies
     * the inserted range.
     */
    public void appendPage(List<AlbumVo> albums) {
        if (albums == null || albums.isEmpty()) {
            return;
        } else {
            this.albums.addAll(albums);
        }
    }


    public void setOnItemClickListener(OnIndexedValueListener listener) {
        clickListener = listener;
    }


    public void setOnKeyListener(OnKeyListener listener) {
        keyListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycle_collect, parent, false);

        return new AlbumViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        AlbumViewHolder holder = (AlbumViewHolder) viewHolder;
        bindClickListener(holder.itemView, position);
        // 设置按键监听器
        bindKeyListener(holder.itemView, position);
        // 设置焦点监听器
        bindFocusListener(holder.itemView, position);
        if (albums.size() > position) {
            AlbumVo album = albums.get(position);
            // The image loads only when the album has a non-empty URL; otherwise the recycled view
            // keeps its previous image.
            if (album != null && !TextUtils.isEmpty(album.getImg())) {
                // The corner radius is the width_5 dimension truncated to whole pixels; for
                // example 5.6px becomes 5.0.
                float dimension = (int) fragment.getContext().getResources().getDimension(R.dimen.width_5);
                // Shows img_default while loading and rounds the corners by that radius.
                RequestOptions options = GlideUtils.optionsWithCacheSkip(false)
                        .placeholder(R.mipmap.img_default)
                        .transform(new GlideRoundTransform(dimension));
                GlideUtils.loadImageWithOptions(album.getImg(), holder.image, options);
            }

            if (album != null && !TextUtils.isEmpty(album.getName())) {
                holder.text.setText(album.getName());
            }

            holder.tag.setVisibility(album != null && album.getFreeFlag() == 1 ? View.VISIBLE : View.GONE);
            holder.tag.bringToFront();

            if (album != null && album.getTotalNum() > 0) {
                holder.count.setVisibility(View.VISIBLE);
                holder.count.bringToFront();

                // Example: a totalNum of 24 gives "全24集"; zero or a negative count hides the
                // label.
                holder.count.setText("全"+album.getTotalNum()+"集");
            } else {
                holder.count.setVisibility(View.GONE);
            }

        } else {
            // Past the list end, the image and name are cleared, but the tag and count keep their
            // earlier state.
            holder.image.setImageResource(0);
            holder.text.setText("");
        }
        // Up-focus goes to the tab strip child for this fragment's "position" argument, so each
        // page returns focus to its own tab.
        holder.itemView.setNextFocusUpId(((TagListActivity) fragment.getActivity()).tabStrip.getChildId(fragment.getArguments().getInt("position")));

    }

    static class AlbumViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView text;
        final ImageView tag;
        final TextView count;

        AlbumViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            tag = itemView.findViewById(R.id.iv_tag);
            text = itemView.findViewById(R.id.tv_text);
            count = itemView.findViewById(R.id.tv_count);
        }
    }


    private void bindClickListener(View view, final int position) {
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The album is read at click time, so the list must still hold this index when the
                // tile is clicked.
                if (clickListener != null)
                    clickListener.onIndexChanged(position, albums.get(position));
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

        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returns the external listener's result so it can consume the key; with no
                // listener set, false lets default handling run.
                if (keyListener != null) return keyListener.onKey(position, keyCode, event);

                return false;
            }
        });
    }

    public void setOnItemFocusListener(OnFocusChangeListener focus) {
        this.focusListener = focus;
    }
}
