package com.mivivan.easyrent.ui.live.widget.dialg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.mivivan.easyrent.ui.live.widget.inf.IInitView;

/**
 * A dialog that builds itself when created: initDataBeforView (window set-up), initView, initData,
 * then initListener.
 */
public abstract class BaseDialog extends Dialog implements IInitView {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDataBeforView();
        initView();
        initData();
        initListener();
    }

    @Override
    public void initDataBeforView() {
    }
}
