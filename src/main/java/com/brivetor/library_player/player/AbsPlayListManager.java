/*
 * Keeps a paged, cached play list for a player and fetches its pages from the server by list type;
 * subclasses supply the success and failure handlers. reqDataByType records the play position and
 * list identity (mType and mValue) and serves a cached page straight away. Otherwise requestData
 * sends the matching request, whose callbacks store the page through setCurPageBean and then call
 * getDataSuccessAfter or getDataFailAfter. pageBeanMap, the position fields and the token counter
 * are shared by all of these, so clearListData must run whenever the list identity changes.
 * Previous, next and shuffle positions come from the totals of the most recently stored page.
 */
package com.brivetor.library_player.player;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import android.content.Context;
import android.text.TextUtils;

import com.dr.iptv.msg.res.album.AlbumResListResponse;
import com.dr.iptv.msg.res.list.ListResponse;
import com.dr.iptv.msg.res.res.ResInfoResponse;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.vo.ResVo;
import com.dr.iptv.util.PageBean;
import com.brivetor.library_player.constant.ConstantPlayerValue;
import com.brivetor.library_player.utils.Loger;
import com.brivetor.library_player.utils.PlayerLogManager;
import com.brivetor.process.AlbumProcess;
import com.brivetor.process.ListProcess;
import com.brivetor.process.MediaPlayerProcess;
import com.brivetor.process.ResProcess;
import com.brivetor.process.SearchProcess;
import com.brivetor.process.UserStoreProcess;
import com.brivetor.process.constant.ConstantArg;
import com.brivetor.process.constant.ConstantCode;

import d.a.d.e_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class AbsPlayListManager {
    protected String TAG = "AbsPlayListManager";

    protected Context mContext;
    //当前歌单code的值
    protected String mValue;
    //当前歌单code，联播、专辑等
    protected String mType;
    //当前在第几页
    protected int mPlayCur = 1;
    //页码数量
    protected int totalPage = 0;
    //列表总数量
    protected int totalCount = 0;
    /**
     * Default type codes that requestData sends as the filter for tag-list requests; setMusicType
     * replaces the array reference.
     */
    private String[] musicType = new String[]{"01", "02", "03", "06", "07"};

    //菜单列表收费类型
    protected int freeFlag = 0;

    public int getMenuFreeFlag() {
        return freeFlag;
    }


    /**
     * Page size used for requests and for all position-to-page arithmetic; it must not be zero,
     * because getCurAndPosition and getCurFormPosition divide by it.
     */
    private int mReqPageSize;

    protected String userId;
    /**
     * Given to the constructor as type and sent only with album requests.
     */
    protected String project;

    protected int mResType = 1;//1是视频 2是音频

    //列表循环模式：列表循环/随机播放/单曲循环
    protected int play_circulation_model = 1;

    //所有数据包含的列表，按页码缓存
    protected Map<Integer, PageBean<ResVo>> pageBeanMap = new HashMap<>();
    //所有开始cur值中最小的一个，用于加载上一页，判断是不是最上面的一个
    private int mStartPosition = -1;

    /**
     * @param pageSize 每一页数据的数量
     */
    public AbsPlayListManager(Context contextT, String userIdT, int pageSize, String type) {
        mContext = contextT;
        userId = userIdT;
        project = type;
        mReqPageSize = pageSize;

        pageBeanMap.clear();

    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    //当前播放的就是在所有的数据中包含是位置
    protected int allPosition;
    //当前播放在在一页中是第几个
    protected int selectPosition;


    /**
     * When true, getPosition returns the absolute index; when false, the index is counted from the
     * smallest cached page start.
     */
    public boolean isAllPosition() {
        return isAllPosition;
    }

    public void setAllPosition(boolean allPosition) {
        isAllPosition = allPosition;
    }

    //是否是全部的集合
    private boolean isAllPosition;


    public void setPageSize(int pageSize) {
        this.mReqPageSize = pageSize;
    }

    public int getReqPageSize() {
        return mReqPageSize;
    }

    //是否还可以加载
    private boolean isLoadMore = false;

    public boolean isLoadMore() {
        return isLoadMore;
    }

    // 请求标识，每次请求并播放时自增
    protected int token;

    /**
     * Returns the counter that reqDataByType raises on each request-and-play call. The callbacks
     * receive the value that was current when their request was sent, so the two can be compared.
     */
    public int getToken() {
        if (token != 0) {
            return token;
        } else {
            return token;
        }
    }

    public void setValue(String v) {
        this.mValue = v;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public String getType() {
        return this.mType;
    }

    public int getStartPosition() {
        return mStartPosition;
    }

    /**
     * Resets the page cache, totals, free flag and cursor to the first page and position 0. The
     * list identity (mType, mValue), token, circulation mode, isLoadMore and isAllPosition are
     * left unchanged.
     */
    public void clearListData() {
        mPlayCur = 1;
        selectPosition = 0;
        allPosition = 0;
        totalPage = 0;
        totalCount = 0;

        freeFlag = 0;
        pageBeanMap.clear();
        mStartPosition = -1;

    }


    //获取根据position 生成当前页以及当前页的位置
    public int[] getCurAndPosition(int position) {
        // Result holds the absolute position, the 1-based page and the index inside that page.
        // With a page size of 20, position 45 gives {45, 3, 5}.
        int[] result = new int[3];
        result[0] = position;
        //首先计算在第几页
        result[1] = getCurFormPosition(position);
        //在当前页中的位置
        result[2] = position % mReqPageSize;
        return result;
    }

    public int getCurFormPosition(int position) {
        // Pages are 1-based. With a page size of 20, positions 0 to 19 map to page 1 and 20 to 39
        // map to page 2.
        return position / mReqPageSize + 1;
    }

    public String getValue() {
        return this.mValue;
    }

    protected PageBean<ResVo> getCurPageBean(int index) {
        return pageBeanMap.get(index);
    }

    public void addPageBean(PageBean<ResVo> pageBean) {
        // The page is filed under its own cur value, so a page that arrives again for the same cur
        // replaces the cached one.
        if (pageBean == null) return;
        setCurPageBean(pageBean.getCur(), pageBean);

    }

    protected void setCurPageBean(int index, PageBean<ResVo> pageBean) {
        if (pageBean != null) {
            // mStartPosition tracks the smallest start offset seen across stored pages, with -1
            // meaning none yet. For example, storing pages with starts 40 and then 20 leaves 20.
            int startPosition = pageBean.getStart();
            if (mStartPosition == -1) {
                mStartPosition = startPosition;
            } else if (startPosition < mStartPosition) {
                mStartPosition = startPosition;
            }
        }
        // A null page is still stored under its key, but totals and isLoadMore are only updated
        // from a non-null page. The list-wide totals therefore always come from the most recently
        // stored page.
        pageBeanMap.put(index, pageBean);
        if (getCurPageBean(index) != null) {
            totalCount = pageBean.getTotalCount();
            totalPage = pageBean.getTotalPage();
            setIsLoadMore(pageBean);
        }
    }

    public void setPageBeanMap(Map<Integer, PageBean<ResVo>> pageBeanMap) {
        // Adopts the given map itself and then feeds every entry back through setCurPageBean to
        // rebuild mStartPosition and the totals. The totals end up from whichever entry the map
        // iterates last.
        this.pageBeanMap = pageBeanMap;
        for (Integer index : pageBeanMap.keySet()) {
            setCurPageBean(index, pageBeanMap.get(index));
        }
    }

    protected void setIsLoadMore(PageBean<ResVo> pageBean) {
        // More pages are available unless this page's cur equals its total page count. The flag
        // reflects only the page stored last, not the highest cached page.
        isLoadMore = !(pageBean.getCur() == pageBean.getTotalPage());
    }

    protected void setCurrentPlayPosition(int p) {
        // Splits the absolute position into the page and in-page index fields. This is what makes
        // getCurrentPageBean and getCurrentResVo point at the item to play.
        int[] result = getCurAndPosition(p);
        allPosition = result[0];
        mPlayCur = result[1];
        selectPosition = result[2];
    }

    public PageBean<ResVo> getCurrentPageBean() {
        return getCurPageBean(mPlayCur);
    }

    public void resetPageBean(PageBean<ResVo> pageBean) {
        // Drops every cached page and cursor, then makes the given page the only cached page; the
        // argument must be non-null.
        clearListData();
        setCurPageBean(pageBean.getCur(), pageBean);
    }

    public int getCurrentCount() {
        int result = 0;
        // Counts the items actually cached, which can be fewer than totalCount. It expects every
        // cached page and its data list to be non-null.
        for (int i : pageBeanMap.keySet()) {
            result = result + pageBeanMap.get(i).getDataList().size();
        }
        return result;
    }

    public ResVo getCurrentResVo() {
        ResVo resVo = null;
        PageBean<ResVo> data = getCurrentPageBean();
        if (data != null) {
            // Returns null when the current page is not cached or selectPosition is outside its
            // list, for example on the last, partly filled page.
            if (data.getDataList().size() > selectPosition && selectPosition >= 0) {
                resVo = (ResVo) data.getDataList().get(selectPosition);
            }
        }
        return resVo;
    }

    /**
     * 乱序
     *
     * @param oldNumber 旧的值，生成的新的值不能和就的值相同
     * @param totalSize 需要乱序的队列的大小
     */
    public static int getRandom(int oldNumber, int totalSize) {
        // totalSize must be positive for nextInt. If oldNumber lies within the range, totalSize
        // must also exceed 1, because the only candidate would otherwise always equal oldNumber;
        // getLastOrNextPosition makes that check before calling.
        Random random = new Random();
        int number = random.nextInt(totalSize);
        //如果产生随机数和原来位置相同则重新生成
        if (oldNumber == number) {
            return getRandom(oldNumber, totalSize);
        } else {
            return number;
        }
    }

    public int getPosition() {
        // If nothing is cached (mStartPosition is -1), the absolute position is used. Otherwise it
        // is made relative to the first cached item: with a smallest start of 40 and allPosition
        // 45, the result is 5.
        if (isAllPosition()) {
            return allPosition;
        }
        {


            if (mStartPosition == -1) {
                return allPosition;
            }
            return allPosition - mStartPosition;
        }
    }


    public int getLastOrNextPosition(int action) {
        // Action 1 means previous and action 2 means next, both wrapping around the list. With 10
        // items, previous from 0 gives 9 and next from 9 gives 0. In mode 3, and for any other
        // action in mode 1, the current position comes back unchanged. An empty or unknown total
        // gives 0.
        int index = allPosition;
        if (getTotalCount() <= 0) return 0;
        //顺序播放
        if (play_circulation_model == 1) {

            if (action == 1) {
                index = index - 1;
                if (index < 0) {
                    index = getTotalCount() - 1;
                }

            } else if (action == 2) {
                index = index + 1;
                if (index > getTotalCount() - 1) {
                    index = 0;
                }
            }
        }
        //随机播放
        else if (play_circulation_model == 2) {

            // Shuffle needs at least two items to pick a different index; with one item, the
            // current position is kept.
            if (getTotalCount() > 1) {
                index = getRandom(index, getTotalCount());
            }
        }
        return index;
    }

    protected PageBean<ResVo> getPositionPageBean(int index) {
        return pageBeanMap.get(index);
    }

    public int getPlayCur() {
        return mPlayCur;
    }

    public void setPlayCur(int playCur) {
        mPlayCur = playCur;
    }

    public PageBean<ResVo> getOneCurPageBean(PageBean<ResVo> pageBean) {
        // Turns any page into a standalone single page (start 0, page 1 of 1) whose total count is
        // its list size, or 0 when the list is null. A null argument yields a new empty page.
        if (pageBean == null) pageBean = new PageBean<>();
        List<ResVo> data = pageBean.getDataList();
        int size = 0;
        if (data != null) size = data.size();
        pageBean.setStart(0);
        pageBean.setPre(1);
        pageBean.setNext(1);
        pageBean.setLast(1);
        pageBean.setTotalCount(size);
        pageBean.setPageSize(getReqPageSize());
        pageBean.setTotalPage(1);
        pageBean.setCur(1);
        pageBean.setFirst(1);
        return pageBean;
    }


    public void reqData(String type, String value, int page) {
        // Loads a page without touching the play position, token or play intent. The given page
        // number is used as is.
        reqDataByType(false, type, value, page, 0);
    }

    /**
     * @param p 开始播放的位置
     */
    public void reqDataAndPlay(String type, String value, int p) {
        // The page argument 0 is ignored here, because reqDataByType replaces it with the page
        // that contains position p.
        reqDataByType(true, type, value, 0, p);
    }

    public void reqDataByType(final boolean isGoPlay, String type, String value, int page, int p) {
        Loger.i(TAG, "reqDataByType: isGoPlay = " + isGoPlay + ", type = " + type + ", value = " + value + ", cur = " + page + ", position = " + p);
        PlayerLogManager.getInstance().getPlayerLogRecord().reqDataByType = "type = " + type + " value = " + value;
        PlayerLogManager.getInstance().getPlayerLogRecord().reqDataByTypeTime = e_2.a(Calendar.getInstance().getTime(), e_2.c.get());

        // Raising the token before anything else means that replies to earlier requests carry an
        // older id. The requested page is then derived from p: with a page size of 20, p 45 loads
        // page 3.
        if (isGoPlay) {

            token++;

            setCurrentPlayPosition(p);

            page = getCurFormPosition(p);
        }


        // A different type or value means a different list, so every cached page and total is
        // discarded. Only a change from a known list triggers this; the very first request never
        // clears.
        if (!TextUtils.isEmpty(mType) && !TextUtils.isEmpty(mValue)) {
            if (!(mType.equals(type) && mValue.equals(value))) {
                clearListData();
                if (isGoPlay) {
                    // clearListData zeroed the cursor that was just set, so the play position is
                    // applied again.
                    setCurrentPlayPosition(p);
                }
            }
        }

        // Empty arguments keep the stored type or value, which lets callers reload the current
        // list with only a page number.
        if (!TextUtils.isEmpty(type)) {
            mType = type;
        }
        if (!TextUtils.isEmpty(value)) {
            mValue = value;
        }
        // Without both a type and a value there is nothing to request and no callback fires. The
        // same holds for a negative page number.
        if (TextUtils.isEmpty(mType) || TextUtils.isEmpty(mValue)) return;

        if (page < 0) {
            return;
        }

        getCurPageBean(page);
        //每一页数据都缓存，如果缓存中有直接播放，不去请求
        PageBean<ResVo> pageBean = pageBeanMap.get(page);
        // A cached page is reported synchronously with the current token, and no request is made.
        if (pageBean != null) {
            getDataSuccessAfter(isGoPlay, pageBean, token);
            return;
        }

        // This passes the stored fields, so an empty argument falls back to the stored type or
        // value.
        requestData(isGoPlay, mType, mValue, page);
    }

    public void reqTagResList(final boolean isGoPlay, String tag, int cur, int pageSize, String[] musicTypes, final int _id) {
        // The tag request sends the caller's type codes (musicType when called from requestData).
        // A failure reports the cached page for cur, which may be null.
        String url = ConstantArg.getInstant().get_tag_list("");
        HttpClient.prefetch(url);
        if (mListProcess == null) {
            mListProcess = new ListProcess(mContext);
        }
        mListProcess.getTagResList(tag, cur, pageSize, url, musicTypes, new BeanCallback<ResListResponse>(ResListResponse.class) {
            @Override
            public void onError(Exception e) {
                super.onError(e);
                getDataFailAfter(isGoPlay, getCurPageBean(cur), _id);
            }

            @Override
            public void onSuccess(ResListResponse response) {
                onSuccessResListResponse(isGoPlay, response, _id);
            }
        }, false);
    }

    public void requestData(boolean isGoPlay, String type, String value, int page) {
        // Dispatches on the list type. Every branch passes the current token, which the callbacks
        // later hand back as _id. Nothing happens when either argument is empty.
        if (!(TextUtils.isEmpty(type) || TextUtils.isEmpty(value))) {
            if (ConstantPlayerValue.type_history.equals(type)) {
                reqHistoryData(isGoPlay, page, mReqPageSize, token);
            } else if (ConstantPlayerValue.type_collect.equals(type)) {
                reqCollectData(isGoPlay, page, mReqPageSize, token);
            } else if (ConstantPlayerValue.type_res_menu.equals(type)) {
                reqMenuData(isGoPlay, value, page, mReqPageSize, token);
            } else if (ConstantPlayerValue.type_res.equals(type)) {
                reqSong(isGoPlay, value, page, token);
            } else if (ConstantPlayerValue.type_search.equals(type)) {
                reqSearchListData(isGoPlay, value, page, mReqPageSize, token);
            } else if (ConstantPlayerValue.type_media.equals(type)) {
                // The value is parsed as an integer media id, so a non-numeric value throws
                // NumberFormatException here instead of reaching getDataFailAfter.
                reqPlayList(isGoPlay, Integer.parseInt(value), page, mReqPageSize, token);
            } else if (ConstantPlayerValue.type_art.equals(type)) {
                reqArtistResList(isGoPlay, value, page, mReqPageSize, token);
            } else if (ConstantPlayerValue.type_album.equals(type)) {
                reqAlbumResList(isGoPlay, value, page, mReqPageSize, token);
            } else if (ConstantPlayerValue.type_recommend.equals(type)) {
                // The base implementation of reqRecommendData does nothing, so unless a subclass
                // overrides it, no success or failure callback follows.
                reqRecommendData(isGoPlay, type, value, page, mReqPageSize, token);
            } else if (ConstantPlayerValue.type_tag.equals(type)) {
                reqTagResList(isGoPlay, value, page, mReqPageSize, musicType, token);
            } else {
                // An unrecognised type is reported as a failure, together with the current page
                // (which may be null).
                getDataFailAfter(isGoPlay, getCurrentPageBean(), token);
            }
        }
    }

    /**
     * 当前播放的进度
     */
    public int getCurrentResVoProgress() {
        int result = 0;
        if (!TextUtils.isEmpty(mType) && !TextUtils.isEmpty(mValue)) {
            // Only the history list carries a resume point; every other list returns 0.
            if (("plist".equals(mType) && "history".equals(mValue))) {
                ResVo vo = getCurrentResVo();
                if (vo != null) {
                    // The stored progress is scaled by 1000, so a stored value of 12 returns
                    // 12000.
                    result = vo.getProcess() * 1000;
                }

            }
        }
        return result;
    }


    private UserStoreProcess mUserStoreProcess;

    //请求历史数据
    public void reqHistoryData(final boolean isGoPlay, final int cur, final int pageSize, final int _id) {
        // The history and favourites requests share one lazily created UserStoreProcess. Both are
        // filtered by mResType and the user id.
        String url = ConstantArg.getInstant().reslist("");
        HttpClient.prefetch(url);

        if (mUserStoreProcess == null) {
            mUserStoreProcess = new UserStoreProcess();
        }
        final int page = cur;
        mUserStoreProcess.getUserPlayHisResList(mResType, userId, cur, pageSize, new BeanCallback<ResListResponse>(ResListResponse.class) {
            @Override
            public void onSuccess(ResListResponse entity) {
                onSuccessResListResponse(isGoPlay, entity, _id);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                getDataFailAfter(isGoPlay, getCurPageBean(page), _id);
            }
        });
    }


    //请求收藏列表数据
    public void reqCollectData(final boolean isGoPlay, final int cur, final int pageSize, final int _id) {
        // The favourites reply goes through the same checks as the history reply. On error, the
        // cached copy of the requested page (possibly null) is reported.
        HttpClient.prefetch(ConstantArg.getInstant().store_get_reslist(""));
        if (mUserStoreProcess == null) {
            mUserStoreProcess = new UserStoreProcess();
        }

        final int page = cur;
        mUserStoreProcess.getUserStoreResList(mResType, userId, cur, pageSize, new BeanCallback<ResListResponse>(ResListResponse.class) {
            @Override
            public void onSuccess(ResListResponse entity) {
                onSuccessResListResponse(isGoPlay, entity, _id);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                getDataFailAfter(isGoPlay, getCurPageBean(page), _id);
            }
        });
    }

    private ListProcess mListProcess;

    //请求菜单列表
    public void reqMenuData(final boolean isGoPlay, final String menuId, final int cur, final int pageSize, final int _id) {
        // mListProcess is created on first use and is shared with reqTagResList. The menu reply
        // arrives as a ListResponse and needs its own conversion handler.
        String url = ConstantArg.getInstant().menu_detail("");
        HttpClient.prefetch(url);
        if (mListProcess == null) {
            mListProcess = new ListProcess(mContext);
        }
        final int page = cur;
        mListProcess.getResList(menuId, userId, cur, pageSize, new BeanCallback<ListResponse>(ListResponse.class) {
            @Override
            public void onError(Exception e) {
                super.onError(e);
                getDataFailAfter(isGoPlay, getCurPageBean(page), _id);
            }

            @Override
            public void onSuccess(ListResponse entity) {
                onSuccessListResponse(isGoPlay, entity, _id);
            }
        }, false);
    }

    /**
     * Reports the token current when the reply arrives; reqMenuData uses the overload that takes
     * the token the request was made with. entity.getList() must be non-null for a successful
     * reply.
     */
    protected void onSuccessListResponse(final boolean isGoPlay, ListResponse entity) {
        onSuccessListResponse(isGoPlay, entity, token);
    }

    private void onSuccessListResponse(final boolean isGoPlay, ListResponse entity, int _id) {
        if (entity.getCode() == ConstantCode.code_success) {
            // A successful code with no page or an empty list still counts as a failure, and the
            // null page signals that nothing was loaded.
            if (entity.getPb() == null || entity.getPb().getDataList() == null || entity.getPb().getDataList().size() == 0) {
                getDataFailAfter(isGoPlay, null, _id);
                return;
            }
            // The converted page is what gets cached and reported. The free flag, however, is read
            // from the original response's list object.
            ResListResponse data = PlayUtils.changeResponse(entity);
            freeFlag = entity.getList().getFreeFlag();
            int cur = entity.getPb().getCur();
            setCurPageBean(cur, data.getPb());
            // The page is re-read from the cache under the cur reported by the server, not the
            // page number that was requested.
            getDataSuccessAfter(isGoPlay, getCurPageBean(cur), _id);
        } else {
            getDataFailAfter(isGoPlay, null, _id);

        }
    }

    protected void onSuccessAlbumListResponse(final boolean isGoPlay, AlbumResListResponse entity, int _id) {
        // Converts the album reply and records its free flag before the code and empty-list checks
        // in onSuccessResListResponse run. This requires entity.getAlbum() to be non-null even for
        // a failed reply.
        ResListResponse data = PlayUtils.changeResponse(entity);
        freeFlag = entity.getAlbum().getFreeFlag();
        onSuccessResListResponse(isGoPlay, data, _id);
    }

    protected void onSuccessResListResponse(final boolean isGoPlay, ResListResponse data, int _id) {
        // A null reply, a non-success code, or a missing or empty page list all end in
        // getDataFailAfter with a null page, and the cache is left as it was.
        if (data == null || data.getCode() != ConstantCode.code_success) {
            getDataFailAfter(isGoPlay, null, _id);
            return;

        }
        if (data.getPb() == null || data.getPb().getDataList() == null || data.getPb().getDataList().size() == 0) {
            getDataFailAfter(isGoPlay, null, _id);
            return;
        }
        // The page is cached under the cur the server returned, which updates the totals and
        // isLoadMore before the subclass sees it.
        setCurPageBean(data.getPb().getCur(), data.getPb());
        getDataSuccessAfter(isGoPlay, data.getPb(), _id);
    }

    private MediaPlayerProcess mMediaPlayerProcess;

    //请求播放列表
    public void reqPlayList(final boolean isGoPlay, final int meidaId, final int cur, final int pageSize, final int _id) {
        // The media id arrives as an int parsed in requestData. Errors report the cached copy of
        // the requested page.
        String url = ConstantArg.getInstant().get_reslist("");
        HttpClient.prefetch(url);
        if (mMediaPlayerProcess == null) {
            mMediaPlayerProcess = new MediaPlayerProcess(mContext);
        }
        final int page = cur;
        mMediaPlayerProcess.getMediaResList(meidaId, userId, cur, pageSize, new BeanCallback<ResListResponse>(ResListResponse.class) {
            @Override
            public void onSuccess(ResListResponse entity) {
                onSuccessResListResponse(isGoPlay, entity, _id);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                getDataFailAfter(isGoPlay, getCurPageBean(page), _id);


            }
        }, false);
    }

    private SearchProcess mSearchProcess;

    //请求搜索列表
    public void reqSearchListData(final boolean isGoPlay, String key, final int cur, final int pageSize, final int _id) {
        // Search results are filtered by the key, mResType and the user id. Pages follow the same
        // cache-then-report path as the other list types.
        String url = ConstantArg.getInstant().search_reslist("");
        HttpClient.prefetch(url);
        if (mSearchProcess == null) {
            mSearchProcess = new SearchProcess(mContext);
        }
        final int page = cur;
        mSearchProcess.getResList(key, mResType, userId, cur, pageSize, new BeanCallback<ResListResponse>(ResListResponse.class) {
            @Override
            public void onSuccess(ResListResponse entity) {
                onSuccessResListResponse(isGoPlay, entity, _id);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                getDataFailAfter(isGoPlay, getCurPageBean(page), _id);
            }
        }, false);
    }


    private ResProcess mResProcess;

    //请求播一个地址的数据
    public void reqSong(final boolean isGoPlay, final String id, final int cur, final int _id) {
        // Loads a single item by id. The page number is used only to choose which cached page to
        // report on error.
        String url = ConstantArg.getInstant().get_info("");
        HttpClient.prefetch(url);
        if (mResProcess == null) {
            mResProcess = new ResProcess(mContext);
        }
        mResProcess.getResInfo(id, mResType, userId, new BeanCallback<ResInfoResponse>(ResInfoResponse.class) {
            @Override
            public void onSuccess(ResInfoResponse entity) {
                onSuccessResInfoResponse(isGoPlay, entity, _id);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                // The error path reports the cached page for the requested cur, while a
                // non-success reply in onSuccessResInfoResponse reports page 1.
                getDataFailAfter(isGoPlay, pageBeanMap.get(cur), _id);

            }
        });
    }

    protected void onSuccessResInfoResponse(final boolean isGoPlay, ResInfoResponse entity, int _id) {
        if (entity.getCode() == ConstantCode.code_success) {
            ResVo vo = entity.getRes();
            if (vo == null) {
                getDataFailAfter(isGoPlay, null, _id);
                return;
            }
            // The single item is wrapped as a one-item, one-page list cached as page 1, giving a
            // total count of 1 and no further pages.
            PageBean<ResVo> pageBean = new PageBean<>();
            List<ResVo> dataList = new ArrayList<>();
            dataList.add(vo);
            pageBean.setDataList(dataList);
            pageBean = getOneCurPageBean(pageBean);
            setCurPageBean(1, pageBean);
            getDataSuccessAfter(isGoPlay, pageBean, _id);
        } else {
            getDataFailAfter(isGoPlay, getCurPageBean(1), _id);
        }
    }


    //请求推荐数据，由子类实现
    protected void reqRecommendData(final boolean isGoPlay, String type, String value, int cur, int mReqPageSize, int token) {

    }


    public void setResType(int resType) {
        this.mResType = resType;
    }

    public int getResType() {
        return this.mResType;
    }


    //请求歌手相关视频
    public void reqArtistResList(final boolean isGoPlay, String id, int cur, int pageSize, final int _id) {

        // Shares the lazily created mResProcess with reqSong. A failure reports the cached copy of
        // the requested page.
        String url = ConstantArg.getInstant().artist_reslist("");

        HttpClient.prefetch(url);

        if (mResProcess == null) {
            mResProcess = new ResProcess(mContext);
        }
        final int page = cur;
        mResProcess.getArtistResList(id, mResType, userId, cur, pageSize, new BeanCallback<ResListResponse>(ResListResponse.class) {

            @Override
            public void onSuccess(ResListResponse entity) {
                onSuccessResListResponse(isGoPlay, entity, _id);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                getDataFailAfter(isGoPlay, getCurPageBean(page), _id);
            }
        });
    }

    private AlbumProcess mAlbumProcess;

    //请求专辑相关视频
    public void reqAlbumResList(final boolean isGoPlay, String id, int cur, final int pageSize, final int _id) {
        // This is the only request that sends the project string given to the constructor.
        String url = ConstantArg.getInstant().album_res_list("");
        HttpClient.prefetch(url);

        if (mAlbumProcess == null) {
            mAlbumProcess = new AlbumProcess();
        }
        final int page = cur;

        mAlbumProcess.getAlbumResList(id, userId, project, cur, pageSize, new BeanCallback<AlbumResListResponse>(AlbumResListResponse.class) {
            @Override
            public void onSuccess(AlbumResListResponse entity) {
                onSuccessAlbumListResponse(isGoPlay, entity, _id);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                getDataFailAfter(isGoPlay, pageBeanMap.get(page), _id);
            }
        });
    }


    /**
     * Called with the page just cached, or served from the cache, plus the token the request was
     * made with. It can run synchronously from reqDataByType or later from a network callback.
     */
    public abstract void getDataSuccessAfter(boolean isGoPlay, PageBean<ResVo> pageBean, int _id);

    /**
     * The page argument is null when a reply arrived but was rejected. On network errors or an
     * unknown type, it is whatever is cached for that page, which may also be null.
     */
    public abstract void getDataFailAfter(boolean isGoPlay, PageBean<ResVo> pageBean, int _id);


    //列表循环模式：列表循环/随机播放/单曲循环

    public int getCirculation() {
        return play_circulation_model;
    }

    public void setCirculation(int circulation) {
        // Modes 1 (sequential), 2 (shuffle) and 3 are accepted; any other value falls back to 1.
        if (circulation == 1 || circulation == 2 || circulation == 3) {
            play_circulation_model = circulation;
        } else {
            play_circulation_model = 1;
        }

    }

    //用来进行recycle list 预加载上一页
    public boolean isLoadTopMore() {
        // True while page 1 is not cached, meaning earlier pages could still be loaded above the
        // cached ones.
        return pageBeanMap.get(1) == null;
    }

    public String[] getMusicType() {
        return musicType;
    }

    public void setMusicType(String[] musicType) {
        // The array is stored by reference and used for later tag-list requests made through
        // requestData.
        this.musicType = musicType;
    }
}
