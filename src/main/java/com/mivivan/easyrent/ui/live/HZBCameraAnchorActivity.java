/*
 * Runs the anchor's side of a live broadcast on top of the camera push base activity. It starts
 * from the push URL, room id and chat room id handed over by instance, creates the chat room with
 * them, and polls the server for room details and sales figures every five minutes until
 * onDestroy. The cached room details feed the share dialog, the product list dialog, the receiver
 * that adds goods and the finish summary, while the statistics feed the counter views and the
 * summary. Room messages from the base class adjust the local viewer and like counts between
 * polls. Ending the broadcast first asks the server to close the room, then shows the summary
 * dialog whether or not that call succeeds.
 */
package com.mivivan.easyrent.ui.live;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.common.permission.CommonPermission;
import com.mivivan.common.toast.ToastManager;
import com.mivivan.common.utils.ACache;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.model.PushLivingInfoModel;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.ui.common.MainActivity;
import com.mivivan.easyrent.ui.goods.GoodsDetailActivity;
import com.mivivan.easyrent.ui.live.adapter.IProductAddClick;
import com.mivivan.easyrent.ui.live.adapter.IProductClick;
import com.mivivan.easyrent.ui.live.dlg.HZBFinishDetailDialogFragment;
import com.mivivan.easyrent.ui.live.dlg.HzbProductListDialog;
import com.mivivan.easyrent.ui.live.dlg.ShareLiveIconDialog;
import com.mivivan.easyrent.ui.live.entity.req.LiveRoomDetailsReqInfo;
import com.mivivan.easyrent.ui.live.entity.res.LiveRoomDetailsResInfo;
import com.mivivan.easyrent.ui.live.entity.res.PushLiveRoomResInfo;
import com.mivivan.easyrent.ui.liveroom.IMLVBLiveRoomListener;
import com.mivivan.easyrent.ui.xiaozhibo.anchor.TCCameraAnchorActivity;
import com.mivivan.easyrent.ui.xiaozhibo.common.msg.TCChatEntity;
import com.mivivan.easyrent.ui.xiaozhibo.common.msg.TCSimpleUserInfo;
import com.mivivan.easyrent.ui.xiaozhibo.common.utils.TCUtils;
import com.mivivan.easyrent.utils.DownloadUtil;
import com.mivivan.easyrent.utils.GsonTools;
import com.mivivan.easyrent.widget.CurrencyDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Module:   主播推流界面
 */

public class HZBCameraAnchorActivity extends TCCameraAnchorActivity implements IMLVBLiveRoomListener {

    private ImageView switchCam;
    private ImageView btnSet;
    private ImageView btnBackz;
    private ImageView btnShare;
    private ImageView btnGoods;

    /**
     * tvAudienceCount shows the like count (see handlePraiseMsg); the other three show cumulative
     * views, order count and paid amount from liveStatistics.
     */
    private TextView tvAudienceCount, tvWatchCumulativeCount,tvOrderCount,tvPayMoney;

    /**
     * Request code passed with the storage permission request in checkPermission.
     */
    private static final int REQUEST_PERMISSION_WRITE_STORAGE=55;

    /**
     * Current viewer count: join and quit messages move it by one, and each statistics poll
     * overwrites it with the server's watchNum, so local drift is reset at most five minutes
     * later.
     */
    private int wtchCount;//观看人数
    /**
     * Latest room details response, despite the request-like name; null until the first
     * liveRoomDetails call succeeds, and every reader checks for that.
     */
    private LiveRoomDetailsResInfo liveRoomDetailsReqInfo;
    /**
     * Latest statistics from liveStatistics; close() falls back to zeros while it is still null.
     */
    private PushLivingInfoModel liveStatisticsResInfo;

    LocalBroadcastManager localManager;
    LocalReceiver localReceiver;

    private TextView tvWatchCount;
    /**
     * Polling loop driven by message 10086: each message fetches statistics and details, then
     * schedules the next one 5*60*1000 = 300000 ms later. showData sends the first message;
     * onDestroy removes any pending one.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            liveStatistics(mInfo.id);
            liveRoomDetails(mInfo.id, "");
            handler.sendEmptyMessageDelayed(10086, 5*60*1000);
        }
    };
    private String inviteStr;

    /**
     * Packs only pushUrl, id and chatroomId into a parcelable extra keyed by the class name, the
     * same key onCreate reads back. The other extras carry the display fields, with the room id
     * sent as the "user_id" string.
     */
    public static void instance(Activity tcVideoPlayerActivity, PushLivingInfoModel mData) {
        Intent intent = new Intent(tcVideoPlayerActivity, HZBCameraAnchorActivity.class);

        PushLiveRoomResInfo pushLiveRoomResInfo=new PushLiveRoomResInfo();
        pushLiveRoomResInfo.pushUrl=mData.pushUrl;
        pushLiveRoomResInfo.id=mData.id;
        pushLiveRoomResInfo.chatroomId=mData.chatroomId;

        intent.putExtra(PushLiveRoomResInfo.class.getName(),pushLiveRoomResInfo);
        intent.putExtra("user_id", String.valueOf(mData.id));
        intent.putExtra("cover_pic", mData.liveCover);
        intent.putExtra("user_headpic", mData.headPic);
        intent.putExtra("user_nick", mData.nickName);
        intent.putExtra("user_location", "0");
        intent.putExtra("room_title", mData.roomTitle);
        tcVideoPlayerActivity.startActivity(intent);

    }

    private UserModel loginBean;

    private PushLiveRoomResInfo mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so that overridden hooks such as createRoom already see mInfo
        // if the base class calls them during its own onCreate.
        mInfo=getIntent().getParcelableExtra(PushLiveRoomResInfo.class.getName());
        super.onCreate(savedInstanceState);
        // Starts the first details fetch and the polling loop right away.
        showData(mInfo);

        localManager=LocalBroadcastManager.getInstance(this);
        localReceiver=new LocalReceiver();
        IntentFilter intentFilter=new IntentFilter();
        // The receiver registered here is unregistered in onDestroy; this action delivers goods
        // picked elsewhere for this room.
        intentFilter.addAction("checkBenas");
        localManager.registerReceiver(localReceiver,intentFilter);
    }

    @Override
    protected void initView() {
        super.initView();
        // Cached account object; a null result is not checked here.
        loginBean = (UserModel) ACache.get(this).getAsObject("account");
        btnBackz = (ImageView) findViewById(R.id.btn_back_z);
        tvAudienceCount = (TextView) findViewById(R.id.tv_audience_count);
        tvWatchCumulativeCount = (TextView) findViewById(R.id.tv_watch_cumulative_count);
        tvOrderCount = (TextView) findViewById(R.id.tv_order_count);
        tvPayMoney = (TextView) findViewById(R.id.tv_pay_money);
        tvWatchCount = (TextView) findViewById(R.id.tv_watch_count);
        btnShare = (ImageView) findViewById(R.id.btn_share);
        btnSet = (ImageView) findViewById(R.id.btn_set);
        btnGoods = (ImageView) findViewById(R.id.btn_goods);
        switchCam = (ImageView) findViewById(R.id.switch_cam);
        btnBackz.setOnClickListener(this);


        btnShare.setOnClickListener(this);
        btnSet.setOnClickListener(this);
        btnGoods.setOnClickListener(this);
        switchCam.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // Shows the exit confirmation instead of leaving directly.
        if (id == R.id.btn_back_z) {//退出直播当前正在直播，是否退出直播？
            showExitInfoDialog("当前正在直播，是否退出直播？", false);

        } else if (id == R.id.btn_set) {
            // The settings button just toggles the base class's beauty panel.
            if (mBeautyControl.isShown()) {
                mBeautyControl.setVisibility(View.GONE);
            } else {
                mBeautyControl.setVisibility(View.VISIBLE);
            }
        }else if (id == R.id.btn_share) {

            // Sharing is offered only once room details have loaded, because the dialog is built
            // from them.
            if(liveRoomDetailsReqInfo!=null){
                ShareLiveIconDialog.showShareThreeIconDialog(this, inviteStr, liveRoomDetailsReqInfo, "0", new ShareLiveIconDialog.onClickListener() {
                    @Override
                    public void click(int type, View view) {
                        // Type 3 hands back the card view to save as an image; its drawing cache
                        // is built now and read later in saveBitmapToLocation.
                        if (type == 3) {
                            if (view instanceof  CardView) {
                                saveView = (CardView) view;
                                saveView.setDrawingCacheEnabled(true);
                                saveView.buildDrawingCache();
                                checkPermission(HZBCameraAnchorActivity.this);
                            }
                        }
                    }
                });
            }

        } else if (id == R.id.btn_goods) {
            // Opens the product list only when loaded details hold at least one product. select
            // marks the product last explained, or -1 for none.
            if(liveRoomDetailsReqInfo==null || liveRoomDetailsReqInfo.pmsProductList==null || liveRoomDetailsReqInfo.pmsProductList.size()==0){
                ToastManager.showToast(this, "暂无商品");
            }else{
                hzbProductListDialog=new HzbProductListDialog(this, liveRoomDetailsReqInfo.pmsProductList, liveRoomDetailsReqInfo.fullGoodsIds, true, select);
                hzbProductListDialog.setIProductClick(iProductClick);
                hzbProductListDialog.setIProductAddClick(new IProductAddClick() {
                    @Override
                    public void click(GoodsModel model) {
                        GoodsDetailActivity.instance(HZBCameraAnchorActivity.this, model.getType(), model.getId());
                        // The dialog is kept in a field so this callback can dismiss it after
                        // opening the product detail page.
                        hzbProductListDialog.dismiss();
                    }
                });
                hzbProductListDialog.show();
            }
        }
    }

    private HzbProductListDialog hzbProductListDialog;

    private void checkPermission(Activity context) {
        // With the permission already granted the card is saved at once; otherwise only the
        // request is made here, and no save happens in this branch.
        if(CommonPermission.hasPermission(context,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})){//有权限
            saveBitmapToLocation(saveView);
        }else {
            CommonPermission.bind(context)
                    .requestCode(REQUEST_PERMISSION_WRITE_STORAGE)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(context.getApplication());
        }
    }

    private CardView saveView;
    private void saveBitmapToLocation(CardView view){
        // Reads the drawing cache 100 ms later on the main looper, then destroys the cache so a
        // later share builds a fresh one.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bmp = view.getDrawingCache();
                DownloadUtil.saveImageToGallery(HZBCameraAnchorActivity.this, bmp);
                view.destroyDrawingCache();
            }
        }, 100);
    }

    @Override
    protected void showPublishFinishDetailsDialog(){
        // Instead of showing the summary directly, the server is asked to close the room; both
        // outcomes then lead to close(), which shows the dialog.
        closeLiveRoom(mInfo.id);
    }

    @Override
    public void onError(int i, String s, Bundle bundle) {
        // -7: this account was logged in elsewhere
        if (i == -7) {
            // The kick-out notice is shown, the activity finishes and the user is logged out.
            TCUtils.showKickOut(this);
            finish();
            MainActivity.logout(this, true);
        }
    }

    public void showData(PushLiveRoomResInfo data){
        liveRoomDetails(data.id,"");
        handler.sendEmptyMessage(10086);
    }

    @Override
    protected void handleMemberJoinMsg(TCSimpleUserInfo userInfo) {
        super.handleMemberJoinMsg(userInfo);
        // Pre-increment, so the shown number already includes the new member.
        tvWatchCount.setText(++wtchCount+"");
    }

    @Override
    protected void handlePraiseMsg(TCSimpleUserInfo userInfo) {
        super.handlePraiseMsg(userInfo);
        // mHeartCount comes from the base class and is shown after super has handled the like.
        tvAudienceCount.setText(mHeartCount+"点赞");
        XLog.d("点了个赞=="+mHeartCount);
    }

    @Override
    protected void handleMemberQuitMsg(TCSimpleUserInfo userInfo) {
        super.handleMemberQuitMsg(userInfo);
        // Keeps the shown count from going below zero when quits outnumber counted joins.
        if (wtchCount!=0){
            tvWatchCount.setText(--wtchCount + "");
        }
    }

    @Override
    public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {
        super.onRecvRoomCustomMsg(roomID, userID, userName, userAvatar, cmd, message);
        TCSimpleUserInfo userInfo=new TCSimpleUserInfo(userID, userName, userAvatar);
        // Only command 6 is handled here, parsed as an integer; any other command is left to
        // super.
        switch (Integer.valueOf(cmd)) {
            case 6:
                handleTextMsgnew(userInfo, message);
                break;
        }
    }

    public void handleTextMsgnew(TCSimpleUserInfo userInfo, String textMsg){
        // Builds a notice line from the like payload, falling back to the user id when the
        // nickname is empty: userid "u1" with praise_count "3" gives "u1点了3个赞". It is posted as
        // entity type 3 through notifyMsg.
        CustomMessageZan customMessage=GsonTools.getSingleResult(textMsg, CustomMessageZan.class);
        TCChatEntity entity = new TCChatEntity();

        entity.setSenderName("通知");

        if(TextUtils.isEmpty(userInfo.nickname)){
            entity.setContent(userInfo.userid+"点了"+customMessage.praise_count+"个赞");
        }else{
            entity.setContent(userInfo.nickname+"点了"+customMessage.praise_count+"个赞");
        }

        entity.setType(3);
        notifyMsg(entity);
    }

    @Override
    protected void handleOrderMsg(){
        super.handleOrderMsg();
    }

    @Override
    protected void createRoom(String roomTitle) {
        // The room is created with the chat room id and push URL taken from the intent, plus the
        // given title.
        mLiveRoom.createRoom(mInfo.chatroomId,
                roomTitle,
                mInfo.pushUrl, new CreateRoomCallback() {
            @Override
            public void onSuccess(String roomID) {
                Log.w(TAG, String.format("创建直播间%s成功", roomID));
                onCreateRoomSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Log.w(TAG, String.format("创建直播间错误, code=%s,error=%s", errorCode, errorMsg));
                // On failure the start animation stops and a dialog reports the code and message;
                // confirming it finishes the activity.
                stopRecordAnimation();
                CurrencyDialog.showCurrencyDialog(HZBCameraAnchorActivity.this, errorCode + "", "创建直播房间失败,Error:" + errorMsg, new CurrencyDialog.onSureListener() {
                    @Override
                    public void onSureClick() {
                        finish();
                    }
                }, false);
            }
        });
    }
    /**
     * Main-looper handler used only for the delayed screenshot save.
     */
    private Handler mHandler =new Handler(Looper.getMainLooper());

    /**
     * Index in pmsProductList of the product last explained, -1 until one is; it is passed to the
     * product dialog to mark it.
     */
    private int select=-1;

    /**
     * Callbacks from the product list dialog for explaining, marking sold out and removing a
     * product.
     */
    IProductClick iProductClick=new IProductClick() {

        @Override
        public void clickExpltain(GoodsModel model) {
            // indexOf compares with equals, so a model not found in the cached list leaves select
            // at -1.
            select=liveRoomDetailsReqInfo.pmsProductList.indexOf(model);
            // Explain notice: a JSON payload with cmd "1" and the product id, sent as room custom
            // command 6, the same outer command whose incoming messages are read as like notices.
            // Both callbacks only log.
            CustomMessage customMessage=new CustomMessage();
            customMessage.setCmd("1");
            customMessage.setId(String.valueOf(model.getId()));
            String customMessageStr = GsonTools.toJson(customMessage);

            mLiveRoom.sendRoomCustomMsg(String.valueOf(6), customMessageStr, new SendRoomCustomMsgCallback() {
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

        @Override
        public void clickSellOut(GoodsModel model) {
            updateFullGoodsIds(String.valueOf(model.getId()), String.valueOf(mInfo.id));
        }

        @Override
        public void clickDel(GoodsModel model) {
            // Status 0 here, while the goods broadcast uses status 1 for the ids it adds.
            editPmsProduct(mInfo.id, "", String.valueOf(model.getId()), 0);
        }
    };

    private void liveRoomDetails(int id, String pwd){

        LiveRoomDetailsReqInfo liveRoomDetailsReqInfo=new LiveRoomDetailsReqInfo();
        liveRoomDetailsReqInfo.id=(id);
        liveRoomDetailsReqInfo.password=(pwd);
        // Fetches details by id, applies the API and scheduler transformers, and binds to the
        // lifecycle. On success the result replaces the cached details; on failure the previous
        // value stays and only a log is written.
        Api.getService()
                .liveRoomDetails(id)
                .compose(XApi.<BaseModel<LiveRoomDetailsResInfo>>getApiTransformer())
                .compose(XApi.<BaseModel<LiveRoomDetailsResInfo>>getScheduler())
                .compose(this.<BaseModel<LiveRoomDetailsResInfo>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<LiveRoomDetailsResInfo>>() {
                    @Override
                    public void onNext(BaseModel<LiveRoomDetailsResInfo> registerResInfo) {
                        // Qualified with the outer class because the local request variable
                        // shadows the field of the same name.
                        HZBCameraAnchorActivity.this.liveRoomDetailsReqInfo = registerResInfo.data;
                        Log.i("LBS_createForeshow","onNext1:"+registerResInfo.data.praiseNum);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        Log.i("LBS_createForeshow","onFail:"+error.getMessage());
                    }
                });
    }
    private void liveStatistics(int id){

        LiveRoomDetailsReqInfo liveRoomDetailsReqInfo=new LiveRoomDetailsReqInfo();
        liveRoomDetailsReqInfo.id=(id);
        liveRoomDetailsReqInfo.password="";
        // The statistics call takes no room id. On success it updates the cached statistics,
        // resets wtchCount to the server's watchNum and refreshes the four counter views.
        Api.getService()
                .pushLiveRoomDetails()
                .compose(XApi.<BaseModel<PushLivingInfoModel>>getApiTransformer())
                .compose(XApi.<BaseModel<PushLivingInfoModel>>getScheduler())
                .compose(this.<BaseModel<PushLivingInfoModel>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<PushLivingInfoModel>>() {
                    @Override
                    public void onNext(BaseModel<PushLivingInfoModel> registerResInfo) {

                        // Any exception, such as from null data, is printed, and views after the
                        // failing step keep their old text.
                        try {
                            Log.i("LBS_createForeshow","onNext:"+registerResInfo.data.praiseNum);
                            liveStatisticsResInfo = registerResInfo.data;
                            wtchCount = liveStatisticsResInfo.watchNum;
                            tvWatchCount.setText(wtchCount + "");
                            tvWatchCumulativeCount.setText(liveStatisticsResInfo.cumulativeViews + "");
                            tvOrderCount.setText(liveStatisticsResInfo.cumulativeOrderQuantity + "");
                            tvPayMoney.setText(liveStatisticsResInfo.cumulativePurchaseAmount + "");
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        Log.i("LBS_createForeshow","onFail:"+error.getMessage());
                    }
                });
    }

    private void closeLiveRoom(int id){
        Api.getService()
                .closeLiveRoom(id)
                .compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())
                .compose(this.<BaseModel<Object>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<Object>>() {
                    @Override
                    public void onNext(BaseModel<Object> registerResInfo) {
                        try {
                            // Shows the summary once the server has closed the room; the failure
                            // path below shows it as well, so ending the broadcast is never
                            // blocked by this call.
                            close(id);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        close(id);
                        Log.i("LBS_createForeshow","onFail:"+error.getMessage());
                    }
                });
    }

    private void close(int id){
        LiveRoomDetailsReqInfo liveRoomDetailsReqInfo=new LiveRoomDetailsReqInfo();
        liveRoomDetailsReqInfo.id=(id);



        HZBFinishDetailDialogFragment dialogFragment = new HZBFinishDetailDialogFragment();
        Bundle bundle = new Bundle();
        // These fields come from the last room details response and are left out if none has
        // arrived before close() runs.
        if(this.liveRoomDetailsReqInfo!=null){
            // Header fields for the summary: avatar, nickname and cover from the cached details.
            bundle.putString("userpic", this.liveRoomDetailsReqInfo.headPic);
            bundle.putString("username", this.liveRoomDetailsReqInfo.nickName);
            bundle.putString("userbg", this.liveRoomDetailsReqInfo.liveCover);
        }
        // mSecond is the broadcast duration from the base class, formatted for display.
        bundle.putString("time", TCUtils.formattedTime(mSecond));
        // Before any statistics have arrived, orders, viewers and amount are all sent as "0".
        if(liveStatisticsResInfo==null){
            bundle.putString("orderCount", String.valueOf(0));
            bundle.putString("watchCount", String.valueOf(0));
            bundle.putString("money", String.valueOf(0));
        }else {
            bundle.putString("orderCount", String.valueOf(liveStatisticsResInfo.cumulativeOrderQuantity));
            bundle.putString("watchCount", String.valueOf(liveStatisticsResInfo.watchNum));
            bundle.putString("money", String.valueOf(liveStatisticsResInfo.cumulativePurchaseAmount));
        }
        // Like and total member counts from the base class, formatted as plain decimal integers.
        bundle.putString("heartCount", String.format(Locale.CHINA, "%d", mHeartCount));
        bundle.putString("totalMemberCount", String.format(Locale.CHINA, "%d", mTotalMemberCount));
        dialogFragment.setArguments(bundle);
        // Not cancelable, so the summary stays until its own controls close it.
        dialogFragment.setCancelable(false);

        if (dialogFragment.isAdded()){
            dialogFragment.dismiss();
        }
        else {
            dialogFragment.show(this.getFragmentManager(), "");
        }
    }

    public void getProductShareCode(String id, String liveRoomId){
    }

    public void updateFullGoodsIds(String id, String liveRoomId){
    }

    /**
     * JSON payload for the explain notice; here only cmd and id are set, and goodArray stays null.
     */
    public class CustomMessage{
        public String goodArray;
        public String cmd;
        public String id;

        public String getGoodArray() {
            return goodArray;
        }

        public void setGoodArray(String goodArray) {
            this.goodArray = goodArray;
        }

        public String getCmd() {
            return cmd;
        }

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Goods from the most recent broadcast; each broadcast replaces this list.
     */
    private List<GoodsModel> dataList = new ArrayList<>();

    class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("checkBenas")){
                // The extra uses the same key as the action and must hold a serialized list of
                // GoodsModel.
                dataList= (List<GoodsModel>) intent.getSerializableExtra("checkBenas");
                // The received goods are added to the cached product list before the server is
                // told. This is skipped if the room details or their product list have not loaded.
                if(liveRoomDetailsReqInfo!=null && liveRoomDetailsReqInfo.pmsProductList!=null){
                    liveRoomDetailsReqInfo.pmsProductList.addAll(dataList);
                }
                // Joins the product ids with commas, adding a comma only after the first id: ids
                // 12, 34, 56 give "12,34,56". An empty list gives "".
                String str="";
                for(int i=0;i<dataList.size();i++){
                    if(TextUtils.isEmpty(str)) {
                        str += dataList.get(i).getId();
                    }else {
                        str += "," + dataList.get(i).getId();
                    }
                }
                // Status 1 is used for the added ids, versus 0 in clickDel.
                editPmsProduct(mInfo.id, "", str, 1);
            }
        }
    }

    /**
     * Like payload parsed from incoming command 6 messages; praise_count is kept as text and
     * inserted into the notice as is.
     */
    public class CustomMessageZan{
        public String praise_count;
        public String cmd;

        public void setPraise_count(String praise_count) {
            this.praise_count = praise_count;
        }

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }
    }


    private void editPmsProduct(int id,String password,String productIds,int status){
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending polls are removed and the handler is nulled so no further refresh runs after
        // destruction.
        if(handler!=null){
            handler.removeMessages(10086);
            handler=null;
        }
        // Matches the registration in onCreate.
        localManager.unregisterReceiver(localReceiver);
    }
}
