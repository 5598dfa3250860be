/*
 * Runs app start-up: it asks the presenter for version info, offers or forces an update when the
 * server has a newer version, and otherwise routes to the agreement dialog, the industry picker or
 * the main screen. hasNewVersion compares the server's version number with the installed version
 * name read in initData, and either calls goNext or shows an update dialog. Choosing update either
 * downloads an .apk with DownloadTask, shown in progressDialog and installed on success, or hands
 * the URL to DownloadUtil. goNext keeps the splash up for at least 1.5 seconds and reads the
 * agreement and industry preferences to pick the next screen.
 */
package com.mivivan.easyrent.ui.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.Html;

import cn.droidlover.xdroidmvp.log.XLog;

import com.mivivan.common.dialog.CommonAlertDialogFragment;
import com.mivivan.common.utils.FileUtils;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseActivity;
import com.mivivan.easyrent.model.VersionBean;
import com.mivivan.easyrent.ui.common.present.SplashPresent;
import com.mivivan.easyrent.utils.DownloadUtil;
import com.mivivan.easyrent.utils.InstallUtil;
import com.mivivan.easyrent.widget.AgreementDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class SplashActivity extends BaseActivity<SplashPresent> {
    /**
     * Installed version name, compared with the server's version number in hasNewVersion.
     */
    private String version;
    /**
     * Time at which onCreate ran; goNext measures the 1.5-second minimum splash from it.
     */
    private long   beginTime;
    /**
     * Target file for the download, set in downloadVersion before the task starts and read by
     * doInBackground and onPostExecute.
     */
    private String apkPath;
    /**
     * Server version info, stored only when an update is offered; the dialogs and a failed
     * download reuse it.
     */
    private VersionBean versionInfo;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beginTime = System.currentTimeMillis();
        // Finishes at once when the activity was only brought to the front of an existing task or
        // is not the task's root, so a relaunch does not run start-up again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        if (!isTaskRoot()) {
            finish();
            return;
        }
        getP().version();
    }

    @Override
    public SplashPresent newP() {
        return new SplashPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        version = InstallUtil.getVersionName(context);

    }

    public void goNext() {
        // Example: if goNext runs 800 ms after start, it reposts itself 1500 ms later and decides
        // at about 2300 ms; the delay is a fixed 1500 ms, not the time that remains.
        if ((System.currentTimeMillis() - beginTime) > 1500L) {
            // A value of 0 means the agreement has not been answered; any stored answer moves on
            // to the industry check.
            if (SharePreferenceUtil.getInt(context, "isAgreementValue", 0) == 0) {
                showAgreement();
            } else if (SharePreferenceUtil.getLong(context, "industryId", 0L) == 0) {
                goSelect();
            } else {
                goMain();
            }

        } else {
            // Handler() uses the calling thread's looper, so the retry runs on the same thread as
            // this call.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    goNext();
                }
            }, 1500L);
        }
    }

    private void goMain() {
        MainActivity.start(context);
        finish();
    }

    private void goSelect() {
        SelectIndustryActivity.instance(context);
        finish();
    }

    private void showAgreement() {
        setTheme(R.style.DialogTheme);
        AgreementDialog.showDialog(getSupportFragmentManager(), (isAgreement) -> {
            // Any result other than 1 is stored as 2, so the value never stays 0 and the next
            // goNext call passes the agreement check.
            SharePreferenceUtil.putInt(context, "isAgreementValue", (isAgreement == 1) ? 1 : 2);
            goNext();
        });
    }

    private void downloadVersion() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(getString(R.string.downloading));
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        // Only the file-name part of "<versionNumber>.apk" is kept, so the target sits directly
        // under the external cache directory.
        apkPath = FileUtils.getExternalCachePath(context).concat("/").concat(new File(versionInfo.getVersionNumber() + ".apk").getName());
        XLog.d(versionInfo.getVersionNumber(), apkPath);
        // Removes any cached .apk named after the installed version before the new one is fetched.
        File file = new File(FileUtils.getExternalCachePath(context).concat("/").concat(version + ".apk"));
        if (file.exists()) {
            file.delete();
        }
        final DownloadTask downloadTask = new DownloadTask(context);
        // execute calls onPreExecute on this thread straight away, so the wake lock is held and
        // progressDialog is showing once this line returns.
        downloadTask.execute(versionInfo.getUrl());

        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                downloadTask.cancel(true);
            }
        });
    }

    public void hasNewVersion(VersionBean versionInfo) {
        // A null response, or a compareVersion result of zero or more, continues start-up; a
        // negative result offers an update.
        if (versionInfo == null || InstallUtil.compareVersion(version, versionInfo.getVersionNumber()) >= 0) {
            goNext();
        } else {
            setTheme(R.style.AppTheme);
            // updateType 1 selects the dialog that has no ignore button; any other value lets the
            // user skip.
            if (versionInfo.getUpdateType() == 1) {
                showForceUpdateDialog(versionInfo);
            } else {
                showUpdateDialog(versionInfo);
            }
            // Stored here for the click handlers, which read this field when the URL has no
            // ".apk", and for onPostExecute.
            this.versionInfo = versionInfo;
        }
    }

    /**
     * Remarks are parsed as HTML and flattened to plain text for the message, and the dialog is
     * set not to cancel, so the user must pick update or ignore.
     */
    private void showUpdateDialog(final VersionBean versionBean) {
        new CommonAlertDialogFragment.Builder(context)
                .setTitle(getString(R.string.version_update_information, versionBean.getVersionNumber()))
                .setTheme(R.style.dialog)
                .setMessage(Html.fromHtml(versionBean.getRemarks()).toString())
                .setPositiveButtonText(R.string.update_now, new CommonAlertDialogFragment.OnAlertDialogFragmentClick() {
                    @Override
                    public void onClick(int which) {
                        // A URL that contains ".apk" is downloaded inside the app; any other URL
                        // goes to DownloadUtil with the stored version info.
                        if (versionBean.getUrl().contains(".apk")) {
                            downloadVersion();
                        } else {
                            DownloadUtil.updateVersion(context, versionInfo.getVersionNumber(), versionInfo.getUrl());
                        }
                    }
                })
                .setNegativeButtonText(R.string.ignore, new CommonAlertDialogFragment.OnAlertDialogFragmentClick() {
                    @Override
                    public void onClick(int which) {
                        // Ignoring skips the update and continues along the normal start-up route.
                        goNext();
                    }
                })
                .setCancelable(false)
                .create().show(getSupportFragmentManager(), CommonAlertDialogFragment.FRAGMENT_TAG);
    }

    /**
     * Offers only the neutral update button and is set not to cancel, so it never calls goNext
     * itself.
     */
    private void showForceUpdateDialog(final VersionBean versionBean) {
        new CommonAlertDialogFragment.Builder(context)
                .setTitle(getString(R.string.version_update_information, versionBean.getVersionNumber()))
                .setTheme(R.style.dialog)
                .setMessage(Html.fromHtml(versionBean.getRemarks()).toString())
                .setNeutralButtonText(R.string.update_now, new CommonAlertDialogFragment.OnAlertDialogFragmentClick() {
                    @Override
                    public void onClick(int which) {
                        if (versionBean.getUrl().contains(".apk")) {
                            downloadVersion();
                        } else {
                            DownloadUtil.updateVersion(context, versionInfo.getVersionNumber(), versionInfo.getUrl());
                        }
                    }
                })
                .setCancelable(false)
                .create().show(getSupportFragmentManager(), CommonAlertDialogFragment.FRAGMENT_TAG);
    }

    // inner class so the download can update the activity's progress dialog
    private class DownloadTask extends AsyncTask<String, Integer, String> {

        /**
         * Used only in onPreExecute to reach the power service.
         */
        private WeakReference<Context> context;

        /**
         * Keeps the CPU running during the download; acquired in onPreExecute and released in
         * onPostExecute.
         */
        private PowerManager.WakeLock mWakeLock;

        public DownloadTask(Context context) {
            this.context = new WeakReference<Context>(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            PowerManager pm = (PowerManager) context.get().getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... sUrl) {
            InputStream  input  = null;
            FileOutputStream output = null;
            HttpURLConnection connection = null;
            try {
                URL url = new URL(sUrl[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // expect HTTP 200 OK, so we don't mistakenly save error report
                // instead of the file
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();
                }

                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();

                // download the file
                input = connection.getInputStream();
                output = new FileOutputStream(apkPath);

                byte[] data = new byte[4096];
                long total = 0;
                int count;
                // Reads in 4096-byte chunks. Example: for a 10,000-byte file where each read fills
                // the buffer, totals of 4096, 8192 and 10000 give progress 40, 81 and 100; total
                // is a long, so total * 100 does not overflow.
                while ((count = input.read(data)) != -1) {
                    // allow canceling with back button
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // Any failure, such as a malformed URL or an I/O error, becomes the returned
                // message instead of propagating.
                return e.toString();
            } finally {
                // Close errors are swallowed so that disconnect still runs.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

                if (connection != null)
                    connection.disconnect();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // if we get here, length is known, now set indeterminate to false
            progressDialog.setIndeterminate(false);
            // Progress values are percentages, so the maximum is fixed at 100.
            progressDialog.setMax(100);
            progressDialog.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            mWakeLock.release();
            progressDialog.dismiss();
            // A non-null result means the download failed: the message is shown and logged, then
            // hasNewVersion shows the update dialog again from the stored versionInfo.
            if (result != null) {
                toast(result);
                XLog.d(versionInfo.getVersionNumber(), result);
                hasNewVersion(versionInfo);
            } else {
                // 安装apk
                InstallUtil.installApk(apkPath);
            }

        }

    }
}
