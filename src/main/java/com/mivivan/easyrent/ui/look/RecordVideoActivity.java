/*
 * Records a clip of up to 60 seconds with the camera, or lets the user pick an existing video. It
 * then saves the video's first frame as a JPEG, uploads that cover and opens PublishVideoActivity
 * with the video path and cover URL. status tracks whether a recording is running. record(),
 * cancel(), select(), the timer's onFinish and onStop each change it together with starting or
 * stopping CameraUtils, the countdown and the colour of the status view. The progress bar holds
 * elapsed milliseconds from the timer, and select() accepts a recording only after at least 15
 * seconds. Storage, audio and camera permissions are requested at start, and the screen closes if
 * they are refused.
 */
package com.mivivan.easyrent.ui.look;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.log.XLog;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseActivity;
import com.mivivan.easyrent.ui.common.MovieListActivity;
import com.mivivan.easyrent.utils.CameraUtils;
import com.mivivan.easyrent.utils.UploadHelper;

import java.io.File;
import java.io.FileOutputStream;

public class RecordVideoActivity extends BaseActivity {

    @BindView(R.id.rl_nav)
    RelativeLayout rlNav;
    @BindView(R.id.surface_view)
    SurfaceView surfaceView;
    @BindView(R.id.v_status)
    View vStatus;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    /**
     * Request code that onActivityResult matches to recognise the video picker's result.
     */
    private static final int REQUEST_CODE_CHOOSE_VIDEO = 19;
    /**
     * path and name are passed together to startRecord, and select() rebuilds the recorded file as
     * path + separator + name + ".mp4".
     */
    private String path;
    private String name;
    private CameraUtils cameraUtils;
    //录制状态：1 录制中，0 未录制
    private int status;

    CountDownTimer countDownTimer;

    public static void instance(Context context) {
        Intent intent = new Intent(context, RecordVideoActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatus(false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fixNav(rlNav);
        cameraUtils = new CameraUtils();
        cameraUtils.create(surfaceView, context);
        path = Environment.getExternalStorageDirectory().getAbsolutePath();
        name = "Video";
        // The countdown lasts 60000 ms and ticks every 1000 ms. onTick stores the elapsed time, so
        // with 45000 ms remaining the progress is 15000.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                pbProgress.setProgress((int) (60000 - millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // At 60 s the recording is stopped.
                if (status == 1) {
                    cameraUtils.stopRecord();
                    status = 0;
                    vStatus.setBackground(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
                }
            }
        };
        // If any of the four permissions is refused, a toast explains why and back() leaves the
        // screen.
        getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA).subscribe(granted -> {
            if (!granted) {
                toast(R.string.dialog_message_camera_permission);
                back();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_VIDEO && resultCode == Activity.RESULT_OK) {
            // The picker returns the chosen file's path in EXTRA_TEXT, and that path goes straight
            // to frame extraction.
            String path = data.getStringExtra(Intent.EXTRA_TEXT);
            getFirstFrame(path);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen mid-recording stops it through record(), which also cancels the timer
        // and resets status.
        if (status == 1) {
            record();
        }
        cameraUtils.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick and onFinish from touching views after the activity is
        // destroyed.
        countDownTimer.cancel();
        cameraUtils.destroy();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.iv_flip)
    public void flip() {
        if (!ButtonUtils.isFastDoubleClick()) {
            cameraUtils.changeCamera();
        }
    }

    @OnClick(R.id.tv_cancel)
    public void cancel() {
        if (!ButtonUtils.isFastDoubleClick()) {
            // Resetting progress to 0 makes select() reject until a new recording passes 15
            // seconds.
            pbProgress.setProgress(0);
            // During a recording, cancel only stops it and keeps the screen open; when idle, it
            // leaves the screen.
            if (status == 1) {
                countDownTimer.cancel();
                cameraUtils.stopRecord();
                status = 0;
                vStatus.setBackground(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
            } else {
                back();
            }
        }
    }

    @OnClick(R.id.tv_select)
    public void select() {
        if (!ButtonUtils.isFastDoubleClick()) {
            // The threshold is 15 * 1000 = 15000 ms. A recording stopped after 12 ticks shows
            // 12000, so it is rejected with a toast.
            if (pbProgress.getProgress() < 15 * 1000){
                toast(R.string.video_short);
                return;
            }

            // Any running recording is stopped first so the file is finished before its first
            // frame is read.
            if (status == 1) {
                countDownTimer.cancel();
                cameraUtils.stopRecord();
                status = 0;
                vStatus.setBackground(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
            }
            getFirstFrame(path + File.separator + name + ".mp4");
        }
    }

    @OnClick(R.id.iv_record)
    public void record() {
        if (!ButtonUtils.isFastDoubleClick()) {
            // status 0 starts recording and the timer; status 1 stops recording and cancels the
            // timer.
            if (status == 0) {
                cameraUtils.startRecord(path, name);
                countDownTimer.start();
                status = 1;
                vStatus.setBackground(new ColorDrawable(getResources().getColor(R.color.color_e04e4e)));
            } else if (status == 1) {
                countDownTimer.cancel();
                cameraUtils.stopRecord();
                status = 0;
                vStatus.setBackground(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
            }
        }
    }

    @OnClick(R.id.tv_select_video)
    public void selectVideo() {
        if (!ButtonUtils.isFastDoubleClick()) {
            Intent intent = new Intent(context, MovieListActivity.class);
            intent.putExtra("EXTRA_PHOTO_MAX_NUM", 1);
            intent.putExtra("EXTRA_EXIT_BY_ACTIVITY_FINISH", true);
            startActivityForResult(intent, REQUEST_CODE_CHOOSE_VIDEO);
        }
    }
    private void getFirstFrame(String data){
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        File file = new File(data);
        // A missing file shows a toast and stops here, so no publish screen opens.
        if(file.exists()){
            media.setDataSource(data);
        }else{
            try { media.release(); } catch (java.io.IOException ignored) { }
            toast(R.string.file_not_exists);
            return;
        }
        // Time 0 is in microseconds and asks for the frame at the very start of the video.
        Bitmap bitmap=media.getFrameAtTime(0);
        try { media.release(); } catch (java.io.IOException ignored) { } // release() throws IOException since API 29
        if (bitmap == null){
            toast(R.string.video_first_frame_fail);
            return;
        }
        // Without mounted external storage, the frame is discarded and the method returns without
        // any message.
        if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            bitmap.recycle();
            return;
        }
        try {
            // The current millisecond timestamp names the JPEG, so each extraction writes a new
            // file in framePicture.
            String pictureName = String.valueOf(System.currentTimeMillis());
            String savePath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/" + "framePicture"+"/";
            File fileFolder = new File(savePath);
            if ( !fileFolder.exists() ) {
                // 如果目录不存在，则创建一个目录
                fileFolder.mkdirs();
            }
            file = new File(savePath, pictureName + ".jpg");
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                // Quality 100 is the highest JPEG quality the compressor accepts.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
            } finally {
                // The stream is closed even if compressing or flushing throws.
                outputStream.close();
            }
            // The uploaded cover's URL is logged and then passed on with the original video path.
            String imageUrl = UploadHelper.uploadImage(file.getAbsolutePath());
            XLog.e(RecordVideoActivity.class.getSimpleName(), imageUrl);
            PublishVideoActivity.instance(context, data, imageUrl);
            // Finishing here means going back from the publish screen skips the recorder.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_record_video;
    }

    @Override
    public Object newP() {
        return null;
    }

}
