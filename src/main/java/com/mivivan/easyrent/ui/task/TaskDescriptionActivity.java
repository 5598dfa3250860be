/*
 * Shows the task explanation page with two navigation bars, one of which fades in as the content
 * scrolls. initData adjusts both bars with fixNav and then ties the transparent bar's alpha to the
 * vertical scroll position.
 */
package com.mivivan.easyrent.ui.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.mivivan.common.utils.DeviceUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;

public class TaskDescriptionActivity extends BaseReturnActivity {
    @BindView(R.id.rl_nav)
    RelativeLayout rlNav;
    @BindView(R.id.rl_transparent_nav)
    RelativeLayout rlTransparentNav;
    @BindView(R.id.sv_content)
    NestedScrollView svContent;

    public static void instance(Context context) {
        Intent intent = new Intent(context, TaskDescriptionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_description;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatus(false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fixNav(rlNav);
        fixNav(rlTransparentNav);
        svContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha is the scroll distance divided by the screen width: on a 1080-pixel-wide
                // screen, scrolling 540 pixels gives 0.5 and 1080 pixels gives full opacity, while
                // at the top it is 0.
                rlTransparentNav.setAlpha((float) scrollY / DeviceUtils.getScreenWidth(context));
            }
        });
    }
}
