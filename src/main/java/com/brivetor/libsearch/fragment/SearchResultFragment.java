/*
 * Shows search results for a keyword as a paged grid of album posters and tells a ToggleListener
 * whether anything was found. onValueSelected and onLoadMore both go through requestData, which
 * starts a new result list when the lowercase keyword changes and asks for the next page when it
 * repeats. Responses pass through handleResponse to showData or handleEmpty. keyword, pageNum,
 * dataList, moreAvailable and hasResult are shared by these steps, and a response is dropped if
 * keyword changed after its request was sent. The column count follows EventBusHideLeftPanel
 * events, and each cell's key handling keeps DPAD focus inside the grid at the last row and last
 * item.
 */
package com.brivetor.libsearch.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dr.iptv.msg.req.search.MenuListRequest;
import com.dr.iptv.msg.vo.ListVo;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.libsearch.act.EventBusHideLeftPanel;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseFragment;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_common.bean.response.MenuListResponse;
import com.brivetor.lib_common.helper.BesReportHelper;
import com.brivetor.lib_common.ui.activity.AlbumDetailsActivity;
import com.brivetor.lib_common.ui.adapter.recycler.GeneralAdapter;
import com.brivetor.lib_common.ui.adapter.recycler.base.ViewHolder;
import com.brivetor.lib_common.utils.GlideUtils;
import com.brivetor.lib_common.utils.GlideRoundTransform;
import com.brivetor.lib_common.view.ScrollTextView;
import com.brivetor.process.constant.ConstantCode;
import com.brivetor.utils.CommonUtil;
import com.brivetor.utils.LogUtils2;

import java.util.ArrayList;
import java.util.List;

import com.brivetor.lib_common.constant.ConstantHost;
import com.brivetor.lib_common.constant.ConfigManager;
import app.focus.FocusListenerUtils;

import ui.SelectionListener;
import ui.ToggleListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.prisazo.cn.libfocuslayout.leanback.PrisazoGridLayoutManager;
import tv.prisazo.cn.libfocuslayout.leanback.PrisazoVerticalGridView;
import tv.prisazo.cn.libfocuslayout.loadmore.LoadMoreScrollListener;
import tv.prisazo.cn.libfocuslayout.loadmore.OnLoadMoreListener;

@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
public class SearchResultFragment extends BaseFragment implements SelectionListener, OnLoadMoreListener {

    private GeneralAdapter<ListVo> adapter;
    /**
     * Backing list shared with the adapter; only resetList clears it, so pages keep appending to
     * it until the keyword changes.
     */
    private final ArrayList<ListVo> dataList = new ArrayList<>();
    /**
     * Inflated once and kept across onCreateView calls, so the root view and dataList outlive a
     * view recreation.
     */
    private View rootView3;
    private PrisazoVerticalGridView gridView;
    /**
     * Sent as cur; set to 1 by resetList and incremented by each repeat request for the same
     * keyword.
     */
    private int pageNum = 1;
    /**
     * Last requested keyword, stored lowercase; null until the first non-empty request.
     */
    private String keyword;
    private ToggleListener callback;
    /**
     * Taken from the last successful current-keyword response and returned by hasMore; errors
     * leave it unchanged.
     */
    private boolean moreAvailable;
    private TextView titleView;
    private LoadMoreScrollListener loadMoreListener;
    public static final String TAG = "SearchResultFragment";
    /**
     * Set true only by showData and cleared at the start of every request.
     */
    private boolean hasResult;

    /**
     * Attaches a fresh load-more listener with this fragment as its OnLoadMoreListener; every
     * caller removes the previous one first, so only one stays attached.
     */
    private void setupLoadMore() {
        loadMoreListener = new LoadMoreScrollListener(gridView.getLayoutManager(), this);
        gridView.addOnScrollListener(loadMoreListener);
    }

    private void setupAdapter() {
        PrisazoGridLayoutManager layoutManager = (PrisazoGridLayoutManager) gridView.getLayoutManager();

        layoutManager.setFocusOutAllowed(false, false);

        gridView.setLayoutManager(layoutManager);

        // Binds each ListVo into item_1_of_4_search; the anonymous adapter also holds each cell's
        // focus and key rules.
        adapter = new GeneralAdapter<ListVo>(getContext(), dataList, R.layout.item_1_of_4_search) {

            private void openAlbumDetails(ListVo data, View view) {
                AlbumDetailsActivity.startAlbumDetailsOfType(getActivity(), data.getCode(), "vlist");
            }

            @Override
            protected void convert(ViewHolder holder, ListVo data, int position, List<Object> payloads) {
                // Reads from dataList by position rather than the data argument, so dataList must
                // stay in step with the adapter's items.
                final ListVo vo = dataList.get(position);
                View frameLayoutContainer = holder.getView(R.id.rfl_container);
                ImageView ivPoster = (ImageView) holder.getView(R.id.iv_image);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView tvPlayTime = (TextView) holder.getView(R.id.tv_count);
                View ivTag = holder.getView(R.id.iv_tag);
                TextView tvSinglePaid = (TextView) holder.getView(R.id.tv_1_4_search_single_tag);
                // Only the exact string "1" shows the single-pay tag; null or any other value
                // hides it.
                if ("1".equals(vo.getSinglepay())) {
                    tvSinglePaid.setVisibility(View.VISIBLE);
                } else {
                    tvSinglePaid.setVisibility(View.GONE);
                }

                tvName.setText(vo.getName());
                // A freeFlag of 1 shows the tag view; any other value hides it.
                ivTag.setVisibility(vo.getFreeFlag() == 1 ? View.VISIBLE : View.GONE);
                if (tvPlayTime != null) {
                    tvPlayTime.setVisibility(View.GONE);
                }
                //添加圆角
                int radius = (int) rootView3.getResources().getDimension(R.dimen.width_5);
                // Loads the poster with corners rounded by the width_5 radius and falls back to
                // the default vertical image if loading fails.
                GlideUtils.loadImageWithOptions(CommonUtil.getUrlByRatio(vo.getImgjs(), 34), ivPoster,
                        GlideUtils.optionsWithCacheSkip(false)
                                .error(R.mipmap.img_default_vertical)
                                .transform(new GlideRoundTransform(radius)));

                FocusListenerUtils.setFocusListener(frameLayoutContainer, new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        int pos = holder.getAdapterPosition();
                        LogUtils2.debugWithTag(TAG , " pos = " + pos + ", fromDel = " + KeyboardFragment.rightArrowPressed + ", fromLetterIndexView = " + KeyboardFragment.busy);

                        // A focus change on cell 1 or 2 while KeyboardFragment.busy is set and
                        // rightArrowPressed is not sends focus to cell 0 and clears busy, so the
                        // redirect happens once. The name view's focus styling is skipped in that
                        // case, and nothing is focused if cell 0 is not laid out.
                        if ((pos == 1 || pos == 2) && !KeyboardFragment.rightArrowPressed && KeyboardFragment.busy) {
                            KeyboardFragment.busy = false;
                            ViewHolder viewHolder1 = (ViewHolder) gridView.findViewHolderForAdapterPosition(0);
                            if (viewHolder1 != null) {
                                CommonUtil.applyFocus(viewHolder1.itemView);
                            }
                            return;
                        } else {
                            // The focus styling calls need a ScrollTextView; any other TextView
                            // type only logs the exception and stays unstyled.
                            try {
                                ((ScrollTextView)tvName).setTextColor(hasFocus);
                                ((ScrollTextView)tvName).setMyFocus(hasFocus);
                            } catch (ClassCastException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

                frameLayoutContainer.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // handle the case when the user is in the last row
                        // return true to consume the event
                        // return false to let the system handle the event
                        int cnt = adapter.getItemCount();
                        int pos = holder.getAdapterPosition();
                        // remain is 1 for the last item, so it counts this item and every one
                        // after it.
                        int remain = cnt - pos;
                        int span = ((PrisazoGridLayoutManager) gridView.getLayoutManager()).getSpanCount();
                        // Number of items in a partial last row; 0 when cnt is a multiple of span.
                        int i = cnt % span;

                        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                            // Counts items in rows of the grid's span. When the last row is partial,
                            // DPAD_DOWN from an item of the row above with no item below it jumps
                            // straight to the final item. For example, with three columns and cnt=10
                            // (i=1), positions 7 and 8 (remain 3 or 2) jump to 9. With cnt=11 (i=2),
                            // only position 8 (remain 3) jumps to 10. The event is consumed even if
                            // that holder is not laid out.
                            if (i != 0 && remain > i && remain <= span) {
                                ViewHolder viewHolder = (ViewHolder)gridView.findViewHolderForAdapterPosition(cnt - 1);
                                if (viewHolder != null) {
                                    CommonUtil.applyFocus(viewHolder.itemView);
                                }
                                return true;
                            }
                        } else if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && remain == 1) {
                            // RIGHT on the last item is always consumed, so focus never leaves the
                            // grid that way. With a partial final row below another row, focus moves
                            // up and right; for example, three columns and cnt=10 move from 9 to 7.
                            if (i != 0 && pos >= span) {
                                pos = pos - span + 1;
                                ViewHolder viewHolder = (ViewHolder)gridView.findViewHolderForAdapterPosition(pos);
                                if (viewHolder != null) {
                                    CommonUtil.applyFocus(viewHolder.itemView);
                                }
                            }
                            return true;
                        }

                        // Every other key or action returns false, leaving focus movement to the
                        // grid.
                        return false;
                    }
                });

                // Opens album details for the bound item's code with the type "vlist".
                frameLayoutContainer.setOnClickListener(view -> openAlbumDetails(vo, view));
            }

            @Override
            public void onViewRecycled(@NonNull ViewHolder holder) {
                super.onViewRecycled(holder);
                ImageView ivPoster = (ImageView) holder.getView(R.id.iv_image);
                if (ivPoster != null) {
                    Glide.with(AppCommon.getInstance()).clear(ivPoster);
                }
            }
        };
        gridView.setAdapter(adapter);
    }

    private void bindViews(View containerView) {
        titleView = (TextView) containerView.findViewById(R.id.search_title_tv);
        gridView = (PrisazoVerticalGridView) containerView.findViewById(R.id.fr_new_main_container);
    }

    /**
     * Focuses cell 0 only if its holder is currently laid out; otherwise does nothing.
     */
    private void focusFirstItem() {
        RecyclerView.ViewHolder viewHolder = gridView.findViewHolderForAdapterPosition(0);
        if (viewHolder != null) {
            View v = viewHolder.itemView;
            if (v != null) {
                //手动申请焦点
                CommonUtil.applyFocus(v);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    private void requestData(final String searchWrapped) {
        LogUtils2.infoWithTag(TAG, "reqData: " + searchWrapped);
        // Lowercases non-empty input, so a repeat typed in another case counts as the same
        // keyword; null and empty pass through unchanged.
        final String keywordTrimmed = TextUtils.isEmpty(searchWrapped) ? searchWrapped : searchWrapped.toLowerCase();
        hasResult = false;
        // Empty input records the empty keyword, reports (false, true) to the callback and sends
        // no request; the items already shown are left in place.
        if (TextUtils.isEmpty(keywordTrimmed)) {
            keyword = keywordTrimmed;
            if (callback != null) {
                callback.onStateChanged(hasResult, true);
            }
            return;
        } else {
            // Same keyword means another page: "ab" on page 1 followed by onLoadMore sends cur 2,
            // and the results are appended. A new keyword resets the list and pageNum to 1 and
            // attaches a new load-more listener before it is stored.
            if (keywordTrimmed.equals(keyword)) {
                pageNum++;
            } else {
                resetList();
                setupLoadMore();
                keyword = keywordTrimmed;
            }
        }
        // Reported for every request, later pages included.
        BesReportHelper.Companion.getInstance().reportPlaySearch(keywordTrimmed);
        MenuListRequest req = new MenuListRequest();
        req.setResType(ConfigManager.getProjectBean().getSearchResType());
        req.setType(String.valueOf(ConfigManager.getProjectBean().getSearchType()));
        req.setSongType(1);
        req.setCur(pageNum);
        req.setNodeCode("");
        req.setLetter(keyword);
        // Up to 200 items per page.
        req.setPageSize(200);
        HttpClient.request(activity, ConstantHost.getInstant().search_menu_list(), "", req, new BeanCallback<MenuListResponse>(MenuListResponse.class) {
            @Override
            public void onSuccess(MenuListResponse response) {
                // Drops a reply whose keyword is no longer current, so a slow reply for an older
                // query cannot append to the new list.
                if (!keywordTrimmed.equals(keyword)) {
                    return;
                }
                // Set before handleResponse, so hasMore reflects this page even when it turns out
                // empty.
                moreAvailable = response.hasMore();
                LogUtils2.infoWithTag(TAG, "onSuccess: mHasMore= " + moreAvailable);
                handleResponse(response);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                if (!keywordTrimmed.equals(keyword)) {
                    return;
                }
                // An error for the current keyword is handled like an empty page.
                handleResponse(null);
            }
        }, true);
    }

    private void focusFirstItemIfShown() {
        //If we have a result, focus the first child while the result is visible
        if (hasResult && !dataList.isEmpty() && gridView != null && gridView.getVisibility() == View.VISIBLE){
            // Posts the focus call so it runs after the current event, such as a column change,
            // has been processed.
            gridView.post(this::focusFirstItem);
        }
    }

    private void handleResponse(MenuListResponse menuListResponse) {
        // A null response or any code other than code_success counts as empty.
        if (menuListResponse == null || menuListResponse.getCode() != ConstantCode.code_success){
            handleEmpty();
            return;
        }

        List<ListVo> childrenCopy = menuListResponse.getListpb().getDataList();
        if (childrenCopy.size() > 0) {
            showData(childrenCopy);
        } else {
            handleEmpty();
        }
    }

    private void handleEmpty() {
        // Only the first page reports no results; an empty or failed later page keeps the items
        // already shown. hasResult is reset here only when a callback is set.
        if (pageNum == 1){
            if (callback != null) {
                hasResult = false;
                callback.onStateChanged(hasResult, false);
            }
        }
    }

    /**
     * Makes the title and grid visible and appends rather than replaces, so each page of one
     * keyword adds to the earlier ones.
     */
    private void showData(List<ListVo> response) {
        hasResult = true;
        titleView.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.VISIBLE);
        adapter.appendItems(response);
        if (callback != null) {
            callback.onStateChanged(hasResult, false);
        }
    }

    private void resetList() {
        // Detaches the current load-more listener; requestData attaches a new one right after.
        gridView.removeOnScrollListener(loadMoreListener);
        pageNum = 1;
        dataList.clear();
        // Passes the emptied backing list, so the adapter shows no items.
        adapter.replaceItems(dataList);
        moreAvailable = false;
    }

    private void initContent() {
        // Guarded because onCreateView runs again for a retained view, and EventBus throws on a
        // second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bindViews(rootView3);
        // Builds a new adapter over the existing dataList on each view creation.
        setupAdapter();
        gridView.removeOnScrollListener(loadMoreListener);
        setupLoadMore();
        // On the first run keyword is null, so this only reports an empty state. After a
        // recreation with a keyword set, it takes the same-keyword path and requests the next
        // page.
        requestData(keyword);
    }

    public void setCallback(ToggleListener callback) {
        this.callback = callback;
    }

    public void removeCallback(ToggleListener toggleListener) {
        // Clears only when the same instance is passed, so a stale listener cannot remove a newer
        // one.
        if (toggleListener == callback) {
            callback = null;
        }
    }

    @Override
    public void onValueSelected(String changed) {
        // A value that differs from the current keyword starts a new search; the same value loads
        // the next page.
        requestData(changed);
    }

    @Override
    public boolean hasMore() {
        LogUtils2.infoWithTag(TAG, "hasMore: " + moreAvailable);
        return moreAvailable;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflates once; on later calls the retained root is removed from the container before it
        // is returned again.
        if (rootView3 == null) {
            rootView3 = inflater.inflate(R.layout.fragment_search_result, container, false);
        } else {
            container.removeView(rootView3);
        }
        initContent();
        return rootView3;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initContent.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusHideLeftPanel event) {
        boolean isHidden = event.isHidden();
        // 5 columns with the left panel hidden and 4 when it is shown; only hiding also moves
        // focus to the first result.
        gridView.setNumColumns(isHidden ? 5 : 4);
        if (isHidden) {
            focusFirstItemIfShown();
        }
    }

    @Override
    public void onLoadMore() {
        //加载更多
        requestData(keyword);
    }
}
