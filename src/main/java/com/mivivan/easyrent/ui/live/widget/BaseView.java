/*
 * A FrameLayout whose subclasses build their content on first attach instead of in the
 * constructor. onAttachedToWindow runs the four IInitView steps in a fixed order, and a flag keeps
 * them from running again when the view is detached and attached again.
 */
package com.mivivan.easyrent.ui.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mivivan.easyrent.ui.live.widget.inf.IInitView;

/**
 * A view that builds itself the first time it is attached: initDataBeforView, initView, initData,
 * then initListener.
 */
public abstract class BaseView extends FrameLayout implements IInitView {
    /**
     * Set before the steps run, so they run once for the life of the view.
     */
    private boolean mInited;

    public BaseView(Context context) {
        super(context);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mInited) {
            mInited = true;
            initDataBeforView();
            initView();
            initData();
            initListener();
        }
    }

    @Override
    public void initDataBeforView() {
    }
}
