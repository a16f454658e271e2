/*
 * Drives a fixed 33-row home screen list in which the kind of each row comes only from its index,
 * not from the data. A banner, three image tiles, five shortcut tiles, a nested horizontal list
 * and three six-card sections with title rows are filled from one page object and three separate
 * lists. The page object setter redraws every row, while each list setter redraws only its own
 * seven-row section. Binding runs through onBindViewHolder, which restores remembered focus and
 * title text, and then bindTo, which dispatches on the row kind. Click handlers record an
 * analytics bean on the hosting activity, then navigate, and leave the clicked position in
 * isOnclickItem so the next bind can put focus back on that row.
 */
package com.brivetor.lib_common.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dr.iptv.msg.vo.ElementVo;
import com.dr.iptv.msg.vo.ListVo;
import com.dr.iptv.msg.vo.PageVo;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.bean.BackToTopEvent;
import com.brivetor.lib_common.bean.PageOnclickRecordBean;
import com.brivetor.lib_common.bean.vo.TagVo;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.record.HomeRecommendRecord;
import com.brivetor.lib_common.record.HomeRecord;
import com.brivetor.lib_common.ui.activity.AlbumDetailsActivity;
import com.brivetor.lib_common.ui.activity.MainActivity;
import com.brivetor.lib_common.utils.GlideUtils;
import com.brivetor.lib_common.view.BannerView;
import com.brivetor.lib_common.view.ScrollTextView;
import com.brivetor.lib_member.delegate.MemberDelegate;

import com.brivetor.utils.LogUtils2;
import d.a.d.k;
import d.a.d.n;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.c_2;

/**
 * Rows are positional: 0 is the banner, 1–3 image tiles, 4–8 shortcut tiles, 9/11/18/25 title
 * rows, 10 the nested list, 12–17, 19–24 and 26–31 content cards, and 32 the bottom bar.
 */
public class HomeRecommendAdapter extends RecyclerView.g_2<HomeRecommendAdapter.ViewHolder> {

    private static final String TAG = "HomeRecommendAdapter";
    /**
     * Adapter position of the last clicked row, or -1; each click handler sets it, and
     * onBindViewHolder consumes it once to give focus back to that row after a refresh.
     */
    public int isOnclickItem = -1;
    private int isOnclickItemArtist = -1;
    /**
     * Supplies the banner entries, the top image tiles and the nested list; while it is null,
     * onBindViewHolder never reaches bindTo.
     */
    private PageVo mPageResponse;
    /**
     * The activity is used for dimensions, for the nested list's layout manager and for navigation
     * from the shortcut tiles and bottom bar.
     */
    private MainActivity mActivity;
    /**
     * Remembers which bottom bar text view was clicked last, so a rebind of row 32 can refocus
     * that same view.
     */
    private TextView bottomView = null;
    /**
     * Titles for rows 11, 18 and 25; their setters don't notify, so new text shows only on the
     * next bind of that row.
     */
    private String mTitle1;
    private String mTitle2;
    private String mTitle3;

    /**
     * Cards for the three six-item sections; null until their setters run, and those setters
     * replace a null argument with an empty list.
     */
    private List<ListVo> mNewRes;
    private List<ListVo> mRecommendRes;
    private List<ListVo> mLocalRes;
    private List<TagVo> mTagTypeList;
    /**
     * Watch history count shown on shortcut row 5 only when greater than zero.
     */
    private int mHistoryCount;

    /**
     * Fixed count, so rows 0–32 exist even before any data arrives.
     */
    private int mItemCount = 33;

    /**
     * First row of each section; card indexes are derived by subtracting these, e.g. row 21 minus
     * 18 minus 1 gives recommend item 2.
     */
    private int startTitle0 = 9;
    private int startTitle1 = 11;
    private int startTitle2 = 18;
    private int startTitle3 = 25;
    /**
     * Index of the bottom bar, the last row inside mItemCount.
     */
    private int bottunTitle5 = 32;
    private int positionBtn = 33;

    /**
     * View id used as next-focus-up target for the banner and the top image tiles; -1 equals
     * View.NO_ID, which keeps the default focus search.
     */
    private int mFocusUpId = -1;

    /**
     * Only the activity is stored; the recycler view argument is not kept.
     */
    public HomeRecommendAdapter(MainActivity activity, RecyclerView recyclerView) {
        this.mActivity = activity;
    }


    @Override
    public int getItemCount() {

        return mItemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Order matters: 9 must be taken as a title before the 10 and ≤17 checks, and 18 and 25
        // before the ≤24 and ≤31 ranges, otherwise title rows would map to card kinds.
        if (position == 0) {
            return 1;
        }
        if (position <= 3) {
            return 2;
        }

        if (position == 4 || position == 5 || position == 6 || position == 7 || position == 8) {
            return 4;
        }

        // The four title rows share one kind; setLeftAndRightText decides their text.
        if (position == 9 || position == 11 || position == startTitle2 || position == startTitle3) {
            return 1001;
        }
        if (position == 10) {
            return 6;
        }
        // Only rows 12–17 can reach this check, since 9, 10 and 11 were taken above.
        if (position <= 17) {
            return 7;
        }
        // Rows 19–24, the six recommend cards after title row 18.
        if (position <= startTitle2 + 6) {
            return 8;
        }
        // Rows 26–31, the six local cards after title row 25.
        if (position <= startTitle3 + 6) {
            return 13;
        }

        if (position == bottunTitle5) {
            return 11;
        }

        // Not returned for rows 0–32; anything else would get the default layout in
        // onCreateViewHolder.
        return -1;
    }

    /**
     * Read only inside bindTo, so it should be set before the banner and tiles are bound.
     */
    public void setFocusUpId(int focusUpId) {
        mFocusUpId = focusUpId;
    }

    /**
     * 设置历史记录数量
     *
     * @param mHistoryCount
     */
    public void setHistoryCount(int mHistoryCount) {
        // Redraws all rows although only row 5 shows the count.
        this.mHistoryCount = mHistoryCount;
        notifyDataSetChanged();
    }

    /**
     * 设置当地红剧
     *
     * @param mLocalRes
     */
    public void setLocalRes(List<ListVo> mLocalRes) {
        this.mLocalRes = mLocalRes;

        // The null replacement lets bind code call size() on later refreshes.
        if (mLocalRes == null) {
            this.mLocalRes = new ArrayList<>();
        }
        // Range 25–31 covers title row 25 plus the six local cards.
        notifyItemRangeChanged(startTitle3, 7);
    }

    /**
     * 设置新热推荐
     *
     * @param mNewRes
     */
    public void setNewRes(List<ListVo> mNewRes) {
        this.mNewRes = mNewRes;
        if (mNewRes == null) {
            this.mNewRes = new ArrayList<>();
        }
        // The range starts at title row 11, so a title set earlier with setTitle1 is redrawn
        // together with cards 12–17.
        notifyItemRangeChanged(startTitle1, 7);
    }

    /**
     * 首页返回内容
     */
    public void setPageResponse(PageVo pageResponse) {
        // Stored even when null, which makes later binds skip bindTo, but only non-null data
        // triggers a redraw.
        this.mPageResponse = pageResponse;
        if (pageResponse != null) {
            notifyDataSetChanged();
        }
    }

    /**
     * 设置Recommande
     */
    public void setRecommendRes(List<ListVo> mRecommendRes) {
        this.mRecommendRes = mRecommendRes;
        if (mRecommendRes == null) {
            this.mRecommendRes = new ArrayList<>();
        }
        // Range 18–24 covers the recommend title and its six cards.
        notifyItemRangeChanged(startTitle2, 7);
    }

    public void setTitle1(String mTitle1) {
        this.mTitle1 = mTitle1;
    }

    public void setTitle2(String mTitle2) {
        this.mTitle2 = mTitle2;
    }

    public void setTitle3(String mTitle3) {
        this.mTitle3 = mTitle3;
    }


    /**
     * 绑定元素
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(@NonNull HomeRecommendAdapter.ViewHolder holder, int position) {

        // Stops RecyclerView from recycling this holder, so each row keeps its listeners and
        // nested adapter while shown.
        holder.setIsRecyclable(false);

        // Runs once per click: after the clicked row is rebound, the marker is cleared below.
        if (isOnclickItem != -1 && isOnclickItem == position) {
            //焦点保存
            if (holder.rf_item != null) {
                holder.rf_item.requestFocus();
            }
            if (holder.rlMain != null) {
                holder.rlMain.requestFocus();
            }
            // Row 10 holds the nested list, so focus goes to that list rather than to the row
            // itself.
            if (position == 10 && isOnclickItem == position) {
                holder.rvMain.requestFocus();
            }

            // On the bottom bar, the left text or the name view that was clicked is focused and
            // marked selected.
            if (position == bottunTitle5) {
                if (bottomView == holder.mTvLeft) {
                    holder.mTvLeft.requestFocus();
                    holder.mTvLeft.setSelected(true);
                }
                if (bottomView == holder.mTvName) {
                    holder.mTvName.requestFocus();
                    holder.mTvName.setSelected(true);
                }
            }

            // The restored position is kept before the marker is reset to -1.
            isOnclickItemArtist = isOnclickItem;
            isOnclickItem = -1;
        }
        // mBoundPosition is still -1 on the banner's first bind and becomes 0 in bindTo, so this
        // restart happens only when row 0 is bound again.
        if (holder.mBoundPosition == position && holder.getAdapterPosition() == 0) {
            //通过当前位置绑定
            BannerView viewById = holder.itemView.findViewById(R.id.banner_view);
            if (viewById != null) {
                viewById.getViewPager().startAutoScroll();
            }
        }

        // Rows whose layout has no iv_image get their texts here, before the data check, so titles
        // show even without page data.
        if (holder.getImageView() == null) {

            if (position != 0) {
                //设置左侧和右侧文字
                setLeftAndRightText(holder, position);
            }
        }


        // Without page data nothing else is bound; setPageResponse with non-null data redraws
        // everything.
        if (mPageResponse == null) {
            return;
        }

        //绑定数据
        bindTo(holder, position);


    }

    private void bindTo(HomeRecommendAdapter.ViewHolder holder, final int position) {
        // Recorded so onBindViewHolder can tell that the banner row is being bound again.
        holder.mBoundPosition = position;


        if (getItemViewType(position) == 1) {
            //轮播图

            holder.itemView.setNextFocusUpId(mFocusUpId);


            //绑定数据
            BannerView banner = holder.itemView.findViewById(R.id.banner_view);
            // The banner gets the dynrecs list again on every bind of row 0.
            banner.setData(mPageResponse.getDynrecs());
            //设置轮播图点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //焦点保存
                    isOnclickItem = holder.getAdapterPosition();

                    // This empty check keeps the modulo below from dividing by zero.
                    if (mPageResponse.getDynrecs().size() == 0) {
                        return;
                    }
                    // The pager index can be larger than the list, so it is wrapped; e.g. current
                    // item 7 with 3 banners selects banner 1.
                    int currentItem = banner.getViewPager().getCurrentItem() % mPageResponse.getDynrecs().size();

                    ElementVo builder = mPageResponse.getDynrecs().get(currentItem);

                    //埋点事件
                    BaseActivity activity = ((BaseActivity) v.getContext());

                    // The view's context is cast to BaseActivity to reach its record factory,
                    // recorder and navigator.
                    PageOnclickRecordBean pageOnclickRecordBean = activity.createDefaultPageRecord();

                    // The button name comes from the wrapped banner index, while the position is
                    // the row index.
                    pageOnclickRecordBean.setButtonName(HomeRecommendRecord.zoneHomeBanner(currentItem));
                    pageOnclickRecordBean.setButtonByName("轮播运营位");
                    pageOnclickRecordBean.setPosition(holder.getAdapterPosition());
                    pageOnclickRecordBean.setValue(builder.getEleValue());
                    pageOnclickRecordBean.setType("plist");

                    activity.recorder.recordOnclick(pageOnclickRecordBean);

                    //启播
                    activity.navigator.skipByTypeValueRes(builder.getEleType(), builder.getEleValue(), ConfigManager.getProjectBean().getResType());

                }
            });
        } else if (getItemViewType(position) == 2) {
            //占位图

            //设置数据
            if (mPageResponse.getLayrecs().size() > position - 1) {
                // Rows 1–3 read layrecs entries 0–2; the size check above skips rows that have no
                // entry.
                ElementVo resvosBean = mPageResponse.getLayrecs().get(position - 1);
                if (resvosBean != null) {
                    //绑定数据
                    if (TextUtils.isEmpty(resvosBean.getImageVB())) {
                        // ImageVB is used when present, with ImageVA as the fallback when VB is
                        // empty.
                        GlideUtils.loadPictureCross(resvosBean.getImageVA(), holder.mImageView, false);
                    } else {
                        GlideUtils.loadPictureCross(resvosBean.getImageVB(), holder.mImageView, false);
                    }

                    //绑定数据走的点击事件
                    bindElementVo(holder, holder.itemView, resvosBean);
                }
            }

            // Set even when there is no entry, so pressing up from these tiles reaches the same
            // target as from the banner.
            holder.itemView.setNextFocusUpId(mFocusUpId);
        } else if (getItemViewType(position) == 3) {
            ScrollTextView textView = null;
            //会员卡
            textView = holder.itemView.findViewById(R.id.tv_bottom);

            //如果是会员
            if (ConfigManager.getUserBean().isMember()) {
                holder.mImageView.setImageResource(R.drawable.ic_vip_bg);

                holder.mTvLeft.setText(String.format("尊敬的%s", ConfigManager.getUserBean().getUserName()));
                if (ConfigManager.getUserBean().isVIP()) {
                    holder.mTvRight.setText(String.format("VIP有效至: %s", ConfigManager.getUserBean().getVipValidDate()));
                    if (getRemainDays() <= 3) {
                        textView.setText(String.format(Locale.CHINA, "VIP将在%d天后过期", getRemainDays()));
                    } else {
                        textView.setText(n.j);
                    }

                } else {
                    //不是vip
                    textView.setText(n.i);
                }
            } else {

                holder.mTvLeft.setText("用户登录");
                holder.mTvRight.setText("登录后会同步信息");
                holder.mImageView.setImageResource(R.drawable.iv_user_login);
            }

            ScrollTextView finalTextView = textView;
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (finalTextView != null) {
                        finalTextView.setMyFocus(hasFocus);
                    }
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isOnclickItem = holder.getAdapterPosition();

                    BaseActivity context = (BaseActivity) holder.itemView.getContext();

                    PageOnclickRecordBean pageOnclickRecordBean = context.createDefaultPageRecord();
                    pageOnclickRecordBean.setButtonName(context.getString(R.string.mylogin_lyh01019));
                    pageOnclickRecordBean.setButtonByName(context.getString(R.string.mylogin_name));
                    context.recorder.recordOnclick(pageOnclickRecordBean);
                    // 如果不是会员的话
                    if (!ConfigManager.getUserBean().isMember()) {
                        MemberDelegate.openLoginIfNotHandled(context, false);
                    } else if (!ConfigManager.getUserBean().isVIP()) {
                        //如果是会员方式的话，而且不是VIP。
                        context.navigator.openMemberOrder(2, null);
                    } else {
                        //是会员，也是VIP。
                        context.navigator.openPersonCenter();
                    }

                }
            });
        } else if (getItemViewType(position) == 4) {
            //运营推荐

            holder.mTvRight.setVisibility(View.GONE);

            BaseActivity context = (BaseActivity) holder.itemView.getContext();

            // One record bean is built per bind and reused by every click on this tile; all five
            // tiles share one button name and differ only in the button-by name.
            PageOnclickRecordBean pageOnclickRecordBean = context.createDefaultPageRecord();
            pageOnclickRecordBean.setButtonName(context.getString(R.string.history_lyh01020));

            ViewGroup.LayoutParams params = holder.rlMain.getLayoutParams();
            // Rows 4 and 5 use width_342 and rows 6–8 use width_300; the params are applied
            // further down.
            params.width = (int) mActivity.getResources().getDimension(R.dimen.width_342);
            if (position == 6 || position == 7 || position == 8) {
                params.width = (int) mActivity.getResources().getDimension(R.dimen.width_300);
            }

            // Defaults match row 5, and each row overrides them below.
            int text = R.string.history_name_2;
            int drawable = R.drawable.gkls;
            if (position == 4) {
                text = R.string.opera;
                drawable = R.drawable.xqdq;

                pageOnclickRecordBean.setButtonByName(context.getString(R.string.opera));
            } else if (position == 5) {
                text = R.string.history_name_2;
                drawable = R.drawable.gkls;
                // mTvRight was hidden above, so the count text appears only when the count is
                // positive.
                if (mHistoryCount > 0) {
                    holder.mTvRight.setVisibility(View.VISIBLE);
                    holder.mTvRight.setText(String.format(Locale.CHINA, "你有%d部观看历史记录", mHistoryCount));
                }
                pageOnclickRecordBean.setButtonByName(context.getString(R.string.history_name_2));
            } else if (position == 6) {
                text = R.string.favourite;
                drawable = R.drawable.wdsc;
                pageOnclickRecordBean.setButtonByName(context.getString(R.string.favourite));
            } else if (position == 7) {
                text = R.string.search;
                drawable = R.drawable.ss;
                pageOnclickRecordBean.setButtonByName(context.getString(R.string.search));
            } else if (position == 8) {
                text = R.string.membership;
                drawable = R.drawable.mjdw;
                pageOnclickRecordBean.setButtonByName(context.getString(R.string.membership));
            }
            holder.rlMain.setLayoutParams(params);
            holder.mTvLeft.setText(text);
            holder.mImageView.setImageResource(drawable);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the captured bind position rather than the adapter position, so rows
                    // 4–8 map straight to their destinations.
                    isOnclickItem = position;
                    if (isOnclickItem == 4) {
                        // Row 4 opens the same list as the bottom bar's left text, keyed by the
                        // project's home tag type id.
                        mActivity.baseCommon.openOperaListActivity(ConfigManager.getProjectBean().getTagHomeTypeId(), null);
                    } else if (isOnclickItem == 5) {
                        mActivity.navigator.openPlaybackHistory();
                    } else if (isOnclickItem == 6) {
                        mActivity.navigator.openCollect();
                    } else if (isOnclickItem == 7) {
                        mActivity.navigator.openSearch();
                    } else if (isOnclickItem == 8) {
                        mActivity.navigator.openMemberOrder(5, null);
                    }
                    // The click is recorded after navigation has been started.
                    context.recorder.recordOnclick(pageOnclickRecordBean);
                }
            });

        } else if (getItemViewType(position) == 5) {
            // 这里是主题栏目
            //设置数据
            if (mPageResponse.getLayrecs().size() > position - 3) {
                ElementVo resvosBean = mPageResponse.getLayrecs().get(position - 3);
                if (resvosBean != null) {
                    GlideUtils.loadPictureCross(resvosBean.getImageVA(), holder.mImageView, false);
                    //绑定数据走的点击事件
                    bindElementVo(holder, holder.itemView, resvosBean);
                }
            }
        } else if (getItemViewType(position) == 6) {
            //Choiceness

            if (mPageResponse.getPagerecs().size() > 0) {
                //专题加载
                ChoicenessAdapter choicenessAdapter = new ChoicenessAdapter();
                // Each bind builds a fresh horizontal layout manager and adapter; with no pagerecs
                // the nested list gets neither.
                holder.rvMain.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
                holder.rvMain.setAdapter(choicenessAdapter);

                choicenessAdapter.setData(mPageResponse.getPagerecs());

                choicenessAdapter.setOnItemChangeListener(new ChoicenessAdapter.OnItemChangeListener<ElementVo>() {
                    @Override
                    public void onItemClick(ElementVo item, int position) {
                        //处理点击事件
                        isOnclickItem = 10;
                        // Setting 10 makes the next bind of row 10 refocus the nested list;
                        // navigation uses the item's own type and value.
                        BaseActivity baseActivity = mActivity;
                        PageOnclickRecordBean pageOnclickRecordBean = baseActivity.createDefaultPageRecord();
                        pageOnclickRecordBean.setButtonByName(item.getImgDesA());
                        pageOnclickRecordBean.setValue(item.getEleValue());
                        pageOnclickRecordBean.setType(item.getEleType());
                        baseActivity.recorder.recordOnclick(pageOnclickRecordBean);
                        baseActivity.navigator.skipByTypeValueRes(item.getEleType(), item.getEleValue(), ConfigManager.getProjectBean().getResType());
                    }
                });
            }
        } else if (getItemViewType(position) == 7) {
            //新热推荐START


            if (mNewRes == null) {
                // mNewRes is null until setNewRes runs, so binding stops here before the first
                // call.
                return;
            }

            // Rows 12–17 map to items 0–5; e.g. row 14 reads item 2, and rows past the list size
            // stay empty.
            if (mNewRes.size() > position - 12) {
                ListVo albumVo = mNewRes.get(position - 12);
                if (albumVo == null) {
                    return;
                }

                String url = albumVo.getImgjs();

                // The tag view is shown only when freeFlag is 1 and hidden otherwise.
                if (albumVo.getFreeFlag() == 1) {
                    holder.iv_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_tag.setVisibility(View.GONE);
                }

                // The image URL is passed through k.a with 169 before it is loaded.
                GlideUtils.loadPictureCross(k.a(url, 169), holder.mImageView, false);

                //样式名字
                if (!TextUtils.isEmpty(albumVo.getName())) {
                    // The name view is collapsed when the name is empty.
                    holder.mTvName.setVisibility(View.VISIBLE);
                    holder.mTvName.setText(albumVo.getName());
                } else {
                    holder.mTvName.setVisibility(View.GONE);
                }

                // tv_count comes from findViewById, so it is null-checked before being hidden.
                if (holder.tv_count != null) {
                    holder.tv_count.setVisibility(View.GONE);
                }
                //绑定数据走的点击事件
                bindNewRecommVo(holder, holder.itemView, albumVo);
            }
            // 当地红剧
        } else if (getItemViewType(position) == 13) {

            if (mLocalRes == null) {
                return;
            }

            // The index must be below the list size and not negative; rows 26–31 give 0–5, e.g.
            // row 28 reads item 2.
            if (mLocalRes.size() > position - startTitle3 - 1 && position - startTitle3 - 1 >= 0) {
                ListVo albumVo = mLocalRes.get(position - startTitle3 - 1);

                if (albumVo == null) {
                    return;
                }

                if (albumVo.getFreeFlag() == 1) {
                    holder.iv_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_tag.setVisibility(View.GONE);
                }

                GlideUtils.loadPictureCross(k.a(albumVo.getImgjs(), 169), holder.mImageView, false);

                //样式名字
                String name = albumVo.getName();
                if (!TextUtils.isEmpty(name)) {
                    holder.mTvName.setVisibility(View.VISIBLE);
                    holder.mTvName.setText(name);
                } else {
                    holder.mTvName.setVisibility(View.GONE);
                }

                if (holder.tv_count != null) {
                    holder.tv_count.setVisibility(View.GONE);
                }
                //绑定数据走的点击事件
                bindLocalRedVo(holder, holder.itemView, albumVo);
            }
            // 推荐
        } else if (getItemViewType(position) == 8) {

            if (mRecommendRes == null) {
                return;
            }

            // Same bounds rule as the local section; rows 19–24 give 0–5.
            if (mRecommendRes.size() > position - startTitle2 - 1 && position - startTitle2 - 1 >= 0) {
                ListVo albumVo = mRecommendRes.get(position - startTitle2 - 1);

                if (albumVo == null) {
                    return;
                }

                if (albumVo.getFreeFlag() == 1) {
                    holder.iv_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_tag.setVisibility(View.GONE);
                }

                GlideUtils.loadPictureCross(k.a(albumVo.getImgjs(), 169), holder.mImageView, false);

                //样式名字
                if (!TextUtils.isEmpty(albumVo.getName())) {
                    holder.mTvName.setVisibility(View.VISIBLE);
                    holder.mTvName.setText(albumVo.getName());
                } else {
                    holder.mTvName.setVisibility(View.GONE);
                }

                if (holder.tv_count != null) {
                    holder.tv_count.setVisibility(View.GONE);
                }
                //绑定数据走的点击事件
                bindRecommendVo(holder, holder.itemView, albumVo);
            }
        } else if (getItemViewType(position) == 12) {
            // 设置广告
            if (mPageResponse == null || mPageResponse.getExtrecs() == null || mPageResponse.getExtrecs().size() < 7) {
                return;
            }
            ElementVo elementVo = mPageResponse.getExtrecs().get(6);
            GlideUtils.loadPictureRound(elementVo.getImageVA(), holder.mImageView, GlideUtils.getRequestOptions(false));
            if (!TextUtils.isEmpty(mPageResponse.getExtrecs().get(6).getImageVB())) {
                GlideUtils.loadPicture(mPageResponse.getExtrecs().get(6).getImageVB(), holder.iv_1_top, false);
            }
            holder.rlMain.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    holder.gfl_1.bringToFront();
                }
                holder.gfl_1.animate()
                        .scaleX(hasFocus ? 1.07f : 1f)
                        .scaleY(hasFocus ? 1.07F : 1f)
                        .setDuration(200L)
                        .start();
            });

            holder.rlMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //焦点保存
                    isOnclickItem = position;

                    //埋点事件
                    PageOnclickRecordBean pageOnclickRecordBean = mActivity.createDefaultPageRecord();

                    pageOnclickRecordBean.setButtonName("lyh01060");
                    pageOnclickRecordBean.setButtonByName("广告位");
                    pageOnclickRecordBean.setValue(mPageResponse.getExtrecs().get(6).getEleValue());
                    pageOnclickRecordBean.setType(mPageResponse.getExtrecs().get(6).getEleType());
                    mActivity.recorder.recordOnclick(pageOnclickRecordBean);

                    //启播
                    String link = mPageResponse.getExtrecs().get(6).getEleValue();
                    // 已登录时跳转登录改为跳转订购
                    if (ConfigManager.getUserBean().isMember()) {
                        if (link.equalsIgnoreCase("login")) {
                            link = "order";
                        }
                    }


                    mActivity.navigator.skipByTypeValueRes(mPageResponse.getExtrecs().get(6).getEleType(), link, mPageResponse.getExtrecs().get(6).getResType());
                }
            });
        }

    }

    /**
     * 点击推荐事件
     *
     * @param holder
     * @param itemView
     * @param builder
     */
    private void bindRecommendVo(HomeRecommendAdapter.ViewHolder holder, View itemView, ListVo builder) {
        // The click handler reads the holder's adapter position at click time, not the bind
        // position.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOnclickItem = holder.getAdapterPosition();
                //埋点
                String id = builder.getCode();

                // Section-relative index, e.g. row 19 gives 0; the same value feeds both the
                // button name and the position.
                int position = holder.getAdapterPosition() - startTitle2 - 1;
                BaseActivity context = (BaseActivity) v.getContext();
                PageOnclickRecordBean pageOnclickRecordBean = context.createDefaultPageRecord();
                pageOnclickRecordBean.setButtonName(HomeRecord.getZoneCNXHButton(position));
                pageOnclickRecordBean.setButtonByName("猜你喜欢");
                pageOnclickRecordBean.setPosition(position);
                pageOnclickRecordBean.setValue(id);
                // Recorded with type plist, while the details page is opened with vlist.
                pageOnclickRecordBean.setType("plist");
                context.recorder.recordOnclick(pageOnclickRecordBean);

                //启播
                AlbumDetailsActivity.startAlbumDetailsOfType(context, id, "vlist");
            }
        });
    }

    /**
     * 点击当地红剧
     *
     * @param holder
     * @param itemView
     * @param builder
     */
    private void bindLocalRedVo(HomeRecommendAdapter.ViewHolder holder, View itemView, ListVo builder) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOnclickItem = holder.getAdapterPosition();
                //埋点
                String id = builder.getCode();

                BaseActivity context = (BaseActivity) v.getContext();
                PageOnclickRecordBean pageOnclickRecordBean = context.createDefaultPageRecord();

                // Section-relative index, e.g. row 26 gives 0.
                int position = holder.getAdapterPosition() - startTitle3 - 1;
                pageOnclickRecordBean.setButtonName(HomeRecord.getZoneLocalRedButtonName(position));
                pageOnclickRecordBean.setButtonByName("当地红剧");
                pageOnclickRecordBean.setPosition(position);
                pageOnclickRecordBean.setValue(id);
                pageOnclickRecordBean.setType("plist");
                context.recorder.recordOnclick(pageOnclickRecordBean);

                //启播
                AlbumDetailsActivity.startAlbumDetailsOfType(context, id, "vlist");
            }
        });
    }

    /**
     * 点击新热推荐
     *
     * @param holder
     * @param itemView
     * @param builder
     */
    private void bindNewRecommVo(HomeRecommendAdapter.ViewHolder holder, View itemView, ListVo builder) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOnclickItem = holder.getAdapterPosition();
                //埋点
                String id = builder.getCode();

                BaseActivity context = (BaseActivity) v.getContext();
                PageOnclickRecordBean pageOnclickRecordBean = context.createDefaultPageRecord();
                // Section-relative index, e.g. row 12 gives 0.
                int position = holder.getAdapterPosition() - startTitle1 - 1;

                pageOnclickRecordBean.setButtonName(HomeRecord.getNewRecommandButtonName(position));
                // The button-by name comes from a string resource, while the other two sections
                // use literals.
                pageOnclickRecordBean.setButtonByName(context.getResources().getString(R.string.new_recommend));
                pageOnclickRecordBean.setPosition(position);

                pageOnclickRecordBean.setValue(id);
                pageOnclickRecordBean.setType("plist");

                context.recorder.recordOnclick(pageOnclickRecordBean);

                //启播
                AlbumDetailsActivity.startAlbumDetailsOfType(context, id, "vlist");
            }
        });
    }


    private void bindElementVo(HomeRecommendAdapter.ViewHolder holder, View itemView, ElementVo builder) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isOnclickItem = holder.getAdapterPosition();

                // Row index read at click time; the ranges below choose the analytics name and
                // position, and rows outside them keep the defaults of createDefaultPageRecord.
                int i = holder.getAdapterPosition();
                //埋点事件
                BaseActivity activity = ((BaseActivity) view.getContext());

                PageOnclickRecordBean pageOnclickRecordBean = activity.createDefaultPageRecord();
                LogUtils2.infoWithTag("HomeRecommandAdapter", "clickLog: i = " + i);

                // 1~3 运营推荐
                if (i <= 3) {
                    // Rows 1–3 use their own index for both name and position.
                    pageOnclickRecordBean.setButtonName(HomeRecord.getZoneYYTButtonName(i));
                    pageOnclickRecordBean.setPosition(i);
                }

                // 6~8 运营推荐
                if (6 <= i && i <= 8) {
                    // e.g. i = 7 gives name index 1 and position 4.
                    pageOnclickRecordBean.setButtonName(HomeRecord.getZoneYYDButtonName(i - 6));
                    pageOnclickRecordBean.setPosition(i - 3);
                }

                // 10~14
                if (i > 9 && i <= 14) {
                    // e.g. i = 12 gives name index 2 and position 2.
                    pageOnclickRecordBean.setButtonName(HomeRecord.getZoneJXFJButtonName(i - 10));
                    pageOnclickRecordBean.setPosition(i - 10);
                }
                pageOnclickRecordBean.setButtonByName(builder.getImgDesA());
                pageOnclickRecordBean.setValue(builder.getEleValue());
                pageOnclickRecordBean.setType(builder.getEleType());
                activity.recorder.recordOnclick(pageOnclickRecordBean);


                //启播
                String value = builder.getEleValue();

                // Navigation uses the project's resource type, not a type taken from the element.
                activity.navigator.skipByTypeValueRes(builder.getEleType(), value, ConfigManager.getProjectBean().getResType());
            }
        });
    }


    /**
     * 获取剩余天数
     *
     * @return
     */
    private int getRemainDays() {
        // Narrows the VIP day count to int with a cast.
        return (int) ConfigManager.getUserBean().getVipDays();
    }

    private void setLeftAndRightText(ViewHolder holder, int position) {
        // Also set here, so title and bottom rows record their position; row 0 never comes here.
        holder.mBoundPosition = position;
        // The checks are separate ifs, but each row matches at most one of them.
        if (position == startTitle0) {
            holder.mTvLeft.setText(R.string.home_theme);
            holder.mTvRight.setText(R.string.home_theme_subtitle);
        }

        if (position == startTitle1) {
            holder.mTvLeft.setText(mTitle1);
            // INVISIBLE hides the subtitle but keeps its space in the layout.
            holder.mTvRight.setVisibility(View.INVISIBLE);
        }

        if (position == startTitle2) {
            holder.mTvLeft.setText(mTitle2);
            holder.mTvRight.setVisibility(View.INVISIBLE);
        }

        if (position == startTitle3) {
            holder.mTvLeft.setText(mTitle3);
            holder.mTvRight.setVisibility(View.INVISIBLE);
        }

        // Row 32 has three click targets; each one stores its view in bottomView and the row in
        // isOnclickItem, so focus can return there later.
        if (position == bottunTitle5) {
            holder.mTvRight.setOnClickListener(v -> {
                isOnclickItem = position;
                bottomView = holder.mTvRight;
                // Hands a new BackToTopEvent to c_2.c().a; this target does not navigate.
                c_2.c().a(new BackToTopEvent());
            });
            holder.mTvLeft.setOnClickListener(v -> {
                isOnclickItem = position;
                bottomView = holder.mTvLeft;
                mActivity.baseCommon.openOperaListActivity(ConfigManager.getProjectBean().getTagHomeTypeId(), null);
            });
            holder.mTvName.setOnClickListener(v -> {
                isOnclickItem = position;
                bottomView = holder.mTvName;
                mActivity.navigator.openSearch();
            });

        }
    }

    /**
     * 创建
     *
     * @param parent
     * @param viewType
     * @return
     */
    @NonNull
    @Override
    public HomeRecommendAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Every kind returned by getItemViewType (1, 2, 4, 6, 7, 8, 11, 13, 1001) needs a case
        // here; any other value gets the default layout.
        switch (viewType) {
            case 1: {
                // 轮播图
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_2_of_5, parent, false);
            }
            break;
            case 2: {
                // 占位图
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_1_of_5, parent, false);
            }
            break;
            case 3: {
                //会员卡
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_1_of_5_vip, parent, false);
            }
            break;
            case 4: {
                // 运营推荐
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_1_of_5_new, parent, false);
            }
            break;
            case 5: {
                // 主题栏目
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_1_of_5_slim, parent, false);
            }
            break;
            case 6: {
                // Choiceness
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view, parent, false);
            }
            break;
            // Kinds 7, 8 and 13 inflate the same card layout and differ only in how they are
            // bound.
            case 7: {
                //新热推荐
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_1_of_3_split, parent, false);
            }
            break;
            case 8: {
                //猜你喜欢
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_1_of_3_split, parent, false);
            }
            break;
            case 13: {
                // 当地红剧
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_1_of_3_split, parent, false);
            }
            break;
            case 11: {
                //底部栏
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_1_of_1_bottom, parent, false);
            }
            break;
            case 12: {
                // 广告位
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_ad, parent, false);
            }
            break;
            case 10: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_1_of_6_circle, parent, false);
            }
            break;
            // Layout for title rows 9, 11, 18 and 25.
            case 1001: {
                //标题栏
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_1_of_1_tv, parent, false);
            }
            break;

            default: {
                // 未知
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycle_collect, parent, false);
            }
        }
        // Child views are looked up once, in the holder constructor.
        return new HomeRecommendAdapter.ViewHolder(view);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * 当不可见时
     *
     * @param holder
     */
    @Override
    public void onViewRecycled(@NonNull HomeRecommendAdapter.ViewHolder holder) {
        super.onViewRecycled(holder);

        // Only row 0 has a banner; its auto-scroll is stopped when the holder is released, and the
        // null check covers holders without one.
        if (holder.getAdapterPosition() == 0) {
            //停止轮播
            BannerView viewById = holder.itemView.findViewById(R.id.banner_view);
            if (viewById != null) {
                viewById.getViewPager().stopAutoScroll();
            }
        }
    }


    /**
     * Looks up every view id that any row layout might use; ids missing from the inflated layout
     * leave null fields, so bind code must only touch views its row kind has.
     */
    static class ViewHolder extends RecyclerView.a0 {
        private final FrameLayout rlMain;
        private final ImageView iv_1_top;
        private ImageView mImageView;
        private TextView mTvName;
        private TextView mTvLeft;
        private TextView mTvRight;
        private View rf_item;
        private ImageView tv_shader;
        private TextView tv_count;
        private View gfl_1;

        /**
         * Stays -1 until bindTo or setLeftAndRightText records a position; onBindViewHolder uses
         * it to spot a repeated bind of the banner.
         */
        int mBoundPosition = -1;

        private final View iv_tag;

        private final RecyclerView rvMain;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            gfl_1 = itemView.findViewById(R.id.gfl_1);
            iv_1_top = itemView.findViewById(R.id.iv_1_top);
            mImageView = itemView.findViewById(R.id.iv_image);
            mTvName = itemView.findViewById(R.id.tv_text);
            mTvLeft = itemView.findViewById(R.id.tv_big);
            mTvRight = itemView.findViewById(R.id.tv_small);
            iv_tag = itemView.findViewById(R.id.iv_tag);
            rf_item = itemView.findViewById(R.id.rf_item);
            tv_shader = itemView.findViewById(R.id.tv_shader);
            tv_count = itemView.findViewById(R.id.tv_count);
            rvMain = itemView.findViewById(R.id.rv_main);
            rlMain = itemView.findViewById(R.id.main);

            // One shared focus listener for every row kind; a later setOnFocusChangeListener call
            // on itemView replaces it.
            itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (tv_shader != null) {
                        // The shader overlay is hidden while focused and shown otherwise.
                        tv_shader.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
                    }

                    if (rlMain != null) {
                        // rlMain is forced visible on every focus change, whether gained or lost.
                        rlMain.setVisibility(View.VISIBLE);
                    }

                    // The name's scroll state follows focus, and its text color changes only in
                    // layouts that also have tv_count.
                    if (mTvName instanceof ScrollTextView) {
                        if (tv_count != null) {
                            ((ScrollTextView) mTvName).setTextColor(hasFocus);
                        }
                        ((ScrollTextView) mTvName).setMyFocus(hasFocus);
                    }
                }
            });
        }

        /**
         * Returns null for rows without iv_image; onBindViewHolder relies on this to pick which
         * rows get title text.
         */
        public ImageView getImageView() {
            return mImageView;
        }

    }
}
