/*
 * Keeps a paged cache of playable resources for one source, named by dataType and dataValue, and
 * tracks the playing item across those pages. requestDataByType answers from the pages map when
 * the page is cached; otherwise dispatchRequest picks a backend request by dataType. Successful
 * list loads store their page through putPage, which refreshes totals, hasNextPage and minStart,
 * and then call the abstract onLoadSuccess or onLoadFailed that subclasses implement. position,
 * currentPage and currentIndex describe the same item in three ways: as an absolute index, as a
 * 1-based page and as an offset in that page. nextIndex moves position according to playMode, and
 * switching to a new source resets the cache before new pages arrive.
 */
package com.brivetor.library_player.player;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.dr.iptv.msg.res.album.AlbumResListResponse;
import com.dr.iptv.msg.res.list.ListResponse;
import com.dr.iptv.msg.res.page.RecommendRes;
import com.dr.iptv.msg.res.res.ResInfoResponse;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.vo.ListVo;
import com.dr.iptv.msg.vo.ResVo;
import com.dr.iptv.util.PageBean;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.bean.req.RecommendReq;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.process.AlbumProcess;
import com.brivetor.process.ListProcess;
import com.brivetor.process.MediaPlayerProcess;
import com.brivetor.process.ResProcess;
import com.brivetor.process.SearchProcess;
import com.brivetor.process.UserStoreProcess;
import com.brivetor.process.constant.ConstantArg;
import com.brivetor.process.constant.ConstantCode;
import com.brivetor.utils.DateUtil;
import com.brivetor.utils.LogUtils2;

import callback.RecommendCallback;
import app.common.ApiEndpoints;
import app.keys.ResourceTypes;
import com.brivetor.library_player.constant.PlayAboutConstant;
import com.brivetor.library_player.utils.PlayerLogManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class PlayListManager {

    /**
     * Tag for the log lines written by this class; it is protected, so subclasses can replace it.
     */
    protected String logTag = "AbsPlayListManager";

    protected String userId;
    /**
     * 1-based number of the page holding the current item; reset returns it to 1 and updateIndexes
     * derives it from position.
     */
    protected int currentPage = 1;
    private int pageSize;
    /**
     * Both totals are copied by putPage from the most recently stored page; reset sets them back
     * to 0.
     */
    protected int totalPage = 0;
    protected int totalCount = 0;

    /**
     * Offset of the current item inside currentPage, equal to position % pageSize after
     * updateIndexes.
     */
    protected int currentIndex = 0;
    /**
     * Absolute index of the current item across all pages; nextIndex starts from it and
     * getRelativePosition may shift it by minStart.
     */
    protected int position = 0;

    /**
     * Created lazily and shared by reqSelectList, reqMenuDetailResList and reqTagResList.
     */
    private ListProcess listProcess;

    /**
     * When true, getRelativePosition returns position unchanged instead of subtracting minStart.
     */
    private boolean fixedTotal;

    /**
     * Incremented on every go-play request and passed as the index argument to the load callbacks
     * on most paths.
     */
    protected int playCount = 0;
    private boolean hasNextPage;
    /**
     * Cached pages keyed by 1-based page number; a missing key means the page has to be requested.
     * replacePages can swap in a different map object.
     */
    protected Map<Integer, PageBean<ResVo>> pages = new HashMap<>();

    /**
     * Set from the album, the list or a single item, depending on which response is handled last;
     * reset returns it to 0 and getFreeFlag2 exposes it.
     */
    protected int freeFlag = 0;

    private ResProcess resProcess;

    // 是否按单曲计费
    protected boolean singlePay = false;
    protected String channelId;

    protected String dataType;
    protected String dataValue;
    /**
     * Resource type sent with history, collection, artist, search and single-item requests.
     */
    protected int resType = 1;

    /**
     * These request helpers start null, are created by the first request method that needs them
     * and are then reused.
     */
    private UserStoreProcess userStoreProcess;
    private MediaPlayerProcess mediaPlayerProcess;
    private SearchProcess searchProcess;
    private AlbumProcess albumProcess;

    protected Context context;

    /**
     * 1 顺序
     * 2 随机
     */
    protected int playMode = PlayAboutConstant.play_circulation_model_sequence;

    /**
     * Last list response with data accepted by onListSuccess, returned by getListResponse; reset
     * does not clear it.
     */
    private ListResponse listResponse;

    /**
     * pageSize must be positive, because pageOf and computeIndexes divide by it.
     */
    public PlayListManager(Context context, String userId, int pageSize, String channelId) {
        this.context = context;
        this.userId = userId;
        this.channelId = channelId;
        this.pageSize = pageSize;
        pages.clear();
    }

    public int getPlayCount() {
        return playCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public String getType() {
        return dataType;
    }

    public String getDataValue() {
        return dataValue;
    }

    public boolean isFixedTotal() {
        return fixedTotal;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public boolean containsCode(List<ListVo> lists, String code) {
        // Needs API 24 because of the stream call; entries are compared by code with equals, so
        // their codes are expected to be non-null.
        return lists.stream().anyMatch(x -> x.getCode().equals(code));
    }

    /**
     * True when the current item is the first of the loaded range, measured from minStart unless
     * fixedTotal is set.
     */
    public boolean isFirstPage() {
        return getRelativePosition() == 0;
    }

    /**
     * Compares the relative position with totalCount - 1; for example, totalCount 30 and relative
     * position 29 give true.
     */
    public boolean isLastPage() {
        return getRelativePosition() == (getTotalCount() - 1);
    }

    public boolean hasNextPage() {
        return hasNextPage;
    }

    /**
     * Checks key 1 only, so a cache that holds later pages but not page 1 still counts as empty
     * here.
     */
    public boolean isFirstPageEmpty() {
        return pages.get(1) == null;
    }


    public boolean isSinglePay() {
        return singlePay;
    }

    /**
     * The album's freeFlag, when the response carries an album, is read before delegating.
     */
    protected void onAlbumResListSuccess(final boolean isGoPlay, final AlbumResListResponse bean, final int errorIndex) {
        // The converted response goes through the same success checks and caching as the other
        // resource lists; a freeFlag set here stays even if the page is then rejected.
        ResListResponse resListResponse = ResponseConverter.convertAlbumResponse(bean);
        if (bean != null && bean.getAlbum() != null) {
            freeFlag = bean.getAlbum().getFreeFlag();
        }
        onResListSuccess(isGoPlay, resListResponse, errorIndex);
    }

    /**
     * An empty or failed response goes to onLoadFailed. Otherwise the converted page is cached
     * under its cur, and onLoadSuccess receives playCount rather than errorIndex as its index.
     */
    protected void onListSuccess(final boolean isGoPlay, final ListResponse bean, final int errorIndex) {
        if (bean.getCode() == ConstantCode.code_success) {
            if (bean.getPb() == null || bean.getPb().getDataList() == null || bean.getPb().getDataList().size() == 0) {
                onLoadFailed(isGoPlay, null, playCount);
                return;
            }
            listResponse = bean;
            ResListResponse resListResponse = ResponseConverter.convertListResponse(bean);
            int next;
            int cur = bean.getPb().getCur();
            // errorIndex chooses which item supplies freeFlag when the response has no list; a
            // negative value falls back to the first item, and an index past the end leaves
            // freeFlag unchanged.
            if (errorIndex < 0) {
                next = 0;
            } else {
                next = errorIndex;
            }
            if (bean.getList() != null) {
                // Only the string "1" sets singlePay; any other value turns it off.
                singlePay = "1".equals(bean.getList().getSinglepay());
                freeFlag = bean.getList().getFreeFlag();
            } else if (next < bean.getPb().getDataList().size()) {
                freeFlag = bean.getPb().getDataList().get(next).getFreeFlag();
            }
            // The converted page is stored, not the raw one, and onLoadSuccess then reads it back
            // from the cache.
            putPage(cur, resListResponse.getPb());
            onLoadSuccess(isGoPlay, getPageBean(cur), playCount);
        } else {
            onLoadFailed(isGoPlay, null, playCount);
        }
    }

    protected void onResInfoSuccess(final boolean isGoPlay, final ResInfoResponse bean, final int errorIndex) {
        // A null response is treated like a backend failure, passing the cached page 1, which may
        // itself be null, to onLoadFailed.
        if (bean == null) {
            LogUtils2.errorWithTag(logTag, "push-debug onSuccessResInfoResponse: bean is null -> treat as fail");
            onLoadFailed(isGoPlay, getPageBean(1), errorIndex);
            return;
        }
        if (bean.getCode() == ConstantCode.code_success) {
            ResVo res = bean.getRes();
            if (res == null) {
                LogUtils2.errorWithTag(logTag, "push-debug onSuccessResInfoResponse: success but res is null, reqValue=" + dataValue);
                onLoadFailed(isGoPlay, null, errorIndex);
                return;
            }
            // The single resource is wrapped in a one-item page that fillPageInfo marks as page 1
            // of 1, then cached under key 1, so totalCount becomes 1.
            PageBean<ResVo> pageBean = new PageBean<>();
            List<ResVo> list = new ArrayList<>();
            list.add(res);
            pageBean.setDataList(list);
            pageBean = fillPageInfo(pageBean);
            LogUtils2.infoWithTag(logTag, "push-debug onSuccessResInfoResponse: resolved single res success, code=" + res.getCode());
            putPage(1, pageBean);
            onLoadSuccess(isGoPlay, pageBean, errorIndex);
        } else {
            LogUtils2.errorWithTag(logTag, "push-debug onSuccessResInfoResponse: backend code not success, responseCode=" + bean.getCode() + ", reqValue=" + dataValue);
            onLoadFailed(isGoPlay, getPageBean(1), errorIndex);
        }
    }

    /**
     * Null, non-success and empty responses are all rejected with a null page; otherwise the page
     * is cached under the cur the response reports, not the one requested.
     */
    protected void onResListSuccess(final boolean isGoPlay, final ResListResponse bean, final int errorIndex) {
        if (bean == null || (bean.getCode() != ConstantCode.code_success)) {
            onLoadFailed(isGoPlay, null, errorIndex);
            return;
        }
        if (bean.getPb() == null || bean.getPb().getDataList() == null || bean.getPb().getDataList().size() == 0) {
            onLoadFailed(isGoPlay, null, errorIndex);
            return;
        }
        putPage(bean.getPb().getCur(), bean.getPb());
        onLoadSuccess(isGoPlay, bean.getPb(), errorIndex);
    }

    /**
     * 获取专辑列表
     */
    public void reqAlbumResList(final boolean isGoPlay, String code,
                                final int cur, final int size, final int errorIndex) {

        HttpClient.prefetch(ConstantArg.getInstant().album_res_list(""));
        if (albumProcess == null) {
            albumProcess = new AlbumProcess();
        }
        // cur and size go straight into the album request, while caching on success relies on the
        // cur that the response reports.
        albumProcess.getAlbumResList(code, userId, channelId, cur, size, new BeanCallback<AlbumResListResponse>(AlbumResListResponse.class) {

            @Override
            public void onSuccess(AlbumResListResponse bean) {
                onAlbumResListSuccess(isGoPlay, bean, errorIndex);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                // This reads the map directly instead of going through getPageBean.
                onLoadFailed(isGoPlay, pages.get(cur), errorIndex);
            }
        });
    }

    /**
     * 请求选集
     */
    public void reqSelectList(String listCode, int errorIndex, RecommendCallback callback) {

        HttpClient.prefetch(ConstantArg.getInstant().menu_detail(""));
        if (listProcess == null) {
            listProcess = new ListProcess(context);
        }
        // Always fetches page 1 with up to 100 items and uses the id from UserIdUtil instead of
        // the userId field; results go to the callback, not to onLoadSuccess.
        listProcess.getResList(listCode, UserIdUtil.getCurrentId(), 1, 100, new BeanCallback<ListResponse>(ListResponse.class) {


            @Override
            public void onSuccess(ListResponse bean) {
                if (bean != null && bean.getPb() != null && bean.getPb().getDataList() != null && bean.getPb().getDataList().size() > 0) {
                    ResListResponse resListResponse = ResponseConverter.convertListResponse(bean);
                    int cur = bean.getPb().getCur();
                    // The page is still cached, so it also updates this manager's totals and
                    // minStart.
                    putPage(cur, resListResponse.getPb());
                    callback.onPage(getPageBean(cur), errorIndex);
                } else {
                    LogUtils2.error("请求选集:reqAlbumResList为空");
                    callback.onList(null, errorIndex);
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                LogUtils2.error("请求选集:onFailed:" + e.toString());
                // A failure discards every cached page by swapping in an empty map; totals and
                // minStart keep their old values because putPage is never reached.
                replacePages(new HashMap<>());
                callback.onList(null, errorIndex);
            }
        }, false);
    }

    /**
     * 获取歌手资源列表
     */
    public void reqArtistResList(final boolean isGoPlay, String code,final int cur,
                                 final int size, final int errorIndex) {

        HttpClient.prefetch(ConstantArg.getInstant().artist_reslist(""));
        if (resProcess == null) {
            resProcess = new ResProcess(context);
        }
        // Success goes through onResListSuccess; a failure passes the cached page for cur, which
        // may be null.
        resProcess.getArtistResList(code, resType, userId, cur, size, new BeanCallback<ResListResponse>(ResListResponse.class) {

            @Override
            public void onSuccess(ResListResponse bean) {
                onResListSuccess(isGoPlay, bean, errorIndex);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                onLoadFailed(isGoPlay, getPageBean(cur), errorIndex);
            }
        });
    }


    public void reqUserStoreResList(final boolean isGoPlay, final int cur,
                                    final int size, final int errorIndex) {

        HttpClient.prefetch(ConstantArg.getInstant().store_get_reslist(""));
        if (userStoreProcess == null) userStoreProcess = new UserStoreProcess();
        // No code is sent; the collection is chosen by resType and userId alone.
        userStoreProcess.getUserStoreResList(resType, userId, cur, size, new BeanCallback<ResListResponse>(ResListResponse.class) {
            @Override
            public void onSuccess(ResListResponse bean) {
                onResListSuccess(isGoPlay, bean, errorIndex);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                onLoadFailed(isGoPlay, getPageBean(cur), errorIndex);
            }
        });
    }



    /**
     * 请求数据
     */
    public void requestByType(final String dataType, final String dataValue, final int cur) {
        // Loads page cur without starting playback; because index is 0, a cache hit reads freeFlag
        // from the first item of that page.
        requestDataByType(false, dataType, dataValue, cur, 0);
    }

    public void requestAndPlayByType(final String dataType, final String dataValue, final int index) {
        // Starts playback at an absolute index; the 0 passed as cur is replaced inside
        // requestDataByType by pageOf(index).
        requestDataByType(true, dataType, dataValue, 0, index);
    }

    public void requestDataByType(boolean isGoPlay, String dataType, String dataValue, int cur, int index) {
        LogUtils2.infoWithTag(logTag,
                "reqDataByType: isGoPlay = " + isGoPlay
                        + ", type = " + dataType
                        + ", value = " + dataValue
                        + ", cur = " + cur
                        + ", position = " + index);

        // The request is logged before any early return, so even ignored requests appear in the
        // player log.
        PlayerLogManager.getInstance().getPlayerLogRecord().reqDataByType = "type = " + dataType + " value = " + dataValue;
        PlayerLogManager.getInstance().getPlayerLogRecord().reqDataByTypeTime = DateUtil.formatWith(Calendar.getInstance().getTime(),
                DateUtil.timeFormatHolder.get());

        // For a go-play call the index is absolute. For example, pageSize 20 and index 45 give
        // position 45, currentPage 3 and currentIndex 5, and cur becomes 3.
        if (isGoPlay) {
            playCount++;
            updateIndexes(index);
            cur = pageOf(index);
        }
        // Resets only when both stored values exist and a non-empty new value differs. For
        // example, with type T and value V1 stored, a call with an empty type and value V2 resets,
        // while a call with an empty value keeps V1 and reuses the cache.
        if (!TextUtils.isEmpty(this.dataType)
                && !TextUtils.isEmpty(this.dataValue)
                && ((!TextUtils.isEmpty(dataType) && !this.dataType.equals(dataType))
                || (!TextUtils.isEmpty(dataValue) && !this.dataValue.equals(dataValue)))) {
            // reset also clears the indexes just set by updateIndexes, so a go-play on a new
            // source leaves position at 0 while cur still points at the requested page.
            reset();
        }

        // Empty arguments keep the previous type and value, so a caller can pass only the part
        // that changed.
        if (!TextUtils.isEmpty(dataType)) {
            this.dataType = dataType;
        }
        if (!TextUtils.isEmpty(dataValue)) {
            this.dataValue = dataValue;
        }

        // Until both type and value are known there is nothing to request.
        if (TextUtils.isEmpty(this.dataType) || TextUtils.isEmpty(this.dataValue)) {
            return;
        }

        if (cur < 0) return;
        // A cached page is answered synchronously; otherwise the answer comes later through one of
        // the request callbacks.
        PageBean<ResVo> pageBean = getPageBean(cur);
        if (pageBean == null) {
            dispatchRequest(isGoPlay, this.dataType, this.dataValue, cur, index);
        } else {
            // index % pageSize maps the absolute index into the cached page, and that item has to
            // exist there.
            freeFlag = pageBean.getDataList().get(index % pageSize).getFreeFlag();
            // onLoadSuccess receives playCount as index here, matching most network paths.
            onLoadSuccess(isGoPlay, pageBean, playCount);
        }
    }

    /**
     * 获取用户的播放历史
     */
    public void reqUserPlayHisResList(final boolean isGoPlay, final int cur,
                                      final int size, final int errorIndex) {
        HttpClient.prefetch(ConstantArg.getInstant().reslist(""));
        if (userStoreProcess == null) {
            userStoreProcess = new UserStoreProcess();
        }
        // As with the collection request, the source is chosen by resType and userId only.
        userStoreProcess.getUserPlayHisResList(resType, userId, cur, size, new BeanCallback<ResListResponse>(ResListResponse.class) {

            @Override
            public void onSuccess(ResListResponse bean) {
                onResListSuccess(isGoPlay, bean, errorIndex);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                onLoadFailed(isGoPlay, getPageBean(cur), errorIndex);
            }
        });
    }

    /**
     * 获取歌单列表
     */
    public void reqMenuDetailResList(final boolean isGoPlay, String code,
                                     final int cur, final int size, final int errorIndex, final int index) {

        HttpClient.prefetch(ConstantArg.getInstant().menu_detail(""));
        if (listProcess == null) listProcess = new ListProcess(context);
        // index goes to onListSuccess to pick the freeFlag item, while errorIndex is used only on
        // failure; dispatchRequest passes playCount as errorIndex.
        listProcess.getResList(code, userId, cur, size, new BeanCallback<ListResponse>(ListResponse.class) {

            @Override
            public void onSuccess(ListResponse bean) {
                onListSuccess(isGoPlay, bean, index);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                onLoadFailed(isGoPlay, getPageBean(cur), errorIndex);
            }
        }, false);
    }

    /**
     * 获取媒资列表
     */
    public void reqMediaResList(final boolean isGoPlay, int code,
                                final int cur, final int size, final int errorIndex) {

        HttpClient.prefetch(ConstantArg.getInstant().get_reslist(""));
        if (mediaPlayerProcess == null) {
            mediaPlayerProcess = new MediaPlayerProcess(context);
        }
        // code is numeric here; dispatchRequest parses it from dataValue.
        mediaPlayerProcess.getMediaResList(code, userId, cur, size, new BeanCallback<ResListResponse>(ResListResponse.class) {

            @Override
            public void onSuccess(ResListResponse bean) {
                onResListSuccess(isGoPlay, bean, errorIndex);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                onLoadFailed(isGoPlay, getPageBean(cur), errorIndex);
            }
        }, false);

    }

    public void addPage(PageBean<ResVo> vos) {
        // A null page is ignored; otherwise the page is stored under the cur it carries.
        if (vos == null) return;
        putPage(vos.getCur(), vos);
    }

    /**
     * Empty in this class, so recommend-type sources produce no load callback unless a subclass
     * overrides this method.
     */
    protected void reqOtherResList(final boolean isGoPlay, String dataType, String dataValue,
                                   final int cur, final int size, final int errorIndex) {
    }

    /**
     * Clears cached pages and all position and total fields, but keeps dataType, dataValue,
     * playCount, playMode, minStart, hasNextPage, singlePay and listResponse.
     */
    public void reset() {
        currentPage = 1;
        currentIndex = 0;
        position = 0;
        totalPage = 0;
        totalCount = 0;
        freeFlag = 0;
        pages.clear();
    }

    /**
     * 获取搜索结果列表
     */
    public void reqSearchResList(final boolean isGoPlay, String code, final int cur,
                                 final int size, final int errorIndex) {

        HttpClient.prefetch(ConstantArg.getInstant().search_reslist(""));
        if (searchProcess == null) {
            searchProcess = new SearchProcess(context);
        }
        searchProcess.getResList(code, resType, userId, cur, size, new BeanCallback<ResListResponse>(ResListResponse.class) {

            @Override
            public void onSuccess(ResListResponse bean) {
                onResListSuccess(isGoPlay, bean, errorIndex);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                onLoadFailed(isGoPlay, getPageBean(cur), errorIndex);
            }
        }, false);
    }

    public int getPlayMode() {
        return playMode;
    }

    /**
     * 请求单首歌曲的信息
     */
    public void reqResInfo(final boolean isGoPlay,String code, final int cur, final int errorIndex) {
        HttpClient.prefetch(ConstantArg.getInstant().get_info(""));
        if (resProcess == null) {
            resProcess = new ResProcess(context);
        }
        LogUtils2.infoWithTag(logTag, "push-debug reqSong start: code=" + code + ", userId=" + userId + ", resType=" + resType);
        // A single-item request has no paging; cur is used only to pick the cached page passed on
        // failure.
        resProcess.getResInfo(code, resType, userId, new BeanCallback<ResInfoResponse>(ResInfoResponse.class) {

            @Override
            public void onSuccess(ResInfoResponse bean) {
                if (bean == null) {
                    LogUtils2.errorWithTag(logTag, "push-debug reqSong onSuccess but bean is null");
                } else {
                    LogUtils2.infoWithTag(logTag,
                            "push-debug reqSong onSuccess: responseCode=" + bean.getCode()
                                    + ", hasRes=" + (bean.getRes() != null)
                                    + ", reqCode=" + code);
                }
                onResInfoSuccess(isGoPlay, bean, errorIndex);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                LogUtils2.errorWithTag(logTag,
                        "push-debug reqSong onError: reqCode=" + code
                                + ", message=" + (e == null ? "null" : e.getMessage()));
                onLoadFailed(isGoPlay, pages.get(cur), errorIndex);
            }
        });
    }

    /**
     * Splits an absolute position into {position, page, offset} without storing anything; for
     * example, pageSize 10 and position 23 give {23, 3, 3}.
     */
    public int[] computeIndexes(int position) {
        int cur = pageOf(position);
        int currentIndex = position % pageSize;
        return new int[]{position, cur, currentIndex};
    }

    public void reqTagResList(final boolean isGoPlay, String tag, final int cur,
                              final int size, String[] tagCodes, final int errorIndex) {
        // The same tag URL is both prefetched and passed to getTagResList.
        String url = ConstantArg.getInstant().get_tag_list("");
        HttpClient.prefetch(url);
        if (listProcess == null) {
            listProcess = new ListProcess(context);
        }
        listProcess.getTagResList(tag, cur, size, url, tagCodes, new BeanCallback<ResListResponse>(ResListResponse.class) {

            @Override
            public void onSuccess(ResListResponse bean) {
                onResListSuccess(isGoPlay, bean, errorIndex);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                onLoadFailed(isGoPlay, getPageBean(cur), errorIndex);
            }
        }, false);
    }

    /**
     * Pages are 1-based: with pageSize 20, positions 0 to 19 map to page 1 and position 20 maps to
     * page 2.
     */
    public int pageOf(int position) {
        return position / pageSize + 1;
    }

    /**
     * Receives the page cached for the request, which may be null, and usually playCount as index.
     */
    public abstract void onLoadFailed(boolean isGoPlay, PageBean<ResVo> vo, int index);

    /**
     * Receives the page just cached or found in the cache; for a single-resource request it is a
     * one-item page 1.
     */
    public abstract void onLoadSuccess(boolean isGoPlay, PageBean<ResVo> pageBean, int index);

    /**
     * Each type goes to one request method. Every branch except menu detail passes playCount as
     * the failure index, and menu detail also forwards errorIndex as the item index for freeFlag.
     */
    public void dispatchRequest(boolean isGoPlay, String dataType, String dataValue, int cur, int errorIndex) {
        if (TextUtils.isEmpty(dataType) || TextUtils.isEmpty(dataValue)) {
            return;
        }
        if (ResourceTypes.TYPE_HISTORY.equals(dataType)) {
            reqUserPlayHisResList(isGoPlay, cur, pageSize, playCount);
        } else if (ResourceTypes.TYPE_COLLECT.equals(dataType)) {
            reqUserStoreResList(isGoPlay, cur, pageSize, playCount);
        } else if (ResourceTypes.TYPE_RES_MENU.equals(dataType)) {
            reqMenuDetailResList(isGoPlay, dataValue, cur, pageSize, playCount, errorIndex);
        } else if (ResourceTypes.TYPE_RES.equals(dataType)) {
            reqResInfo(isGoPlay, dataValue, cur, playCount);
        } else if (ResourceTypes.TYPE_SEARCH.equals(dataType)) {
            reqSearchResList(isGoPlay, dataValue, cur, pageSize, playCount);
        } else if (ResourceTypes.TYPE_MEDIA.equals(dataType)) {
            // dataValue must parse as an int here; otherwise Integer.parseInt throws
            // NumberFormatException before any request is sent.
            reqMediaResList(isGoPlay, Integer.parseInt(dataValue), cur, pageSize, playCount);
        } else if (ResourceTypes.TYPE_ART.equals(dataType)) {
            reqArtistResList(isGoPlay, dataValue, cur, pageSize, playCount);
        } else if (ResourceTypes.TYPE_ALBUM.equals(dataType)) {
            reqAlbumResList(isGoPlay, dataValue, cur, pageSize, playCount);
        } else if (ResourceTypes.TYPE_RECOMMEND.equals(dataType)) {
            reqOtherResList(isGoPlay, dataType, dataValue, cur, pageSize, playCount);
        } else if (ResourceTypes.TYPE_TAG.equals(dataType)) {
            // Uses the tagCodes field, which setTagCodes can replace.
            reqTagResList(isGoPlay, dataValue, cur, pageSize, tagCodes, playCount);
        } else {
            // An unknown type fails at once with the page at currentPage.
            onLoadFailed(isGoPlay, getCurrentPageBean(), playCount);
        }
    }

    /**
     * This returns null when no page is stored under cur. For example, with only page 3 stored,
     * getPageBean(3) returns that page and getPageBean(1) returns null.
     */
    protected PageBean<ResVo> getPageBean(int cur) {
        return pages.get(cur);
    }

    /**
     * vos must be non-null, unlike in addPage; the cache is cleared first, so the new page becomes
     * the only one.
     */
    public void resetAndAddPage(PageBean<ResVo> vos) {
        reset();
        putPage(vos.getCur(), vos);
    }

    /**
     * Sums the items across every cached page, which can be fewer than totalCount when some pages
     * are not loaded; each stored page needs a data list.
     */
    public int getLoadedCount(){
        int count = 0;
        for(int k: pages.keySet()){
            count += pages.get(k).getDataList().size();
        }
        return count;
    }

    public void setFixedTotal(boolean fixedTotal) {
        this.fixedTotal = fixedTotal;
    }

    /**
     * Looks up currentPage, which updateIndexes and setCurrentPage change.
     */
    public PageBean<ResVo> getCurrentPageBean() {
        return getPageBean(currentPage);
    }

    /**
     * 随机播放不能连续，即连续点播放下一首，前一首，不能有重复的
     */
    public static int randomIndexExcluding(int excluded, int bound) {
        // Draws from 0 to bound - 1 and draws again on a hit; for example, excluded 2 and bound 5
        // return one of 0, 1, 3 or 4. nextIndex calls it only with bound above 1, which leaves
        // another value to draw.
        Random rnd = new Random();
        int i = rnd.nextInt(bound);
        if (excluded != i) return i;
        return randomIndexExcluding(excluded, bound);
    }


    public void setPlayMode(int playMode) {
        // An unknown mode falls back to sequence instead of keeping the previous mode.
        if (playMode == PlayAboutConstant.play_circulation_model_sequence
                || playMode == PlayAboutConstant.play_circulation_model_random
                || playMode == PlayAboutConstant.play_circulation_model_single) {
            this.playMode = playMode;
        } else {
            this.playMode = PlayAboutConstant.play_circulation_model_sequence;
        }
    }


    /**
     * Returns a candidate position without changing position or any other field.
     */
    public int nextIndex(int direction) {
        int p = position;
        // With no known total, 0 is returned in every mode.
        if (getTotalCount() <= 0) return 0;
        // Sequence mode wraps around: with totalCount 10, next from 9 gives 0 and previous from 0
        // gives 9; any other direction leaves p unchanged.
        if (playMode == PlayAboutConstant.play_circulation_model_sequence) {
            if (direction == PlayAboutConstant.play_previous_media) {
                p--;
                if (p < 0) {
                    p = getTotalCount() - 1;
                }
            } else if (direction == PlayAboutConstant.play_next_media) {
                p++;
                if (p > getTotalCount() - 1) {
                    p = 0;
                }
            }
        } else if (playMode == PlayAboutConstant.play_circulation_model_random) {
            // Random mode avoids repeating the current position when there is more than one item;
            // single mode and any other mode return position unchanged.
            if (getTotalCount() > 1) {
                p = randomIndexExcluding(p, getTotalCount());
            }
        }
        return p;
    }

    public ResVo getCurrentRes() {
        PageBean<ResVo> vos = getCurrentPageBean();
        // A missing page or an offset outside the page gives null instead of an exception.
        if (vos != null && vos.getDataList().size() > currentIndex && currentIndex >= 0) {
            return vos.getDataList().get(currentIndex);
        }
        return null;
    }

    /**
     * Adopts newPages as the cache itself, then puts each entry again so that minStart, totals and
     * hasNextPage are recomputed; the totals come from whichever page the map iterates last. For a
     * HashMap, putting an existing key only replaces its value, so the loop over its keys is not
     * disturbed.
     */
    public void replacePages(Map<Integer, PageBean<ResVo>> newPages) {
        this.pages = newPages;
        if (this.pages != null) {
            for(Integer p: this.pages.keySet()){
                putPage(p, this.pages.get(p));
            }
        }
    }

    /**
     * The stored page's start feeds minStart, the smallest start seen, which getRelativePosition
     * subtracts. Totals and hasNextPage are only refreshed when getPageBean can read the page
     * back. That fails for a null page.
     */
    protected void putPage(int cur, PageBean<ResVo> vo) {
        // minStart is either set from its -1 starting value or lowered; no method here raises it
        // again.
        if (vo != null) {
            int tmp = vo.getStart();
            if (minStart == -1) {
                minStart = tmp;
            } else if (tmp < minStart) {
                minStart = tmp;
            }
        }
        pages.put(cur, vo);
        if (getPageBean(cur) != null) {
            totalCount = vo.getTotalCount();
            totalPage = vo.getTotalPage();
            updateHasNext(vo);
        }
    }

    /**
     * Only the history source reports a start point, for example process 75 gives 75000; other
     * sources, or a missing current item, give 0.
     */
    public int getHistoryPosition() {
        if (!TextUtils.isEmpty(dataType) && !TextUtils.isEmpty(dataValue)
                && "plist".equals(dataType) && "history".equals(dataValue)) {
            ResVo vo = getCurrentRes();
            if (vo != null) {
                return vo.getProcess() * 1000;
            }
        }
        return 0;
    }

    /**
     * Stores the three parts from computeIndexes; requestDataByType calls it before the page for
     * index is requested.
     */
    protected void updateIndexes(int index) {
        int[] res = computeIndexes(index);
        position = res[0];
        currentPage = res[1];
        currentIndex = res[2];
    }


    /**
     * For example, cur 3 of totalPage 5 means more pages follow, and cur 5 of 5 means none do.
     */
    protected void updateHasNext(PageBean<ResVo> vo) {
        hasNextPage = vo.getCur() != vo.getTotalPage();
    }

    public void setTagCodes(String[] tagCodes) {
        this.tagCodes = tagCodes;
    }

    /**
     * Asks for 30 recommended lists related to id and tagId, drops id itself, and turns each
     * remaining list into a ResVo so that the callback receives both a page and the list.
     */
    public void requestRecommend(String id, int errorIndex, String tagId, RecommendCallback callback) {
        RecommendReq req = new RecommendReq();
        req.setCount(30);
        req.setListCode(id);
        req.setTagId(tagId);
        HttpClient.postJson(ApiEndpoints.recMenuUrl, req, new BeanCallback<RecommendRes>(RecommendRes.class) {

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onSuccess(RecommendRes res) {
                if (res == null || res.getList() == null || res.getList().size() <= 0) {
                    callback.onList(null, errorIndex);
                    return;
                }
                try {
                    //从推荐列表中移除当前歌单
                    if (containsCode(res.getList(), id)) {
                        // i is decremented after each removal so that the entry shifted into slot
                        // i is checked too.
                        for (int i = 0; i < res.getList().size(); i++) {
                            if (id.equals(res.getList().get(i).getCode())) {
                                res.getList().remove(i);
                                i--;
                            }
                        }
                    }
                    PageBean<ResVo> pageBean = new PageBean<>();
                    List<ResVo> beans = new ArrayList<>();
                    for (ListVo vo : res.getList()) {
                        ResVo bean = new ResVo();
                        // The list code goes into albumCode and the author and codes into the
                        // artist fields; the image is set from getWh169 only when imgjs is
                        // present.
                        bean.setAlbumCode(vo.getCode());
                        bean.setName(vo.getName());
                        if (vo.getImgjs() != null)
                            bean.setImage(vo.getImgjs().getWh169());
                        bean.setArtistName(vo.getAuthor());
                        bean.setArtistCode(vo.getCodes());
                        beans.add(bean);
                    }
                    pageBean.setDataList(beans);
                    // The page is marked cur 1 but never cached, so it changes neither totals nor
                    // minStart.
                    pageBean.setCur(1);
                    // onPage is called before onList, and both get the same errorIndex.
                    callback.onPage(pageBean, errorIndex);
                    callback.onList(res.getList(), errorIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onList(null, errorIndex);
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                // As in reqSelectList, a failed recommendation request wipes the cached pages.
                replacePages(new HashMap<>());
                callback.onList(null, errorIndex);
            }
        });
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getResType() {
        return resType;
    }

    /**
     * Default tag codes sent by tag requests until setTagCodes replaces them.
     */
    private String[] tagCodes = new String[]{"01", "02", "03", "06", "07"};
    /**
     * -1 means no page start has been seen yet; getRelativePosition then uses position as it is.
     */
    private int minStart = -1;

    public int getMinStart() {
        return minStart;
    }

    public ListResponse getListResponse() {
        return listResponse;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getFreeFlag2() {
        return freeFlag;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String[] getTagCodes() {
        return tagCodes;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    /**
     * Turns any list into a single page 1 of 1 starting at 0, with totalCount equal to its size
     * and the current pageSize, overwriting any paging values the page carried; a null argument
     * yields an empty page with totalCount 0.
     */
    public PageBean<ResVo> fillPageInfo(PageBean<ResVo> pageBean){
        if(pageBean == null){
            pageBean = new PageBean<>();
        }
        List<ResVo> dataList = pageBean.getDataList();
        int totalCount = 0;
        if(dataList != null){
            totalCount = dataList.size();
        }
        pageBean.setStart(0);
        pageBean.setPre(1);
        pageBean.setNext(1);
        pageBean.setLast(1);
        pageBean.setTotalCount(totalCount);
        pageBean.setPageSize(getPageSize());
        pageBean.setTotalPage(1);
        pageBean.setCur(1);
        pageBean.setFirst(1);
        return pageBean;
    }

    public void setType(String type) {
        this.dataType = type;
    }

    /**
     * Returns the live map, so changes made by a caller affect the cache directly.
     */
    public Map<Integer, PageBean<ResVo>> getPages() {
        return pages;
    }

    public void setDataValue(String dataValue) {
        this.dataValue = dataValue;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * 返回相对值
     */
    public int getRelativePosition() {
        // For example, with loaded pages starting at 40 and position 45 the result is 5; with
        // fixedTotal set, or no page seen yet, 45 stays 45.
        if (isFixedTotal()) {
            return position;
        }
        if (minStart == -1) {
            return position;
        }
        return position - minStart;
    }

    /**
     * Reads the map directly, bypassing any subclass override of getPageBean.
     */
    protected PageBean<ResVo> getRawPage(int i) {
        return pages.get(i);
    }
}
