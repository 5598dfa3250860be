/*
 * Base screen for an anchor broadcasting live. onCreate reads the title, avatar and nickname from
 * the intent, makes itself the shared room's listener, starts the camera preview and asks the
 * subclass to create the room. Once the subclass reports onCreateRoomSuccess, a main-thread timer
 * counts broadcast seconds and the record dot blinks; stopPublish leaves the room and undoes both.
 * Room messages arrive through the listener callbacks and become chat entities, which are added on
 * the main thread to the list the adapter shows. Join, quit and like messages also update the
 * member and like counters.
 */
package com.mivivan.easyrent.ui.xiaozhibo.anchor;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.ui.liveroom.IMLVBLiveRoomListener;
import com.mivivan.easyrent.ui.liveroom.MLVBLiveRoom;
import com.mivivan.easyrent.ui.liveroom.roomutil.commondef.AnchorInfo;
import com.mivivan.easyrent.ui.liveroom.roomutil.commondef.AudienceInfo;
import com.mivivan.easyrent.ui.xiaozhibo.common.msg.TCChatEntity;
import com.mivivan.easyrent.ui.xiaozhibo.common.msg.TCChatMsgListAdapter;
import com.mivivan.easyrent.ui.xiaozhibo.common.msg.TCSimpleUserInfo;
import com.mivivan.easyrent.ui.xiaozhibo.common.utils.TCUtils;
import com.mivivan.easyrent.widget.CurrencyDialog;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The anchor's screen: camera preview pushed to the room, broadcast time, the members and likes of
 * the room and its message list. The subclass creates the room (createRoom), reports back with
 * onCreateRoomSuccess or stopRecordAnimation, and shows the summary when the broadcast ends.
 */
public abstract class TCCameraAnchorActivity extends RxAppCompatActivity implements IMLVBLiveRoomListener, View.OnClickListener {
    protected static final String TAG = TCCameraAnchorActivity.class.getSimpleName();

    /**
     * The shared room instance, so the listener set on it is replaced by whichever screen sets one
     * last; stopPublish clears it.
     */
    protected MLVBLiveRoom mLiveRoom;
    protected TXCloudVideoView mTXCloudVideoView;
    protected View mBeautyControl;
    protected ListView mListViewMsg;
    protected TCChatMsgListAdapter mChatMsgListAdapter;
    /**
     * The adapter reads this list directly. In this class it changes only inside notifyMsg's
     * main-thread runnable.
     */
    protected ArrayList<TCChatEntity> mArrayListChatEntity = new ArrayList<>();

    protected ImageView mHeadIcon;
    protected TextView mBroadcastTime;
    protected ImageView mRecordBall;
    protected TextView mMemberCount;
    private ObjectAnimator mRecordAnimator;

    protected String mTitle;
    protected String mAvatarPicUrl;
    protected String mNickName;

    /**
     * mSecond counts whole seconds since room creation succeeded and is only changed by the timer.
     */
    protected long mSecond = 0;
    protected long mHeartCount = 0;
    /**
     * mTotalMemberCount counts every join and never falls, while mCurrentMemberCount falls on
     * quits; only the current count is shown here.
     */
    protected long mTotalMemberCount = 0;
    protected long mCurrentMemberCount = 0;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every second, so one post keeps it ticking until removeCallbacks stops it.
     */
    private final Runnable mBroadcastTimer = new Runnable() {
        @Override
        public void run() {
            mSecond++;
            mBroadcastTime.setText(TCUtils.formattedTime(mSecond));
            mMainHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this window is shown, so the device does not sleep during the
        // broadcast.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_camera_anchor);

        mTitle = getIntent().getStringExtra("room_title");
        mAvatarPicUrl = getIntent().getStringExtra("user_headpic");
        mNickName = getIntent().getStringExtra("user_nick");

        mLiveRoom = MLVBLiveRoom.sharedInstance(this);
        mLiveRoom.setSelfProfile(mNickName, mAvatarPicUrl);
        // The listener is set before the room is created so its callbacks reach this activity from
        // the start.
        mLiveRoom.setListener(this);

        initView();
        // initView must run first because the preview draws into mTXCloudVideoView, which initView
        // looks up.
        startPublish();
    }

    protected void initView() {
        mTXCloudVideoView = findViewById(R.id.anchor_video_view);
        mBeautyControl = findViewById(R.id.beauty_panel);
        mHeadIcon = findViewById(R.id.anchor_iv_head_icon);
        mBroadcastTime = findViewById(R.id.anchor_tv_broadcasting_time);
        mRecordBall = findViewById(R.id.anchor_iv_record_ball);
        mMemberCount = findViewById(R.id.anchor_tv_member_counts);
        TextView nickName = findViewById(R.id.anchor_tv_nickname);

        TCUtils.showPicWithUrl(this, mHeadIcon, mAvatarPicUrl, R.drawable.face);
        nickName.setText(TCUtils.getLimitString(mNickName, 10));
        mBroadcastTime.setText(TCUtils.formattedTime(0));
        mMemberCount.setText("0");

        mListViewMsg = findViewById(R.id.im_msg_listview);
        mChatMsgListAdapter = new TCChatMsgListAdapter(this, mListViewMsg, mArrayListChatEntity);
        mListViewMsg.setAdapter(mChatMsgListAdapter);
    }

    private void startPublish() {
        mLiveRoom.startLocalPreview(mTXCloudVideoView);
        // A missing title becomes an empty string, so createRoom never receives null.
        createRoom(TextUtils.isEmpty(mTitle) ? "" : mTitle);
    }

    /**
     * stopPublish can run twice: from the exit dialog and again from onDestroy.
     * stopRecordAnimation checks for null, so its part is a no-op the second time.
     */
    private void stopPublish() {
        mLiveRoom.exitRoom();
        mLiveRoom.setListener(null);
        mMainHandler.removeCallbacks(mBroadcastTimer);
        stopRecordAnimation();
    }

    protected abstract void createRoom(String roomTitle);

    protected void onCreateRoomSuccess() {
        // Removing first means a repeated success call still leaves one timer; two would add two
        // seconds per real second.
        mMainHandler.removeCallbacks(mBroadcastTimer);
        mMainHandler.postDelayed(mBroadcastTimer, 1000);
        // Fades the record dot from opaque to clear over one second and back, forever, until
        // stopRecordAnimation cancels it.
        mRecordAnimator = ObjectAnimator.ofFloat(mRecordBall, "alpha", 1f, 0f);
        mRecordAnimator.setDuration(1000);
        mRecordAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mRecordAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mRecordAnimator.start();
    }

    protected void stopRecordAnimation() {
        if (mRecordAnimator != null) {
            mRecordAnimator.cancel();
            mRecordAnimator = null;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.switch_cam) {
            mLiveRoom.switchCamera();
        }
    }

    /**
     * Asks before ending the broadcast (an error only has a confirm button); ending stops the push and
     * shows the summary.
     */
    protected void showExitInfoDialog(String msg, boolean isError) {
        // The last argument is !isError, so an error shows only a confirm button. Confirming is
        // the only path here that ends the broadcast and shows the summary.
        CurrencyDialog.showCurrencyDialog(this, "", msg, new CurrencyDialog.onSureListener() {
            @Override
            public void onSureClick() {
                stopPublish();
                showPublishFinishDetailsDialog();
            }
        }, !isError);
    }

    protected abstract void showPublishFinishDetailsDialog();

    @Override
    public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message) {
        handleTextMsg(new TCSimpleUserInfo(userID, userName, userAvatar), message);
    }

    @Override
    public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {
        TCSimpleUserInfo userInfo = new TCSimpleUserInfo(userID, userName, userAvatar);
        // cmd is parsed as a number: 1 and 5 are text, 2 is a join, 3 a quit, 4 a like, and other
        // numbers are ignored.
        switch (Integer.valueOf(cmd)) {
            case 1:
            case 5:
                handleTextMsg(userInfo, message);
                break;
            case 2:
                handleMemberJoinMsg(userInfo);
                break;
            case 3:
                handleMemberQuitMsg(userInfo);
                break;
            case 4:
                handlePraiseMsg(userInfo);
                break;
            default:
                break;
        }
    }

    protected void handleTextMsg(TCSimpleUserInfo userInfo, String text) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(userInfo.nickname);
        entity.setContent(text);
        // Type 0 marks a chat line; the adapter picks the sender name's colour from it.
        entity.setType(0);
        notifyMsg(entity);
    }

    protected void handleMemberJoinMsg(TCSimpleUserInfo userInfo) {
        mTotalMemberCount++;
        mCurrentMemberCount++;
        // A fixed locale keeps the digits in a stable format whatever the device language.
        mMemberCount.setText(String.format(Locale.CHINA, "%d", mCurrentMemberCount));
        notifyMsg(notice(userInfo, "加入直播", 1));
    }

    protected void handleMemberQuitMsg(TCSimpleUserInfo userInfo) {
        // The guard keeps a quit without a matching join from showing a negative count; the shown
        // count stays at zero.
        if (mCurrentMemberCount > 0) {
            mCurrentMemberCount--;
        }
        mMemberCount.setText(String.format(Locale.CHINA, "%d", mCurrentMemberCount));
        notifyMsg(notice(userInfo, "退出直播", 2));
    }

    protected void handlePraiseMsg(TCSimpleUserInfo userInfo) {
        // The like count is only kept here; this class does not show it.
        mHeartCount++;
        notifyMsg(notice(userInfo, "点了个赞", 3));
    }

    protected void handleOrderMsg() {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知");
        entity.setContent("有观众下单了");
        // An order notice uses type 1, the same as a join notice, so the adapter colours its
        // sender like a join.
        entity.setType(1);
        notifyMsg(entity);
    }

    private TCChatEntity notice(TCSimpleUserInfo userInfo, String what, int type) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知");
        // When the nickname is empty, the user id is shown instead, followed directly by the
        // action text.
        entity.setContent((TextUtils.isEmpty(userInfo.nickname) ? userInfo.userid : userInfo.nickname) + what);
        entity.setType(type);
        return entity;
    }

    protected void notifyMsg(final TCChatEntity entity) {
        // Posting to the main handler lets room callbacks call this from any thread, while the
        // list and adapter are touched only on the main thread.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Trimming happens in batches. When the 1001st entry is about to be added, 101 of
                // the oldest are removed down to 900, then the new one makes 901, so the next trim
                // waits another 100 messages.
                if (mArrayListChatEntity.size() > 1000) {
                    while (mArrayListChatEntity.size() > 900) {
                        mArrayListChatEntity.remove(0);
                    }
                }
                mArrayListChatEntity.add(entity);
                mChatMsgListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
        Log.w(TAG, "warning " + warningCode + ": " + warningMsg);
    }

    @Override
    public void onDebugLog(String log) {
        Log.d(TAG, log);
    }

    @Override
    public void onRoomDestroy(String roomID) {
        // A destroyed room shows the dialog as an error, with only the confirm button.
        showExitInfoDialog("直播间已解散", true);
    }

    @Override
    public void onAnchorEnter(AnchorInfo anchorInfo) {
    }

    @Override
    public void onAnchorExit(AnchorInfo anchorInfo) {
    }

    @Override
    public void onAudienceEnter(AudienceInfo audienceInfo) {
    }

    @Override
    public void onAudienceExit(AudienceInfo audienceInfo) {
    }

    @Override
    public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason) {
    }

    @Override
    public void onKickoutJoinAnchor() {
    }

    @Override
    public void onRequestRoomPK(AnchorInfo anchorInfo) {
    }

    @Override
    public void onQuitRoomPK(AnchorInfo anchorInfo) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPublish();
        // Clearing every pending message also drops notifyMsg posts not yet run, so none touches
        // the list after the screen is gone.
        mMainHandler.removeCallbacksAndMessages(null);
    }
}
