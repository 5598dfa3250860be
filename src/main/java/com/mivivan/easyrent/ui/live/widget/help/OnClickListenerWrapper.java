/*
 * Wraps a click listener in a new listener that forwards each click to it; a null listener gives
 * null instead of a wrapper.
 */
package com.mivivan.easyrent.ui.live.widget.help;

import android.content.Context;
import android.view.View;

public class OnClickListenerWrapper {
    public static View.OnClickListener getLoadViewOnClick(Context mContext, final View.OnClickListener click) {
        if (click == null) {
            return null;
        }
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.onClick(v);
            }
        };
    }
}
