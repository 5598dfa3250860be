/*
 * Shows dialogs for when the storage or camera permission was denied with no further prompting.
 * Each dialog offers either to reject or to open this app's system details settings screen. Both
 * are built with the shared alert dialog builder and shown through the activity's support fragment
 * manager under that dialog's fixed tag.
 */
package com.mivivan.common.utils;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.mivivan.common.R;
import com.mivivan.common.dialog.CommonAlertDialogFragment;

/**
 * 描述:权限工具类
 *
 */
public class PermissionUtil {
    private static final String PACKAGE_URL_SCHEME = "package:";

    /**
     * 权限被拒绝,不再询问对话框
     */
    public static void showReadExternalStoragePermissionNoShowDialog(FragmentActivity activity) {
        // When ContextUtils reports the activity as not valid, nothing is built or shown.
        if (!ContextUtils.isContextValid(activity)) {
            return;
        }

        new CommonAlertDialogFragment.Builder(activity)
                .setMessage(R.string.dialog_message_read_storage_permission)
                .setNegativeButtonText(R.string.dialog_permission_reject, new CommonAlertDialogFragment.OnAlertDialogFragmentClick() {
                    @Override
                    public void onClick(int which) {

                    }
                })
                .setPositiveButtonText(R.string.dialog_permission_settings, new CommonAlertDialogFragment.OnAlertDialogFragmentClick() {
                    @Override
                    public void onClick(int which) {
                        // The activity captured here is the one the dialog was shown from, and it
                        // is used again when the button is clicked.
                        startSettingsActivity(activity);
                    }
                })
                .create()
                .show(activity.getSupportFragmentManager(), CommonAlertDialogFragment.FRAGMENT_TAG);
    }

    /**
     * Same flow as the storage dialog; only the message text differs.
     */
    public static void showCameraPermissionNoShowDialog(FragmentActivity activity) {
        if (!ContextUtils.isContextValid(activity)) {
            return;
        }

        new CommonAlertDialogFragment.Builder(activity)
                .setMessage(R.string.dialog_message_camera_permission)
                .setNegativeButtonText(R.string.dialog_permission_reject, new CommonAlertDialogFragment.OnAlertDialogFragmentClick() {
                    @Override
                    public void onClick(int which) {

                    }
                })
                .setPositiveButtonText(R.string.dialog_permission_settings, new CommonAlertDialogFragment.OnAlertDialogFragmentClick() {
                    @Override
                    public void onClick(int which) {
                        startSettingsActivity(activity);
                    }
                })
                .create()
                .show(activity.getSupportFragmentManager(), CommonAlertDialogFragment.FRAGMENT_TAG);
    }

    /**
     * 打开设置页面
     */
    private static void startSettingsActivity(FragmentActivity activity) {
        // The data URI is "package:" followed by the application's package name, which points the
        // settings screen at this app's own details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse(PACKAGE_URL_SCHEME + activity.getApplication().getPackageName());
        intent.setData(uri);
        activity.startActivity(intent);
    }
}
