/*
 * Offers the user a choice between picking an existing video and recording a new one, and checks
 * runtime permissions before either. The host creates the manager, sets an OnVideoChooseCallBack
 * and calls showVideoChooseDialogFragment; the dialog reports the tap through onUsingVideo or
 * onCamera. Missing permissions are requested, and work resumes in the annotated granted methods
 * once the host forwards its onRequestPermissionsResult here. A recording reaches the callback
 * only if the host also forwards onActivityResult.
 */
package com.mivivan.common.video;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.mivivan.common.lifecycle.SimpleLifecycleObserver;
import com.mivivan.common.permission.CommonPermission;
import com.mivivan.common.permission.listener.PermissionDined;
import com.mivivan.common.permission.listener.PermissionGranted;
import com.mivivan.common.permission.listener.PermissionNoShowRationable;
import com.mivivan.common.utils.ContextUtils;
import com.mivivan.common.utils.PermissionUtil;

public class VideoChooseManager extends SimpleLifecycleObserver implements VideoDialogFragment.OnReviewVideoDialogClickListener {

    private static final String TAG = "VideoChooseManager";
    /**
     * Codes 50 and 51 pick which annotated handlers below receive a permission result; 56 marks
     * the capture activity's result in onActivityResult.
     */
    private static final int REQUEST_PERMISSION_CAMERA_AND_STORAGE = 50;
    private static final int REQUEST_PERMISSION_READ_EXTERNAL_STORAGE = 51;
    private static final int REQUEST_CODE_CAMERA = 56;

    private Fragment mFragment;
    private FragmentActivity mActivity;
    private OnVideoChooseCallBack mOnVideoChooseCallBack;

    /**
     * With a Fragment owner, permission requests and the camera launch go through that fragment,
     * so its results come back to it; its activity is read once here. Any other owner must be a
     * FragmentActivity, or the cast throws ClassCastException.
     */
    public VideoChooseManager(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        if (lifecycleOwner instanceof Fragment) {
            mFragment = (Fragment) lifecycleOwner;
            mActivity = mFragment.getActivity();
        } else {
            mActivity = (FragmentActivity) lifecycleOwner;
        }
    }

    @Override
    public void onDestroy() {
        // Clearing all three references means nothing started here can reach a destroyed host, and
        // late permission results are dropped by the check in onRequestPermissionsResult.
        mFragment = null;
        mActivity = null;
        mOnVideoChooseCallBack = null;
        super.onDestroy();
    }

    public void showVideoChooseDialogFragment() {
        VideoDialogFragment.showReviewVideoDialogFragment(mActivity, this);
    }

    //选择视频
    @Override
    public void onUsingVideo() {
        // Read access to storage is all that picking needs; the callback does the picking itself.
        if (CommonPermission.hasPermission(mActivity.getApplicationContext(),
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
            if (mOnVideoChooseCallBack != null) {
                mOnVideoChooseCallBack.onUsingVideo();
            }
        } else {
            // Binding to the fragment when there is one makes the system deliver the result to
            // that fragment, whose host must then forward it here.
            if (mFragment != null) {
                CommonPermission.bind(mFragment)
                        .requestCode(REQUEST_PERMISSION_READ_EXTERNAL_STORAGE)
                        .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request(mActivity.getApplication());
            } else if (mActivity != null) {
                CommonPermission.bind(mActivity)
                        .requestCode(REQUEST_PERMISSION_READ_EXTERNAL_STORAGE)
                        .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request(mActivity.getApplication());
            }
        }
    }

    @Override
    public void onCamera() {
        // Recording needs both camera and storage access; if either is missing, both are requested
        // together under one code, and cameraGranted resumes the launch.
        if (CommonPermission.hasPermission(mActivity.getApplication(),
                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            startAndroidCamera();
        } else {
            if (mFragment != null) {
                CommonPermission.bind(mFragment)
                        .requestCode(REQUEST_PERMISSION_CAMERA_AND_STORAGE)
                        .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request(mActivity.getApplication());
            } else if (mActivity != null) {
                CommonPermission.bind(mActivity)
                        .requestCode(REQUEST_PERMISSION_CAMERA_AND_STORAGE)
                        .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request(mActivity.getApplication());
            }
        }
    }

    /**
     * Reached through CommonPermission.onRequestPermissionsResult, which is given this manager as
     * its target, once the storage request under code 51 succeeds.
     */
    @PermissionGranted(REQUEST_PERMISSION_READ_EXTERNAL_STORAGE)
    public void readExtraCardGranted() {
        if (mOnVideoChooseCallBack != null) {
            mOnVideoChooseCallBack.onUsingVideo();
        }
    }

    @PermissionDined(REQUEST_PERMISSION_READ_EXTERNAL_STORAGE)
    public void readExtraCardDined() {
        Log.e(TAG, " 存储权限被拒绝啦 ");
    }

    @PermissionNoShowRationable(REQUEST_PERMISSION_READ_EXTERNAL_STORAGE)
    public void readExtraCardNoShow() {
        PermissionUtil.showReadExternalStoragePermissionNoShowDialog(mActivity);
    }

    private void startAndroidCamera(){
        Intent captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // The duration limit extra is in seconds, so recording stops at 30 seconds.
        captureIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
        if (mFragment != null) {
            mFragment.startActivityForResult(captureIntent, REQUEST_CODE_CAMERA);
        } else if (mActivity != null) {
            mActivity.startActivityForResult(captureIntent, REQUEST_CODE_CAMERA);
        }
    }

    @PermissionGranted(REQUEST_PERMISSION_CAMERA_AND_STORAGE)
    public void cameraGranted() {
        startAndroidCamera();
    }

    @PermissionDined(REQUEST_PERMISSION_CAMERA_AND_STORAGE)
    public void cameraDined() {
        Log.e(TAG, " 相机权限被拒绝啦 ");
    }

    @PermissionNoShowRationable(REQUEST_PERMISSION_CAMERA_AND_STORAGE)
    public void cameraNoShow() {
        PermissionUtil.showCameraPermissionNoShowDialog(mActivity);
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // After onDestroy mActivity is null, so results that arrive late are ignored instead of
        // dispatched.
        if (!ContextUtils.isContextValid(mActivity)) return;
        CommonPermission.onRequestPermissionsResult(mActivity, requestCode, permissions, grantResults, this);
    }

    /**
     * The host must call this with its own activity result. A cancelled capture, another request
     * code, or missing data, callback or URI all end silently.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data == null || mOnVideoChooseCallBack == null) return;
            final Uri videoUri = data.getData();
            if (videoUri == null) return;
            mOnVideoChooseCallBack.onCamera(videoUri.getPath());
        }
    }

    public void setOnVideoChooseCallBack(OnVideoChooseCallBack callBack) {
        mOnVideoChooseCallBack = callBack;
    }

    /**
     * onUsingVideo fires once storage read access is held; onCamera receives the recorded video's
     * path.
     */
    public interface OnVideoChooseCallBack {
        void onUsingVideo();

        void onCamera(String videoPath);
    }
}
