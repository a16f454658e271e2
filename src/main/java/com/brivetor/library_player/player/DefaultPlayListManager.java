/*
 * Handles the results of loading a playlist page for a play fragment. A successful load with at
 * least one item plays the current item through the fragment. An empty page or a failed load shows
 * a short toast and closes the fragment two seconds later, using the handler it was given. The
 * superclass gets the code, the sort order and the project taken from ConfigManager.
 */
package com.brivetor.library_player.player;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.dr.iptv.msg.vo.ResVo;
import com.dr.iptv.util.PageBean;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.library_player.BasePlayFragment;
import com.brivetor.library_player.utils.Loger;

/**
 * 默认的播放列表管理
 */

public class DefaultPlayListManager extends AbsPlayListManager {


    protected Handler mHandler;
    protected BasePlayFragment mBasePlayFragment;


    /**
     * Java runs the super call first, so these null checks happen only after the superclass has
     * received the context. The fragment is stored without any check.
     */
    public DefaultPlayListManager(Context context, Handler handler, BasePlayFragment playFragment, String code, int sort) {
        super(context, code, sort, ConfigManager.getProjectBean().getProject());
        if (context == null) {
            throw new NullPointerException("context is null");
        }
        if (handler == null) {
            throw new NullPointerException("handler is null");
        }
        mHandler = handler;
        mBasePlayFragment = playFragment;
    }

    /**
     * Both result callbacks post this same instance, so the fragment is closed on the thread of
     * the handler that was passed in.
     */
    protected Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mBasePlayFragment.finishFragment();
        }
    };

    @Override
    public void getDataSuccessAfter(boolean isSuccess, PageBean<ResVo> pb, int cur) {
        Loger.i(TAG, "getDataSuccessAfter: 播控页请求数据回调成功");
        // When isSuccess is false this callback does nothing at all.
        if (isSuccess) {
            if (pb != null && pb.getDataList() != null && pb.getDataList().size() > 0) {
                Loger.i(TAG, "getDataSuccessAfter: ");
                // If the fragment has no player service yet, the loaded page is not played here.
                if (mBasePlayFragment.playerService != null) {
                    mBasePlayFragment.playMedia(getCurrentResVo(), cur);
                }
            } else {
                // When the fragment is detached, getContext is null and no toast is shown, but
                // closing the fragment is still scheduled.
                Context context = mBasePlayFragment.getContext() != null ? mBasePlayFragment.getContext().getApplicationContext() : null;
                if (context != null) {
                    Toast.makeText(context, R.string.finish_after_no_data, Toast.LENGTH_SHORT).show();
                }
                if (mHandler != null) {
                    mHandler.postDelayed(runnable, 2000);
                }

            }

        }
    }

    @Override
    public void getDataFailAfter(boolean isSuccess, PageBean<ResVo> pb, int cur) {
        Loger.i(TAG, "getDataFailAfter: 播控页请求数据回调失败");
        Context context = mBasePlayFragment.getContext() != null ? mBasePlayFragment.getContext().getApplicationContext() : null;
        if (context != null) {
            Toast.makeText(context, R.string.finish_after_no_data, Toast.LENGTH_SHORT).show();
        }
        mHandler.postDelayed(runnable, 2000);

    }
}
