/*
 * Lets a caller drive an animated value in one of two ways behind a single abstract type: by
 * pushing raw numbers through setValue, or by seeking a hidden animator to a progress fraction
 * with setFraction. The base methods do nothing, so callers check isPropertyBased to pick which
 * call takes effect.
 */
package tv.prisazo.cn.libfocuslayout.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.util.Property;
import android.view.animation.LinearInterpolator;

public abstract class AnimationTarget {

    public boolean isPropertyBased() {
        return false;
    }

    public void setFraction(float fraction) {
    }

    public void setValue(Number value) {
    }

    public static final class PropertyTarget<T, V extends Number> extends AnimationTarget {

        Property<T, V> property;
        Object target;

        public PropertyTarget(Object target, Property<T, V> property) {
            this.target = target;
            this.property = property;
        }

        @Override
        public void setValue(Number value) {
            // The casts are unchecked because of erasure, so a value of the wrong runtime type
            // only fails inside property.set.
            property.set((T) target, (V) value);
        }

        @Override
        public boolean isPropertyBased() {
            return true;
        }
    }

    public static final class ObjectAnimatorTarget extends AnimationTarget {

        /**
         * A very long duration gives fine-grained seeking; with the linear interpolator, fraction
         * 0.25 maps to play time 250000 ms and an animated fraction of 0.25.
         */
        private static final long DURATION = 1000 * 1000L;
        private final ObjectAnimator animator;
        private float fraction;

        public ObjectAnimatorTarget(Object target, PropertyValuesHolder holder) {
            animator = ObjectAnimator.ofPropertyValuesHolder(target, holder);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(DURATION);
        }

        @Override
        public void setFraction(float fraction) {
            this.fraction = fraction;
            // Seeking sets the animated values at once without the animator ever being started.
            animator.setCurrentPlayTime((long) (fraction * DURATION));
        }

    }

}
