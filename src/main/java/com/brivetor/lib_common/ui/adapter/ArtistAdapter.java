package com.brivetor.lib_common.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.callback.FocusCallback;
import com.brivetor.lib_common.utils.GlideUtils;
import com.dr.iptv.msg.vo.ArtistVo;

import java.util.ArrayList;
import java.util.List;

/**
 * The artists of a grid (item_list_famous_v2): image of the given size and name; pages are added with setData,
 * null clears.
 */
public class ArtistAdapter extends RecyclerView.Adapter<ArtistAdapter.Holder> {
    private final int width;
    private final int height;
    private FocusCallback focusCallback;
    private ListCallbacks.ItemClickListener<ArtistVo> clickListener;
    private final List<ArtistVo> data = new ArrayList<>();
    private int nextFocusLeftId = View.NO_ID;

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.tv_name);
        }
    }

    public ArtistAdapter(int width, int height, FocusCallback focusCallback) {
        this.width = width;
        this.height = height;
        this.focusCallback = focusCallback;
    }

    public void setData(List<ArtistVo> artists) {
        if (artists == null) {
            data.clear();
        } else {
            data.addAll(artists);
        }
    }

    public void clearData() {
        data.clear();
    }

    public void release() {
        focusCallback = null;
        clickListener = null;
    }

    public void setNextFocusLeftId(int id) {
        nextFocusLeftId = id;
    }

    public void setOnItemClickListener(ListCallbacks.ItemClickListener<ArtistVo> listener) {
        clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Holder holder = new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_famous_v2, parent, false));
        holder.image.getLayoutParams().width = width;
        holder.image.getLayoutParams().height = height;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ArtistVo artist = data.get(position);
        holder.name.setText(artist.getName());
        GlideUtils.loadImage(artist.getImage(), holder.image);
        holder.itemView.setNextFocusLeftId(nextFocusLeftId);
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onArtistClicked(artist, holder.getAdapterPosition());
        });
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (focusCallback != null) focusCallback.onFocusChanged(v, hasFocus);
        });
    }
}
