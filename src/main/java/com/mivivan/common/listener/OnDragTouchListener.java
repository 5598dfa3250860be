/*
 * Moves a view with the finger inside its parent and uses the system touch slop to tell drags from
 * taps. ACTION_DOWN records the finger's screen position and the view's position. Each ACTION_MOVE
 * then offsets the view by how far the finger has travelled since DOWN. ACTION_UP either reports a
 * click, or snaps the view to a side edge when that is enabled and reports where it ended. The
 * listener must see the DOWN event first, because MOVE and UP read the fields it sets.
 */
package com.mivivan.common.listener;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Lets a view be dragged inside its parent; a touch that barely moves counts as a click. With
 * auto pull to border the view slides to the nearer side edge when released.
 */
public class OnDragTouchListener implements View.OnTouchListener {

    /**
     * Screen (raw) coordinates are used because the view itself moves, so coordinates relative to
     * the view would shift under the finger.
     */
    private float mDownRawX;
    private float mDownRawY;
    private float mDownViewX;
    private float mDownViewY;
    /**
     * Set once the finger leaves the slop square, and it stays set for the rest of the gesture, so
     * later small moves still move the view.
     */
    private boolean mDragging;
    private boolean mHasAutoPullToBorder;
    private OnDraggableClickListener mListener;

    public void setHasAutoPullToBorder(boolean hasAutoPullToBorder) {
        mHasAutoPullToBorder = hasAutoPullToBorder;
    }

    public void setOnDraggableClickListener(OnDraggableClickListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                mDownViewX = v.getX();
                mDownViewY = v.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - mDownRawX;
                float dy = event.getRawY() - mDownRawY;
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                if (!mDragging && Math.abs(dx) < slop && Math.abs(dy) < slop) {
                    return true;
                }
                mDragging = true;
                View parent = (View) v.getParent();
                float x = clamp(mDownViewX + dx, 0, parent.getWidth() - v.getWidth());
                float y = clamp(mDownViewY + dy, 0, parent.getHeight() - v.getHeight());
                v.setX(x);
                v.setY(y);
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    if (mListener != null) {
                        mListener.onClick(v);
                    }
                    return true;
                }
                if (mHasAutoPullToBorder) {
                    ViewGroup parent = (ViewGroup) v.getParent();
                    float center = v.getX() + v.getWidth() / 2f;
                    // For example, with a 1080 px parent and a 200 px view centred at x 700, 700
                    // is not below 540, so the view goes to x 880.
                    float target = center < parent.getWidth() / 2f ? 0 : parent.getWidth() - v.getWidth();
                    v.setX(target);
                }
                if (mListener != null) {
                    mListener.onDragged(v, (int) v.getX(), (int) v.getY());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return false;
        }
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }

    public interface OnDraggableClickListener {
        void onDragged(View draggableView, int draggableLeft, int draggableTop);

        void onClick(View view);
    }
}
