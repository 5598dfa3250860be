/*
 * Runs the audience side of a live room. onCreate asks the server for the room's details, and the
 * response fills the header and starts playback by entering the room through the shared
 * MLVBLiveRoom with the room's pull URL. The room then sends text and custom messages back through
 * the IMLVBLiveRoomListener callbacks; this activity routes them by command number into the chat
 * list, the danmaku view, the audience counters and the product list held in mInfo. Likes are
 * counted locally and sent as one batch by a handler that ticks once a second. Opening goods or
 * report pages first hands the stream to SuperPlayerView through showFloatWindow.
 */
package com.mivivan.easyrent.ui.live;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.common.dialog.LoadingDialogFragment;
import com.mivivan.common.listener.OnDragTouchListener;
import com.mivivan.common.permission.CommonPermission;
import com.mivivan.common.toast.ToastManager;
import com.mivivan.common.utils.ACache;
import com.mivivan.common.utils.DeviceUtils;
import com.mivivan.common.utils.DialogUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.ui.common.MainActivity;
import com.mivivan.easyrent.ui.goods.GoodsDetailActivity;
import com.mivivan.easyrent.ui.live.dlg.HZBInputTextDialog;
import com.mivivan.easyrent.ui.live.dlg.HzbInputTextMsgDialog;
import com.mivivan.easyrent.ui.live.dlg.HzbProductListDialog;
import com.mivivan.easyrent.ui.live.dlg.ShareLiveIconDialog;
import com.mivivan.easyrent.ui.live.entity.req.ClickLikeReqInfo;
import com.mivivan.easyrent.ui.live.entity.req.LiveRoomDetailsReqInfo;
import com.mivivan.easyrent.ui.live.entity.res.LiveRoomDetailsResInfo;
import com.mivivan.easyrent.ui.liveroom.IMLVBLiveRoomListener;
import com.mivivan.easyrent.ui.liveroom.MLVBLiveRoom;
import com.mivivan.easyrent.ui.liveroom.roomutil.commondef.AnchorInfo;
import com.mivivan.easyrent.ui.liveroom.roomutil.commondef.AudienceInfo;
import com.mivivan.easyrent.ui.xiaozhibo.audience.TCFrequeControl;
import com.mivivan.easyrent.ui.xiaozhibo.common.msg.TCChatEntity;
import com.mivivan.easyrent.ui.xiaozhibo.common.msg.TCChatMsgListAdapter;
import com.mivivan.easyrent.ui.xiaozhibo.common.msg.TCSimpleUserInfo;
import com.mivivan.easyrent.ui.xiaozhibo.common.report.TCELKReportMgr;
import com.mivivan.easyrent.ui.xiaozhibo.common.ui.ErrorDialogFragment;
import com.mivivan.easyrent.ui.xiaozhibo.common.utils.TCUtils;
import com.mivivan.easyrent.ui.xiaozhibo.common.widget.TCUserAvatarListAdapter;
import com.mivivan.easyrent.ui.xiaozhibo.common.widget.beauty.LiveRoomBeautyKit;
import com.mivivan.easyrent.ui.xiaozhibo.common.widget.danmaku.TCDanmuMgr;
import com.mivivan.easyrent.ui.xiaozhibo.common.widget.like.TCHeartLayout;
import com.mivivan.easyrent.ui.xiaozhibo.login.TCUserMgr;
import com.mivivan.easyrent.utils.DownloadUtil;
import com.mivivan.easyrent.utils.GsonTools;
import com.mivivan.easyrent.widget.CurrencyDialog;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import master.flame.danmaku.controller.IDanmakuView;

/**
 * Takes room callbacks, view clicks, text from the input dialog and SuperPlayerView window events.
 * Almost all state is fields touched on the main thread, and mInfo stays null until
 * liveRoomDetails succeeds.
 */
public class HZBAudienceActivity extends RxAppCompatActivity implements IMLVBLiveRoomListener, View.OnClickListener, HzbInputTextMsgDialog.OnTextSendListener, SuperPlayerView.OnSuperPlayerViewCallback{

    private final static String TAG = HZBAudienceActivity.class.getSimpleName();

    /**
     * Read from the "group_id" extra and passed to enterRoom as the room ID. Only the
     * three-argument instance() sets that extra, so the other entry point leaves it at 0.
     */
    private int chatRoomId;
    private MLVBLiveRoom mLiveRoom;
    private TextView btnMessageInput;
    private HzbInputTextMsgDialog mInputTextMsgDialog;
    private ListView mListViewMsg;
    private TCChatMsgListAdapter mChatMsgListAdapter;
    /**
     * Backs the chat ListView. It starts with one notice entry, is appended to only through
     * notifyMsg, and is trimmed there once it grows past 1000 entries.
     */
    private ArrayList<TCChatEntity> mArrayListChatEntity = new ArrayList<>();
    private TCHeartLayout mHeartLayout;
    private ImageView btnLike;
    /**
     * Total of likes shown locally and returned as "heart_count" when the back button is pressed.
     */
    private long mHeartCount;
    /**
     * Likes not yet sent. The newhandler tick sends this count and sets it back to 0 once the room
     * message succeeds.
     */
    private long mHeartCountClick = 0;
    private TCFrequeControl mLikeFrequeControl;
    private ImageView btnReport;
    private ImageView btnGoods;
    private ImageView btnBack;
    private ImageView btnShare;
    private int pushId;
    private ImageView ivGoods;
    private CardView cvGoods;
    private TextView tvPrice;
    private LiveRoomDetailsResInfo mInfo;
    /**
     * Audience counter kept from join and quit messages. handleAudienceQuitMsg holds it at zero or
     * above.
     */
    private long mCurrentAudienceCount;
    private UserModel loginBean;
    private TCUserAvatarListAdapter mAvatarListAdapter;
    private RecyclerView mUserAvatarList;
    private ImageView anchorIvHeadIcon;
    private TextView anchorTvBroadcastingTime;
    private TextView anchorTvMemberFollow;
    private TextView mMemberCount;
    private TextView tvPusherId;
    private LinearLayout mLlInfo;
    private static final int REQUEST_PERMISSION_WRITE_STORAGE = 0x37;
    private CardView saveView;

    private boolean mPlaying = false;
    /**
     * Bound to the main looper, so chat list updates and delayed bitmap saves posted here run on
     * the UI thread whatever thread called them.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private TXLivePlayer mTXLivePlayer;
    private ImageView mBgImageView;

    HzbProductListDialog productListDialog;
    private TextView tvCartCount;
    private TextView tvRoomTitle;

    /**
     * The draggable goods card's click checks this id against fullGoodsIds and then parses it as a
     * long for the goods page.
     */
    private String hotGoodsId = "-1";
    private String pwd;
    private TXCloudVideoView mTXCloudVideoView;
    private SuperPlayerView mSuperplayer;
    private String inviteStr;
    private IDanmakuView mDanmuView;
    private TCDanmuMgr mDanmuMgr;
    private ImageView ivRecommend;
    private TextView tvRecommendMoney;
    private UserModel anchorBean;
    private Timer mNoticeTimer;
    private Toast mNoticeToast;
    private RelativeLayout mControlLayer;
    private View inRecommend;

    private String userId;
    private String pUserNo;
    // 获取开始播放时间，用于计算本次观看时长
    private long mStartPlayPts;

    private ErrorDialogFragment mErrDlgFragment = new ErrorDialogFragment();

    /**
     * Entry point that passes a room group id. The password, userId and userNo extras are left
     * absent, so those fields read as null in onCreate.
     */
    public static void instance(Activity context, int id, int bigType){
        Intent intent = new Intent(context, HZBAudienceActivity.class);
        intent.putExtra("pusher_id", id);
        intent.putExtra("group_id",bigType);
        context.startActivity(intent);
    }

    /**
     * Entry point that carries a password and user fields but no "group_id", so chatRoomId falls
     * back to 0.
     */
    public static void instance(Activity context, int id,  String pwd,String userId,String userNo) {
        Intent intent = new Intent(context, HZBAudienceActivity.class);
        intent.putExtra("pusher_id", id);
        intent.putExtra("password", pwd);
        intent.putExtra("userId", userId);
        intent.putExtra("userNo", userNo);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Start time for the watch-duration report that onDestroy sends.
        mStartPlayPts = System.currentTimeMillis();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //set the content view
        setContentView(R.layout.activity_hzb_audience);
        TXLivePusher txLivePusher = new TXLivePusher(this);
        txLivePusher.setVideoQuality(3, false, false);
        mTXLivePlayer = new TXLivePlayer(this);

        // The views and the shared live room are set up before the details request goes out,
        // because its success path writes into those views and calls mLiveRoom.
        initView();

        initData();
        localManager = LocalBroadcastManager.getInstance(this);//获取实例
        localReceiver = new LocalReceiver();
        IntentFilter receiverFilter = new IntentFilter();
        receiverFilter.addAction("checkBenas");
        localManager.registerReceiver(localReceiver, receiverFilter);
        // The cached login account must be read before liveRoomDetails. setData passes its name
        // and avatar to startPlay, and onTextSend uses it for the local danmaku.
        loginBean = (UserModel) ACache.get(this).getAsObject("account");
        Intent intent = getIntent();
        pushId = intent.getIntExtra("pusher_id", 0);
        chatRoomId = getIntent().getIntExtra("group_id", 0);

        pwd = getIntent().getStringExtra("password");
        userId = getIntent().getStringExtra("userId");
        pUserNo = getIntent().getStringExtra("userNo");

        // Asynchronous. mInfo and playback become available only when the response arrives on the
        // main thread; the click handlers below that read mInfo depend on this.
        liveRoomDetails(pushId, pwd);
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        XLog.d("");
    }

    private void initView() {
        anchorIvHeadIcon = findViewById(R.id.anchor_iv_head_icon);
        anchorTvBroadcastingTime = findViewById(R.id.anchor_tv_broadcasting_time);
        mMemberCount = findViewById(R.id.anchor_tv_member_counts);
        anchorTvMemberFollow = findViewById(R.id.anchor_tv_member_follow);
        tvPusherId = findViewById(R.id.tv_pusher_id);
        tvRoomTitle = findViewById(R.id.tv_room_title);

        mLlInfo = findViewById(R.id.ll_info);
        mUserAvatarList = findViewById(R.id.anchor_rv_avatar);
        ivGoods = findViewById(R.id.iv_goods);
        cvGoods = findViewById(R.id.cv_goods);
        tvPrice = findViewById(R.id.tv_price);
        btnGoods = findViewById(R.id.btn_goods);
        btnBack = findViewById(R.id.btn_back);
        btnMessageInput = findViewById(R.id.btn_message_input);
        btnReport = findViewById(R.id.btn_report);
        btnShare = findViewById(R.id.btn_share);
        btnLike = findViewById(R.id.btn_like);
        tvCartCount = findViewById(R.id.tv_shopping_cart_count);
        mHeartLayout = findViewById(R.id.heart_layout);
        ivRecommend = findViewById(R.id.iv_recommend);
        tvRecommendMoney = findViewById(R.id.tv_recommend_money);
        inRecommend = findViewById(R.id.in_recommend);
        btnBack.setOnClickListener(this);
        btnGoods.setOnClickListener(this);
        btnMessageInput.setOnClickListener(this);
        btnReport.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnLike.setOnClickListener(this);
        anchorIvHeadIcon.setOnClickListener(this);
        anchorTvMemberFollow.setOnClickListener(this);
        mLlInfo.setOnClickListener(this);
        mTXCloudVideoView = findViewById(R.id.anchor_video_view);
        mSuperplayer = findViewById(R.id.super_player);
        mTXCloudVideoView.setLogMargin(10, 10, 45, 55);
        initDanmuView();
        initMsgList();
        mBgImageView = (ImageView) findViewById(R.id.audience_background);
        mBgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        initSuperVodGlobalSetting();
        OnDragTouchListener onDragTouchListener = new OnDragTouchListener();
        cvGoods.setOnTouchListener(onDragTouchListener);
        onDragTouchListener.setHasAutoPullToBorder(true);
        onDragTouchListener.setOnDraggableClickListener(new OnDragTouchListener.OnDraggableClickListener() {
            @Override
            public void onDragged(View draggableView, int draggableLeft, int draggableTop) {
                XLog.d("left:" + draggableLeft + "---top:" + draggableTop);
            }

            @Override
            public void onClick(View view) {
                // fullGoodsIds is a comma-joined string, so indexOf does a substring search. If
                // the id is found the user sees a sold-out toast; otherwise playback moves to the
                // floating window before the goods page opens.
                if (mInfo.fullGoodsIds.indexOf(hotGoodsId) != -1) {
                    ToastManager.showToast(HZBAudienceActivity.this, "该商品已售罄");
                } else {
                    showFloatWindow();
                    GoodsDetailActivity.instance(HZBAudienceActivity.this, 1, Long.parseLong(hotGoodsId));
                }
            }
        });
    }

    private void initData() {
        // Shared room instance. startPlay sets this activity as its listener, and stopPlay clears
        // it again.
        mLiveRoom = MLVBLiveRoom.sharedInstance(this);
        LiveRoomBeautyKit beautyKit = new LiveRoomBeautyKit(mLiveRoom);
    }

    private void initSuperVodGlobalSetting() {
        SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
        // 开启悬浮窗播放
        prefs.enableFloatWindow = true;
        // 悬浮窗占屏幕三分之一，位于右下角
        SuperPlayerGlobalConfig.TXRect rect = new SuperPlayerGlobalConfig.TXRect();
        // The floating window takes one third of each screen side and sits in the bottom-right
        // corner. On a 1080x1920 screen it is 360x640 at x=720, y=1280.
        int screenHeight = DeviceUtils.getScreenHeight(this);
        int screenWidth = DeviceUtils.getScreenWidth(this);
        rect.width = screenWidth/3;
        rect.height = screenHeight/3;
        rect.x = screenWidth - rect.width;
        rect.y = screenHeight - rect.height;
        prefs.floatViewRect = rect;
        // 开启硬件加速
        prefs.enableHWAcceleration = true;
        // 设置播放器渲染模式
        prefs.renderMode = 1;
    }

    /**
     * Hands the live pull URL to the SuperPlayerView before another page opens. When the player
     * reports play state 1 it asks for play mode 3; any other state resets the player and closes
     * this activity.
     */
    private void showFloatWindow(){
        SuperPlayerModel model = new SuperPlayerModel();
        model.url = mInfo.pullUrl;
        mSuperplayer.playWithModel(model);

        if (mSuperplayer.getPlayState() == 1) {
            mSuperplayer.requestPlayMode(3);
        } else {
            mSuperplayer.resetPlayer();
            finish();
        }
    }

    /**
     * Rebuilds the horizontal avatar strip with an adapter keyed by the given group id.
     * handleAudienceJoinMsg and handleAudienceQuitMsg then add and remove users through that
     * adapter.
     */
    private void initUserAvatarList(String groupId) {
        mUserAvatarList = findViewById(R.id.anchor_rv_avatar);
        mUserAvatarList.setVisibility(View.VISIBLE);
        mAvatarListAdapter = new TCUserAvatarListAdapter(this, groupId);
        mUserAvatarList.setAdapter(mAvatarListAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mUserAvatarList.setLayoutManager(layoutManager);
    }

    private void initDanmuView() {
        mDanmuView = findViewById(R.id.anchor_danmaku_view);
        mDanmuView.setVisibility(View.VISIBLE);
        mDanmuMgr = new TCDanmuMgr(this);
        mDanmuMgr.setDanmakuView(mDanmuView);
    }

    private void initMsgList() {
        //输入框的对话框
        mInputTextMsgDialog = new HzbInputTextMsgDialog(this, R.style.InputDialog);
        mInputTextMsgDialog.setmOnTextSendListener(this);
        mListViewMsg = (ListView) findViewById(R.id.im_msg_listview);
        mListViewMsg.setVisibility(View.VISIBLE);

        // The fixed notice is the first chat entry, with an empty sender name and type 0. Like any
        // other entry, it is dropped from the front once the list is trimmed.
        TCChatEntity entity = new TCChatEntity();
        entity.setContent("公告：郑重提示：购买直播推荐产品请确认您拍下的购买链接描述与实际商品一致，切勿相信福袋、秒杀、直播专属链接，更不要相信其他交易方式（如直接转账）谨防上当受骗！");
        entity.setSenderName("");
        entity.setType(0);
        mArrayListChatEntity.add(entity);
        mChatMsgListAdapter = new TCChatMsgListAdapter(this, mListViewMsg, mArrayListChatEntity);
        mListViewMsg.setAdapter(mChatMsgListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mDanmuMgr != null) {
            mDanmuMgr.resume();
        }
        // Asks the player for mode 1 each time the activity comes to the foreground.
        mSuperplayer.requestPlayMode(1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mDanmuMgr != null) {
            mDanmuMgr.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown: the player is released and reset, the server is told the viewer left, the
        // danmaku is destroyed, and the room gets the quit command. Then the notice timer and the
        // like tick loop are stopped, and the watch time is reported.
        super.onDestroy();
        mSuperplayer.release();
        if (mSuperplayer.getPlayMode() != 3) {
            mSuperplayer.resetPlayer();
        }
        mSuperplayer.resetPlayer();
        localManager.unregisterReceiver(localReceiver);
        // leaveLiveRoom's request has no bindToLifecycle, so its subscription is not tied to the
        // activity being destroyed. That matters because it is called from onDestroy.
        leaveLiveRoom(pushId);
        if (mDanmuMgr != null) {
            mDanmuMgr.destroy();
            mDanmuMgr = null;
        }
        stopPlay();
        hideNoticeToast();
        // Removing every message ends the like handler's self-rescheduling chain. Without this it
        // would keep ticking every second after the activity is gone.
        newhandler.removeCallbacksAndMessages(null);

        // Elapsed milliseconds are divided down to whole seconds, so 95,400 ms is reported as 95.
        long watchTime = (System.currentTimeMillis() - mStartPlayPts) / 1000;
        TCELKReportMgr.getInstance().reportELK("live_play_duration", TCUserMgr.getInstance().getUserId(), watchTime,
                "直播播放时长", null);
        finish();
    }

    /**
     * The mPlaying guard makes repeat calls do nothing until stopPlay clears it. The profile and
     * listener are set before enterRoom, so messages from the room reach this activity.
     */
    private void startPlay(String userName, String userAvatar, String roomID, String playUrl) {
        if (mPlaying) {
            return;
        }
        mLiveRoom.setSelfProfile(userName, userAvatar);
        mLiveRoom.setListener(this);
        // Plays the pull URL into mTXCloudVideoView. A failure shows a dialog that closes the
        // activity when confirmed.
        mLiveRoom.enterRoom(roomID, playUrl, mTXCloudVideoView, new EnterRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                showErrorAndQuit("加入房间失败，Error:" + errCode);
                TCELKReportMgr.getInstance().reportELK("live_play", TCUserMgr.getInstance().getUserId(), -10001, "进入LiveRoom失败", null);
            }

            @Override
            public void onSuccess() {
                mBgImageView.setVisibility(View.GONE);
                // Custom command 2 is the one onRecvRoomCustomMsg routes to handleAudienceJoinMsg,
                // so other viewers count this user in.
                mLiveRoom.sendRoomCustomMsg(String.valueOf(2), "", null);

                TCELKReportMgr.getInstance().reportELK("live_play", TCUserMgr.getInstance().getUserId(), 10000, "进入LiveRoom成功", null);
            }
        });
        // Set as soon as enterRoom is called, not in onSuccess, so a second call made while the
        // callback is still pending is ignored too.
        mPlaying = true;
    }

    /**
     * Sends command 3, which receivers route to handleAudienceQuitMsg. It then clears mPlaying and
     * detaches the listener; with no room or when not playing it does nothing.
     */
    private void stopPlay() {
        if (mPlaying) {
            if(mLiveRoom != null) {
                mLiveRoom.sendRoomCustomMsg(String.valueOf(3), "", null);
                mPlaying = false;
                mLiveRoom.setListener(null);
            }
        }
    }

    @Override
    public void onAnchorEnter(AnchorInfo anchor) {
        if (anchor != null && anchor.userID == null) {
        }
    }

    @Override
    public void onAnchorExit(AnchorInfo anchor) {
        onDoAnchorExit(anchor);
    }

    /**
     * Stops the anchor's remote view in the shared room when the anchor leaves.
     */
    private void onDoAnchorExit(AnchorInfo anchor) {
        mLiveRoom.stopRemoteView(anchor);
    }


    @Override
    public void onKickoutJoinAnchor() {
        Toast.makeText(getApplicationContext(), "不好意思，您被主播踢开", Toast.LENGTH_LONG).show();

    }

    @Override
    public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message) {
        TCSimpleUserInfo userInfo = new TCSimpleUserInfo(userID, userName, userAvatar);
        handleTextMsg(userInfo, message);
    }

    @Override
    public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {
        TCSimpleUserInfo userInfo = new TCSimpleUserInfo(userID, userName, userAvatar);
        // cmd is parsed with Integer.valueOf, so it must be a decimal number string. Commands 1
        // and 5 add chat text (5 also adds danmaku), 2 and 3 update the audience, 6 carries anchor
        // product changes, and any other value, such as the like command 4, is ignored here.
        switch (Integer.valueOf(cmd)) {
            case 2:
                handleAudienceJoinMsg(userInfo);
                break;
            case 1:
                handleTextMsg(userInfo, message);
                break;
            case 5:
                handleDanmuMsg(userInfo, message);
                break;
            case 3:
                handleAudienceQuitMsg(userInfo);
                break;
            case 7://一般是超管/管理员关闭直播间
                ToastUtil.toastShortMessage("直播间被超管关闭");
                finish();
                break;
            case 6:
                handleAnchorCommend(message);
                break;
            default:
                break;
        }
    }

    /**
     * Parses the message JSON into CustomMessage and uses its inner cmd to update mInfo's product
     * data. The header cart count is refreshed for removals and additions.
     */
    private void handleAnchorCommend(String message) {
        CustomMessage customMessage = GsonTools.getSingleResult(message, CustomMessage.class);
        switch (customMessage.cmd) {
            //"2"为追加到fullGoodsIds，"3"为从商品列表删除，"4"为添加商品
            case "2": {
                // Adds the sold-out id to the comma list. An empty list plus "12" gives "12", and
                // a later "15" gives "12,15".
                if (TextUtils.isEmpty(mInfo.fullGoodsIds)) {
                    mInfo.fullGoodsIds = customMessage.id;
                } else {
                    mInfo.fullGoodsIds = mInfo.fullGoodsIds+","+customMessage.id;
                }
                break;
            }
            case "3": {
                // Removes the products whose numeric id, turned into a string, equals the id in
                // the message.
                for (int i = 0; i < mInfo.pmsProductList.size(); i++) {
                    if (customMessage.id.equals(""+mInfo.pmsProductList.get(i).getId())) {
                        mInfo.pmsProductList.remove(i);
                    }
                }
                tvCartCount.setText(mInfo.pmsProductList == null ? String.valueOf(0) : String.valueOf(mInfo.pmsProductList.size()));
                break;
            }
            case "4": {
                // goodArray is itself a JSON array string, parsed into GoodsModel items and added
                // to the end of the product list.
                List<GoodsModel> list = GsonTools.getResult(customMessage.goodArray, GoodsModel.class);
                mInfo.pmsProductList.addAll(list);
                tvCartCount.setText(mInfo.pmsProductList == null ? String.valueOf(0) : String.valueOf(mInfo.pmsProductList.size()));

                break;
            }
        }
        // Pushes the new products and sold-out ids into the product dialog once it has been
        // created, unless DialogUtils reports a fragment under this activity's TAG as showing.
        if (productListDialog != null && !DialogUtils.isShow(getSupportFragmentManager().findFragmentByTag(TAG))) {
            productListDialog.upDate(mInfo.pmsProductList, mInfo.fullGoodsIds);
        }
    }

    /**
     * Gson target for the JSON body of command 6 messages. id and goodArray are read according to
     * the inner cmd.
     */
    public class CustomMessage {
        public String cmd;
        public String userName;
        public String userAvatar;
        public String msg;
        public String id;
        public String goodArray;

    }

    /**
     * Serialized with Gson into the body of the batched like message sent by newhandler.
     */
    public class CustomMessageZan {
        public String cmd;

        public String praise_count;


        public void setPraise_count(String praise_count) {
            this.praise_count = praise_count;
        }

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }
    }

    @Override
    public void onRoomDestroy(String roomID) {
        showErrorAndQuit("直播已结束");
    }

    @Override
    public void onError(int errorCode, String errorMsg, Bundle extraInfo) {
        // Error code -7 is handled as a kick-out: a notice, stop playing, close this page and log
        // out through MainActivity. Any other error shows a dialog that closes the activity.
        if (errorCode == -7) {
            TCUtils.showKickOut(this);
            stopPlay();
            finish();
            MainActivity.logout(this, true);
        } else {
            showErrorAndQuit("视频流播放失败，Error:");
        }
    }

    @Override
    public void onDebugLog(String log) {
       Log.d(TAG, log);
    }


    /**
     * Only a user the avatar adapter accepts (addItem returns true) raises the count and adds a
     * join notice. The notice falls back to the user id when the nickname is empty.
     */
    public void handleAudienceJoinMsg(TCSimpleUserInfo userInfo) {
        if (!mAvatarListAdapter.addItem(userInfo))
            return;

        mCurrentAudienceCount++;
        mMemberCount.setText(String.format(Locale.CHINA, "%d", mCurrentAudienceCount));

        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知");
        if (TextUtils.isEmpty(userInfo.nickname))
            entity.setContent(userInfo.userid + "加入直播");
        else
            entity.setContent(userInfo.nickname + "加入直播");
        entity.setType(1);
        notifyMsg(entity);
    }

    /**
     * The count is lowered only while it is above zero, so repeated quit messages leave it at 0
     * and log instead. The avatar is removed by user id.
     */
    public void handleAudienceQuitMsg(TCSimpleUserInfo userInfo) {
        if (mCurrentAudienceCount > 0) {
            mCurrentAudienceCount--;
        } else {
            Log.d(TAG, "接受多次退出请求，目前人数为负数");
        }
        mMemberCount.setText(String.format(Locale.CHINA, "%d", mCurrentAudienceCount));
        mAvatarListAdapter.removeItem(userInfo.userid);
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知");
        if (TextUtils.isEmpty(userInfo.nickname))
            entity.setContent(userInfo.userid + "退出直播");
        else
            entity.setContent(userInfo.nickname + "退出直播");
        entity.setType(2);
        notifyMsg(entity);
    }


    /**
     * Adds a like notice, floats a heart and raises the local heart total.
     */
    public void handlePraiseMsg(TCSimpleUserInfo userInfo) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知");
        if (TextUtils.isEmpty(userInfo.nickname))
            entity.setContent(userInfo.userid + "点了个赞");
        else
            entity.setContent(userInfo.nickname + "点了个赞");

        if(mHeartLayout != null) {
            mHeartLayout.addFavor();
        }
        mHeartCount++;
        entity.setType(1);
        notifyMsg(entity);
    }

    /**
     * Adds the text to the chat list and also shows it as danmaku with the sender's avatar and
     * nickname.
     */
    public void handleDanmuMsg(TCSimpleUserInfo userInfo, String text) {
        handleTextMsg(userInfo, text);
        if (mDanmuMgr != null) {
            mDanmuMgr.addDanmu(userInfo.avatar, userInfo.nickname, text);
        }
    }

    public void handleTextMsg(TCSimpleUserInfo userInfo, String text) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(userInfo.nickname);
        entity.setContent(text);
        entity.setType(0);
        notifyMsg(entity);
    }

    /**
     * Every chat addition goes through here and is posted to the main looper. This keeps list
     * changes and adapter refreshes on the UI thread even when a room callback arrives on another
     * thread.
     */
    private void notifyMsg(final TCChatEntity entity) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Trimming starts only above 1000 entries and drops the oldest down to 900. At
                // 1001 entries, 101 are removed and the new entry makes 901.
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


    /**
     * Stops playback right away. The dialog's confirm button then finishes the activity.
     */
    private void showErrorAndQuit(String errorMsg) {
        stopPlay();
        Intent intent = new Intent();
        intent.putExtra("activity_result", errorMsg);
        CurrencyDialog.showCurrencyDialog(this, "", errorMsg, new CurrencyDialog.onSureListener() {
            @Override
            public void onSureClick() {
                finish();
            }
        },false);
    }

    @Override
    public void onClick(View view) {
        // The goods, back, share, head icon, follow and info branches read mInfo, which is set
        // only after liveRoomDetails succeeds.
        switch (view.getId()) {
            case R.id.btn_message_input:
                showInputMsgDialog();
                break;
            case R.id.btn_goods:
                // With no products it shows a toast and returns. Otherwise a new dialog is built
                // each time, and picking an item moves playback to the floating window before
                // opening that item's detail page.
                if (mInfo.pmsProductList == null || mInfo.pmsProductList.isEmpty()) {
                    ToastManager.showToast(this, "没有商品");
                    return;
                }
                productListDialog = new HzbProductListDialog(this, mInfo.pmsProductList, mInfo.fullGoodsIds, false, mInfo.memberNo, new HzbProductListDialog.callBackListener() {
                    @Override
                    public void click(GoodsModel goodsBean) {
                        showFloatWindow();
                        GoodsDetailActivity.instance(HZBAudienceActivity.this,goodsBean.getType(),goodsBean.getId());
                        productListDialog.dismiss();
                    }
                });
                productListDialog.show();
                break;
            case R.id.btn_back:
                Intent intent = new Intent();
                // Returns the audience count less one, floored at zero: a count of 0 gives -1,
                // which is sent as 0. The heart total and anchor member number go along with it.
                long mem = mCurrentAudienceCount - 1;
                intent.putExtra("member_count", mem < 0 ? 0 : mem);
                intent.putExtra("heart_count", mHeartCount);
                intent.putExtra("pusher_id", mInfo.memberNo);
                setResult(RESULT_CANCELED, intent);
                stopPlay();
                finish();
                break;
            case R.id.btn_share:
                // Every share sends a chat line to the room and echoes it locally after success.
                // For type 3 the dialog's CardView is also cached as a drawing and saved as an
                // image.
                ShareLiveIconDialog.showShareThreeIconDialog(this, inviteStr, mInfo, "0", new ShareLiveIconDialog.onClickListener() {
                    @Override
                    public void click(int type, View saveView) {
                        //在聊天框中显示我进行了分享，type=3时另外保存海报到相册
                        mLiveRoom.sendRoomCustomMsg(String.valueOf(1), "刚刚进行了分享", new SendRoomCustomMsgCallback() {
                            @Override
                            public void onError(int errCode, String errInfo) {
                                Log.w(TAG, "sendRoomDanmuMsg error: " + errInfo);
                            }

                            @Override
                            public void onSuccess() {

                                Log.d(TAG, "sendRoomDanmuMsg success");
                                TCChatEntity entity = new TCChatEntity();
                                entity.setSenderName("我:");
                                entity.setContent("刚刚进行了分享");
                                entity.setType(0);
                                notifyMsg(entity);
                            }
                        });

                        /**保存海报到相册**/
                        if (type == 3 && saveView instanceof CardView) {
                            HZBAudienceActivity.this.saveView = (CardView) saveView;
                            HZBAudienceActivity.this.saveView.setDrawingCacheEnabled(true);
                            HZBAudienceActivity.this.saveView.buildDrawingCache();
                            checkPermission(HZBAudienceActivity.this);
                        }

                    }
                });
                break;
            case R.id.btn_report:
                showFloatWindow();
                ReportActivity.instance(this);
                break;
            case R.id.btn_like:
                // The heart animation runs on every tap. The stored click time moves on every tap
                // too, while the counters and the like command go out only when the frequency
                // control allows it.
                if (mHeartLayout != null) {
                    mHeartLayout.addFavor();
                }
                curClickTime = System.currentTimeMillis();
                if (mLikeFrequeControl == null) {
                    mLikeFrequeControl = new TCFrequeControl();
                    mLikeFrequeControl.init(5, 1);
                }
                // TCFrequeControl is created once, on the first tap, with init(5, 1). Only taps it
                // accepts are counted.
                if (mLikeFrequeControl.canTrigger()) {
                    mHeartCount++;
                    mHeartCountClick++;
                    mLiveRoom.sendRoomCustomMsg(String.valueOf(4), "", null);
                    // Removing the pending tick and sending a fresh one restarts the one-second
                    // chain from this accepted tap. The tick about two seconds later then lands in
                    // the send window that handleMessage checks.
                    newhandler.removeMessages(10000);
                    newhandler.sendEmptyMessage(10000);
                }
                break;
            case R.id.anchor_iv_head_icon:
                // The head icon and the info row both call getMemberInfoByNo with the room id and
                // anchor member number.
                getMemberInfoByNo(String.valueOf(mInfo.id),mInfo.memberNo);
                break;
            case R.id.anchor_tv_member_follow:
                LoadingDialogFragment.showLoadingDialogFragment(this,true);
                // Shows a loading dialog that followTakeOff dismisses in both its success and
                // failure paths.
                followTakeOff(mInfo.memberId);
                break;
            case R.id.ll_info:
                getMemberInfoByNo(String.valueOf(mInfo.id),mInfo.memberNo);
                break;
        }
    }

    /**
     * Saves right away when the storage permission is already granted. Otherwise it requests it
     * with REQUEST_PERMISSION_WRITE_STORAGE, and onRequestPermissionsResult finishes the save.
     */
    private void checkPermission(Activity activity) {
        if (CommonPermission.hasPermission(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
            saveBitmapToLocation(saveView);
        } else {
            CommonPermission.bind(activity)
                    .requestCode(REQUEST_PERMISSION_WRITE_STORAGE)
                    .permissions("android.permission.WRITE_EXTERNAL_STORAGE")
                    .request(activity.getApplication());
        }
    }

    /**
     * Reads the drawing cache 100 ms later on the main looper, saves it to the gallery, then
     * destroys the cache. The view must have had buildDrawingCache called first.
     */
    private void saveBitmapToLocation(final CardView view) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = view.getDrawingCache();
                DownloadUtil.saveImageToGallery(HZBAudienceActivity.this, bitmap);
                view.destroyDrawingCache();
            }
        }, 100);

    }

    /**
     * curClickTime holds the time of the most recent like tap and is compared in newhandler.
     */
    long curClickTime;
    long turnClickTime;

    private void showInputMsgDialog() {
        new HZBInputTextDialog(this, this).show();
    }

    /**
     * Toggles the soft keyboard using the HIDE_NOT_ALWAYS flag.
     */
    public static void showSoftInput(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    LocalReceiver localReceiver;
    LocalBroadcastManager localManager;

    /**
     * Registered for the "checkBenas" local broadcast in onCreate and unregistered in onDestroy;
     * it only reads the action.
     */
    class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getAction();
        }
    }


    /**
     * Empty text is dropped. Text longer than 160 UTF-8 bytes is refused with a toast, and
     * anything else is echoed locally and then sent to the room.
     */
    @Override
    public void onTextSend(String msg, boolean tanmuOpen) {
        if (msg.length() == 0) {
            return;
        }

        try {
            // The limit counts bytes, not characters. Each common Chinese character takes 3 bytes,
            // so 53 of them (159 bytes) pass and 54 (162 bytes) are refused.
            byte[] byte_num = msg.getBytes("utf8");
            if (byte_num.length > 160) {
                Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }

        // The local echo is added before sending, so it appears whether or not the send later
        // succeeds.
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("我:");
        entity.setContent(msg);
        entity.setType(0);
        notifyMsg(entity);
        // With danmaku on, the text also shows as danmaku using the cached login avatar and name
        // and is sent as command 5, which receivers display as danmaku. Otherwise it goes as
        // command 1, plain chat.
        if (tanmuOpen) {
            if (mDanmuMgr != null) {
                mDanmuMgr.addDanmu(loginBean.getHeadPic(), loginBean.getUserName(), msg);
            }

            mLiveRoom.sendRoomCustomMsg(String.valueOf(5), msg, new SendRoomCustomMsgCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    Log.w(TAG, "sendRoomDanmuMsg error: " + errInfo);
                }

                @Override
                public void onSuccess() {

                    Log.d(TAG, "sendRoomDanmuMsg success");
                }
            });
        } else {
            mLiveRoom.sendRoomCustomMsg(String.valueOf(1), msg, new SendRoomCustomMsgCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    Log.d(TAG, "sendRoomTextMsg error:");
                }

                @Override
                public void onSuccess() {
                    Log.d(TAG, "sendRoomTextMsg success:");

                }
            });
        }



    }

    /**
     * The toast and the timer are created once and reused. Each call sets the text and schedules
     * another task that shows the toast at once and then every 3000 ms until hideNoticeToast runs.
     */
    private void showNoticeToast(String message) {
        if (mNoticeToast == null) {
            mNoticeToast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
        }
        if (mNoticeTimer == null) {
            mNoticeTimer = new Timer();
        }
        mNoticeToast.setText(message);
        mNoticeTimer.schedule(new TimerTask() {
            public void run() {
                //showing the toast
                mNoticeToast.show();
            }
        }, 0, 3000);
    }

    /**
     * Cancels the toast and timer and nulls both fields, so the next showNoticeToast builds new
     * ones.
     */
    private void hideNoticeToast() {
        if (mNoticeToast != null) {
            mNoticeToast.cancel();
            mNoticeToast = null;
        }
        if (mNoticeTimer != null) {
            mNoticeTimer.cancel();
            mNoticeTimer = null;
        }
    }

    // 每秒检查一次，点赞停止约2秒后把累计的点赞数一次性发出
    private Handler newhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            long clickTime = System.currentTimeMillis();
            // Sends only when the last tap was more than 2000 and less than 2200 ms ago and no
            // batch is in flight. With a tap at 10,000 ms, the ticks run at about 10,000, 11,000
            // and 12,000, and the last one falls inside the window.
            if (clickTime - curClickTime > 2000 && clickTime - curClickTime < 2200 && !isSend) {
                CustomMessageZan customMessageZan = new CustomMessageZan();
                customMessageZan.setCmd("5");
                customMessageZan.setPraise_count(String.valueOf(mHeartCountClick));
                String message = GsonTools.toJson(customMessageZan);
                if (mHeartCountClick > 0) {
                    // Raised before sending, so ticks during a slow send cannot send the same
                    // batch twice. It is cleared only in onSuccess.
                    isSend = true;
                    mLiveRoom.sendRoomCustomMsg(String.valueOf(6), message, new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
                        @Override
                        public void onError(int errCode, String errInfo) {
                            Log.d(TAG, "sendRoomTextMsg error:");
                        }

                        @Override
                        public void onSuccess() {
                            // After the room accepts the batch, the same count is reported to the
                            // server, a local notice is shown, and the unsent counter goes back to
                            // zero.
                            clickLike(pushId, mHeartCountClick);
                            TCChatEntity entity = new TCChatEntity();
                            entity.setSenderName("通知 ");
                            entity.setContent("我点了"+mHeartCountClick+"个赞");
                            entity.setType(0);
                            notifyMsg(entity);
                            isSend = false;
                            mHeartCountClick = 0;
                            Log.d(TAG, "sendRoomTextMsg success:");
                        }
                    });
                }
            }
            // Each tick schedules the next one a second later, so the chain runs until onDestroy
            // removes its messages.
            newhandler.sendEmptyMessageDelayed(10000, 1000);
        }
    };
    /**
     * True while a batched like message is waiting for its room callback.
     */
    private boolean isSend = false;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Saves only for this request code, and only when every returned result is
        // PERMISSION_GRANTED. An empty result array saves nothing.
        if (requestCode == REQUEST_PERMISSION_WRITE_STORAGE && grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            saveBitmapToLocation(saveView);
        }
    }

    /**
     * Maps the listed player event codes to fixed "live_play" report entries (2003 is reported as
     * 0, -2301 to -2306 as -1 to -6); other codes report nothing.
     */
    private void report(int code) {
        switch (code) {
            case 2003:
                TCELKReportMgr.getInstance().reportELK("live_play",
                        TCUserMgr.getInstance().getUserId(), 0, "视频播放成功", null);
                break;
            case -2301:
                TCELKReportMgr.getInstance().reportELK("live_play",
                        TCUserMgr.getInstance().getUserId(), -1, "网络断连,且经多次重连抢救无效,可以放弃治疗,更多重试请自行重启播放", null);
                break;
            case -2302:
                TCELKReportMgr.getInstance().reportELK("live_play",
                        TCUserMgr.getInstance().getUserId(), -2, "获取加速拉流地址失败", null);
                break;
            case -2303:
                TCELKReportMgr.getInstance().reportELK("live_play",
                        TCUserMgr.getInstance().getUserId(), -3, "播放文件不存在", null);
                break;
            case -2304:
                TCELKReportMgr.getInstance().reportELK("live_play",
                        TCUserMgr.getInstance().getUserId(), -4, "H265解码失败", null);
                break;
            case -2305:
                TCELKReportMgr.getInstance().reportELK("live_play",
                        TCUserMgr.getInstance().getUserId(), -5, "HLS解码Key获取失败", null);
                break;
            case -2306:
                TCELKReportMgr.getInstance().reportELK("live_play",
                        TCUserMgr.getInstance().getUserId(), -6, "获取点播文件信息失败", null);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the header from the room details, starts playback with the login user's name (empty
     * when blank) and avatar, and shows the product count, with 0 when the list is null.
     */
    public void setData(LiveRoomDetailsResInfo model) {
        TCUtils.showPicWithUrl(this, anchorIvHeadIcon, model.headPic, R.drawable.face);
        anchorTvBroadcastingTime.setText(TCUtils.getLimitString(model.nickName, 10));
        tvRoomTitle.setText(model.roomTitle);

        mMemberCount.setText(model.watchNum + "观看");
        if (model.followFlag) {
            anchorTvMemberFollow.setText("已关注");
        } else {
            anchorTvMemberFollow.setText("关注");
        }
        tvPusherId.setText("ID: " + model.memberNo);
        startPlay(TextUtils.isEmpty(loginBean.getUserName())?"":loginBean.getUserName(), loginBean.getHeadPic(), String.valueOf(chatRoomId), model.pullUrl);
        tvCartCount.setText(String.valueOf(model.pmsProductList ==null? 0:model.pmsProductList.size()));
    }

    /**
     * Updates the follow label. On following it echoes a chat line, sending it to the room first
     * unless isRelay is "2", in which case it is only shown locally.
     */
    private void setFollowFlag(boolean flag) {
        if (flag) {
            anchorTvMemberFollow.setText("已关注");
            if (!mInfo.isRelay.equals("2")) {
                mLiveRoom.sendRoomCustomMsg(String.valueOf(1), "刚刚关注了主播", new SendRoomCustomMsgCallback() {
                    @Override
                    public void onError(int errCode, String errInfo) {
                        Log.w(TAG, "sendRoomDanmuMsg error: " + errInfo);
                    }

                    @Override
                    public void onSuccess() {

                        Log.d(TAG, "sendRoomDanmuMsg success");
                        TCChatEntity entity = new TCChatEntity();
                        entity.setSenderName("我:");
                        entity.setContent("刚刚关注了主播");
                        entity.setType(0);
                        notifyMsg(entity);
                    }
                });
            } else {
                TCChatEntity entity = new TCChatEntity();
                entity.setSenderName("我:");
                entity.setContent("刚刚关注了主播");
                entity.setType(0);
                notifyMsg(entity);
            }
        } else {

            anchorTvMemberFollow.setText("关注");
        }
    }

    public void getProductShareCode(String goodsId,String inviteStr) {
    }

    /**
     * Requests the room by id only. On success it stores mInfo, builds the avatar list for pushId
     * and calls setData, which starts playback; on failure it shows the network error dialog,
     * which closes the page.
     */
    public void liveRoomDetails(int id, String password) {
        LiveRoomDetailsReqInfo reqInfo = new LiveRoomDetailsReqInfo();
        reqInfo.id = id;
        reqInfo.password = "";
        Api.getService().liveRoomDetails(id)
                .compose(XApi.<BaseModel<LiveRoomDetailsResInfo>>getApiTransformer())
                .compose(XApi.<BaseModel<LiveRoomDetailsResInfo>>getScheduler())
                .compose(this.<BaseModel<LiveRoomDetailsResInfo>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<LiveRoomDetailsResInfo>>() {
                    @Override
                    public void onNext(BaseModel<LiveRoomDetailsResInfo> liveRoomDetailsResInfo) {
                        // Every later reader of mInfo depends on this assignment.
                        mInfo = liveRoomDetailsResInfo.data;
                        initUserAvatarList(String.valueOf(pushId));
                        getMemberInfoByNoNew(String.valueOf(pushId),mInfo.memberNo);
                        setData(mInfo);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        Log.i("LBS_createForeshow", "onFail:" + error.getMessage());
                        showErrorAndQuit(getString(R.string.network_error));
                    }
                });
    }

    /**
     * Sends the follow operation with operation code 4 for the anchor's member id. The loading
     * dialog is dismissed whether the call succeeds or fails.
     */
    public void followTakeOff(int memberId) {
        Api.getService().focusOperate(memberId,4)
                .compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())
                .compose(this.<BaseModel<Object>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        LoadingDialogFragment.dismissLoadingDialogFragment(HZBAudienceActivity.this);
                        if (error != null && !TextUtils.isEmpty(error.getMessage()))
                            ToastUtil.toastShortMessage(error.getMessage());
                        else
                            ToastUtil.toastShortMessage(getString(R.string.network_error));

                    }

                    @Override
                    public void onNextProcessed(BaseModel<Object>  model) {
                        LoadingDialogFragment.dismissLoadingDialogFragment(HZBAudienceActivity.this);
                        // The follow state is flipped locally rather than read back from the
                        // server. Each success toggles it, and following also sends and echoes a
                        // chat line.
                        mInfo.followFlag = !mInfo.followFlag;
                        if (mInfo.followFlag) {
                            anchorTvMemberFollow.setText("已关注");
                                mLiveRoom.sendRoomCustomMsg(String.valueOf(1), "刚刚关注了主播", new SendRoomCustomMsgCallback() {
                                    @Override
                                    public void onError(int errCode, String errInfo) {
                                        Log.w(TAG, "sendRoomDanmuMsg error: " + errInfo);
                                    }

                                    @Override
                                    public void onSuccess() {

                                        Log.d(TAG, "sendRoomDanmuMsg success");
                                        TCChatEntity entity = new TCChatEntity();
                                        entity.setSenderName("我:");
                                        entity.setContent("刚刚关注了主播");
                                        entity.setType(0);
                                        notifyMsg(entity);
                                    }
                                });
                        } else {
                            anchorTvMemberFollow.setText("关注");
                        }
                    }
                });
    }

    public void getMemberInfoByNo(String  id,String  memberNo) {
    }

    public void getMemberInfoByNoNew(String  id,String  memberNo) {
    }


    /**
     * Sends the batched like count for the room to the server as an "id"/"num" map; the response
     * is not used.
     */
    public void clickLike(int id, long  num) {
        ClickLikeReqInfo reqInfo = new ClickLikeReqInfo();
        reqInfo.id = id;
        reqInfo.num = num;

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("num", num);
        Api.getService().clickLikeV2(map)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                    .compose(this.<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {

                    @Override
                    protected void onFail(NetError error) {
                        Log.i("LBS_createForeshow", "onFail:" + error.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel model) {

                    }
                });
    }

    /**
     * Tells the server this viewer left room id; success and failure are only logged.
     */
    public void leaveLiveRoom(int id) {
        Api.getService().leaveLiveRoom(id)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel test) {
                        Log.i("leaveLiveRoom", "leaveLiveRoom success");
                    }

                    @Override

                    protected void onFail(NetError error) {
                        Log.i("leaveLiveRoom", "leaveLiveRoom onFail");
                    }

                });
    }


    @Override
    public void onAudienceEnter(AudienceInfo audience) {

    }

    @Override
    public void onAudienceExit(AudienceInfo audience) {

    }

    @Override
    public void onRequestJoinAnchor(AnchorInfo anchor, String reason) {

    }

    @Override
    public void onRequestRoomPK(AnchorInfo anchor) {

    }

    @Override
    public void onQuitRoomPK(AnchorInfo anchor) {

    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {

    }

    private void showLog() {

    }

    /**
     * Closing the floating window resets the player and closes the activity.
     */
    @Override
    public void onClickFloatCloseBtn() {
        mSuperplayer.resetPlayer();
        finish();
    }

    /**
     * The small return button moves playback to the floating window, the same way leaving for
     * another page does.
     */
    @Override
    public void onClickSmallReturnBtn() {
        showFloatWindow();
    }

    @Override
    public void onStartFloatWindowPlay() {
        ToastManager.showToast(this, "点击了窗口");
    }

    @Override
    public void onStartFullScreenPlay() {

    }

    @Override
    public void onStopFullScreenPlay() {

    }
}
