/*
 * Handles in-app update downloads and saving bitmaps to the device gallery. updateVersion sends an
 * .apk link to the shared instance, which queues a system DownloadManager request into the public
 * Downloads folder. It then starts a background thread that polls that download's byte counts
 * until they match, the download fails or its entry is gone. Any other link opens in a browser.
 * The two save helpers are static and stand apart from the download state: they put an image into
 * the media store, ask the media scanner to index it, and report the outcome with a toast.
 */
package com.mivivan.easyrent.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.mivivan.common.toast.ToastManager;
import com.mivivan.easyrent.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载更新
 */
public class DownloadUtil {
    public static final String TAG = DownloadUtil.class.getSimpleName();
    public static final String APK_SUFFIX = ".apk";
    private DownloadManager downloadManager;
    /**
     * Id of the most recently queued download, and the only one query() polls.
     */
    private Long download_id;
    private List<Long> downLoadList = new ArrayList<>();
    private static DownloadUtil instance;
    private Context context;
    public String fileName;

    /**
     * Written by query() on the polling thread. downloadComplete ends that thread's loop once the
     * total and downloaded byte counts are equal, the download fails or its entry is gone.
     */
    private int totalSizeBytes;
    private int downloadSize;
    boolean downloadComplete = false;

    private DownloadUtil(Context context) {
        this.context = context;
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public static void updateVersion(Context context, String title, String url) {
        if (url == null) return;
        // Only URLs that contain the .apk suffix anywhere are downloaded in-app. All other URLs
        // are handed to openBrowser.
        if (url.contains(APK_SUFFIX)) {
            DownloadUtil.getInstance(context).downloadApk(url, title);
            ToastManager.showToastInCenter(context, "更新下载已加入下载队列");
        } else {
            openBrowser(context, url);
        }
    }

    /**
     * Returns one shared instance, created with the first context passed in; contexts passed on
     * later calls are not used.
     */
    public static DownloadUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadUtil.class) {
                instance = new DownloadUtil(context);
            }
        }
        return instance;
    }

    public synchronized void downloadApk(String url, String title) {
        // Any earlier file under the same fixed name in the public Downloads folder is deleted
        // before the new request targets that name.
        File fileApk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "funny.apk");
        if (fileApk.exists()) {
            fileApk.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle(context.getResources().getString(R.string.app_name));
        request.setDescription(title);
        request.setAllowedOverRoaming(false);
        request.setVisibleInDownloadsUi(true);

        //修改默认下载文件夹
        fileName = "funny.apk";
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        // enqueue returns the id that tracks this download. It is kept in download_id for polling
        // and also appended to downLoadList.
        download_id = downloadManager.enqueue(request);
        //存入下载队列
        downLoadList.add(download_id);
        downloadComplete = false;
        // Each call starts a new polling thread that runs until downloadComplete becomes true.
        new ProgressThread().start();
    }

    class ProgressThread extends Thread {
        @Override
        public void run() {
            // Polls about ten times a second. An interrupt is only logged, so the loop keeps
            // going.
            while (!downloadComplete) {
                query();
                try {
                    sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    private void query() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(download_id);
        Cursor cursor = downloadManager.query(query);
        if (cursor != null && cursor.moveToFirst()) {
            int sizeIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            int downloadedIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            totalSizeBytes = cursor.getInt(sizeIndex);
            downloadSize = cursor.getInt(downloadedIndex);
            // Completion is judged by byte counts, or by a failed value in the download status
            // column. While the total size is still unknown, the two values differ and polling
            // continues.
            int statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            downloadComplete = totalSizeBytes == downloadSize
                    || cursor.getInt(statusIndex) == DownloadManager.STATUS_FAILED;
            Log.d(TAG, totalSizeBytes + "--" + downloadSize);
        } else {
            // The download entry is gone, so there is nothing left to poll.
            downloadComplete = true;
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Hands the URL to whichever activity handles ACTION_VIEW. startActivity throws
     * ActivityNotFoundException if no app can open it.
     */
    public static void openBrowser(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    /**
     * 保存图片到图库
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // Runs only when external storage is mounted; otherwise nothing happens and no toast
            // appears. The current timestamp becomes the image title.
            String fname = System.currentTimeMillis() + ".jpg";
            try {
                // insertImage stores the bitmap in the media store and returns its content URI as
                // a string. The context must be an Activity because of the cast below. Any
                // exception, including a failed cast, shows the failure toast.
                String saveImage = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                        bmp, fname, null);
                String[] cols = new String[]{MediaStore.Images.Media.DATA};
                Activity activity = (Activity) context;
                Cursor cursor = activity.managedQuery(Uri.parse(saveImage), cols,
                        null, null, null);
                // The content URI is resolved to a file path through the DATA column so the media
                // scanner can index that path. If the query gives no cursor, a scan broadcast for
                // the URI is sent instead.
                if (cursor == null) {
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse(saveImage)));
                } else {
                    int column_index = cursor
                            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    MediaScannerConnection.scanFile(context, new String[]{cursor.getString(column_index)},
                            null, null);
                }
                ToastManager.showToast(context, "保存成功");
            } catch (Exception e) {
                ToastManager.showToast(context, "保存失败");
            }
        }
    }

    public static void saveBitmap(Context context, Bitmap bitmap) {
        String fname = System.currentTimeMillis() + ".jpg";
        String path;
        // Devices whose Build.BRAND matches this value get the file under DCIM/Camera. All other
        // devices write straight into DCIM.
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fname;
        } else {
            Log.v("qwe", "002");
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + fname;
        }
        File file = new File(path);
        // An existing file with the same timestamp name is replaced.
        if (file.exists())
            file.delete();
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // JPEG at quality 100. If compress returns false, nothing is inserted into the media
            // store and no toast is shown.
            boolean bool;
            try {
                bool = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                if (bool) {
                    fileOutputStream.flush();
                }
            } finally {
                fileOutputStream.close();
            }
            if (bool) {
                // 最后通知图库更新
                String saveImage = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                        file.getAbsolutePath(), fname, null);
                String[] cols = new String[]{MediaStore.Images.Media.DATA};
                Activity activity = (Activity) context;
                Cursor cursor = activity.managedQuery(Uri.parse(saveImage), cols,
                        null, null, null);
                if (cursor == null) {
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse(saveImage)));
                } else {
                    int column_index = cursor
                            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    MediaScannerConnection.scanFile(context, new String[]{cursor.getString(column_index)},
                            null, null);
                }
                ToastManager.showToast(context, "保存成功");
            }
        } catch (FileNotFoundException e) {
            // Only I/O exceptions are caught here. Other failures, such as a non-Activity context,
            // propagate to the caller.
            e.printStackTrace();
            ToastManager.showToast(context, "保存失败");
        } catch (IOException e) {
            e.printStackTrace();
            ToastManager.showToast(context, "保存失败");
        }
    }
}
