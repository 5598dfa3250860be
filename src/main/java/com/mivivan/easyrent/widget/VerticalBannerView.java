/*
 * Vertical LinearLayout holding two item views from a BaseBannerAdapter: the first shows the
 * current entry, the second the next one. The view's height is clamped to the first, so only one
 * row is visible. start posts scrollTask, which slides both views up by one row, rebinds them to
 * the following pair, resets their offsets and reposts itself while running. stop, also called on
 * detach, clears the flag and removes the pending post.
 */
package com.mivivan.easyrent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * One line at a time, scrolling up to the next entry of its adapter every few seconds.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class VerticalBannerView extends LinearLayout {

    // Pause in milliseconds between scrolls; ANIM_DURATION is the length of the slide itself.
    private static final long GAP = 4000;
    private static final long ANIM_DURATION = 500;

    private BaseBannerAdapter adapter;
    private View firstView, secondView;
    // Index of the entry shown in firstView, wrapped modulo the count.
    private int position;
    private boolean running;

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(BaseBannerAdapter adapter) {
        this.adapter = adapter;
        // Registers setupViews as the data-changed callback, so new data rebuilds both views from
        // entry 0.
        adapter.setOnDataChanged(this::setupViews);
        setupViews();
    }

    private void setupViews() {
        removeAllViews();
        position = 0;
        firstView = secondView = null;
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        firstView = adapter.getView(this);
        secondView = adapter.getView(this);
        adapter.setItem(firstView, adapter.getItem(0));
        // With a single entry, 1 % 1 is 0, so both views show it; with three entries, the second
        // view shows entry 1.
        adapter.setItem(secondView, adapter.getItem(1 % adapter.getCount()));
        addView(firstView);
        addView(secondView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured height is cut to the first row, so the second row stays hidden below it
        // until the slide.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (firstView != null) {
            setMeasuredDimension(getMeasuredWidth(), firstView.getMeasuredHeight());
        }
    }

    public void start() {
        // Needs at least two entries. A second call while running does nothing, so only one chain
        // of posts exists.
        if (!running && adapter != null && adapter.getCount() > 1) {
            running = true;
            postDelayed(scrollTask, GAP);
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(scrollTask);
    }

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // Re-checked because the data or the running flag may have changed during the delay.
            if (!running || firstView == null || adapter.getCount() < 2) {
                return;
            }
            float distance = firstView.getHeight();
            firstView.animate().translationY(-distance).setDuration(ANIM_DURATION);
            secondView.animate().translationY(-distance).setDuration(ANIM_DURATION).withEndAction(() -> {
                // Example: with 3 entries at position 2, the next position is 0 and the second
                // view gets entry 1.
                position = (position + 1) % adapter.getCount();
                adapter.setItem(firstView, adapter.getItem(position));
                adapter.setItem(secondView, adapter.getItem((position + 1) % adapter.getCount()));
                firstView.setTranslationY(0);
                secondView.setTranslationY(0);
                // Only the end of the animation posts the next run, so a stop during the slide
                // ends the chain.
                if (running) {
                    postDelayed(scrollTask, GAP);
                }
            });
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
