/*
 * Hosts a single VideoPlayFragment and puts a tint layer over the whole content area. onCreate
 * sets the layout and then runs setupMask, init and CoreManager.checkInit, in that order. init
 * reads the intent extras and places the fragment. setupMask adds the tint view and turns it on or
 * off from a stored boolean, and applyMask and clearMask can switch it later.
 */
package com.brivetor.lib_common.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.prisazo.core.utils.CoreManager;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.ui.fragment.player.VideoPlayFragment;

import app.channel.Storage;
import com.brivetor.lib_common.constant.ConfigManager;
import app.keys.ExtraKeys;

public class VideoActivity extends BaseActivity {

    private ViewGroup rootView;
    /**
     * Created by setupMask; applyMask and clearMask only change its background color.
     */
    private FrameLayout viewMask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fame);

        // Runs after setContentView, because it adds to the content root that the layout fills.
        setupMask();
        init();
        CoreManager.checkInit();
    }

    @Override
    protected boolean isFocusTrackingEnabled() {
        return false;
    }

    /**
     * 根据传递过来的参数，显示视频播放Fragment
     *
     * @param type        播放类型
     * @param value       播放ID
     * @param resType     资源类型
     * @param tagIndex    列表索引
     * @param episode     所在集数
     * @param position    位置
     * @param operaSeries 所在子集
     */
    private void showVideoFragment(String type, String value, int resType, int tagIndex, int episode, int position, String operaSeries) {
        // replace removes any fragment already in the container before adding the new one.
        VideoPlayFragment videoPlayFragment = VideoPlayFragment.newInstance(type, value, resType, tagIndex, episode, position, operaSeries);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment, videoPlayFragment)
                .commit();
    }

    /**
     * 解析传递过来的值，执行相对应的动作
     */
    protected void init() {
        ViewGroup fragment = findViewById(R.id.fragment);
        // Empties the container before the fragment transaction adds to it.
        fragment.removeAllViews();

        Bundle extras = getIntent().getExtras();
        // With no extras, no fragment is shown and the container stays empty.
        if (null != extras) {
            String type = extras.getString(ExtraKeys.TYPE);
            String value = extras.getString(ExtraKeys.VALUE);
            // Missing int extras read as 0 through Bundle.getInt.
            int tagIndex = extras.getInt(ExtraKeys.CIRCULATION);
            int episode = extras.getInt(ExtraKeys.PROGRESS);
            int position = extras.getInt(ExtraKeys.POSITION);
            // Without a RES_TYPE extra, the project bean's resType is used.
            int resType = extras.getInt(ExtraKeys.RES_TYPE, ConfigManager.getProjectBean().getResType());
            // operaSeries comes from the TAGID extra.
            String operaSeries = extras.getString(ExtraKeys.TAGID);
            showVideoFragment(type, value, resType, tagIndex, episode, position, operaSeries);
        }


    }


    public void clearMask() {
        // Color 0 has zero alpha, so the mask is fully transparent.
        viewMask.setBackgroundColor(0);
    }

    public void applyMask() {

        // For alpha 30, rate is 0.375 and alphaColor returns argb(67, 128, 116, 37).
        viewMask.setBackgroundColor(alphaColor(30));
    }

    /**
     * Clamps alpha to 10..80 and scales it to rate = alpha / 80. Higher rates raise opacity and
     * lower every color channel: 10 gives argb(22, 176, 158, 52), and 80 gives argb(180, 10, 10,
     * 0).
     */
    public int alphaColor(int alpha) {

        if (alpha < 10) alpha = 10;
        if (alpha > 80) alpha = 80;
        float rate = ((float) alpha) / 80;

        return Color.argb((int) (180 * rate), (int) (200 - 190 * rate), (int) (180 - 170 * rate), (int) (60 - 60 * rate));
    }

    protected void setupMask() {
        rootView = findViewById(android.R.id.content);

        //创建蒙版视图
        viewMask = new FrameLayout(this);

        //默认透明
        viewMask.setBackgroundColor(0);

        //定义 LayoutParams
        WindowManager.LayoutParams maskParams = new WindowManager.LayoutParams();
        maskParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        maskParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        maskParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Added last to the content root, so it is drawn over the layout set by setContentView.
        rootView.addView(viewMask, maskParams);


        //设置是否有蒙版
        boolean isMask = Storage.getBoolean("is_open_eyes_protect_model", Boolean.FALSE);
        if (isMask) {
            applyMask();
        } else {
            clearMask();
        }


    }
}
