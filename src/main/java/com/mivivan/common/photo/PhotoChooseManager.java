/*
 * Lets a fragment or activity pick an image source: a bottom dialog offers the gallery or the
 * camera, and each choice first checks permissions through CommonPermission. The gallery path
 * needs storage permission and then only calls back, while the camera path needs camera and
 * storage permission and launches the system camera with an output file in the external cache.
 * Permission outcomes come back through onRequestPermissionsResult to the annotated handler
 * methods below, and the camera outcome comes back through onActivityResult. The host must forward
 * both calls to this object. imagePath is the state that links launching the camera to reading its
 * result.
 */
package com.mivivan.common.photo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.mivivan.common.lifecycle.SimpleLifecycleObserver;
import com.mivivan.common.permission.CommonPermission;
import com.mivivan.common.permission.listener.PermissionDined;
import com.mivivan.common.permission.listener.PermissionGranted;
import com.mivivan.common.permission.listener.PermissionNoShowRationable;
import com.mivivan.common.utils.ContextUtils;
import com.mivivan.common.utils.MD5;
import com.mivivan.common.utils.PermissionUtil;

import java.io.File;
import java.io.IOException;

public class PhotoChooseManager extends SimpleLifecycleObserver implements PhotoDialogFragment.OnReviewPicDialogClickListener {

    private static final String TAG = "PhotoChooseManager";

    /**
     * Codes 50 and 51 are both passed to requestCode and named in the handler annotations below;
     * code 56 tags the camera intent and is checked in onActivityResult.
     */
    private static final int REQUEST_PERMISSION_CAMERA_AND_STORAGE = 50;
    private static final int REQUEST_PERMISSION_READ_EXTERNAL_STORAGE = 51;
    private static final int REQUEST_CODE_CAMERA = 56;
    private Fragment mFragment;
    private FragmentActivity mActivity;
    private OnPhotoChooseCallBack mOnPhotoChooseCallBack;
    /**
     * Set just before the camera starts and read when its result returns, so it must survive
     * between those two calls.
     */
    private String imagePath;

    /**
     * The owner must be a Fragment or a FragmentActivity; any other LifecycleOwner fails the cast
     * in the else branch with a ClassCastException.
     */
    public PhotoChooseManager(LifecycleOwner owner) {
        super(owner);
        if (owner instanceof Fragment) {
            mFragment = (Fragment) owner;
            // Taken here and refreshed before use, since a fragment not yet attached has no activity.
            mActivity = mFragment.getActivity();
        } else {
            mActivity = (FragmentActivity) owner;
        }
    }

    /**
     * Drops the fragment, activity and callback when the owner is destroyed, before the superclass
     * handles the event.
     */
    @Override
    public void onDestroy() {
        mFragment = null;
        mActivity = null;
        mOnPhotoChooseCallBack = null;
        super.onDestroy();
    }

    /**
     * Passes this object as the dialog listener, so the two dialog buttons arrive at onUsingPhoto
     * and onPhotograph.
     */
    public void showPhotoChooseDialogFragment() {
        refreshActivity();
        PhotoDialogFragment.showReviewPicDialogFragment(mActivity, this);
    }

    /**
     * Keeps the previous activity when the fragment is detached and getActivity returns null.
     */
    private void refreshActivity() {
        if (mFragment != null && mFragment.getActivity() != null) {
            mActivity = mFragment.getActivity();
        }
    }

    /**
     * If storage read permission is held, this calls back at once. Otherwise it requests the
     * permission with code 51, and the outcome reaches readExtraCardGranted, readExtraCardDined or
     * readExtraCardNoShow.
     */
    @Override
    public void onUsingPhoto() {
        refreshActivity();
        //启动相册
        if (CommonPermission.hasPermission(mActivity.getApplicationContext(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
            //已经有权限，直接打开相册
            if (mOnPhotoChooseCallBack != null) {
                mOnPhotoChooseCallBack.onUsingPhoto();
            }
        } else {
            //请求存储卡权限
            if (mFragment != null) {
                // A fragment owner takes precedence, so the request is bound to the fragment
                // rather than to its activity.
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

    /**
     * Both permissions are checked in one call, so missing either one requests both together with
     * code 50.
     */
    @Override
    public void onPhotograph() {

        refreshActivity();
        if (CommonPermission.hasPermission(mActivity.getApplication(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            //已经有权限，直接打开相机
            startAndroidCamera();
        } else {
            //请求相机和存储卡权限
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
     * Gives the same callback as the direct path in onUsingPhoto, so the caller cannot tell
     * whether a prompt was shown.
     */
    @PermissionGranted(REQUEST_PERMISSION_READ_EXTERNAL_STORAGE)
    public void readExtraCardGranted() {
        if (mOnPhotoChooseCallBack != null) {
            mOnPhotoChooseCallBack.onUsingPhoto();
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

    /**
     * Names the file with the MD5 of the current millisecond time plus ".jpg", replaces any file
     * with that name with an empty one, and only prints an IOException, so imagePath is set either
     * way.
     */
    private void startAndroidCamera() {
        File imageFile = new File(mActivity.getExternalCacheDir(), MD5.getStringMD5(String.valueOf(System.currentTimeMillis())) + ".jpg");
        try {
            if (imageFile.exists()) {
                imageFile.delete();
            }
            imageFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        imagePath = imageFile.getAbsolutePath();
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri priUri;
        // A value above 23 means API 24 and up, which gets a content URI from FileProvider whose
        // authority is the package name plus ".fileprovider"; a provider with that authority must
        // be declared or getUriForFile throws. Older versions get a plain file URI.
        if (Build.VERSION.SDK_INT > 23) {
            priUri = FileProvider.getUriForFile(mActivity, mActivity.getApplicationContext().getPackageName() + ".fileprovider", imageFile);
        } else {
            priUri = Uri.fromFile(imageFile);
        }
        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, priUri);

        // Starting from the fragment sends the result to the fragment's onActivityResult, so the
        // host forwards it from there.
        if (mFragment != null) {
            mFragment.startActivityForResult(imageCaptureIntent, REQUEST_CODE_CAMERA);
        } else if (mActivity != null) {
            mActivity.startActivityForResult(imageCaptureIntent, REQUEST_CODE_CAMERA);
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

    /**
     * The host forwards its permission results here. They are ignored once the activity is no
     * longer valid, and otherwise handed over with this object, which carries the handlers for
     * codes 50 and 51.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (!ContextUtils.isContextValid(mActivity)) return;
        CommonPermission.onRequestPermissionsResult(mActivity, requestCode, permissions, grantResults, this);
    }

    /**
     * Returns true for code 56 with RESULT_OK even when no path or callback exists, so the host
     * can stop handling that result. A cancelled capture returns false.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (imagePath != null && mOnPhotoChooseCallBack != null) {
                mOnPhotoChooseCallBack.onPhotograph(imagePath);
            }
            return true;
        }
        return false;
    }

    /**
     * onUsingPhoto means storage read permission is held; onPhotograph receives the absolute path
     * of the file the camera was told to write.
     */
    public interface OnPhotoChooseCallBack {
        void onUsingPhoto();

        void onPhotograph(String path);

    }

    public void setOnPhotoChooseCallBack(OnPhotoChooseCallBack photoChooseCallBack) {
        mOnPhotoChooseCallBack = photoChooseCallBack;
    }
}
