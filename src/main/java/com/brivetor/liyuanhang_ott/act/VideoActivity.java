/*
 * Plays a video by hosting a VideoPlayFragment in R.id.fragment, built from intent extras plus an
 * episode position and playback progress. onCreate sets the layout and calls init, which reads the
 * values and then replaces the container's content with the fragment. onPause stores the player's
 * current position in progress, and onSaveInstanceState writes that progress with the current
 * episode, so a recreated activity resumes where it was.
 */
package com.brivetor.liyuanhang_ott.act;

import android.os.Bundle;
import android.view.ViewGroup;


import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.library_player.constant.ConstantPlayerKey;
import com.brivetor.lib_common.ui.fragment.player.VideoPlayFragment;
import com.brivetor.ylhb.R;

/**
 * @desc 播放页面
 */

public class VideoActivity extends BaseActivity {
    /**
     * These start as "" and are overwritten with the extras' strings when extras exist.
     */
    private String type = "";
    private String value = "";
    private int position = 0;//点播节目内集数位置
    private int progress = 0;
    private int circulation = 0;



    private VideoPlayFragment playerFragment;

    private void loadPlayerFragment(){
        // The resource type comes from the project settings rather than the intent; the last
        // fragment argument is null.
        int type1 = ConfigManager.getProjectBean().getResType();
        playerFragment = VideoPlayFragment.newInstance(type, value, type1, circulation, progress, position, null);
        // 参数一为容器的id,参数二为需要跳转的fragment
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, playerFragment).commit();
    }


    protected void init(Bundle savedInstanceState) {
        ViewGroup fragment = findViewById(R.id.fragment);
        // Any views already in the container are removed before the fragment is added.
        fragment.removeAllViews();
        Bundle extras = getIntent().getExtras();
        // Without extras, every field keeps its default and the player still loads.
        if (extras != null) {
            this.type = extras.getString(ConstantPlayerKey.type);
            this.value = extras.getString(ConstantPlayerKey.value);
            // A recreated screen takes the episode and progress it saved (its restored fragment is
            // replaced), a new one the extras'. Once a fragment exists, its current position is kept.
            Bundle from = null != savedInstanceState ? savedInstanceState : extras;
            this.position = null != playerFragment ? playerFragment.playListManager.getRelativePosition() : from.getInt(ConstantPlayerKey.position);
            this.progress = from.getInt(ConstantPlayerKey.progress);
            // circulation always comes from the intent, even when the activity is recreated.
            this.circulation = extras.getInt(ConstantPlayerKey.circulation);
        }
        loadPlayerFragment();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fame);
        init(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Before a fragment exists nothing is written, so init's getInt calls return 0 for both
        // keys.
        if (null != playerFragment) {
            // A recreated screen plays on from here: the episode now playing and the progress saved at onPause.
            outState.putInt(ConstantPlayerKey.position, playerFragment.playListManager.getRelativePosition());
            outState.putInt(ConstantPlayerKey.progress, progress);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (null != playerFragment) {
            // The player position is cast to int before it is stored.
            progress = (int) playerFragment.playerService.getCurrentPosition();
        }
    }
}
