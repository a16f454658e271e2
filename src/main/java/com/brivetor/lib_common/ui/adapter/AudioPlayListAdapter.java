package com.brivetor.lib_common.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.lib_audio_player.bean.MediaItem;
import com.brivetor.lib_common.databinding.ItemAudioPlayListBinding;
import com.brivetor.utils.CommonUtil;

import java.util.List;

/**
 * Rows of the audio list (item_audio_play_list): number, name, artist, length; the playing row shows
 * the playing mark, and with showVipFlag a track that is not free shows the VIP flag.
 */
public class AudioPlayListAdapter extends RecyclerView.Adapter<AudioPlayListAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(View view, Object data, int position);
    }

    private final Context context;
    private final List<MediaItem> items;
    private final boolean showVipFlag;
    private OnItemClickListener listener;
    private int playingPosition = -1;

    public AudioPlayListAdapter(Context context, List<MediaItem> items, boolean showVipFlag) {
        this.context = context;
        this.items = items;
        this.showVipFlag = showVipFlag;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** The rows are the screen's list: the screen has already appended these items to it. */
    public void addData(List<MediaItem> more) {
        notifyItemRangeInserted(items.size() - more.size(), more.size());
    }

    public void setPlayingPosition(int position) {
        int old = playingPosition;
        playingPosition = position;
        if (old >= 0) notifyItemChanged(old);
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemAudioPlayListBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MediaItem item = items.get(position);
        ItemAudioPlayListBinding b = holder.binding;
        b.tvIndex.setText(String.valueOf(position + 1));
        b.tvName.setText(item.getName());
        b.tvArtist.setText(item.getArtistName());
        b.tvTime.setText(CommonUtil.formatDuration(item.getAllTime() * 1000L));
        b.ivPlaying.setVisibility(position == playingPosition ? View.VISIBLE : View.GONE);
        b.ivVipFlag.setVisibility(showVipFlag && item.getFreeFlag() != 1 ? View.VISIBLE : View.GONE);
        b.getRoot().setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(v, item, holder.getBindingAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemAudioPlayListBinding binding;

        Holder(ItemAudioPlayListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
