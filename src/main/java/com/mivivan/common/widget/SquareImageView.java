/*
 * Squares the image view by giving it a measured height equal to its measured width, whatever the
 * parent offers for height.
 */
package com.mivivan.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * super.onMeasure is not called, so neither the drawable's size nor the height spec affects
     * the result.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height follows width so the image stays square
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }
}
