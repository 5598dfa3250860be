package com.mivivan.common.photo;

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

/**
 * Bottom-anchored, full-width dialog with a dimmed area, a close button and two source buttons.
 * Every click dismisses it, and the two source buttons first report to the listener. The listener
 * is held only in a field set by showReviewPicDialogFragment, so an instance the system rebuilds
 * has none and its buttons only dismiss. The field is cleared in onDestroy.
 */
public class PhotoDialogFragment extends CommonDialog implements View.OnClickListener {

    private static final String TAG = "PhotoDialogFragment";

    /**
     * 显示选择图片来源的对话框
     */
    public static void showReviewPicDialogFragment(FragmentActivity activity, OnReviewPicDialogClickListener onReviewPicDialogClickListener) {
        // Sets the listener before show, so it is in place before any view can be clicked; TAG is
        // the fragment manager tag.
        PhotoDialogFragment fragment = new PhotoDialogFragment();
        fragment.setOnReviewPicDialogClickListener(onReviewPicDialogClickListener);
        fragment.show(activity.getSupportFragmentManager(), TAG);
    }

    private OnReviewPicDialogClickListener mOnReviewPicDialogClickListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //STYLE_NO_FRAME
        setStyle(STYLE_NO_FRAME, R.style.simple_full_screen_dim_50_dialog_style);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists only once the dialog is created, so it is sized here rather
        // than in onCreate.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                dialog.setCancelable(true);
                // Touches outside the window do not cancel it, but the back key does; taps on the
                // dimmed area are caught by the alpha click view instead.
                dialog.setCanceledOnTouchOutside(false);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // Width is the screen width from DeviceUtils and height -1 is MATCH_PARENT, so the
                // window fills the screen and its content sits at the bottom.
                layoutParams.width = DeviceUtils.getScreenWidth(getContext());
                layoutParams.height = -1;
                layoutParams.gravity = Gravity.BOTTOM;
                window.setAttributes(layoutParams);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.photo_dialog_choose_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dimmed area and the close view only dismiss; the photo and photograph views report
        // to the listener first.
        view.findViewById(R.id.dialog_review_pic_alpha_click_view).setOnClickListener(this);
        view.findViewById(R.id.dialog_review_photo).setOnClickListener(this);
        view.findViewById(R.id.dialog_review_photograph).setOnClickListener(this);
        view.findViewById(R.id.dialog_review_close).setOnClickListener(this);
    }


    @Override
    public void onDestroy() {
        // Clears the listener so the destroyed dialog keeps no reference to the manager.
        mOnReviewPicDialogClickListener = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // dismissAllowingStateLoss does not throw when a click lands after the host has saved its
        // state.
        if (id == R.id.dialog_review_pic_alpha_click_view || id == R.id.dialog_review_close) {
            dismissAllowingStateLoss();
        } else if (id == R.id.dialog_review_photo) {
            //用户点击了我的相册
            if (mOnReviewPicDialogClickListener != null) {
                // The listener runs before the dismissal, so it can start permission requests or
                // the camera while the dialog is still attached.
                mOnReviewPicDialogClickListener.onUsingPhoto();
            }
            dismissAllowingStateLoss();
        } else if (id == R.id.dialog_review_photograph) {
            //用户点击了相机
            if (mOnReviewPicDialogClickListener != null) {
                mOnReviewPicDialogClickListener.onPhotograph();
            }
            dismissAllowingStateLoss();
        }
    }


    public interface OnReviewPicDialogClickListener {
        void onUsingPhoto();

        void onPhotograph();
    }

    public void setOnReviewPicDialogClickListener(OnReviewPicDialogClickListener onReviewPicDialogClickListener) {
        mOnReviewPicDialogClickListener = onReviewPicDialogClickListener;
    }
}
