/*
 * Shows a full-width, bottom-anchored dialog with two actions and two ways to close. The caller
 * goes through showReviewVideoDialogFragment, which attaches the listener and shows the dialog
 * under its tag; each action button calls the listener and then dismisses. The listener lives only
 * in a field set before showing, so a dialog recreated by the framework has none, and its action
 * buttons just close it.
 */
package com.mivivan.common.video;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.mivivan.common.R;
import com.mivivan.common.dialog.CommonDialog;
import com.mivivan.common.utils.DeviceUtils;

public class VideoDialogFragment extends CommonDialog implements View.OnClickListener {
    private OnReviewVideoDialogClickListener mOnReviewVideoDialogClickListener;

    public static void showReviewVideoDialogFragment(FragmentActivity activity, OnReviewVideoDialogClickListener onReviewVideoDialogClickListener) {
        VideoDialogFragment reviewVideoDialogFragment = new VideoDialogFragment();
        reviewVideoDialogFragment.setOnReviewVideoDialogClickListener(onReviewVideoDialogClickListener);
        reviewVideoDialogFragment.show(activity.getSupportFragmentManager(), TAG);
    }

    private static final String TAG = "VideoDialogFragment";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is built after onCreate, so a style set here takes effect.
        setStyle(STYLE_NO_FRAME, R.style.simple_full_screen_dim_50_dialog_style);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Width is the screen width and height fills the parent, so the window covers the
                // screen and the layout places its own content.
                attributes.width = DeviceUtils.getScreenWidth(getContext());
                attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.gravity = Gravity.BOTTOM;
                window.setAttributes(attributes);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's ids carry photo names, but onClick maps them to the video actions.
        return inflater.inflate(R.layout.photo_dialog_choose_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.dialog_review_pic_alpha_click_view).setOnClickListener(this);
        view.findViewById(R.id.dialog_review_photo).setOnClickListener(this);
        view.findViewById(R.id.dialog_review_photograph).setOnClickListener(this);
        view.findViewById(R.id.dialog_review_close).setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        // Cleared so the dialog holds no reference to the manager after it is destroyed.
        mOnReviewVideoDialogClickListener = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_review_pic_alpha_click_view//点击空白的半透明区域
                || id == R.id.dialog_review_close) {//点击关闭
            // The state-loss-allowing dismiss does not throw if the host has already saved its
            // state.
            dismissAllowingStateLoss();
        } else if (id == R.id.dialog_review_photo) {//使用照片
            if (mOnReviewVideoDialogClickListener != null) {
                mOnReviewVideoDialogClickListener.onUsingVideo();
            }
            dismissAllowingStateLoss();
        } else if (id == R.id.dialog_review_photograph) {//拍照
            if (mOnReviewVideoDialogClickListener != null) {
                mOnReviewVideoDialogClickListener.onCamera();
            }
            dismissAllowingStateLoss();
        }
    }

    public void setOnReviewVideoDialogClickListener(OnReviewVideoDialogClickListener onReviewVideoDialogClickListener) {
        mOnReviewVideoDialogClickListener = onReviewVideoDialogClickListener;
    }

    public interface OnReviewVideoDialogClickListener {
        void onUsingVideo();

        void onCamera();
    }
}
