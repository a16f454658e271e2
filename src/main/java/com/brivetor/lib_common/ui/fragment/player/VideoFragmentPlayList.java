/*
 * Manages the video fragment's play list on top of AbsPlayListManager. It requests recommended
 * resources one page at a time through RecommendProcess and stores the loaded pages in the
 * inherited pageBeanMap, keyed by page number. It reports each outcome to VideoPlayFragment by
 * posting messages to its playHandler. setCurPageBean keeps mStartPosition at the lowest page
 * start seen so far. Unless isAllPosition is set, getPosition and getLastOrNextPosition work from
 * allPosition, measured against that start and bounded by the count of loaded items.
 * changeResponse converts album list responses into the ResListResponse shape the list works with.
 */
package com.brivetor.lib_common.ui.fragment.player;

import com.brivetor.http.net.BeanCallback;
import android.content.Context;

import com.dr.iptv.msg.res.album.AlbumResListResponse;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.vo.AlbumResVo;
import com.dr.iptv.msg.vo.ResVo;
import com.dr.iptv.util.PageBean;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.ui.fragment.home.RecommendProcess;
import com.brivetor.lib_common.utils.HandlerUtils;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.library_player.player.AbsPlayListManager;
import com.brivetor.library_player.utils.PlayerLogManager;

import d.a.d.DateUtil;
import com.brivetor.utils.LogUtils2;
import d.a.d.CycleUtil;
import com.brivetor.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

class VideoFragmentPlayList extends AbsPlayListManager {
    /**
     * Fragment that receives the handler messages and the test play info.
     */
    private final VideoPlayFragment mVideoPlayFragment;
    /**
     * -1 until the first non-null page arrives; after that it holds the smallest page start seen,
     * used to turn allPosition into a position within the loaded items.
     */
    private int mStartPosition = -1;
    /**
     * When true, positions are absolute and getLastOrNextPosition defers to the base class.
     */
    private boolean isAllPosition;

    public VideoFragmentPlayList(Context context, VideoPlayFragment videoPlayFragment, String type, int value) {
        super(context, type, value, ConfigManager.getProjectBean().getProject());
        this.mVideoPlayFragment = videoPlayFragment;
    }

    /**
     * Returns null unless the response, its page bean and a non-empty data list all exist.
     * Otherwise it copies every paging field, then copies code, name, artist, image, album code
     * and sort from each AlbumResVo into a new ResVo in the same order, so 3 album items give 3
     * ResVo; other ResVo fields keep their defaults.
     */
    public static ResListResponse changeResponse(AlbumResListResponse albumResListResponse) {
        ResListResponse data = null;
        if (albumResListResponse != null) {
            if (albumResListResponse.getPb() != null) {
                if (albumResListResponse.getPb().getDataList() != null) {
                    if (albumResListResponse.getPb().getDataList().size() != 0) {
                        PageBean<ResVo> resPageBean = new PageBean<>();
                        PageBean<AlbumResVo> albumResPageBean = albumResListResponse.getPb();
                        resPageBean.setTotalCount(albumResPageBean.getTotalCount());
                        resPageBean.setTotalPage(albumResPageBean.getTotalPage());
                        resPageBean.setCur(albumResPageBean.getCur());
                        resPageBean.setPageSize(albumResPageBean.getPageSize());
                        resPageBean.setStart(albumResPageBean.getStart());
                        resPageBean.setFirst(albumResPageBean.getFirst());
                        resPageBean.setLast(albumResPageBean.getLast());
                        resPageBean.setPre(albumResPageBean.getPre());
                        resPageBean.setNext(albumResPageBean.getNext());

                        List<ResVo> dataList = new ArrayList<>();
                        resPageBean.setDataList(dataList);
                        for (int i = 0; i < albumResPageBean.getDataList().size(); i++) {
                            AlbumResVo albumResVo = albumResPageBean.getDataList().get(i);
                            ResVo resVo = new ResVo();
                            resVo.setCode(albumResVo.getCode());
                            resVo.setName(albumResVo.getName());
                            resVo.setArtistName(albumResVo.getArtistName());
                            resVo.setImage(albumResVo.getImage());
                            resVo.setAlbumCode(albumResVo.getAlbumCode());
                            resVo.setSort(albumResVo.getSort());
                            dataList.add(resVo);
                        }
                        data = new ResListResponse();
                        data.setPb(resPageBean);
                        data.setCode(albumResListResponse.getCode());
                        data.setStreamNo(albumResListResponse.getStreamNo());
                        data.setText(albumResListResponse.getText());
                        data.setTag(albumResListResponse.getTag());
                    }
                }
            }
        }
        return data;
    }

    @Override
    public int getCurrentCount() {
        // Sums the item counts of every page loaded so far and counts a null page as zero; pages 1
        // and 2 holding 20 and 7 items give 27.
        int currentCount = 0;
        for (int page : pageBeanMap.keySet()) {
            PageBean<ResVo> resVoPageBean = pageBeanMap.get(page);
            currentCount += resVoPageBean != null ? resVoPageBean.getDataList().size() : 0;
        }
        return currentCount;
    }

    @Override
    public void getDataFailAfter(boolean isGoPlay, PageBean<ResVo> pageBean, int token) {
        // Logs the failure time and message, toasts, then posts message 18 to the fragment after
        // 2000 ms.
        PlayerLogManager.getInstance().getPlayerLogRecord().getDataFailAfterTime = DateUtil.format(Calendar.getInstance().getTime(), DateUtil.FORMAT_HOLDER.get());
        PlayerLogManager.getInstance().getPlayerLogRecord().getDataFailMessage = "no related resource";
        ToastUtils.showToast(AppCommon.getInstance(), R.string.finish_after_no_data);
        HandlerUtils.send_EmptyMessageDelayed(mVideoPlayFragment.playHandler, 18, 2000);
    }

    @Override
    public void getDataSuccessAfter(boolean isGoPlay, PageBean<ResVo> pageBean, int token) {
        PlayerLogManager.getInstance().getPlayerLogRecord().getDataSuccessAfterTime = DateUtil.format(Calendar.getInstance().getTime(), DateUtil.FORMAT_HOLDER.get());
        // With isGoPlay, a null or empty page is handled like a failure. A non-empty page posts
        // message 34 with the token and page number, but only when playerService exists. Without
        // isGoPlay, any non-null page posts message 39, even an empty one.
        if (isGoPlay) {
            if (pageBean == null || pageBean.getDataList().size() <= 0) {
                ToastUtils.showToast(AppCommon.getInstance(), R.string.finish_after_no_data);
                PlayerLogManager.getInstance().getPlayerLogRecord().getDataFailMessage = "no related resource";
                HandlerUtils.send_EmptyMessageDelayed(mVideoPlayFragment.playHandler, 18, 2000);
            } else {
                if (mVideoPlayFragment.playerService != null) {
                    HandlerUtils.obtain_send_Message(mVideoPlayFragment.playHandler, 34, token, pageBean.getCur());
                } else {
                    PlayerLogManager.getInstance().getPlayerLogRecord().getDataFailMessage = "mPlayerService is null";
                }
            }
        } else {
            if (pageBean != null) {
                HandlerUtils.obtain_send_Message(mVideoPlayFragment.playHandler, 39, token, pageBean.getCur());
            }
        }
    }

    @Override
    public int getLastOrNextPosition(int direction) {
        if (isAllPosition) {
            return super.getLastOrNextPosition(direction);
        }
        // Starts from allPosition and wraps within the loaded item count; with no items it returns
        // 0.
        int position = allPosition;
        int count = getCurrentCount();
        if (count <= 0) {
            return 0;
        }
        // In mode 1, direction 1 steps back and direction 2 steps forward, wrapping at both ends.
        // With 27 items, position 0 going back gives 26 and position 26 going forward gives 0.
        if (play_circulation_model == 1) {
            if (direction == 1) {
                position--;
                if (position < 0) {
                    position = count - 1;
                }
            } else if (direction == 2) {
                position++;
                if (position > count - 1) {
                    position = 0;
                }
            }
        } else if (play_circulation_model == 2) {
            if (count > 1) {
                position = CycleUtil.getNext(getPosition(), count);
            }
        }
        return position;
    }

    @Override
    public int getPosition() {
        // If the first page loaded started at 40 and allPosition is 45, this returns 5. Before any
        // page arrives it returns allPosition as is.
        if (isAllPosition()) {
            return allPosition;
        }
        if (mStartPosition == -1) {
            return allPosition;
        } else {
            return allPosition - mStartPosition;
        }
    }

    @Override
    public int getStartPosition() {
        return mStartPosition;
    }

    @Override
    public boolean isAllPosition() {
        return isAllPosition;
    }

    @Override
    public boolean isLoadTopMore() {
        // True as long as page 1 has not been stored in pageBeanMap.
        return pageBeanMap.get(1) == null;
    }

    @Override
    public void reqDataAndPlay(String type, String value, int position) {
        // Refreshes userId and records the request in the fragment's test info, with zero error
        // codes, before the base class starts the request.
        userId = UserIdUtil.getCurrentId();
        mVideoPlayFragment.setTestPlayInfo(type, value, position + "", 0, 0);
        super.reqDataAndPlay(type, value, position);
    }

    @Override
    protected void reqRecommendData(boolean isGoPlay, String type, String value, int cur, int reqPageSize, final int token) {
        // type, value and reqPageSize are only logged. The request sends the project, the current
        // user, cur and getReqPageSize(). The token travels through both callbacks so the result
        // is tied to this request.
        LogUtils2.debug(TAG, " reqRecommendData , type = " + type + " value = " + value + " cur = " + cur + "  reqPageSize = " + reqPageSize);
        RecommendProcess recommendProcess = new RecommendProcess();
        recommendProcess.recommendRes(ConfigManager.getProjectBean().getProject(),
                UserIdUtil.getCurrentId(), cur,getReqPageSize(),
                new BeanCallback<ResListResponse>(ResListResponse.class) {
                    @Override
                    public void onSuccess(ResListResponse resListResponse) {
                        // Success goes through the base class's response handling, which leads on
                        // to getDataSuccessAfter.
                        onSuccessResListResponse(isGoPlay, resListResponse, token);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any error is reported as a failure with no page.
                        getDataFailAfter(isGoPlay, null, token);
                    }
                });
    }

    @Override
    protected void setCurPageBean(int cur, PageBean<ResVo> pageBean) {
        // A null page leaves mStartPosition unchanged. Pages starting at 20, then 0, then 40 leave
        // it at 0.
        if (pageBean != null) {
            int start = pageBean.getStart();
            if (mStartPosition == -1) {
                mStartPosition = start;
            } else if (start < mStartPosition) {
                mStartPosition = start;
            }
        }
        LogUtils2.info(TAG, "setCurPageBean:mStartPosition =  " + mStartPosition );
        super.setCurPageBean(cur, pageBean);
    }

}
