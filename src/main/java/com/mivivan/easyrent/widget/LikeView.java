/*
 * Turns raw touches into two gestures through one GestureDetector. A confirmed single tap asks
 * OnPlayPauseListener to play or pause. A double tap adds a temporary heart view at the touch
 * point, animates it and removes it when done. The detector waits to rule out a double tap, so
 * play or pause fires only after that delay.
 */
package com.mivivan.easyrent.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivivan.easyrent.utils.AnimUtils;

import java.util.Random;

/**
 * Touch layer over a playing video: a single tap plays or pauses, a double tap floats a heart up
 * from the touch point.
 */
public class LikeView extends RelativeLayout {

    private static final int HEART_SIZE_DP = 90;
    private final GestureDetector gestureDetector;
    private final Random random = new Random();
    private OnPlayPauseListener onPlayPauseListener;

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down keeps the gesture's later events coming to this view;
                // without it, taps would never be detected.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onPlayPauseListener != null) {
                    onPlayPauseListener.onPlayOrPause();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                addHeart(e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setOnPlayPauseListener(OnPlayPauseListener onPlayPauseListener) {
        this.onPlayPauseListener = onPlayPauseListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private void addHeart(float x, float y) {
        // Side of the heart's box in pixels, 90 dp times density; for example, 270 px at density
        // 3.
        int size = (int) (HEART_SIZE_DP * getResources().getDisplayMetrics().density);
        TextView heart = new TextView(getContext());
        heart.setText("\u2665");
        heart.setTextColor(Color.parseColor("#FF2C55"));
        heart.setTextSize(72);
        heart.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(size, size);
        // Centers the heart horizontally on the touch and puts its bottom edge there. With size
        // 270 and a touch at (500, 800), the margins are 365 and 530.
        params.leftMargin = (int) x - size / 2;
        params.topMargin = (int) y - size;
        addView(heart, params);

        AnimationSet set = new AnimationSet(false);
        // Passes a random value from -30 to 29 to rotateAnim, so successive hearts differ.
        set.addAnimation(AnimUtils.rotateAnim(0, 0, random.nextInt(60) - 30));
        set.addAnimation(AnimUtils.scaleAnim(100, 2f, 1f, 0));
        set.addAnimation(AnimUtils.alphaAnim(0f, 1f, 100, 0));
        set.addAnimation(AnimUtils.scaleAnim(500, 1f, 1.8f, 300));
        set.addAnimation(AnimUtils.alphaAnim(1f, 0f, 500, 300));
        set.addAnimation(AnimUtils.translationAnim(500, 0, 0, 0, -size, 300));
        // Keeps the last frame after the set ends, so the heart does not jump back before it is
        // removed.
        set.setFillAfter(true);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The removal is posted to run after the current pass instead of inside the
                // animation callback.
                post(() -> removeView(heart));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        heart.startAnimation(set);
    }

    public interface OnPlayPauseListener {
        void onPlayOrPause();
    }
}
