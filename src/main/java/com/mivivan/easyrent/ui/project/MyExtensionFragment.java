/*
 * Shows a screen whose navigation bar title and subtitle are set from string resources when
 * initData runs.
 */
package com.mivivan.easyrent.ui.project;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseFragment;

public class MyExtensionFragment extends BaseFragment {
    @BindView(R.id.invite_code)
    TextView mInviteCode;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_scoped)
    TextView mTvScoped;
    @BindView(R.id.rl_nav)
    RelativeLayout mRlNav;

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // mRlNav, mTvTitle and mTvScoped must already be bound when initData runs, or these calls
        // fail on null fields.
        fixNav(mRlNav);
        mTvTitle.setText(getString(R.string.nav_p_three));
        mTvScoped.setText(getString(R.string.income_strategy));

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_extension;
    }
}
