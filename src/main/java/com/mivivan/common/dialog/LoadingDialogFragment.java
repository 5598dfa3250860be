/*
 * Full-screen loading indicator, controlled through static methods that take the host activity and
 * use a fixed tag. Showing does nothing for an invalid activity or when the tagged instance
 * already shows. The cancelable flag is stored on the new instance and applied to the dialog in
 * onStart. Dismissing queues a transaction whose commit callback dismisses every
 * LoadingDialogFragment the manager holds. isShow looks up the tagged fragment.
 */
package com.mivivan.common.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.mivivan.common.R;
import com.mivivan.common.utils.ContextUtils;
import com.mivivan.common.utils.DeviceUtils;
import com.mivivan.common.utils.DialogUtils;

public class LoadingDialogFragment extends CommonDialog {

    /**
     * Tag used both when showing and in the findFragmentByTag lookups in showLoadingDialogFragment
     * and isShow.
     */
    private static final String TAG = "LoadingDialogFragment";

    /**
     * Defaults to false. It is set by the static factory before show and read in onStart.
     */
    private boolean cancelable;


    public static void showLoadingDialogFragment(FragmentActivity activity, boolean cancelable) {
        // An activity that ContextUtils considers invalid makes this call do nothing.
        if (!ContextUtils.isContextValid(activity)) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(TAG);
        // A loading dialog already showing under the tag is reused instead of stacking a second
        // one on top.
        if (DialogUtils.isShow(fragment)) {
            Log.e(TAG, " LoadingDialogFragment isShow return ");
            return;
        }

        LoadingDialogFragment dialogFragment = new LoadingDialogFragment();
        // Set before show so the value is already in place when onStart applies it to the dialog.
        dialogFragment.cancelable = cancelable;
        dialogFragment.show(activity.getSupportFragmentManager(), TAG);
    }

    public static void dismissLoadingDialogFragment(FragmentActivity activity) {
        if (!ContextUtils.isContextValid(activity)) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        // Sibling fragments showing in the same pass each add a dialog before the first one is
        // committed under the tag, and a show may still be pending here: once the transactions
        // queued so far have run, every loading dialog the manager holds is dismissed. Calling it
        // with no dialog showing does nothing.
        manager.beginTransaction().runOnCommit(() -> {
            for (Fragment fragment : manager.getFragments()) {
                if (fragment instanceof LoadingDialogFragment) {
                    ((LoadingDialogFragment) fragment).dismissAllowingStateLoss();
                }
            }
        }).commitAllowingStateLoss();
        // The transaction above is only queued, so this log reports the state before the queued
        // dismissals have run.
        Log.e(TAG, " dismissLoadingDialogFragment isShow = " + isShow(activity));
    }

    public static boolean isShow(FragmentActivity activity) {
        // Returns false for an invalid activity. Otherwise DialogUtils decides from the tagged
        // fragment.
        if (!ContextUtils.isContextValid(activity)) {
            return false;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(TAG);
        return DialogUtils.isShow(fragment);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME with the progress theme, so only the inflated loading layout is drawn.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ProgressDialogTheme);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Back cancels only when cancelable was true, and touches outside never cancel.
                dialog.setCancelable(cancelable);
                dialog.setCanceledOnTouchOutside(false);
                WindowManager.LayoutParams params = window.getAttributes();
                // Sizes the window to the full screen width and height, so the loading layer
                // covers the whole screen.
                params.width = DeviceUtils.getScreenWidth(getActivity());
                params.height = DeviceUtils.getScreenHeight(getActivity());
                window.setAttributes(params);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_loading, container, false);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }
}
