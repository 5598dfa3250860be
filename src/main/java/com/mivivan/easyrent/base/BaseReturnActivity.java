/*
 * Adds a title bar whose back icon behaves like the system back button.
 */
package com.mivivan.easyrent.base;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.IPresent;

import com.mivivan.easyrent.R;

public abstract class BaseReturnActivity<P extends IPresent> extends BaseActivity<P> {

    @BindView(R.id.tv_title)
    protected TextView tvTitle;

    /**
     * Takes a string resource id, not a literal string.
     */
    protected void setNavTitle(int id) {
        tvTitle.setText(id);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        onBackPressed();
    }
}
