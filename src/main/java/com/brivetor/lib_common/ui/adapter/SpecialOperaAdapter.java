/*
 * Feeds a RecyclerView page of fixed length from two lists. A tag menu list fills rows 0–7, and a
 * random list fills the nine rows after the heading row at randPosStart; a footer takes the last
 * row. getItemViewType picks a layout per row and onCreateViewHolder inflates it. onBindViewHolder
 * sends holders with a cover image to bindTagItem and the rest to bindTitleItem. setTagMenuList
 * and setRandList each store their list, bump dataVersion and notify their rows, so holders
 * already showing the current version can skip rebinding. setItemCount and setTitleAndTagId notify
 * nothing, so their effect shows only on later binds.
 */
package com.brivetor.lib_common.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.dr.iptv.msg.vo.ListVo;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.bean.vo.ImgJson;
import com.brivetor.lib_common.bean.vo.TagVo;
import com.brivetor.lib_common.ui.activity.AlbumDetailsActivity;
import com.brivetor.lib_common.utils.CircleTransformation;
import com.brivetor.lib_common.utils.GlideUtils;
import com.brivetor.utils.CommonUtil;
import com.brivetor.utils.LogUtils2;
import com.brivetor.lib_common.constant.ConfigManager;
import app.focus.FocusListenerUtils;
import app.ui.BackToTopEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
public class SpecialOperaAdapter extends RecyclerView.Adapter<SpecialOperaAdapter.OperaViewHolder> {
    private List<ListVo> tagMenuList;
    private List<ListVo> randList;
    /**
     * Total rows, and the last one always uses the footer layout. The default of 19 gives rows 0–2
     * and 3–7, the heading at 8, split rows 9–17 and the footer at 18.
     */
    private int itemCount = 19;
    public String logTag = "SpecialOperaAdapter";
    private Context context;
    private List<TagVo> tagList;
    /**
     * Row of the random section's heading; random items fill rows randPosStart+1 to
     * randPosStart+9.
     */
    private int randPosStart;
    /**
     * Bumped by each accepted list set. It starts at 0, so it never equals a fresh holder's
     * boundVersion of -1.
     */
    private int dataVersion;
    private String tagId;
    /**
     * Applied as the up-focus target of rows 0–2; the default -1 equals View.NO_ID.
     */
    private int nextFocusUpId = -1;
    private String title;
    private final RequestOptions requestOptions;

    public SpecialOperaAdapter(Context context) {
        this.context = context;
        // Built once: Glide options with the default head placeholder and a circular crop.
        requestOptions = GlideUtils.optionsWithCacheSkip(false).placeholder(R.drawable.head_default).transform(new CircleTransformation());
        randPosStart = 8;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == itemCount -1){
            return R.layout.item_1_of_1_bottom;
        }else if (position <= 2) { //0 1 2
            return R.layout.item_1_of_3_new;
        } else if (position <= 7) {  //3 4 5 6 7
            return R.layout.item_1_of_5_square_new;
        } else if (position == randPosStart) {
            return R.layout.item_1_of_1_tv;
        } else if (position <= randPosStart + 9) {
            return R.layout.item_1_of_3_split_new;
        } else {
            return R.layout.item_1_of_1_bottom;
        }
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void onBindViewHolder(@NonNull OperaViewHolder holder, int position) {
        if (position <= 2) { //0 1 2
            holder.itemView.setNextFocusUpId(nextFocusUpId);
        }

        // A holder already showing this position is not rebound unless a list has been supplied
        // since its last bind. Row 8 is the exception and rebinds every time.
        if (holder.boundPosition == position && holder.boundVersion == dataVersion && position != 8) {
            return;
        }
        // The version is recorded here, before binding; boundPosition is recorded inside the bind
        // methods.
        holder.boundVersion = dataVersion;
        // Holders whose layout has no R.id.iv_image are treated as heading or footer rows and get
        // text binding.
        if (holder.getCoverImage() == null) {
            holder.bindTitleItem(position);
        } else {
            holder.bindTagItem(position);
        }
    }

    @NonNull
    @Override
    public OperaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType is a layout resource id from getItemViewType, so it is inflated as is.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false);
        return new OperaViewHolder(view);
    }

    public void setNextFocusUpId(int id) {
        nextFocusUpId = id;
    }

    /**
     * Each call lowers randPosStart by another 7, on top of earlier calls. One call moves it from
     * 8 to 1, and a second to -6.
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        randPosStart -= 7;
    }

    public void setTitleAndTagId(String title, String tagId) {
        this.title = title;
        this.tagId = tagId;
    }

    /**
     * A null list is ignored and the old one stays. Otherwise rows randPosStart+1 to
     * randPosStart+9 are refreshed, for example 9–17 with the default start. The dataVersion bump
     * keeps those holders from skipping the rebind.
     */
    public void setRandList(List<ListVo> list) {
        LogUtils2.infoWithTag(logTag, "setRandList: ");
        if (list == null) {
            return;
        }
        randList = list;
        dataVersion++;
        LogUtils2.infoWithTag(logTag, "setRandList: mRandPosStart= " + randPosStart + " ;size= " + randList.size());
        notifyItemRangeChanged(randPosStart + 1, 9);
    }

    /**
     * A null list is ignored. Otherwise rows 0 to size-1 are refreshed, though bindTagItem reads
     * only the first eight entries. An empty list notifies nothing but still bumps dataVersion.
     */
    public void setTagMenuList(List<ListVo> list) {
        if (list == null) {
            return;
        }
        tagMenuList = list;
        dataVersion++;
        int count = list.size();
        LogUtils2.infoWithTag(logTag, "setTagMenuRes: 0 ;size= "+count);
        notifyItemRangeChanged(0, count);
    }

    /**
     * Caches child views by id. findViewById gives null for ids a layout lacks, so which fields
     * are set depends on the inflated layout.
     */
    class OperaViewHolder extends RecyclerView.ViewHolder {

        /**
         * Both start at -1, which never matches a real row or dataVersion, so a fresh holder
         * always binds once.
         */
        public int boundPosition = -1;
        public int boundVersion = -1;
        private final View itemFrame;
        private final View tagView;
        private TextView countText, rewardText;
        private ImageView coverImage, cornerImage;
        private TextView titleText, subtitleText;

        public OperaViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_image);
            titleText = itemView.findViewById(R.id.tv_big);
            subtitleText = itemView.findViewById(R.id.tv_small);
            tagView = itemView.findViewById(R.id.iv_tag);
            itemFrame = itemView.findViewById(R.id.rf_item);
            countText = itemView.findViewById(R.id.tv_count);
            rewardText = itemView.findViewById(R.id.tv_reward);
            FocusListenerUtils.setFocusListener(itemView, (v, isFocused) -> onFocusChanged(v, isFocused));
        }

        /**
         * Clicks on a random-section row open the album detail screen for the item's code, with
         * type vlist.
         */
        void bindJdRedVo(View itemView, ListVo redVo) {
            LogUtils2.infoWithTag(logTag, "bindJDRedVo: ");
            itemView.setOnClickListener((v) -> openAlbum(redVo, itemView, v));
        }

        /**
         * itemView's context must be a BaseActivity, or the cast throws.
         */
        private static void openAlbum(ListVo listvo, View itemView, View v) {
            AlbumDetailsActivity.startAlbumDetailsOfType((BaseActivity) itemView.getContext(), listvo.getCode(), "vlist");
        }

        private void openAlbumAtPosition(ListVo listvo, View itemView, View v) {
            String code = listvo.getCode();
            BaseActivity activity = (BaseActivity) itemView.getContext();
            getAdapterPosition();
            AlbumDetailsActivity.startAlbumDetailsOfType(activity, code, "vlist");
        }

        /**
         * Same click target as bindJdRedVo, but used for tag menu rows.
         */
        void bindYyRedVo(View itemView, ListVo redVo) {
            LogUtils2.infoWithTag(logTag, "bindYYRedVo: ");
            itemView.setOnClickListener((v) -> openAlbumAtPosition(redVo, itemView, v));
        }

        public ImageView getCoverImage() {
            return coverImage;
        }

        /**
         * Rows 0–7 take the tag menu entry at the same index, and rows after the heading take
         * random entries. A missing list, a short list or a null entry leaves the row's previous
         * content in place. tagView and rewardText are used without null checks, so any layout
         * with iv_image must also contain iv_tag and tv_reward.
         */
        public void bindTagItem(int position) {
            boundPosition = position;
            if (position <= 7) { //0 1 2 3 4 5 6 7
                if (tagMenuList == null) {
                    return;
                }
                int index = position;
                if (tagMenuList.size() > index) {
                    final ListVo resVo = tagMenuList.get(index);
                    if (resVo != null) {
                        tagView.setVisibility(resVo.getFreeFlag() == 1 ? View.VISIBLE : View.GONE);
                        ImgJson imgjs = resVo.getImgjs();
                        // The top three rows load the image for ratio argument 169. Rows 3–7 use
                        // ratio argument 34 with a vertical placeholder.
                        if (position <= 2) {
                            GlideUtils.loadImage(CommonUtil.getUrlByRatio(imgjs, 169), coverImage);
                        } else {
                            GlideUtils.loadImageWithPlaceholder(CommonUtil.getUrlByRatio(imgjs, 34), coverImage, R.mipmap.img_default_vertical, false);
                        }
                        TextUtils.isEmpty(resVo.getName());
                        if (countText != null) {
                            countText.setVisibility(View.GONE);
                        }

                        final String cornerCount = resVo.getReward();
                        // The reward label shows only for a non-empty reward, and its text is set
                        // only then.
                        rewardText.setVisibility(TextUtils.isEmpty(cornerCount) ? View.GONE : View.VISIBLE);
                        if (!TextUtils.isEmpty(cornerCount)) {
                            rewardText.setText(cornerCount);
                        }
                        bindYyRedVo(itemView, resVo);
                    }
                }
            }
            // Random entries map row to index by subtracting randPosStart+1. With start 8, row 9
            // reads index 0 and row 17 reads index 8.
            if (randList != null && position > randPosStart && position <= randPosStart + 9) {
                int index = position - randPosStart - 1;
                if (randList.size() > index) {
                    ListVo resVo = randList.get(index);
                    if (resVo != null) {
                        tagView.setVisibility(resVo.getFreeFlag() == 1 ? View.VISIBLE : View.GONE);
                        GlideUtils.loadImage(CommonUtil.getUrlByRatio(resVo.getImgjs(), 169), coverImage);
                        TextUtils.isEmpty(resVo.getName());
                        if (countText != null) {
                            countText.setVisibility(View.GONE);
                        }

                        final String cornerCount = resVo.getReward();
                        rewardText.setVisibility(TextUtils.isEmpty(cornerCount) ? View.GONE : View.VISIBLE);
                        if (!TextUtils.isEmpty(cornerCount)) {
                            rewardText.setText(cornerCount);
                        }
                        bindJdRedVo(itemView, resVo);
                    }
                }
            }
        }

        /**
         * Only two rows get content here: the heading at randPosStart and the footer at the last
         * row. Other rows with title layouts get only boundPosition set.
         */
        public void bindTitleItem(int position) {
            boundPosition = position;
            if (position == randPosStart) {
                // The default heading is the title plus a fixed suffix, with no subtitle. A null
                // title yields the text null followed by the suffix.
                String big = title + "推荐";
                String small = "";
                // Known tag ids replace both texts; unknown ids keep the defaults.
                if (!TextUtils.isEmpty(tagId)) {
                    switch (tagId) {
                        case "50798":
                        case "50807":
                            big = "聪慧宝宝成长营";
                            small = "早教必备读本";
                            break;
                        case "50971":
                            big = "宝贝好习惯养成记";
                            small = "好习惯会伴随宝贝一生";
                            break;
                        case "50904":
                            big = "大奖经典陪伴成长";
                            small = "阅读大奖经典，开拓眼界视野";
                            break;
                        case "50974":
                            big = "宝宝安全 妈妈放心";
                            small = "新手妈妈的育儿好帮手";
                            break;
                        case "51068":
                            big = "世界奇妙百科";
                            small = "变身小小科学家";
                            break;
                        case "51097":
                            big = "童读.国学经典故事";
                            small = "学识字，读诗词";
                            break;
                        case "51125":
                            big = "好玩的英语故事";
                            small = "英语快乐学";
                            break;
                    }
                }
                titleText.setText(big);
                // An empty subtitle hides its view; a non-empty one is shown with the default
                // typeface.
                if (TextUtils.isEmpty(small)) {
                    subtitleText.setVisibility(View.GONE);
                } else {
                    subtitleText.setText(small);
                    subtitleText.setVisibility(View.VISIBLE);
                    subtitleText.setTypeface(Typeface.DEFAULT);
                }
            }
            // Uses getItemCount, so the footer row follows setItemCount. The title opens the full
            // list for this tagId, and the subtitle posts a back-to-top event.
            if (position == getItemCount() - 1) {
                subtitleText.setText("返回顶部");
                titleText.setText("绘本大全");
                titleText.setOnClickListener(this::openTagHome);
                subtitleText.setOnClickListener(SpecialOperaAdapter.OperaViewHolder::postEvent);
            }
        }

        private static void postEvent(View v) {
            EventBus.getDefault().post(new BackToTopEvent());
        }

        /**
         * The adapter's context must be a BaseActivity; the list type id comes from the project
         * config.
         */
        private void openTagHome(View v) {
            ((BaseActivity) context).navigator.openAllList(ConfigManager.getProjectBean().getTagHomeTypeId(), tagId);
        }

        private static void onFocusChanged(View itemView, boolean isFocused) {
        }
    }
}
