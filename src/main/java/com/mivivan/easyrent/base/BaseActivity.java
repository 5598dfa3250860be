/*
 * Common base for the app's activities. It shows at most one loading dialog, turns network errors
 * into centred toasts, stretches a top bar under the status bar, and reports each screen to the
 * analytics agent. The screen is tracked as it becomes visible and again as it stops being
 * visible.
 */
package com.mivivan.easyrent.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.mivivan.common.dialog.LoadingDialogFragment;
import com.mivivan.common.toast.ToastManager;
import com.mivivan.common.utils.DeviceUtils;
import com.mivivan.easyrent.R;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity<P extends IPresent> extends XActivity<P> {

    protected final String TAG = getClass().getSimpleName();

    /**
     * Makes repeated show or close calls no-ops, so nested requests open one dialog and a close
     * without a show is ignored.
     */
    private boolean mIsLoadDialogShowing = false;

    @Override
    public void showLoadDialog() {
        if (mIsLoadDialogShowing)
            return;
        mIsLoadDialogShowing = true;
        LoadingDialogFragment.showLoadingDialogFragment(this, true);
    }

    @Override
    public void closeLoadDialog() {
        if (!mIsLoadDialogShowing)
            return;
        mIsLoadDialogShowing = false;
        LoadingDialogFragment.dismissLoadingDialogFragment(this);
    }

    /**
     * Falls back to the generic network error string when the error is null or carries an empty
     * message.
     */
    public void showNetError(NetError error) {
        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            toast(error.getMessage());
        } else {
            toast(getString(R.string.network_error));
        }
    }

    protected void toast(int resId) {
        toast(getString(resId));
    }

    /**
     * Uses the application context so the toast does not keep a reference to this activity.
     */
    protected void toast(String msg) {
        ToastManager.showToastInCenter(getApplicationContext(), msg);
    }

    /**
     * Extends the bar by the status bar height and pads its top by the same amount, so its content
     * keeps its old height below the status bar. For example, a 48 px bar with a 24 px status bar
     * becomes 72 px tall with 24 px top padding. Each further call adds the height again while the
     * padding stays the same.
     */
    protected void fixNav(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = layoutParams.height + DeviceUtils.getStatusHeight(context);
        view.setLayoutParams(layoutParams);
        view.setPadding(0, DeviceUtils.getStatusHeight(context), 0, 0);
    }

    /**
     * Uses the given view's window token, so the view must be attached to a window; a missing
     * input service is skipped silently.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start is reported with the class's simple name and is paired with the page end in
        // onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(context);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
