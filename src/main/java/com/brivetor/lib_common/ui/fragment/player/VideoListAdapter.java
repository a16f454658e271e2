/*
 * Shows the episode or recommendation items for the player's list, one loaded page at a time, and
 * reports clicks and focus changes to a VideoListListener. addPage stores each page in an array
 * slot equal to its page number minus one, sized from the data source's total page count. It
 * stamps each item's sort with that slot and replaces the shown items with that page. A selected
 * position marks the playing item; clicks refresh rows with a payload, so bindItem updates only
 * the marker and skips reloading the image. setDataSource must be called before addPage, and
 * setListener before any item is clicked or focused.
 */
package com.brivetor.lib_common.ui.fragment.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dr.iptv.msg.vo.ResVo;
import com.dr.iptv.util.PageBean;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_common.ui.adapter.recycler.GeneralAdapter;
import com.brivetor.lib_common.ui.adapter.recycler.base.ViewHolder;
import com.brivetor.lib_common.utils.GlideUtils;
import app.focus.FocusListenerUtils;

import java.util.List;

public class VideoListAdapter extends GeneralAdapter<ResVo> {
    private final String TAG = VideoListAdapter.class.getSimpleName();
    /**
     * One slot per page, where the slot is the page number minus one; an empty array means nothing
     * is loaded yet and makes addPage size it again.
     */
    private PageBean<ResVo>[] pageBeans = new PageBean[0];
    private VideoListListener listener;
    /**
     * Position of the item marked as playing; previousPosition keeps the one before the last
     * change so both rows can be refreshed.
     */
    private int selectedPosition;
    private int previousPosition;
    /**
     * 选集 shows the playing marker and sends focus up to the episode button; 推荐 pins the selection
     * to index 0 and reports clicks as page 0.
     */
    public String tabName = "选集";
    private final boolean isPaused = false;
    /**
     * Context given at construction, used for the Glide loads in bindItem.
     */
    private final Context context5;
    private VideoPlayLoadMoreScrollListener loadCallback;
    private RelatedResPlayer dataSource;

    public VideoListAdapter(Context context) {
        super(context, R.layout.item_recycle_opera_new);
        context5 = context;
    }

    /**
     * Shows only the given list; a null list leaves the adapter unchanged. The load callback, when
     * set, gets the data source's lowest start offset.
     */
    private void replaceData(List<ResVo> list, int startIndex) {
        if (list == null) {
            return;
        }
        items.clear();
        items.addAll(list);
        safeNotifyDataSetChanged();
        if (loadCallback != null) {
            loadCallback.setLoadMode(dataSource.getMinStart());
        }
    }

    /**
     * Refreshes the old and new rows with payload 1, so only the marker is rebound. In the 推荐 tab
     * the listener gets page 0 and the adapter position; otherwise it gets the page slot stored in
     * the item's sort and the item's index inside that page.
     */
    private void onItemClick(int mPosition, ResVo ResInfo, View view) {
        previousPosition = selectedPosition;
        selectedPosition = mPosition;
        notifyItemChanged(previousPosition, 1);
        notifyItemChanged(selectedPosition, 1);
        if (TextUtils.equals(tabName, "推荐")) {
            listener.onItemSelected(0, mPosition);
        } else {
            // E.g. an item stamped with sort 2, found at index 5 of pageBeans[2], is reported as
            // (2, 5).
            listener.onItemSelected(ResInfo.getSort(), pageBeans[ResInfo.getSort()].getDataList().indexOf(ResInfo));
        }
    }

    public void setLoadCallback(VideoPlayLoadMoreScrollListener loadCallback) {
        this.loadCallback = loadCallback;
    }

    public void addPage(PageBean<ResVo> pageBean) {
        if (pageBeans == null || pageBeans.length == 0) {
            // Sized once from the data source's total page count and kept until clearData.
            pageBeans = new PageBean[dataSource.getTotalPage()];
        }
        int currentPage = 0;
        try {
            // Page numbers start at 1, so page 1 goes in slot 0; if getCur() throws, slot 0 is
            // used.
            currentPage = pageBean.getCur() - 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs before the page is stored and uses the data source's relative position as the
        // selected index.
        updateSelected(dataSource.getRelativePosition());
        pageBeans[currentPage] = pageBean;
        int startIndex = 0;
        // Adds up the page sizes of loaded pages before this one and stops at the first loaded
        // page at or after it, e.g. pages 1 and 2 of size 20, loaded before page 3, give 40.
        for (int i = 0; i < pageBeans.length; i++) {
            if (pageBeans[i] != null) {
                if (currentPage > i) {
                    startIndex += pageBeans[i].getPageSize();
                } else {
                    break;
                }
            }
        }
        List<ResVo> listData = pageBean.getDataList();
        for (int i = 0; i < listData.size(); i++) {
            ResVo resInfo = listData.get(i);
            // Stamping sort with the slot lets onItemClick find the item's page later.
            resInfo.setSort(currentPage);
        }
        replaceData(listData, startIndex);
    }

    public void clearData() {
        items.clear();
        // Resetting to an empty array makes the next addPage size it from the data source again.
        pageBeans = new PageBean[0];
        safeNotifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, ResVo resInfo, int position, @NonNull List<Object> payloads) {
        bindItem(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The adapter position serves as the id; setHasStableIds below turns stable ids on
        // whatever the caller passes.
        return position;
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        // Ignores the argument and always enables stable ids.
        super.setHasStableIds(true);
    }


    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public PageBean<ResVo>[] getPageBeans() {
        return pageBeans;
    }

    public void setListener(VideoListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A call with payloads skips the base binding and goes straight to bindItem, which then
        // skips the image load.
        if (payloads.size() == 0) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            bindItem(holder, position, payloads);
        }
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clears any Glide request on the image so that a recycled row does not receive a late
        // image.
        ImageView previewImage = (ImageView) holder.getView(R.id.iv_traditional_opera);
        if (previewImage != null) {
            Glide.with(AppCommon.getInstance()).clear(previewImage);
        }
    }

    /**
     * -1 is treated as 0, and the 推荐 tab always selects 0. Nothing is refreshed when the position
     * is unchanged; otherwise the old and new rows are fully rebound with no payload.
     */
    private void updateSelected(int nowPosition) {
        if (nowPosition == -1) {
            nowPosition = 0;
        }
        if (TextUtils.equals(tabName, "推荐")) { // 推荐
            nowPosition = 0;
        }
        if (nowPosition == selectedPosition) {
            return;
        }
        int oldSelected = selectedPosition;
        previousPosition = selectedPosition;
        selectedPosition = nowPosition;
        notifyItemChanged(oldSelected);
        notifyItemChanged(selectedPosition);
    }

    public void setDataSource(RelatedResPlayer dataSource) {
        this.dataSource = dataSource;
    }

    private synchronized void safeNotifyDataSetChanged() {
        try {
            // RecyclerView throws if notified during layout or scrolling. The exception is logged
            // and the refresh is posted to run again after the current pass instead of crashing.
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            new Handler(Looper.getMainLooper()).post(this::safeNotifyDataSetChanged);
        }
    }

    private void bindItem(ViewHolder holder, final int position, @NonNull List<Object> payloads) {
        // The position tag lets the image callback check that the view still shows the same
        // position before it changes the text color.
        holder.itemView.setTag(position);
        final String values = this.tabName;
        // Focus up leads to the 选集 button in that tab and to the 推荐 button in any other.
        int nextUpId = values.equals("选集") ? R.id.btn_selected_work : R.id.btn_recommend;
        holder.itemView.setNextFocusUpId(nextUpId);
        final ImageView previewImage = (ImageView) holder.getView(R.id.iv_traditional_opera);
        TextView tvReward = (TextView) holder.getView(R.id.tv_reward); //赠播角标
        LinearLayout linNameBg = (LinearLayout) holder.getView(R.id.linNameBg);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);

        ResVo mInfo = items.get(position);


        //设置收费角标的显示
        View iv_tag = holder.getView(R.id.iv_tag); //免费
        iv_tag.setVisibility(mInfo.getFreeFlag() == 1 ? View.VISIBLE : View.GONE);
        linNameBg.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mInfo.getName())) {
            linNameBg.setVisibility(View.VISIBLE);
            tvName.setText(mInfo.getName());
        }
        String temp = null;
        if (!TextUtils.isEmpty(mInfo.getReward())) {
            temp = mInfo.getReward();
        }
        // The reward badge is shown only when the item has reward text.
        tvReward.setVisibility(TextUtils.isEmpty(temp) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(temp)) {
            tvReward.setText(temp);
        }
        View resourceView = holder.getView(R.id.rl_item_recycle_resource);
        // Focus in reports the tab name; focus out reports 未聚焦.
        FocusListenerUtils.setFocusListener(resourceView, new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.e("onFocusChange", "onFocusChange");
                if (hasFocus) {
                    listener.onFocusChanged(tabName);
                } else {
                    listener.onFocusChanged("未聚焦");
                }
            }
        });
        // The click handler captures the position and item of this bind, and each rebind replaces
        // it.
        resourceView.setOnClickListener((v) -> onItemClick(position, mInfo, v));

        // 当前集数标识
        TextView tvPlaying = (TextView) holder.getView(R.id.tv_playing);
        // The playing marker shows only on the selected row, and only in the 选集 tab.
        if (position == selectedPosition) {
            if (tvPlaying != null) {
                tvPlaying.setVisibility(values.equals("选集") ?  View.VISIBLE:View.GONE);
            }
        } else {
            if (tvPlaying != null) {
                tvPlaying.setVisibility(View.GONE);
            }
        }
        // Payload binds stop here, so the image and the down-focus target keep their earlier
        // values.
        if (payloads.size() >= 1) {
            return;
        }

        if (TextUtils.isEmpty(mInfo.getImage())) {
            previewImage.setImageResource(R.mipmap.img_default);
        } else {
            String imageUrl = GlideUtils.resolveUrl(mInfo.getImage());
            // Any URL not ending in .gif, or an empty resolved URL, goes through Glide with a
            // listener that can recolor the marker; gif URLs use the helper with the unresolved
            // image value.
            if (TextUtils.isEmpty(imageUrl) || !imageUrl.endsWith(".gif")) {
                View itemView = holder.itemView;
                Glide.with(context5)
                        .load(imageUrl)
                        .apply(GlideUtils.optionsWithCacheSkip(false).override(previewImage.getWidth(), previewImage.getHeight()))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                if (resource instanceof BitmapDrawable) {
                                    final Bitmap image = ((BitmapDrawable) resource).getBitmap();
                                    Object tag = itemView.getTag();

                                    // 只处理仍绑定在同一位置上的条目
                                    if (tag instanceof Integer && (Integer) tag == position) {
                                        // The marker is recolored only while visible, so its text
                                        // contrasts with the image behind it.
                                        if (tvPlaying != null && tvPlaying.getVisibility() == View.VISIBLE) {
                                            adjustTextColor(image, tvPlaying);
                                        }
                                    }
                                }
                                // Returning false lets Glide set the image itself.
                                return false;
                            }
                        })
                        .into(previewImage);
            } else {
                GlideUtils.loadImage(mInfo.getImage(), previewImage);
            }
        }
        // Rows after the first three send focus down to the player switch button; the others use
        // the default focus search.
        if (position > 2) {
            holder.itemView.setNextFocusDownId(R.id.btn_switch_player);
        } else {
            holder.itemView.setNextFocusDownId(View.NO_ID);
        }

    }

    /**
     * Samples every 10th pixel in both directions within the middle half of the bitmap, averages
     * luma with weights 0.299, 0.587 and 0.114, and picks black text above 128 and white
     * otherwise. E.g. a 40 by 40 bitmap samples x and y at 10 and 20, which gives four pixels.
     */
    private void adjustTextColor(Bitmap bitmap, TextView textView) {
        if (bitmap == null || textView == null) return;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= 0 || height <= 0) return;
        int startX = width / 4;
        int endX = width * 3 / 4;
        int startY = height / 4;
        int endY = height * 3 / 4;
        long totalBrightness = 0;
        int pixelCount = 0;
        for (int x = startX; x < endX; x += 10) {
            for (int y = startY; y < endY; y += 10) {
                int pixel = bitmap.getPixel(x, y);
                int red = Color.red(pixel);
                int green = Color.green(pixel);
                int blue = Color.blue(pixel);
                double brightness = 0.299 * red + 0.587 * green + 0.114 * blue;
                // Each sample is truncated to a whole number before it is added.
                totalBrightness += (long) brightness;
                pixelCount++;
            }
        }
        // A bitmap too small for any sample, such as one pixel wide, leaves the color unchanged.
        if (pixelCount == 0) return;
        double averageBrightness = (double) totalBrightness / pixelCount;
        if (averageBrightness > 128) {
            textView.setTextColor(Color.BLACK);
        } else {
            textView.setTextColor(Color.WHITE);
        }
    }
}
