/*
 * Lists albums for one tag in a four-column grid with paged loading. onCreateView inflates the
 * layout, sets up the RecyclerView and adapter, and asks for page 1 if a tag id was passed in the
 * value argument. LoadMoreScrollListener calls back into hasMore and onLoadMore, which compare the
 * adapter's count with the server total and request the next page. mPage is the page counter
 * shared by the request, its success and its error handling, and tapping an album records the
 * click and opens its details.
 */
package com.brivetor.lib_common.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dr.iptv.msg.vo.AlbumVo;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common._base.universal.BaseAppFragment;
import com.brivetor.lib_common.bean.req.TagAlbumListRequest;
import com.brivetor.lib_common.bean.response.AlbumListPBResponse;
import com.brivetor.lib_common.ui.activity.AlbumDetailsActivity;
import com.brivetor.lib_common.ui.collect.TagListAdapter;
import com.brivetor.lib_common.view.RecommendTvRecyclerViewFocusCenter;
import com.brivetor.process.constant.ConstantCode;
import com.brivetor.utils.ToastUtils;

import java.util.List;
import java.util.UUID;

import com.brivetor.lib_common.constant.ConstantHost;
import com.brivetor.lib_common.constant.RequestUrl;

import ui.listener.OnIndexedValueListener;

import tv.prisazo.cn.libfocuslayout.loadmore.LoadMoreScrollListener;
import tv.prisazo.cn.libfocuslayout.loadmore.OnLoadMoreListener;

public class TagListFragment extends BaseAppFragment implements OnLoadMoreListener, OnIndexedValueListener<Object> {
    /**
     * Inflated in onCreateView and must be assigned before initView, which reads it.
     */
    private View mRootView;
    private RecommendTvRecyclerViewFocusCenter mRecyclerView;
    private TagListAdapter mAdapter;
    private String mTagId;
    /**
     * Total reported by the server for this tag; hasMore compares the adapter's item count against
     * it.
     */
    private int mTotalCount;
    /**
     * Last page requested, 0 before the first request.
     */
    private int mPage = 0;

    private void initView(View view) {
        // The view argument is not read; initRecyclerView uses the mRootView field instead.
        initRecyclerView();
    }

    public static TagListFragment newInstance(String value, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        bundle.putInt("position", position);
        TagListFragment fragment = new TagListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Requests the next page of albums for the current tag.
     */
    private void requestAlbumList() {
        TagAlbumListRequest request = new TagAlbumListRequest();
        // Incremented before sending, so the first call asks for page 1; onError undoes it so a
        // later call asks for the same page.
        mPage++;
        request.setTagId(mTagId);
        request.setPx(1);
        request.setCur(mPage);
        // Pages hold 30 albums; with a total of 75, pages 1 to 3 bring the count to 75 and hasMore
        // then returns false.
        request.setPageSize(30);
        HttpClient.request(getActivity(), RequestUrl.GET_TAG_DATA, "", request,
                new BeanCallback<AlbumListPBResponse>(AlbumListPBResponse.class) {
            @Override
            public void onSuccess(AlbumListPBResponse response) {
                // A failed code or an empty list leaves the adapter and mTotalCount unchanged.
                if (response != null && response.getCode() == ConstantCode.code_success && response.getPb() != null
                        && response.getPb().getDataList() != null && response.getPb().getDataList().size() > 0) {
                    List<AlbumVo> dataList = response.getPb().getDataList();
                    TagListFragment.this.mTotalCount = response.getPb().getTotalCount();
                    // Page 1 replaces the albums and scrolls to the top; later pages are appended.
                    if (TagListFragment.this.mPage <= 1) {
                        TagListFragment.this.mAdapter.setAlbums(dataList);
                        TagListFragment.this.mRecyclerView.scrollToPosition(0);
                    } else {
                        int itemCount = TagListFragment.this.mAdapter.getItemCount();
                        TagListFragment.this.mAdapter.appendPage(dataList);
                        // Only the appended range is notified: with 30 items and a 30-item page,
                        // positions 30 to 59 are inserted.
                        TagListFragment.this.mAdapter.notifyItemRangeInserted(itemCount, TagListFragment.this.mAdapter.getItemCount() - itemCount);
                    }
                }
            }

            @Override
            public void onError(Exception ex) {
                super.onError(ex);
                TagListFragment.this.mPage--;
            }
        }, true);
    }

    private void initRecyclerView() {
        this.mRecyclerView = (RecommendTvRecyclerViewFocusCenter) mRootView.findViewById(R.id.rv_album);
        // Four columns per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        (mAdapter = new TagListAdapter(this)).setOnItemClickListener(this);
        this.mRecyclerView.setLayoutManager(manager);
        this.mRecyclerView.setAdapter(mAdapter);
        RecyclerView recyclerView = this.mRecyclerView;
        // Scrolling now drives hasMore and onLoadMore through this listener.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(recyclerView.getLayoutManager(), this));
        // mTagId comes from the value argument that newInstance supplies; without it a toast is
        // shown and nothing is requested.
        if (!TextUtils.isEmpty(mTagId = getArguments().getString("value"))) {
            requestAlbumList();
        } else {
            ToastUtils.showToastMessage(getActivity(), "" + getString(R.string.no_tag));
        }
    }

    @Override
    public void onIndexChanged(int position, Object item) {
        // Null items are ignored; any other item must be an AlbumVo or the cast fails.
        if (item == null) {
            return;
        }
        // Each click is recorded with a fresh random UUID, then the album details open with type
        // vlist.
        AlbumVo vo = (AlbumVo) item;
        ((BaseActivity) getActivity()).recorder
                .recordPageClick("lyhxq_" + vo.getCode(), vo.getName(), "TagPage", "\u6807\u7b7e\u4e13\u8f91", "plist", vo.getCode(),
                0, UUID.randomUUID().toString());
        AlbumDetailsActivity.startAlbumDetailsOfType(getActivity(), vo.getCode(), "vlist");
    }

    @Override
    public boolean hasMore() {
        // True while the adapter holds fewer items than the server total; with a total of 0 it is
        // false.
        return mAdapter.getItemCount() < mTotalCount;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        super.onCreateView(inflater, group, bundle);
        // mRootView is assigned inside the argument, so it is set before initView reads the field.
        initView(mRootView = inflater.inflate(R.layout.fragment_tag_list, group, false));
        return mRootView;
    }

    @Override
    public void onLoadMore() {
        // Requests the page after mPage.
        requestAlbumList();
    }
}
