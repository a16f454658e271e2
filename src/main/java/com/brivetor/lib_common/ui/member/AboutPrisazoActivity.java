package com.brivetor.lib_common.ui.member;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.focus.FocusListenerUtils;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.ui.member.fragment.FragmentAboutPrisazo;
import com.brivetor.lib_common.ui.member.fragment.FragmentAboutProduct;

/**
 * Shows one of two about pages in fl_container. The arrow buttons or D-pad left/right switch
 * between the product page and the prisazo page.
 */
public class AboutPrisazoActivity extends BaseActivity implements View.OnClickListener {
    private FragmentAboutProduct productFragment;
    private FragmentAboutPrisazo prisazoFragment;
    private ImageView leftButton, rightButton;
    private Animation shakeAnimation;

    private final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                v.startAnimation(shakeAnimation);
            } else {
                v.clearAnimation();
            }
        }
    };
    private Fragment currentFragment = null;
    /**
     * Set for 600 ms after each switch. While it is set, onKeyDown ignores left/right, so held or
     * repeated keys don't stack transactions during the slide animation.
     */
    private boolean isSwitching = false;

    private final Handler switchLockHandler = new Handler();
    private final Runnable resetSwitchingTask = new Runnable() {
        @Override
        public void run() {
            isSwitching = false; // 重置标志
        }
    };

    private void switchFragment(boolean toProduct) {

        isSwitching = true; // 锁定状态
        // Dropping the pending reset before posting a new one makes the 600 ms lock always count
        // from the latest switch.
        switchLockHandler.removeCallbacks(resetSwitchingTask); // 移除之前的任务
        switchLockHandler.postDelayed(resetSwitchingTask, 600);

        // The product page shows only the right arrow, which leads to the prisazo page. The prisazo
        // page shows only the left arrow, which leads back.
        if (toProduct) {
            leftButton.setVisibility(View.GONE);
            rightButton.setVisibility(View.VISIBLE);
            currentFragment = productFragment;

        } else {
            leftButton.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.GONE);
            currentFragment = prisazoFragment;
        }

        // replace() keeps a single fragment in the container. The product page slides with the
        // push_right animations and the prisazo page with push_left.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(
                toProduct ? R.anim.push_right_in : R.anim.push_left_in,  // 进入动画
                toProduct ? R.anim.push_right_out : R.anim.push_left_out,
                toProduct ? R.anim.push_right_in : R.anim.push_left_in,
                toProduct ? R.anim.push_right_out : R.anim.push_left_out  // 退出动画
        ).replace(R.id.fl_container, currentFragment).commit();
    }

    private void initViews() {
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        leftButton = findViewById(R.id.ib_left);
        rightButton = findViewById(R.id.ib_right);
        // The listener is attached after this focus request, so it misses the first focus. The
        // shake is started by hand at the end of this method instead.
        rightButton.requestFocus();
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        FocusListenerUtils.setFocusListener(rightButton, focusListener);
        FocusListenerUtils.setFocusListener(leftButton, focusListener);
        rightButton.startAnimation(shakeAnimation);
    }

    @Override
    public void onClick(View v) {

        if (v == leftButton) {
            switchFragment(true);
        } else {
            switchFragment(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_prisazo);
        productFragment = new FragmentAboutProduct();
        prisazoFragment = new FragmentAboutPrisazo();
        // This must match the fragment shown in the container, or onKeyDown's page checks are
        // wrong on the first key press.
        currentFragment = productFragment;
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (restored instanceof FragmentAboutProduct) {
            productFragment = (FragmentAboutProduct) restored;
            currentFragment = productFragment;
        } else if (restored instanceof FragmentAboutPrisazo) {
            prisazoFragment = (FragmentAboutPrisazo) restored;
            currentFragment = prisazoFragment;
        } else {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, productFragment)
                    .commit();
        }
        initViews();
        if (currentFragment == prisazoFragment) {
            leftButton.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending lock reset so it never runs after the activity is gone.
        switchLockHandler.removeCallbacks(resetSwitchingTask);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!isSwitching) {
            // Right on the product page goes to prisazo, and left on prisazo goes back. Any other
            // key, or any key during the lock, falls through to super.
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && currentFragment == productFragment) {
                switchFragment(false);
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && currentFragment != productFragment) {
                switchFragment(true);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
