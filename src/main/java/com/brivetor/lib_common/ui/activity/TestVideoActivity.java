/*
 * Plays a cycling list of three remote videos on a SurfaceView through one MediaPlayer. The player
 * is created in surfaceCreated and released in surfaceDestroyed, so it only exists while the
 * surface does. The button resets the player, gives it the next URL from nextUrl and prepares it
 * asynchronously. onPrepared then starts playback.
 */
package com.brivetor.lib_common.ui.activity;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.process.constant.CommonHost;
import com.brivetor.utils.LogUtils2;

import java.io.IOException;
import java.util.ArrayList;

@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
public class TestVideoActivity extends
        BaseActivity {
    private static final String TAG = "TestVideoActivity";
    /**
     * Non-null only between surfaceCreated and surfaceDestroyed.
     */
    private MediaPlayer mediaPlayer;
    private SurfaceView surfaceView;

    /**
     * Left empty until the first nextUrl call fills it.
     */
    ArrayList<String> videoUrls = new ArrayList<>();
    /**
     * Index of the URL the next nextUrl call returns.
     */
    private int playIndex;

    /**
     * Returns the URLs in turn: the first three calls give indexes 0, 1 and 2; on the fourth,
     * playIndex 3 is not below the size 3, so it resets to 0 and the first URL plays again.
     */
    private String nextUrl() {
        // The list is filled only while empty, so the three URLs are added once.
        if (videoUrls.size() == 0) {
            videoUrls.add(CommonHost.HOST_FILE + "6160d97432024deb9375127447fe9dce/2487c3192ef24e398097e28270febce3-f8f4cf1eb9c0e75d3d784688ebfe0fe0-sd.mp4");
            videoUrls.add(CommonHost.HOST_FILE + "33a1b1dea4944500bf32753a25b54be3/f4c81cb73a3d40cbade703f460b87ef1-a5b7d8911cc7d347a9c9dd7e9b1d521b.mp4");
            videoUrls.add(CommonHost.HOST_FILE + "sv/1004339b-16a571564a2/1004339b-16a571564a2.mp4");
        }

        if (playIndex >= videoUrls.size()) {
            playIndex = 0;
        }

        String url = videoUrls.get(playIndex);
        playIndex++;
        return url;
    }

    /**
     * Binds a new player to the surface holder. No data source is set here, so nothing plays until
     * the button is pressed.
     */
    private void preparePlayer(SurfaceHolder holder) {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDisplay(holder);
        mediaPlayer.setOnPreparedListener(this::onPrepared);
    }

    /**
     * Runs once prepareAsync finishes and starts the same player that the listener was registered
     * on.
     */
    private void onPrepared(MediaPlayer mp) {
        LogUtils2.infoWithTag(TAG, "onPrepared: ");
        mediaPlayer.start();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_test_video);

        findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Playback is paused before the reset below.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }
                    // 切换视频前回到空闲状态，否则再次设置数据源会抛出异常
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(nextUrl());
                    // Returns at once; playback begins later in onPrepared.
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    // A data source that cannot be opened is only printed to the log.
                    e.printStackTrace();
                }
            }
        });

        surfaceView = findViewById(R.id.surface);

        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                preparePlayer(holder);
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                // Released and set to null so the next surfaceCreated builds a fresh player.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        });

    }


}
