/*
 * Hosts a PlayerFragment and controls the visibility of its menuFragment from remote key presses.
 * Key presses restart a ten second timer whose task posts a HideFragment event; this activity
 * subscribes to that event on the main thread and hides the menu, so it stays registered with
 * EventBus from onCreate until onDestroy. Back hides a visible menu, or, with the menu hidden,
 * needs two presses within two seconds to finish. The player is paused whenever the activity
 * pauses.
 */
package com.brivetor.lib_common.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.bean.HideFragment;
import com.brivetor.lib_common.ui.fragment.radio.PlayerFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class RadioPlayActivity extends BaseActivity {
    private PlayerFragment playerFragment;
    private Handler handler = new Handler();

    private long lastBackPressTime = 0;
    /**
     * Delay in milliseconds between the last key release and the automatic menu hide.
     */
    private long hideDelayMillis = 10000;
    /**
     * Hiding goes through EventBus rather than directly, reaching hideFragment on the main thread.
     */
    private Runnable hideFragmentTask = new Runnable() {
        @Override
        public void run() {
            Log.e("jc","run");
            EventBus.getDefault().post(new HideFragment());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fragment);


        // The activity itself is passed as the global focus-change listener, so that callback
        // comes from BaseActivity, since this class declares none.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(this);

        initFragment();
        EventBus.getDefault().register(this);
    }

    private void initFragment() {
        playerFragment = new PlayerFragment();
        // The fragment is added into the fl_container view, tagged with its simple class name.
        addFragment(R.id.fl_container, playerFragment, PlayerFragment.class.getSimpleName());
    }

    @Override
    public void onBackPressed() {
        // The transaction is opened on the child manager of the first fragment in the list; hiding
        // menuFragment only takes effect if that manager is the one holding it.
        List<Fragment> fs = getSupportFragmentManager().getFragments();
        Fragment fragment = fs.get(0);
        FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
        if (playerFragment.menuFragment.isHidden()) {
            // Two presses within 2000 ms finish the activity: presses at 0 and 1500 ms exit, while
            // presses at 0 and 2500 ms just show the tip again.
            if (System.currentTimeMillis() - lastBackPressTime < 2000) {
                finish();
            } else {
                // Without the tip view the press is ignored and lastBackPressTime keeps its old
                // value.
                if(playerFragment.exitTipView==null)
                    return;
                playerFragment.exitTipView.setVisibility(View.VISIBLE);
                lastBackPressTime = System.currentTimeMillis();
                // The tip is hidden again after the same two seconds that bound the second press.
                playerFragment.exitTipView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playerFragment.exitTipView.setVisibility(View.GONE);
                    }
                }, 2000);
            }
        } else {
            // With the menu showing, back only hides it.
            transaction.hide(playerFragment.menuFragment);
            transaction.commit();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // 左Shift键或菜单键切换侧边菜单的显示
        if (event.getAction() == KeyEvent.ACTION_DOWN && (event.getKeyCode() == 59 || event.getKeyCode() == 82)) {
            List<Fragment> fs = getSupportFragmentManager().getFragments();
            Fragment fragment = fs.get(0);
            FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
            // Toggling happens on ACTION_DOWN; the matching ACTION_UP still restarts the hide
            // timer below.
            if (playerFragment.menuFragment != null ) {
                if (playerFragment.menuFragment.isHidden()) {
                    transaction
                            .setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out).show(playerFragment.menuFragment).commit();
                } else {

                    transaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out).hide(playerFragment.menuFragment).commit();
                }
            }
        }

        // Each key down cancels the pending hide and each key up schedules it again, so the menu
        // hides ten seconds after the last key release.
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                // 用户按下遥控器按钮，取消隐藏Fragment
                handler.removeCallbacks(hideFragmentTask);
                break;
            case KeyEvent.ACTION_UP:
                // 用户松开遥控器按钮，启动定时隐藏Fragment
                handler.postDelayed(hideFragmentTask, hideDelayMillis);
                break;
        }
        // The event always continues to normal dispatch, so keys still reach focused views after
        // toggling.
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending task stops it from posting an event after this activity has
        // unregistered.
        handler.removeCallbacks(hideFragmentTask);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playerFragment != null && playerFragment.player != null) {
            // Stops playback when the activity leaves the foreground; the null checks cover a
            // pause before the fragment or its player exists.
            playerFragment.player.pause();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideFragment(HideFragment event) {
        List<Fragment> fs = getSupportFragmentManager().getFragments();
        Fragment fragment = fs.get(0);
        FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
        // Only a visible menu is hidden, so a timer firing while the menu is already hidden does
        // nothing.
        if (playerFragment.menuFragment != null && !playerFragment.menuFragment.isHidden()) {
            transaction.hide(playerFragment.menuFragment).commit();
        }
    }
}
