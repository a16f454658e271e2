package com.brivetor.lib_common.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.utils.GlideUtils;
import com.dr.iptv.msg.vo.ListVo;

import java.util.ArrayList;
import java.util.List;

/**
 * The albums of a tag's menu (item_list_opera): image and name. setData replaces the list; appendData adds a page
 * (the caller tells the list) and null clears it.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.Holder> {
    private final Context context;
    private final List<ListVo> data = new ArrayList<>();
    private MenuAdapterListener<ListVo> listener;

    public interface MenuAdapterListener<T> {
        void onVodItemClick(T item, int position);

        void onChildFocusChange(View view, boolean hasFocus);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_title);
            title = itemView.findViewById(R.id.title);
        }
    }

    public MenuAdapter(Context context) {
        this.context = context;
    }

    public void setMenuAdapterListener(MenuAdapterListener<ListVo> listener) {
        this.listener = listener;
    }

    public void setData(List<ListVo> items) {
        data.clear();
        if (items != null) data.addAll(items);
        notifyDataSetChanged();
    }

    public void appendData(List<ListVo> items) {
        if (items == null) {
            data.clear();
            notifyDataSetChanged();
        } else {
            data.addAll(items);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_list_opera, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ListVo vo = data.get(position);
        holder.title.setText(vo.getName());
        GlideUtils.loadImage(vo.getImgjs() != null ? vo.getImgjs().wh34 : vo.getImg(), holder.image);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onVodItemClick(vo, holder.getAdapterPosition());
        });
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (listener != null) listener.onChildFocusChange(v, hasFocus);
        });
    }
}
