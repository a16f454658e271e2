/*
 * Shows a list of TagVo tiles, each with an image; clicking a tile records a page-click event and
 * then opens the full list for that tag. The view type returned for every position is the layout
 * resource id itself, which onCreateViewHolder inflates directly. setTags and setFocusUpId
 * configure the adapter, and the tag list is held by reference rather than copied.
 */
package com.brivetor.lib_common.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.bean.vo.TagVo;
import com.brivetor.lib_common.utils.GlideUtils;
import com.brivetor.utils.CommonUtil;

import com.brivetor.lib_common.constant.ConfigManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class HomeOperaAdapter extends RecyclerView.Adapter<HomeOperaAdapter.TagViewHolder> {

    private final static String TAG = "HomeOperaAdapter";
    private List<TagVo> tags = new ArrayList<>();
    /**
     * Generated once per adapter instance and sent with every click record, so clicks from one
     * instance share a session id.
     */
    private final String sessionId = UUID.randomUUID().toString();
    private BaseActivity activity;

    /**
     * -1 equals View.NO_ID, so until setFocusUpId is called the top tiles use default up-focus
     * search.
     */
    private int focusUpId = -1;

    public HomeOperaAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        // Only positions 0 to 3 receive the up-focus target.
        if (position <= 3) holder.itemView.setNextFocusUpId(focusUpId);
        holder.bind(position);
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(viewType, parent, false);
        return new TagViewHolder(v);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull TagViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning a layout id lets onCreateViewHolder pass viewType straight to inflate.
        return R.layout.item_home_opera_1of_2;
    }


    public void setTags(List<TagVo> tags) {
        // Null keeps the current list but still refreshes; a non-null list is stored by reference.
        if (tags != null) this.tags = tags;
        notifyDataSetChanged();
    }


    public void setFocusUpId(int focusUpId) {
        this.focusUpId = focusUpId;
    }

    class TagViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView textView;
        private ImageView tagIcon;

        public ImageView getImageView() {
            return imageView;
        }

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            textView = itemView.findViewById(R.id.tv_text);
            tagIcon =itemView.findViewById(R.id.item_tag_iv);
        }


        public void bind(final int position) {
            // The tag icon may be missing from the layout, so it is null-checked, and when present
            // it is hidden on every bind.
            if(tagIcon != null){
                tagIcon.setVisibility(View.GONE);
            }
            if (tags != null) {
                String imgUrl = CommonUtil.getUrlByRatio(tags.get(position).getImgs(), 11);
                GlideUtils.loadImage(imgUrl, imageView);
            }
            // The listener captures the bound position and is replaced on each bind, so a recycled
            // holder reports its new tag.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tagId = tags.get(position).getTagId();
                    String tagName =tags.get(position).getName();
                    // Records the click with an id of "lyhxq_" plus the tag id, the tag name, the
                    // position and the session id, then navigates using the project's tag home
                    // type id and the tag id.
                    activity.recorder.recordPageClick("lyhxq_" + tagId, tagName, "DramassubPage",
                            "绘本大全栏目", "plist", tagId, position, sessionId);
                    activity.navigator.openAllList(ConfigManager.getProjectBean().getTagHomeTypeId(),tags.get(position).getTagId());
                }
            });

        }
    }
}
