// Stand-in for rclayout's RCImageView (not served): a plain image view (no rounded clipping, no custom attributes).
package com.gcssloop.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RCImageView extends AppCompatImageView {

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
