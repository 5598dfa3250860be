/*
 * For each addFavor call, adds a heart TextView at the bottom centre in one of five colours, moves
 * it up and sideways while it fades over two seconds, then removes it.
 */
package com.mivivan.easyrent.ui.xiaozhibo.common.widget.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * Lets a heart rise from the bottom of the layout and fade for every like.
 */
public class TCHeartLayout extends RelativeLayout {
    /**
     * ARGB values; addFavor picks one with equal chance.
     */
    private static final int[] COLORS = {0xFFFF4D6A, 0xFFFFB300, 0xFF4DB6FF, 0xFF66CC66, 0xFFB36BFF};
    private final Random mRandom = new Random();

    public TCHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addFavor() {
        final TextView heart = new TextView(getContext());
        heart.setText("♥");
        heart.setTextSize(28);
        heart.setTextColor(COLORS[mRandom.nextInt(COLORS.length)]);
        heart.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(heart, lp);
        // Rises 80% of the layout height, e.g. 500 px gives 400; before layout the height is 0 and
        // 400 px is used.
        float rise = getHeight() > 0 ? getHeight() * 0.8f : 400f;
        heart.animate()
                .translationY(-rise)
                .translationX((mRandom.nextFloat() - 0.5f) * 100f)
                .alpha(0f)
                .setDuration(2000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Posted so the view is removed after the animation callback has returned
                        // rather than during it.
                        post(() -> removeView(heart));
                    }
                })
                .start();
    }
}
