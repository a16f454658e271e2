/*
 * Feeds the video player a paged list of related resources from the recommendation service, and
 * tells the owning fragment through its UI handler when pages load or fail. Pages are kept by page
 * number in the inherited pages map. putPage also records the lowest start offset seen, and when
 * the total is not fixed, getRelativePosition and nextIndex use it to map between the playing
 * item's absolute position and its index among the loaded items. Before each request the fragment
 * shows the play info, and a list reply sets its collected state.
 */
package com.brivetor.lib_common.ui.fragment.player;

import android.content.Context;

import com.dr.iptv.msg.res.album.AlbumResListResponse;
import com.dr.iptv.msg.res.list.ListResponse;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.vo.AlbumResVo;
import com.dr.iptv.msg.vo.ResVo;
import com.dr.iptv.util.PageBean;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_common.utils.HandlerUtils;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.library_player.player.PlayListManager;
import com.brivetor.utils.CommonUtil;
import com.brivetor.utils.DateUtil;
import com.brivetor.utils.LogUtils2;
import com.brivetor.utils.ToastUtils;
import com.brivetor.lib_common.constant.ConfigManager;
import app.recommend.RecommendProcess;
import com.brivetor.library_player.utils.PlayerLogManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Set;

import okhttp3.Call;

class RelatedResPlayer extends PlayListManager {
    private final VideoPlayFragment fragment;
    /**
     * Lowest start offset of any page stored so far, or -1 before the first non-null page; it only
     * moves down, e.g. pages starting at 40 and then 20 leave 20.
     */
    private int startPosition = -1;

    public RelatedResPlayer(Context context, VideoPlayFragment fragment, String type, int subType) {
        super(context, type, subType, ConfigManager.getProjectBean().getProject());
        this.fragment = fragment;
    }

    /**
     * Copies an album page into a plain resource page: the paging fields are copied as they are,
     * and each item keeps only its code, name, artist, image, album code and sort. Returns null
     * when the response, its page or its list is missing or empty, so callers must treat null as
     * no data.
     */
    public static ResListResponse convertToResListResponse(AlbumResListResponse albumResListResponse) {
        ResListResponse responseData1;
        if (albumResListResponse == null) {
            return null;
        } else if (albumResListResponse.getPb() == null) {
            return null;
        } else if (albumResListResponse.getPb().getDataList() == null) {
            return null;
        } else if (albumResListResponse.getPb().getDataList().size() == 0) {
            return null;
        } else {
            PageBean<ResVo> pb = new PageBean<>();
            PageBean<AlbumResVo> albumResVoPageBean = albumResListResponse.getPb();
            pb.setTotalCount(albumResVoPageBean.getTotalCount());
            pb.setTotalPage(albumResVoPageBean.getTotalPage());
            pb.setCur(albumResVoPageBean.getCur());
            pb.setPageSize(albumResVoPageBean.getPageSize());
            pb.setStart(albumResVoPageBean.getStart());
            pb.setFirst(albumResVoPageBean.getFirst());
            pb.setLast(albumResVoPageBean.getLast());
            pb.setPre(albumResVoPageBean.getPre());
            pb.setNext(albumResVoPageBean.getNext());
            pb.setDataList(new ArrayList<>());
            for (int i = 0; i < albumResVoPageBean.getDataList().size(); i++) {
                AlbumResVo albumResVo = albumResVoPageBean.getDataList().get(i);
                ResVo resVo = new ResVo();
                resVo.setCode(albumResVo.getCode());
                resVo.setName(albumResVo.getName());
                resVo.setArtistName(albumResVo.getArtistName());
                resVo.setImage(albumResVo.getImage());
                resVo.setAlbumCode(albumResVo.getAlbumCode());
                resVo.setSort(albumResVo.getSort());

                pb.getDataList().add(resVo);
            }
            ResListResponse responseData = new ResListResponse();
            responseData.setPb(pb);
            responseData.setCode(albumResListResponse.getCode());
            responseData.setStreamNo(albumResListResponse.getStreamNo());
            responseData.setText(albumResListResponse.getText());
            responseData.setTag(albumResListResponse.getTag());
            responseData1 = responseData;
        }
        return responseData1;
    }

    @Override
    public boolean isFirstPageEmpty() {
        // Only page number 1 counts; if other pages are loaded but page 1 is not, this still
        // reports empty.
        PageBean<ResVo> page = pages.get(1);
        return page == null;
    }

    @Override
    public void requestAndPlayByType(String value, String dataValue, int index) {
        // Reads the current user id on every request rather than keeping the one from
        // construction.
        userId = UserIdUtil.getCurrentId();
        fragment.showPlayInfo(value, dataValue, "" + index, 0, 0);
        super.requestAndPlayByType(value, dataValue, index);
    }

    /** The list's flag 1: the album is among the user's favourites, so the player's 收藏 starts as the remove state. */
    @Override
    protected void onListSuccess(boolean isGoPlay, ListResponse bean, int errorIndex) {
        // A reply with no list leaves the collected state as it was.
        if (bean.getList() != null) fragment.showCollected(bean.getList().getFlag() == 1);
        super.onListSuccess(isGoPlay, bean, errorIndex);
    }

    @Override
    protected void reqOtherResList(final boolean isFirst, final String type, final String value, int pageIndex, final int reqPageSize, final int tempStart) {
        LogUtils2.debugWithTag(logTag, " reqRecommendData , type = " + type + " value = " + value + " cur = " + pageIndex + "  reqPageSize = " + reqPageSize);
        //获取推荐内容
        RecommendProcess recommendProcess = new RecommendProcess();
        recommendProcess.recommendResources(ConfigManager.getProjectBean().getProject(), UserIdUtil.getCurrentId(), pageIndex, getPageSize(), new BeanCallback<ResListResponse>(ResListResponse.class) {
            @Override
            public void onSuccess(ResListResponse response) {
                onResListSuccess(isFirst, response, tempStart);
            }

            @Override
            public void onError(Call call, Exception ex, int id) {
                // Any network error is handled as a failed load with no page, which shows the
                // no-data toast and schedules the fragment's delayed message.
                onLoadFailed(isFirst, null, tempStart);
            }
        });
    }

    @Override
    public int getLoadedCount() {
        // Sums the sizes of every stored page; null entries add nothing.
        int count = 0;

        Set<Integer> keys = pages.keySet();
        for (int key : keys) {
            PageBean<ResVo> bean = pages.get(key);
            if (bean != null) {
                count += bean.getDataList().size();
            }
        }

        return count;
    }

    @Override
    protected void putPage(int pCur, PageBean<ResVo> bean) {
        // A null page is still passed on but leaves startPosition unchanged.
        if (bean != null) {
            int start = bean.getStart();
            if (startPosition == -1) {
                startPosition = start;
            } else {
                if (start < startPosition) {
                    startPosition = start;
                }
            }
        }
        LogUtils2.infoWithTag(logTag, "setCurPageBean:mStartPosition =  " + startPosition);
        super.putPage(pCur, (bean));
    }

    @Override
    public void onLoadFailed(boolean isFirst, PageBean<ResVo> pb, int tempStart) {
        // Every failure is handled the same way, whatever isFirst is: the failure time and message
        // are logged, a toast is shown, and a message is sent to the fragment after two seconds.
        PlayerLogManager.getInstance().getPlayerLogRecord().getDataFailAfterTime = DateUtil.formatWith(Calendar.getInstance().getTime(), DateUtil.timeFormatHolder.get());
        PlayerLogManager.getInstance().getPlayerLogRecord().getDataFailMessage = "no related resource";
        ToastUtils.showToast(AppCommon.getInstance(), R.string.finish_after_no_data);
        HandlerUtils.sendEmptyMessageDelayed(fragment.uiHandler, 18, 2000L);
    }

    @Override
    public void onLoadSuccess(boolean isFirst, PageBean<ResVo> pb, int tempStart) {
        PlayerLogManager.getInstance().getPlayerLogRecord().getDataSuccessAfterTime = DateUtil.formatWith(Calendar.getInstance().getTime(), DateUtil.timeFormatHolder.get());
        // Only the first page decides whether there is anything to play; an empty first page is
        // handled like a failure.
        if (isFirst) {
            if (pb == null
                    || pb.getDataList().size() <= 0) {
                ToastUtils.showToast(AppCommon.getInstance(), R.string.finish_after_no_data);
                PlayerLogManager.getInstance().getPlayerLogRecord().getDataFailMessage = "no related resource";
                HandlerUtils.sendEmptyMessageDelayed(fragment.uiHandler, 18, 2000L);
            } else {
                if (fragment.playerService != null) {
                    // Passes the start offset and page number as the message arguments; without a
                    // player service nothing is sent and only the reason is logged.
                    HandlerUtils.sendMessage(fragment.uiHandler, 34, tempStart, pb.getCur());
                } else {
                    PlayerLogManager.getInstance().getPlayerLogRecord().getDataFailMessage = "mPlayerService is null";
                }
            }
        } else {
            // Later pages send a different message with the same two arguments.
            HandlerUtils.sendMessage(fragment.uiHandler, 39, tempStart, pb.getCur());
        }
    }

    @Override
    public int nextIndex(int playMode) {
        // With a fixed total the inherited logic is used; otherwise the step is taken among the
        // loaded items only.
        if (isFixedTotal()) {
            return super.nextIndex(playMode);
        } else {
            int retPosition = getRelativePosition();
            int count = getLoadedCount();
            if (count <= 0) return 0;
            // The field playMode is the play order, while the parameter playMode is the direction:
            // 1 steps back and 2 steps forward, each wrapping at the ends. E.g. startPosition 20,
            // position 24, count 5: relative index 4, forward wraps to 0, and 0 + 24 - 4 returns
            // 20.
            int order = this.playMode;
            if (order == 1) {// 列表顺序播放
                if (playMode == 1) {
                    retPosition--;
                    if (retPosition < 0) {
                        retPosition = count - 1;
                    }
                } else if (playMode == 2) {
                    retPosition++;
                    if (retPosition > count - 1) {
                        retPosition = 0;
                    }
                }
            } else if (order == 2 && count > 1) {// 随机播放
                // Random order picks any loaded index except the current one; with a single item
                // the index stays.
                retPosition = CommonUtil.getRandomExcluding(getRelativePosition(), count);
            }
            // The step is taken in the loaded list; the caller plays an absolute position.
            return retPosition + position - getRelativePosition();
        }
    }

    @Override
    public int getRelativePosition() {
        // Without a fixed total the position is made relative to startPosition, e.g. position 24
        // with startPosition 20 gives 4; before any page is stored the position is returned
        // unchanged.
        if (isFixedTotal()) {
            return position;
        } else {
            if (startPosition == -1) {
                return position;
            } else {
                return position - startPosition;
            }
        }
    }

    @Override
    public int getMinStart() {
        return startPosition;
    }

}
