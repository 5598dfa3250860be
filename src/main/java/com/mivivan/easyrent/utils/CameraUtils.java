/*
 * Drives one camera through android.hardware.Camera: create registers a surface callback that
 * opens the preview when the surface appears and frees everything when it goes. startRecord lends
 * the open camera to a MediaRecorder and stopRecord gives it back, so a preview must be running
 * before recording. cameraId holds a facing value, not an index, and findCamera maps it to an
 * index each time. reportNoCamera shows its toast at most once per instance.
 */
package com.mivivan.easyrent.utils;

import android.content.Context;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.mivivan.common.toast.ToastManager;
import com.mivivan.easyrent.R;

import java.io.File;

/**
 * Camera preview on a SurfaceView and recording to an mp4 file, for RecordVideoActivity. Where no
 * camera can be opened it says so once and records nothing.
 */
@SuppressWarnings("deprecation")
public class CameraUtils {

    private static final String TAG = "CameraUtils";
    private Context context;
    private SurfaceHolder holder;
    private Camera camera;
    private MediaRecorder mediaRecorder;
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private boolean failReported;

    public void create(SurfaceView surfaceView, Context context) {
        this.context = context;
        holder = surfaceView.getHolder();
        // Below zero only when the device has no camera at all, so the user hears of it before the
        // surface exists.
        if (findCamera(cameraId) < 0) {
            reportNoCamera();
        }
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                startPreview();
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                stop();
            }
        });
    }

    /**
     * Opens the camera facing cameraId (the other one when there is only that) and shows its
     * preview.
     */
    private void startPreview() {
        // Returns if a camera is already open, so a repeated surfaceCreated does not open a second
        // one.
        if (camera != null) return;
        int id = findCamera(cameraId);
        if (id < 0) {
            reportNoCamera();
            return;
        }
        try {
            camera = Camera.open(id);
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "open camera", e);
            // Frees a half-opened camera, e.g. when open succeeded but setPreviewDisplay threw.
            releaseCamera();
            reportNoCamera();
        }
    }

    private int findCamera(int facing) {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            // E.g. asking for the back facing (0) on a device whose only camera is front facing:
            // no index matches and the fallback below returns 0, the front camera.
            if (info.facing == facing) return i;
        }
        // -1 only when there are no cameras.
        return count > 0 ? 0 : -1;
    }

    private void reportNoCamera() {
        if (!failReported && context != null) {
            // Set before the toast and never reset for this instance.
            failReported = true;
            ToastManager.showToastInCenter(context, R.string.camera_open_fail);
        }
    }

    public void changeCamera() {
        // Ignored while recording, since the recorder holds the camera.
        if (mediaRecorder != null) return;
        // Toggles the facing, back to front or front to back; stop and startPreview then reopen
        // through findCamera.
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        stop();
        startPreview();
    }

    /**
     * Records to path/name.mp4, replacing an earlier file of that name.
     */
    public void startRecord(String path, String name) {
        if (camera == null) {
            reportNoCamera();
            return;
        }
        File file = new File(path, name + ".mp4");
        // Removed first so the recorder writes a new file rather than into the old one.
        if (file.exists()) {
            file.delete();
        }
        try {
            // The camera must be unlocked before setCamera so MediaRecorder can use it;
            // releaseRecorder locks it again.
            camera.unlock();
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setCamera(camera);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            // Sources are set before setProfile, and the profile is looked up by camera index, not
            // by facing.
            mediaRecorder.setProfile(CamcorderProfile.get(findCamera(cameraId), CamcorderProfile.QUALITY_HIGH));
            // 270 degrees for the front camera, 90 for the back.
            mediaRecorder.setOrientationHint(cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90);
            mediaRecorder.setOutputFile(file.getAbsolutePath());
            mediaRecorder.setPreviewDisplay(holder.getSurface());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            Log.e(TAG, "start record", e);
            releaseRecorder();
            ToastManager.showToastInCenter(context, R.string.camera_open_fail);
        }
    }

    public void stopRecord() {
        if (mediaRecorder == null) return;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stopped before any frame was written: the file holds nothing usable
            Log.e(TAG, "stop record", e);
        }
        // Runs whether or not stop threw, so the next startRecord starts from a fresh recorder.
        releaseRecorder();
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            // reset before release drops the recorder's configuration first.
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (camera != null) {
            try {
                // Gives the camera back to this process after the recorder used it; a failure is
                // only logged.
                camera.lock();
            } catch (RuntimeException e) {
                Log.e(TAG, "lock camera", e);
            }
        }
    }

    /** Stops the preview and frees the camera; the next surface or changeCamera opens it again. */
    public void stop() {
        // The recorder goes first because it is still using the camera.
        stopRecord();
        releaseCamera();
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void destroy() {
        stop();
        // With context null, reportNoCamera shows nothing afterwards, and startRecord returns
        // early since the camera is already gone.
        holder = null;
        context = null;
    }
}
