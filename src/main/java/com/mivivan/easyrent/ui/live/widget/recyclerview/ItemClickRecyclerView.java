/*
 * A RecyclerView that reports taps and long presses on its rows. Every touch reaches a
 * GestureDetector through an item-touch listener that never intercepts, so scrolling and the rows'
 * own clicks still work. A gesture is mapped to the row under the finger. getItemPosition turns
 * that row into the position passed to the listener, and subclasses can override it to skip rows
 * that are not data.
 */
package com.mivivan.easyrent.ui.live.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that reports taps and long presses on its rows.
 */
public class ItemClickRecyclerView extends RecyclerView {

    public interface IOnItemCilick {
        void onItemClick(View view, int position);
    }

    public interface IOnItemLongCilick {
        void onItemLongClick(View view, int position);
    }

    private IOnItemCilick mOnItemClick;
    private IOnItemLongCilick mOnItemLongClick;
    /**
     * Fed from onInterceptTouchEvent below; it never consumes the event itself.
     */
    private final GestureDetector mGestureDetector;

    public ItemClickRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = findChildViewUnder(e.getX(), e.getY());
                // Touches between rows and rows that are not data report NO_POSITION, and no
                // listener is called.
                int position = child == null ? NO_POSITION : getItemPosition(child);
                if (position != NO_POSITION && mOnItemClick != null) {
                    mOnItemClick.onItemClick(child, position);
                    // True only tells the detector the tap was handled; the list still gets the
                    // touch.
                    return true;
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = findChildViewUnder(e.getX(), e.getY());
                int position = child == null ? NO_POSITION : getItemPosition(child);
                if (position != NO_POSITION && mOnItemLongClick != null) {
                    mOnItemLongClick.onItemLongClick(child, position);
                }
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                mGestureDetector.onTouchEvent(e);
                // False leaves every touch to the normal RecyclerView handling.
                return false;
            }
        });
    }

    /**
     * The row's position in the data; NO_POSITION for a row that is not data.
     */
    protected int getItemPosition(View child) {
        // Here this is simply the adapter position.
        return getChildAdapterPosition(child);
    }

    public void setOnItemClick(IOnItemCilick onItemClick) {
        mOnItemClick = onItemClick;
    }

    public void setOnItemLongCilick(IOnItemLongCilick onItemLongClick) {
        mOnItemLongClick = onItemLongClick;
    }
}
