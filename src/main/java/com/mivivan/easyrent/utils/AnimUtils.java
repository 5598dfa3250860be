/*
 * Static factories that build ready-to-use view animations. Scale and rotate pivot on the view's
 * own center, and translate and scale ease out with a decelerating interpolator. Scale, translate
 * and alpha also take a start offset, so callers can stagger several animations. Each call returns
 * a new, unstarted Animation that the caller attaches to a view.
 */
package com.mivivan.easyrent.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimUtils {
    /**
     * 以自身中心为轴的缩放动画
     */
    public static ScaleAnimation scaleAnim(long duration, float from, float to, long offset) {
        // The same from/to pair is used for X and Y, so scaling is uniform. The pivot of 0.5f
        // relative to self is the view's center, so going from 0 to 1 grows the view outward from
        // its middle.
        ScaleAnimation animation = new ScaleAnimation(from, to, from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        animation.setStartOffset(offset);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(duration);
        return animation;
    }

    public static RotateAnimation rotateAnim(long duration, int from, float to) {
        // Rotation is in degrees around the view's center, with no interpolator or offset set.
        RotateAnimation animation = new RotateAnimation(from, to,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration);
        return animation;
    }

    public static TranslateAnimation translationAnim(long duration, float fromXDelta, float toXDelta,
                                                     float fromYDelta, float toYDelta, long offset) {
        TranslateAnimation animation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        animation.setDuration(duration);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setStartOffset(offset);
        return animation;
    }

    public static AlphaAnimation alphaAnim(float fromAlpha, float toAlpha, long duration, long startOffset) {
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(duration);
        animation.setStartOffset(startOffset);
        return animation;
    }
}
