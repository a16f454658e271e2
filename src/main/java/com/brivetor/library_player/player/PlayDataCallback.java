/*
 * Extends the play-list loader with reactions on the fragment's screen. A successful load with
 * items hands the current resource and index to the fragment for playback. An empty list shows a
 * short toast and posts reloadTask, as does a failed load. reloadTask calls the fragment's goBack
 * after two seconds on the supplied handler. The handler and fragment are fixed at construction,
 * and the parent receives the project from ConfigManager.
 */
package com.brivetor.library_player.player;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.brivetor.lib_common.constant.ConfigManager;

import com.dr.iptv.msg.vo.ResVo;
import com.dr.iptv.util.PageBean;
import com.brivetor.lib_common.R;
import com.brivetor.library_player.BasePlayFragment;
import com.brivetor.utils.LogUtils2;

public class PlayDataCallback extends PlayListManager  {
    final protected Handler handler;

    protected BasePlayFragment fragment;

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    public PlayDataCallback(Context context, Handler handler, BasePlayFragment playFragment, String userId, int mode){
        super(context, userId, mode, ConfigManager.getProjectBean().getProject());

        if(context == null){
            throw new NullPointerException("context is null");
        }
        if(handler == null){
            throw  new NullPointerException("handler is null");
        }
        this.handler = handler;
        this.fragment=playFragment;
    }



    @Override
    public void onLoadFailed(boolean isNext, PageBean<ResVo> playListBean, int mode) {
        LogUtils2.infoWithTag(logTag, "getDataFailAfter: 播控页请求数据回调失败");
        // The toast uses the application context and is skipped when the fragment returns no
        // context, but goBack is still scheduled.
        Context context = fragment.getContext() != null ? fragment.getContext().getApplicationContext() : null;
        if(context != null){
            Toast.makeText(context,R.string.finish_after_no_data,Toast.LENGTH_SHORT).show();
        }
        handler.postDelayed(reloadTask,2000L);
    }

    /**
     * Shared by the failure path and the empty-list path; it reads the fragment field when it
     * fires.
     */
    protected Runnable reloadTask = new Runnable() {
        @Override
        public void run() {
            fragment.goBack();
        }
    };

    //请求播放列表完成回调
    @Override
    public void onLoadSuccess(boolean isScuess, PageBean<ResVo> playListBean, int playIndex) {
        LogUtils2.infoWithTag(logTag,"getDataSuccessAfter: 播控页请求数据回调成功");
        // When isScuess is false nothing happens: no playback, no toast and no goBack.
        if(isScuess){
            if(playListBean != null && playListBean.getDataList() != null && playListBean.getDataList().size() > 0){
                LogUtils2.infoWithTag(logTag,"getDataSuccessAfter: ");
                // A non-empty list starts playback only if the fragment already has a
                // playerService; otherwise the result is dropped silently.
                if(fragment.playerService != null) {
                    fragment.playMedia(getCurrentRes(), playIndex);
                }
            }else{
                Context context =  fragment.getContext() != null ? fragment.getContext().getApplicationContext() : null;
                if(context != null){
                    Toast.makeText(context,R.string.finish_after_no_data,Toast.LENGTH_SHORT).show();
                }
                if(handler != null){

                    handler.postDelayed(reloadTask,2000L);
                }
            }
        }
    }


}
