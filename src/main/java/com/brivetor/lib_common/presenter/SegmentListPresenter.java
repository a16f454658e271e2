/*
 * Loads a paged episode list and turns it into labelled segments, and also fronts three simpler
 * presenters for recommendations, last-play progress and artist search. loadListPage must run
 * before loadList, because it installs the list callback that sorts items by sort number, with
 * zero-sorted items last, and groups them into runs through buildSegments. dataList is the shared
 * state: it holds the sorted items of the last processed response, and onResponse merges it into
 * the next page. destroy() nulls every field.
 */
package com.brivetor.lib_common.presenter;

import com.dr.iptv.msg.req.list.ListRequest;
import com.dr.iptv.msg.res.list.ListResponse;
import com.dr.iptv.msg.vo.ListDetailVo;
import com.brivetor.lib_common.bean.AlbumPageInfo;
import com.dr.iptv.msg.res.search.ArtistListResponse;
import com.brivetor.lib_common.bean.RecommendAlbumListResponse;
import com.brivetor.lib_common.bean.ResLastPlayProcessResponse;
import com.brivetor.lib_common.bean.req.ArtistListRequest;
import com.brivetor.lib_common.bean.req.LastPlayResRequest;
import com.brivetor.lib_common.bean.req.SplendidAlbumRequest;
import com.brivetor.lib_common.bean.vo.AlbumResVo;
import com.brivetor.lib_common.datasource.AlbumResListDataSource;
import com.brivetor.lib_common.datasource.ArtistSearchDataSource;
import com.brivetor.lib_common.datasource.LastPlayDataSource;
import com.brivetor.lib_common.datasource.RecommendAlbumDataSource;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tv.prisazo.cn.libfocuslayout.mvp.PresenterCallback;

/**
 * 根据后台的列表构造片段列表
 */
public class SegmentListPresenter {

    private ListPresenter listPresenter;
    private RecommendAlbumPresenter recommendPresenter;
    private LastPlayPresenter lastPlayPresenter;
    private ArtistSearchPresenter artistSearchPresenter;
    /**
     * Collects the segment-building subscriptions from loadListPage so that clearDisposables and
     * destroy can dispose them.
     */
    private CompositeDisposable disposables;
    /**
     * Sorted items of the last response passed through buildSegments. buildSegments clears and
     * refills it, and onResponse prepends it to the next page.
     */
    private List<ListDetailVo> dataList;

    public SegmentListPresenter() {
        super();
        listPresenter = new ListPresenter(new AlbumResListDataSource());
        recommendPresenter = new RecommendAlbumPresenter(new RecommendAlbumDataSource());
        lastPlayPresenter = new LastPlayPresenter(new LastPlayDataSource());
        artistSearchPresenter = new ArtistSearchPresenter(new ArtistSearchDataSource());
        disposables = new CompositeDisposable();
        dataList = new ArrayList<>();
    }

    /**
     * Start 0 clears the builder and gives text "1" at position 0. Any other start appends the
     * sort of item start-1 and points 20 items back, then empties the builder. For example, start
     * 40 gives the sort of item 39 at position 20.
     */
    private AlbumPageInfo createPageInfo(List<AlbumResVo> resourceList, StringBuilder stringBuilder, int start, int offset) {
        AlbumPageInfo pageInfo = new AlbumPageInfo();
        if (start == 0) {
            stringBuilder.delete(0, stringBuilder.length());
            pageInfo.setText("1");
            pageInfo.setAdapterPosition(0);
        } else {
            stringBuilder.append(resourceList.get(start - 1).getSort());
            pageInfo.setText(stringBuilder.toString());
            pageInfo.setAdapterPosition(start - 20);
            stringBuilder.delete(0, stringBuilder.length());
        }
        return pageInfo;
    }

    /**
     * Worked examples: for sorts [1,2,3,4,5,6,7] from 0 the counter runs out and it returns 3,
     * covering items 0..3. From 4 it reaches the end and returns 3, which the caller clamps to the
     * last index. For [1,2,5] from 0 the jump to 5 returns 1. For [1,2,0] from 0 the zero returns
     * 2, counting the zero item, which buildSegments trims off.
     */
    private int findSegmentLength(int startIndex, List<ListDetailVo> dataList) {
        int index = startIndex;
        int check = 4;
        // 返回从startIndex开始sort连续递增的分段末尾相对偏移，最多4个元素
        while (index < dataList.size()) {
            if (dataList.get(index).getSort() == 0) {
                return index - startIndex;
            }
            index++;
            if (index >= dataList.size()) {
                return index - startIndex;
            }
            int currentSort = dataList.get(index).getSort();
            if (currentSort != dataList.get(index - 1).getSort() + 1) {
                if (currentSort != 0) {
                    return index - 1 - startIndex;
                } else {
                    return index - startIndex;
                }
            }
            check--;
            if (check == 0) {
                return index - 1 - startIndex;
            }
        }
        return 0;
    }


    /**
     * Clears dataList, refills it with the response items, sorts them, and walks from the front,
     * turning each run into one label. A run of several items gives "a-b", a single item gives
     * "a", and each zero-sorted tail item gives "片段". Positions index the sorted order. Example:
     * sorts [1,2,3,4,5,0] give "1-4" at 0, "5" at 4 and "片段" at 5.
     */
    private List buildSegments(ListResponse response) throws Exception {
        List<ListDetailVo> responseList = response.getPb().getDataList();
        int dataIndex = 0;
        List<AlbumPageInfo> segmentList = new ArrayList<>();
        // A null or empty list gives no segments and an empty dataList. A null getPb()
        // throws, which the subscriber reports as "转换错误！".
        dataList.clear();
        if (responseList == null || responseList.isEmpty()) {
            return segmentList;
        }
        dataList.addAll(responseList);
        // Sorting first puts consecutive sort numbers next to each other and pushes zero-sorted
        // items to the end, which both the run scan and the tail loop rely on.
        sortBySort(dataList);
        int responseSize = responseList.size();
        int segLen = findSegmentLength(dataIndex, dataList);
        // Clamped to the last index, since findSegmentLength can return a length that reaches one
        // past the end.
        int endIndex = Math.min(segLen + dataIndex, responseSize - 1);
        // The loop stops at the first zero-sorted item. endIndex never drops below dataIndex,
        // because the item at dataIndex has a nonzero sort and the equality branch fires first.
        while (dataIndex < dataList.size() && dataList.get(dataIndex).getSort() != 0) {
            if (dataIndex == endIndex) {
                AlbumPageInfo pageInfo = new AlbumPageInfo();
                pageInfo.setText(dataList.get(dataIndex).getSort() + "");
                pageInfo.setAdapterPosition(dataIndex);
                segmentList.add(pageInfo);
                dataIndex++;
                // Stops once dataIndex passes the last index.
                if (dataIndex >= responseSize) {
                    break;
                } else {
                    dataIndex = endIndex + 1;
                    segLen = findSegmentLength(dataIndex, dataList);
                    endIndex = Math.min(dataList.size() - 1, segLen + dataIndex);
                    continue;
                }
            }
            // 分段末尾sort不为0时生成区间分段，否则收缩末尾
            if (dataList.get(endIndex).getSort() != 0) {
                AlbumPageInfo pageInfo = new AlbumPageInfo();
                String text = dataList.get(dataIndex).getSort() + "-" + dataList.get(endIndex).getSort();
                pageInfo.setText(text);
                pageInfo.setAdapterPosition(dataIndex);
                segmentList.add(pageInfo);
                dataIndex = endIndex + 1;
                segLen = findSegmentLength(dataIndex, dataList);
                endIndex = Math.min(dataList.size() - 1, segLen + dataIndex);
                continue;
            }
            // The run ended on a zero-sorted item that findSegmentLength counted, so the end moves
            // back until it lands on a nonzero sort.
            endIndex--;
        }
        // Each remaining zero-sorted item gets its own "片段"
        // entry at its own position.
        for (int i = dataIndex; i < responseSize; i++) {
            AlbumPageInfo pageInfo = new AlbumPageInfo();
            pageInfo.setText("片段");
            pageInfo.setAdapterPosition(i);
            segmentList.add(pageInfo);
        }
        return segmentList;
    }

    /**
     * Ascending by sort, with every zero sort after all nonzero ones. Collections.sort is stable,
     * so zero-sorted items keep their incoming order, which fixes the order of the "片段" entries.
     */
    private void sortBySort(List<ListDetailVo> dataList) {
        Collections.sort(dataList, new Comparator<ListDetailVo>() {
            @Override
            public int compare(ListDetailVo o1, ListDetailVo o2) {
                if (o1.getSort() == 0) {
                    if (o2.getSort() == 0) {
                        return 0;
                    }
                    return 1;
                } else if (o2.getSort() == 0) {
                    return -1;
                } else {
                    return o1.getSort() - o2.getSort();
                }
            }
        });
    }

    /**
     * Wraps buildSegments so that its exceptions reach the subscriber's error consumer. With no
     * scheduler given, the work runs on the thread that calls subscribe.
     */
    private Observable<List<AlbumPageInfo>> buildSegmentsObservable(ListResponse response) {
        return Observable.just(response).map(new Function<ListResponse, List<AlbumPageInfo>>() {
            @Override
            public List<AlbumPageInfo> apply(ListResponse response) throws Exception {
                return buildSegments(response);
            }
        });
    }

    public void releaseListPresenter() {
        listPresenter.release();
    }

    public void releaseArtistSearchPresenter() {
        artistSearchPresenter.release();
    }

    public void releaseRecommendPresenter() {
        recommendPresenter.release();
    }

    public void releaseLastPlayPresenter() {
        lastPlayPresenter.release();
    }

    /**
     * Afterwards every public method throws NullPointerException on the nulled fields. A second
     * call throws at the first nulled presenter, and the catch only prints the trace.
     */
    public void destroy() {
        try {
            disposables.clear();

            lastPlayPresenter.cancel();
            lastPlayPresenter.setCallback(null);
            lastPlayPresenter = null;

            recommendPresenter.cancel();
            recommendPresenter.setCallback(null);
            recommendPresenter = null;

            listPresenter.cancel();
            listPresenter.setCallback(null);
            listPresenter = null;

            artistSearchPresenter.cancel();
            artistSearchPresenter.setCallback(null);
            artistSearchPresenter = null;

            disposables.clear();
            disposables = null;

            dataList.clear();
            dataList = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disposes pending segment builds and cancels only the list and recommendation loads;
     * last-play and artist-search requests are not cancelled.
     */
    public void clearDisposables() {
        disposables.clear();
        recommendPresenter.cancel();
        listPresenter.cancel();
    }

    public void loadArtistSearch(ArtistListRequest request) {
        artistSearchPresenter.load(request);
    }

    public void setArtistSearchCallback(PresenterCallback<ArtistListResponse> callback) {
        artistSearchPresenter.setCallback(callback);
    }

    public void loadSplendidAlbums(SplendidAlbumRequest request) {
        recommendPresenter.load(request);
    }

    public void setRecommendCallback(PresenterCallback<RecommendAlbumListResponse> callback) {
        recommendPresenter.setCallback(callback);
    }

    public void loadLastPlay(LastPlayResRequest request) {
        lastPlayPresenter.load(request);
    }

    public void setLastPlayCallback(PresenterCallback<ResLastPlayProcessResponse> callback) {
        lastPlayPresenter.setCallback(callback);
    }

    public void loadList(ListRequest request) {
        listPresenter.load(request);
    }

    /**
     * Must be called before loadList, because it sets the list presenter's callback; calling it
     * again replaces that callback. The given callback is not null-checked.
     */
    public void loadListPage(ResultCallback<ListResponse> callback) {

        listPresenter.setCallback(new PresenterCallback<ListResponse>() {

            @Override
            public void onResponse(ListResponse response) {
                // The loaded episodes go in front of the further page, so dataList keeps every page.
                if (response.getPb() != null && response.getPb().getDataList() != null) response.getPb().getDataList().addAll(0, dataList);
                // Example: with 50 items from earlier pages in dataList and 50 new ones,
                // buildSegments sees 100 items and sorts them, and dataList ends up holding all
                // 100.
                Disposable disposable = buildSegmentsObservable(response)
                        .subscribe(
                                // 将片段转为PageInfo成功
                                (List<AlbumPageInfo> segments) -> {
                                    // The response now carries a copy of the sorted dataList, so a
                                    // later load or destroy() leaves it untouched.
                                    response.getPb().setDataList(new ArrayList<>(dataList));
                                    callback.onGetDataSuccess(response);
                                },
                                // 将片段转为PageInfo失败
                                (Throwable throwable) -> {
                                    callback.onFailed("转换错误！");
                                });
                disposables.add(disposable);
            }

            // Unlike onResponse, this path does not prepend dataList, so the segments and the
            // returned list cover only this response.
            @Override
            public void onGetDataSuccess(ListResponse response) {
                Disposable disposable = buildSegmentsObservable(response)
                        .subscribe(
                                // 将片段转为PageInfo成功
                                (List<AlbumPageInfo> segments) -> {
                                    response.getPb().setDataList(new ArrayList<>(dataList));
                                    callback.onGetDataSuccess(response);
                                },
                                // 将片段转为PageInfo失败
                                (Throwable throwable) -> {
                                    callback.onFailed("转换错误！");
                                });
                disposables.add(disposable);
            }

            @Override
            public void onFailed(String bizResultMsg) {
                // Load failures pass the data source's message through unchanged, while conversion
                // failures use a fixed text.
                callback.onFailed(bizResultMsg);
            }
        });
    }
}
