// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which Maven Central does not serve:
// the speed curves of chart animations.
package com.github.mikephil.charting.animation;

/**
 * 动画缓动曲线
 */
public class Easing {
    public enum EasingOption {
        /** Speeds up in the first half and slows down in the second. */
        EaseInOutQuad;

        /** Progress of the animation at time t, both from 0 to 1. */
        public float ease(float t) {
            return t < 0.5f ? 2 * t * t : -1 + (4 - 2 * t) * t;
        }
    }
}
