/*
 * Shows a spinning disc image for the playback screen, built on an inflated ImageSwitcher whose
 * factory supplies padded ImageViews with a default image. One infinite ValueAnimator turns
 * whichever view mCurrentView holds, through onAnimationUpdate. next() and previous() choose slide
 * animations, stop the spin and flip the switcher. playerStatePreparedStart() then adopts the
 * newly shown view, reloads the stored URL into it and restarts the spin. play(), pause(),
 * onPause() and onDestroy() map host lifecycle and player state onto the animator.
 */
package com.brivetor.lib_common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common.utils.GlideUtils;

import com.brivetor.utils.LogUtils2;

/**
 * function: 播放界面圆盘专属UI
 */
public class DiskView extends RelativeLayout implements ValueAnimator.AnimatorUpdateListener {
    private static final String TAG = "DiskView";
    private boolean isDebug = false;
    private ImageSwitcher mImageSwitcher;
    /**
     * Created once in initAvatarRotate; it is never replaced, only paused, ended, cancelled or
     * restarted.
     */
    public ValueAnimator mValueAnimator;
    /**
     * Last non-empty URL given to setDiskImage, reloaded into the new current view by
     * playerStatePreparedStart.
     */
    private String mImageUrl;
    /**
     * The view that onAnimationUpdate rotates and that images load into; it changes only in init
     * and playerStatePreparedStart, not when the switcher flips.
     */
    private ImageView mCurrentView;

    public DiskView(Context context) {
        super(context);
        init(context, null);
    }

    public DiskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DiskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Order matters: the layout must be inflated before initView can find the switcher, and the
     * factory must be set before getCurrentView returns a view to cache and rotate.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.disk_view, this, true);
        initView();
        initSwitcher();
        mCurrentView = (ImageView) mImageSwitcher.getCurrentView();
        initAvatarRotate(mCurrentView);

    }

    private void initSwitcher() {
        if (mImageSwitcher != null) {
            // Starts with the downward pair, the same pair next() selects.
            mImageSwitcher.setInAnimation(getContext(), R.anim.disk_down_in);
            mImageSwitcher.setOutAnimation(getContext(), R.anim.disk_down_out);
            int paddingSize = (int) getResources().getDimension(R.dimen.width_139);
            // ViewSwitcher calls this factory for both of its children, so both disc faces get the
            // same padding, background and default image.
            mImageSwitcher.setFactory(() -> {
                ImageView imageView = new ImageView(getContext());
                imageView.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
                imageView.setBackgroundResource(R.drawable.bg_disk);
                imageView.setImageResource(R.mipmap.radio_play_new_default_bg);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER;
                imageView.setLayoutParams(layoutParams);
                return imageView;
            });


        }
    }

    private void initView() {
        mImageSwitcher = (ImageSwitcher) findViewById(R.id.image_switcher_disk);
    }

    private void loadCurrentViewImage(String diskImage) {
        if (mCurrentView != null) {
            // Sizes the request to the view's current measured width and height and crops the
            // image to a circle, with the default disc image as placeholder and error fallback.
            RequestOptions requestOptions = GlideUtils.optionsWithCacheSkip(true).placeholder(R.mipmap.radio_play_new_default_bg)
                    .override(mCurrentView.getWidth(), mCurrentView.getHeight())
                    .error(R.mipmap.radio_play_new_default_bg)
                    .transform(new CircleCrop());
            GlideUtils.loadImageWithOptions(diskImage, mCurrentView, requestOptions);
        }
    }

    /**
     * 下一个或者下首
     */
    private void opeNext() {
        // Stops the spin and detaches this listener, so onAnimationUpdate no longer turns the
        // outgoing view.
        clearRotate(mCurrentView);
        if (mImageSwitcher != null) {
            mImageSwitcher.showNext();
            // After showNext the view reported as next is the one just hidden, so resetting it
            // leaves it upright for its next turn on screen.
            View nextView = mImageSwitcher.getNextView();
            if (nextView != null) {
                nextView.setRotation(0F);
            }
        }
    }

    /**
     * next and previous both flip to the other of the two views; only the slide animation differs.
     */
    public void next() {
        setSwitcherAnimation("down");
        opeNext();
    }


    /**
     * 上一个或者上首
     */
    public void previous() {
        setSwitcherAnimation("up");
        opeNext();
    }

    public void setDiskImage(String posterUrl) {
        // Null or empty URLs are ignored, so both the shown image and mImageUrl keep their
        // previous values.
        if (!TextUtils.isEmpty(posterUrl)) {
            loadCurrentViewImage(posterUrl);
            mImageUrl = posterUrl;
        }
    }

    /**
     * 清空下一个视图的图片
     */
    public void clearCurrentImage() {
        if (mImageSwitcher != null) {
            // Only the hidden view is reset, so the next flip brings in the default image until a
            // new one loads.
            ImageView imageView = (ImageView) mImageSwitcher.getNextView();
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.radio_play_new_default_bg);
            }
        }
    }

    private void clearRotate(ImageView imageView) {
        if (imageView != null
                && mValueAnimator != null
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Pausing and then ending and cancelling leaves the animator stopped; the listener
            // removed here is added back by rePlay.
            pause();
            mValueAnimator.end();
            mValueAnimator.cancel();
            mValueAnimator.removeUpdateListener(this);
        }
    }

    public void initAvatarRotate(View target) {
        if (mValueAnimator == null) {
            // Runs only while no animator exists, so a later call with another target keeps the
            // first animator.
            mValueAnimator = ValueAnimator.ofInt(0, 360);
            mValueAnimator.setStartDelay(200);
            mValueAnimator.setObjectValues("rotation");
            mValueAnimator.setTarget(target);
            // Fifty seconds per cycle, repeated without end at constant speed.
            mValueAnimator.setDuration(50000);
            mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mValueAnimator.setInterpolator(new LinearInterpolator());
            mValueAnimator.addUpdateListener(DiskView.this);
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        long currentPlayTime = animation.getCurrentPlayTime();
        long duration = mValueAnimator.getDuration();
        if (duration > 0) {
            // Rotation comes from elapsed play time, not the animated value: at 12500 ms of 50000
            // ms, 12500 * 720 / 50000 gives 180 degrees.
            mCurrentView.setRotation((float) (currentPlayTime * 360 * 2) / duration);
        }
    }

    private void setSwitcherAnimation(String direction) {
        if (mImageSwitcher != null) {
            if ("down".equals(direction)) {
                // 下一首
                mImageSwitcher.setInAnimation(getContext(), R.anim.disk_down_in);
                mImageSwitcher.setOutAnimation(getContext(), R.anim.disk_down_out);
            } else {
                // 上一首
                mImageSwitcher.setInAnimation(getContext(), R.anim.disk_up_in);
                mImageSwitcher.setOutAnimation(getContext(), R.anim.disk_up_out);
            }
        }
    }

    /**
     * Adds a wrap-content heart image centred in this layout by the RelativeLayout rule.
     */
    private void addDiskHeartView() {
        ImageView diskHeartView = new ImageView(getContext());
        diskHeartView.setImageResource(R.drawable.img_disk_heart);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_IN_PARENT);
        diskHeartView.setLayoutParams(layoutParams);
        addView(diskHeartView);
    }

    /**
     * The spin restarts only when the player is already playing.
     */
    public void onCreate(boolean isPlaying) {
        if (isPlaying) {
            rePlay();
        }
    }

    /**
     * 播放
     */
    private void rePlay() {
        if (isDebug) {
            LogUtils2.debug(TAG, "rePlay: ");
        }
        if (mValueAnimator != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Re-attaches the listener that clearRotate removes; start() begins the animation
            // again.
            mValueAnimator.addUpdateListener(this);
            mValueAnimator.start();
        }
    }

    public boolean play() {
        if (isDebug) {
            LogUtils2.debug(TAG, "play: ");
        }
        if (mValueAnimator != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A started animator resumes where it was paused; otherwise it starts fresh.
            if (mValueAnimator.isStarted()) {
                mValueAnimator.resume();
            } else {
                mValueAnimator.start();
            }
            return false;
        }
        return false;
    }

    public boolean pause() {
        if (mValueAnimator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mValueAnimator.pause();
            }
            // Returns true whenever an animator exists, even on versions where no pause was
            // applied.
            return true;
        }
        return false;
    }

    public void onPause() {
        pause();
    }

    public void onDestroy() {
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
    }

    /**
     * Call after a track switch: it drops any view animation on the old view, adopts the
     * switcher's shown view, resets the hidden one, loads the stored URL and restarts the spin.
     */
    public void playerStatePreparedStart() {
        if (mCurrentView != null) {
            mCurrentView.clearAnimation();
        }
        mCurrentView = (ImageView) mImageSwitcher.getCurrentView();
        clearCurrentImage();
        setDiskImage(mImageUrl);
        rePlay();
    }

    public String getImageUrl() {
        return mImageUrl;
    }
}
