// Stand-in for rclayout's RCRelativeLayout (not served): a plain RelativeLayout (no rounded clipping, no custom attributes).
package com.gcssloop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RCRelativeLayout extends RelativeLayout {

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
