/*
 * Static helpers that build and start view animations: an alpha fade, a one-axis slide and a scale
 * set. Every animation here uses fill-after, so the view keeps its final transform, and durations
 * are 200 ms for fade and scale and 500 ms with deceleration for slides. slideView delegates to
 * createSlideAnimation, then attaches the caller's listener and starts it on the view.
 */
package animation;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

    public AnimationUtil() {
    }

    /**
     * fadeIn true fades from 0 to 1, false from 1 to 0. Fill-after keeps the final alpha, so a
     * faded-out view stays invisible but keeps its visibility state and layout.
     */
    public static void fadeView(View view, boolean fadeIn) {
        float start = 1f;
        float end = 0f;
        if (fadeIn) {
            start = 0f;
            end = 1f;
        }

        Animation anim = new AlphaAnimation(start, end);
        anim.setFillAfter(true);
        anim.setDuration(200);
        view.startAnimation(anim);
        anim.start();
    }

    /**
     * type must be up, down, left or right; any other value makes createSlideAnimation return
     * null, and setting the listener then throws a NullPointerException.
     */
    public static void slideView(View view, String type, String slideType, Animation.AnimationListener listener) {

        //创建动画
        Animation anim = createSlideAnimation(type, slideType);
        //设置动画监听
        anim.setAnimationListener(listener);
        //开始动画
        view.startAnimation(anim);
    }

    /**
     * 创建滑动动画
     * @param type 方向：up:从下到上, down:从上到下, left:从右到左, right:从左到右
     * @param slideType 滑动阶段, start:开始滑动, end:滑动结束
     */
    private static Animation createSlideAnimation(String type, String slideType) {

        // Relative-to-self deltas are fractions of the view's own size, so 1.0 means one full
        // width or height.
        int fromXType = Animation.RELATIVE_TO_SELF;
        int toXType = Animation.RELATIVE_TO_SELF;
        int fromYType = Animation.RELATIVE_TO_SELF;
        int toYType = Animation.RELATIVE_TO_SELF;

        float fromXDelta = 0;
        float toXDelta = 0;
        float fromYDelta = 0;
        float toYDelta = 0;

        // Both X and Y deltas are set; only the axis matching type is used when the animation is
        // built. A slideType other than start or end leaves all deltas at 0, so the view does not
        // move.
        if("start".equals(slideType)) { //开始滑动
            if("up".equals(type) || "left".equals(type)) { //向上(左)滑动
                // Example: up with start goes from one height below to rest, so the view rises
                // into place.
                fromYDelta = 1.0f;
                fromXDelta = 1.0f;
            }
            else if("down".equals(type) || "right".equals(type)) { //向下(右)滑动
                fromYDelta = -1.0f;
                fromXDelta = -1.0f;
            }

            // The start phase always ends at rest, while the end phase below always begins there.
            toYDelta = 0;
            toXDelta = 0;
        }
        else if("end".equals(slideType)) { //滑动结束
            if("up".equals(type) || "left".equals(type)) { //向上(左)滑动
                toYDelta = -1.0f;
                toXDelta = -1.0f;
            }
            else if("down".equals(type) || "right".equals(type)) { //向下(右)滑动
                toYDelta = 1.0f;
                toXDelta = 1.0f;
            }

            fromYDelta = 0;
            fromXDelta = 0;
        }

        Animation anim = null;
        if("up".equals(type) || "down".equals(type)) { //纵向滑动
            // Vertical slides fix X at 0 and use only the Y deltas; horizontal slides below do the
            // reverse.
            anim = new TranslateAnimation(fromXType, 0, toXType, 0, fromYType, fromYDelta, toYType, toYDelta);
        }
        else if("left".equals(type) || "right".equals(type)) { //横向滑动
            anim = new TranslateAnimation(fromXType, fromXDelta, toXType, toXDelta, fromYType, 0, toYType, 0);
        }
        else {
            return null;
        }

        anim.setDuration(500);
        anim.setFillAfter(true);
        anim.setInterpolator(new DecelerateInterpolator());

        return anim;
    }

    /**
     * 创建缩放动画
     */
    public static AnimationSet createScaleAnimation(float fromX, float toX,
                                                    float fromY, float toY) {
        // true makes the set's interpolator shared by its child animations.
        AnimationSet set = new AnimationSet(true);
        // The pivot is the horizontal centre of the bottom edge, so scaling grows upward from and
        // shrinks toward the bottom.
        set.addAnimation(new ScaleAnimation(fromX, toX, fromY, toY,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 1.0f));
        // 动画执行后保持动画结束时的状态
        set.setFillAfter(true);
        set.setDuration(200);
        return set;
    }

    public void scaleIn(View view) {
        view.startAnimation(createScaleAnimation(1.0f, 1.0f, 1.0f, 1.0f));
    }

    public void scaleOut(View view) {
        view.startAnimation(createScaleAnimation(1.0f, 1.0f, 1.0f, 1.0f));
    }
}
