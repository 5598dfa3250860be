/*
 * Fragment counterpart of the activity base. It keeps its own loading dialog flag and shows the
 * dialog on the hosting activity. It shows network error toasts, pads a top bar for the status
 * bar, and reports page start and end to the analytics agent on resume and pause.
 */
package com.mivivan.easyrent.base;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XLazyFragment;
import cn.droidlover.xdroidmvp.net.NetError;

import com.mivivan.common.dialog.LoadingDialogFragment;
import com.mivivan.common.toast.ToastManager;
import com.mivivan.common.utils.DeviceUtils;
import com.mivivan.easyrent.R;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment<P extends IPresent> extends XLazyFragment<P> {

    /**
     * Per fragment, separate from the host activity's flag, so a close here only dismisses what
     * this fragment showed through this flag.
     */
    private boolean mIsLoadDialogShowing = false;

    /**
     * Same height-plus-padding adjustment as in the activity base; calling it twice makes the bar
     * taller again.
     */
    protected void fixNav(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = layoutParams.height + DeviceUtils.getStatusHeight(context);
        view.setLayoutParams(layoutParams);
        view.setPadding(0, DeviceUtils.getStatusHeight(context), 0, 0);
    }

    @Override
    public void showLoadDialog() {
        if (mIsLoadDialogShowing)
            return;
        mIsLoadDialogShowing = true;
        // Needs the fragment to be attached; the dialog is shown on the hosting activity.
        LoadingDialogFragment.showLoadingDialogFragment(getActivity(), true);
    }

    @Override
    public void closeLoadDialog() {
        if (!mIsLoadDialogShowing)
            return;
        mIsLoadDialogShowing = false;
        LoadingDialogFragment.dismissLoadingDialogFragment(getActivity());
    }

    public void showNetError(NetError error) {
        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            toast(error.getMessage());
        } else {
            toast(getString(R.string.network_error));
        }
    }

    /**
     * getActivity() is dereferenced, so this must only run while the fragment is attached.
     */
    protected void toast(String msg) {
        ToastManager.showToastInCenter(getActivity().getApplicationContext(), msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(context);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
