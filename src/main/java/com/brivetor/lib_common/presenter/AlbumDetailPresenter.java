/*
 * Serves the album detail page by bundling four sub-presenters: episode list, recommended albums,
 * last-play progress and artist search. The setXView and setXRequest methods forward to the
 * matching sub-presenter, and getX starts its fetch. Only episode-list results are reworked: each
 * page passes through transformToAlbumPageInfo, which rebuilds the sorted mAlbumResVos cache, and
 * that cache then replaces the page's data list before AlbumDetailView sees it. After onDestroy
 * the fields are null, so no other method may be called.
 */
package com.brivetor.lib_common.presenter;

import com.dr.iptv.msg.req.list.ListRequest;
import com.dr.iptv.msg.res.list.ListResponse;
import com.dr.iptv.msg.vo.ListDetailVo;
import com.brivetor.lib_common.bean.AlbumPageInfo;
import com.brivetor.lib_common.bean.ArtistSearchResponse;
import com.brivetor.lib_common.bean.RecommendAlbumListResponse;
import com.brivetor.lib_common.bean.ResLastPlayProcessResponse;
import com.brivetor.lib_common.bean.req.ArtistListRequest;
import com.brivetor.lib_common.bean.req.LastPlayResRequest;
import com.brivetor.lib_common.bean.req.SplendidAlbumRequest;
import com.brivetor.lib_common.bean.vo.AlbumResVo;
import com.brivetor.lib_common.datasource.AlbumResListDataSource;
import com.brivetor.lib_common.datasource.ArtistSearchDataSource;
import com.brivetor.lib_common.datasource.ResLastPlayProcessDataSource;
import com.brivetor.lib_common.datasource.SplendidAlbumDataSource;
import com.brivetor.lib_common.iview.AlbumDetailView;

import e.a.b0.a;
import e.a.b0.b_2;
import e.a.r;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tv.prisazo.cn.libfocuslayout.mvp.PresenterCallback;

/**
 * 节目详情页Presenter
 */
public class AlbumDetailPresenter {

    private AlbumResListPresenter mResListPresenter;
    private SplendidAlbumPresenter mSplendidAlbumPresenter;
    private ResLastPlayProcessPresenter mResInfoPresenter;
    private ArtistSearchPresenter mArtistPresenter;
    /**
     * Each conversion's handle is added here with c(); onPause and onDestroy call a() on it.
     */
    private a mCompositeDisposable;
    /**
     * Sorted cache of the episodes loaded so far. Each conversion clears and refills this same
     * list, and the success callbacks hand it to the response.
     */
    private List<ListDetailVo> mAlbumResVos = new ArrayList<>();

    public AlbumDetailPresenter() {
        mResListPresenter = new AlbumResListPresenter(new AlbumResListDataSource());
        mSplendidAlbumPresenter = new SplendidAlbumPresenter(new SplendidAlbumDataSource());
        mResInfoPresenter = new ResLastPlayProcessPresenter(new ResLastPlayProcessDataSource());
        mArtistPresenter = new ArtistSearchPresenter(new ArtistSearchDataSource());
        mCompositeDisposable = new a();
    }

    /**
     * Both list callbacks end in mvpView.onGetDataSuccess. Before that, the response's data list is
     * swapped for the sorted cache, which after an appended page holds the earlier pages too.
     */
    public void setResListView(final AlbumDetailView mvpView) {
        mResListPresenter.setView(new PresenterCallback<ListResponse>() {

            @Override
            public void onFailed(String msg) {
                // Request failures pass their message through, while conversion failures report
                // the fixed text "转换错误！" instead.
                mvpView.onFailed(msg);
            }

            @Override
            public void onAddDataSuccess(ListResponse listResponse) {
                // 添加集数
                // The cached episodes go in front of the new page, so the conversion refills the
                // cache with both.
                if (listResponse.getPb().getDataList() != null) listResponse.getPb().getDataList().addAll(0, mAlbumResVos);
                b_2 d = transformToAlbumPageInfo(listResponse).a(albumPageInfos -> {
                    // The cache itself, not a copy, becomes the data list, so a later conversion
                    // that clears and refills the cache also changes what this response holds; the
                    // labels the conversion produces are not passed on.
                    listResponse.getPb().setDataList(mAlbumResVos);
                    mvpView.onGetDataSuccess(listResponse);
                }, throwable -> mvpView.onFailed("转换错误！"));
                mCompositeDisposable.c(d);
            }

            @Override
            public void onGetDataSuccess(ListResponse listResponse) {
                // 添加集数
                b_2 d = transformToAlbumPageInfo(listResponse).a(albumPageInfos -> {
                    // Nothing is prepended here, so the cache ends up holding just this page,
                    // sorted; a null or empty page leaves the previous cache untouched, and that
                    // older cache is what the view receives.
                    listResponse.getPb().setDataList(mAlbumResVos);
                    mvpView.onGetDataSuccess(listResponse);
                }, throwable -> mvpView.onFailed("转换错误！"));
                mCompositeDisposable.c(d);
            }
        });

    }

    public void setRecommendView(PresenterCallback<RecommendAlbumListResponse> mvpview) {
        mSplendidAlbumPresenter.setView(mvpview);
    }

    public void setRecommendRequest(SplendidAlbumRequest request) {
        mSplendidAlbumPresenter.setRequest(request);
    }

    public void setResInfoView(PresenterCallback<ResLastPlayProcessResponse> mvpView) {
        mResInfoPresenter.setView(mvpView);
    }

    public void setResInfoRequest(LastPlayResRequest request) {
        mResInfoPresenter.setRequest(request);
    }

    public void setArtistSearchView(PresenterCallback<ArtistSearchResponse> mvpView) {
        mArtistPresenter.setView(mvpView);
    }

    public void setArtistSearchRequest(ArtistListRequest request) {
        mArtistPresenter.setRequest(request);
    }

    public void setResListRequest(ListRequest request) {
        mResListPresenter.setRequest(request);
    }

    public void getAlbumResList() {
        mResListPresenter.getData();
    }

    public void getRecommendAlbumList() {
        mSplendidAlbumPresenter.getData();
    }

    /**
     * 获取资源详细信息
     */
    public void getResInfo() {
        mResInfoPresenter.getData();
    }

    /**
     * 获取艺人信息
     */
    public void getArtistData() {
        mArtistPresenter.getData();
    }

    /**
     * 构造集数
     */
    private AlbumPageInfo getPageInfo(List<AlbumResVo> albumResVoList, StringBuilder builder, int cpIndex, int sum) {

        AlbumPageInfo albumPageInfo = new AlbumPageInfo();
        if (cpIndex == 0) {
            builder.delete(0, builder.length());
            albumPageInfo.setText("1");
            albumPageInfo.setAdapterPosition(cpIndex);
            return albumPageInfo;
        } else {
            builder.append(albumResVoList.get(cpIndex - 1).getSort());

            albumPageInfo.setText(builder.toString());
            albumPageInfo.setAdapterPosition(cpIndex - 20);
            builder.delete(0, builder.length());
            return albumPageInfo;
        }
    }

    /**
     * 获取下一个编码的步长，最多4步
     * 节目编码从起始编码依次增加，遇到间隔或满4步则返回
     */
    private int getStep(int startIndex, List<ListDetailVo> albumResVos) {
        // Returns the offset from startIndex to the last index of the run. For sorts
        // [1,2,3,4,5,6,7] from 0, step reaches 0 at index 3, so 3 is returned (run 1-4); from 4
        // the list ends at index 6 and 7-4=3 is returned, which the caller clamps to 6.
        int step = 4;
        for (int startCodeIndex = startIndex; startCodeIndex < albumResVos.size(); startCodeIndex++) {
            if (albumResVos.get(startCodeIndex).getSort() == 0) {
                return startCodeIndex - startIndex;
            }
            int nextCodeIndex = startCodeIndex + 1;
            if (nextCodeIndex >= albumResVos.size()) {
                return nextCodeIndex- startIndex;
            }
            int nextCode = albumResVos.get(nextCodeIndex).getSort();
            if (nextCode != albumResVos.get(startCodeIndex).getSort() + 1) {
                // An unnumbered next item is counted into the run: for [1,2,0] from 0 this returns
                // 2, and the caller then moves curCodeIndex back off the 0.
                if (nextCode == 0) {
                    return startCodeIndex - startIndex + 1;
                } else {
                    return startCodeIndex - startIndex;
                }
            } else {
                step--;
                if (step == 0) {
                    return startCodeIndex - startIndex;
                }
            }
        }
        // Reached only when startIndex is at or past the end of the list.
        return 0;
    }

    private void resortAlbumResVo(List<ListDetailVo> albumResVos) {
        // Sorts ascending by sort, with every sort-0 item after all numbered ones;
        // Collections.sort is stable, so equal sorts keep their order. For example, [3,0,1,2]
        // becomes [1,2,3,0].
        Collections.sort(albumResVos, new Comparator<ListDetailVo>() {

            @Override
            public int compare(ListDetailVo o1, ListDetailVo o2) {

                if (o1.getSort() == 0) {
                    // 编码为0的排在最后
                    return o2.getSort() == 0 ? 0 : 1;
                }
                if (o2.getSort() == 0) {
                    return -1;
                }
                return o1.getSort() - o2.getSort();
            }
        });
    }

    /**
     * 转换剧集
     */
    private r<List<AlbumPageInfo>> transformToAlbumPageInfo(ListResponse listResponse) {
        // Labels the sorted episodes for page selection: a run of up to four consecutive sorts
        // becomes "a-b", a lone numbered item becomes its own number, and each trailing sort-0
        // item becomes "片段"; each label's adapter position is the index of its first item. For
        // example, [2,1,5,0] sorts to [1,2,5,0] and yields "1-2" at 0, "5" at 2 and "片段" at 3.
        return r.a(listResponse).b(response -> {
            List<ListDetailVo> albumResVoList = response.getPb().getDataList();
            List<AlbumPageInfo> info = new ArrayList<>();
            if (albumResVoList != null && !albumResVoList.isEmpty()) {
                //缓存数据
                mAlbumResVos.clear();
                mAlbumResVos.addAll(albumResVoList);
                //剧集排序
                resortAlbumResVo(mAlbumResVos);

                int sumCode = mAlbumResVos.size();
                int preCodeIndex = 0;
                int curCodeIndex = preCodeIndex + getStep(preCodeIndex, mAlbumResVos);
                int totalCodeIndex = mAlbumResVos.size() - 1;
                // getStep can return one past the end when a run reaches the last item.
                curCodeIndex = Math.min(curCodeIndex, totalCodeIndex);

                // Because sort-0 items were sorted last, this loop stops at the first of them or
                // at the end of the list.
                while (preCodeIndex < mAlbumResVos.size() && mAlbumResVos.get(preCodeIndex).getSort() != 0) {

                    if (preCodeIndex != curCodeIndex) {
                        if (mAlbumResVos.get(curCodeIndex).getSort() != 0) {
                            AlbumPageInfo builder = new AlbumPageInfo();
                            builder.setText(mAlbumResVos.get(preCodeIndex).getSort() + "-" + mAlbumResVos.get(curCodeIndex).getSort());
                            builder.setAdapterPosition(preCodeIndex);
                            info.add(builder);
                            preCodeIndex = curCodeIndex + 1;
                            curCodeIndex = preCodeIndex + getStep(preCodeIndex, mAlbumResVos);
                            curCodeIndex = Math.min(mAlbumResVos.size() - 1, curCodeIndex);
                        } else {
                            // The run ended on a sort-0 item, so its end moves back onto the last
                            // numbered one; in [1,2,5,0] the run from 5 first ends at index 3,
                            // then at index 2, and becomes a single "5".
                            curCodeIndex--;
                        }
                    } else {
                        AlbumPageInfo builder = new AlbumPageInfo();
                        builder.setText(mAlbumResVos.get(preCodeIndex).getSort() + "");
                        builder.setAdapterPosition(preCodeIndex);
                        info.add(builder);
                        preCodeIndex++;
                        if (preCodeIndex > totalCodeIndex) {
                            break;
                        }
                        // Here curCodeIndex equals the old preCodeIndex, so this gives
                        // preCodeIndex the same value as the increment above.
                        preCodeIndex = curCodeIndex + 1;
                        curCodeIndex = preCodeIndex + getStep(preCodeIndex, mAlbumResVos);
                        curCodeIndex = Math.min(mAlbumResVos.size() - 1, curCodeIndex);
                    }
                }

                // Every item from preCodeIndex on has sort 0 and gets its own "片段" label.
                while (preCodeIndex < sumCode) {
                    if (preCodeIndex < sumCode) {
                        AlbumPageInfo builder = new AlbumPageInfo();
                        builder.setText("片段");
                        builder.setAdapterPosition(preCodeIndex);
                        info.add(builder);
                        preCodeIndex++;
                    }
                }

            } else {
                return info;
            }
            return info;
        });
    }

    /**
     * Releases in this order: conversion handles, then, for each sub-presenter, its requests are
     * cancelled, its view is dropped and the field is nulled, then the cache. A second call throws
     * on the first null field; the catch prints the exception and nothing further runs.
     */
    public void onDestroy() {
        try {
            mCompositeDisposable.a();
            mResInfoPresenter.cancelAllRequest();
            mResInfoPresenter.setView(null);
            mResInfoPresenter = null;
            mSplendidAlbumPresenter.cancelAllRequest();
            mSplendidAlbumPresenter.setView(null);
            mSplendidAlbumPresenter = null;
            mResListPresenter.cancelAllRequest();
            mResListPresenter.setView(null);
            mResListPresenter = null;
            mArtistPresenter.cancelAllRequest();
            mArtistPresenter.setView(null);
            mArtistPresenter = null;
            mCompositeDisposable.a();
            mCompositeDisposable = null;
            mAlbumResVos.clear();
            mAlbumResVos = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels only the episode-list and recommendation requests; last-play and artist requests
     * keep going. Unlike onDestroy, nothing is caught here, so calling this after onDestroy
     * throws.
     */
    public void onPause() {
        mCompositeDisposable.a();
        mSplendidAlbumPresenter.cancelAllRequest();
        mResListPresenter.cancelAllRequest();
    }
}
