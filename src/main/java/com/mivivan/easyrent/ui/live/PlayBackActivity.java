/*
 * Plays a recorded live session full screen and shows its statistics and its goods. The stream URL
 * comes from the intent and starts playing at once. Separately, the playback details are fetched
 * by id; they fill the stat labels and are stored for the goods dialog. The player is told about
 * resume, pause and destroy so playback follows the activity's lifecycle.
 */
package com.mivivan.easyrent.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.common.toast.ToastManager;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.model.PlayBackModel;
import com.mivivan.easyrent.ui.goods.GoodsDetailActivity;
import com.mivivan.easyrent.ui.live.adapter.IProductAddClick;
import com.mivivan.easyrent.ui.live.dlg.HzbProductListDialog;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

public class PlayBackActivity extends RxAppCompatActivity {

    @BindView(R.id.tv_audience_count)
    TextView mTvAudienceCount;
    @BindView(R.id.tv_watch_cumulative_count)
    TextView mTvWatchCumulativeCount;
    @BindView(R.id.tv_order_count) //订单量
    TextView mTvOrderCount;
    @BindView(R.id.tv_pay_money) //成交量
    TextView mTvPayMoney;
    @BindView(R.id.tv_watch_count)
    TextView mTvWatchCount;

    private SuperPlayerView mSuperPlayerView;
    private HzbProductListDialog hzbProductListDialog;

    /**
     * Stays null until the detail request succeeds; goods() checks for this.
     */
    private PlayBackModel mPlayBackModel;

    /**
     * No id extra is set, so the detail request is made with a null id.
     */
    public static void instance(Context context, String playUrl) {
        Intent intent = new Intent(context, PlayBackActivity.class);
        intent.putExtra("playurl", playUrl);
        context.startActivity(intent);
    }

    public static void instance(Context context, String playUrl, String id) {
        Intent intent = new Intent(context, PlayBackActivity.class);
        intent.putExtra("playurl", playUrl);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen is set before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_hzb_play_back);
        // Fills the @BindView fields and wires the btn_goods click through
        // PlayBackActivity_ViewBinding.
        ButterKnife.bind(this);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlayBackActivity.this.finish();
            }
        });

        mSuperPlayerView = (SuperPlayerView) findViewById(R.id.super_player);
        SuperPlayerModel model = new SuperPlayerModel();
        String playUrl = getIntent().getStringExtra("playurl");
        // The detail request starts before playback and runs independently of it; a failure does
        // not stop the video.
        liveRoomDetails(getIntent().getStringExtra("id"));
        model.url = playUrl;
        mSuperPlayerView.playWithModel(model);
    }

    private void liveRoomDetails(String id) {
        // Applies the API transformer and the thread scheduler, and binds to the lifecycle.
        // Because the subscription is made from onCreate, it is dropped at onDestroy, so a late
        // response does not touch the destroyed views.
        Api.getService().getPlaybackDetail(id)
                .compose(XApi.<BaseModel<PlayBackModel>>getApiTransformer())
                .compose(XApi.<BaseModel<PlayBackModel>>getScheduler())
                .compose(this.<BaseModel<PlayBackModel>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<PlayBackModel>>() {
                    @Override
                    public void onNext(BaseModel<PlayBackModel> model) {
                        mPlayBackModel = model.data;
                        // Empty strings are shown as "0".
                        mTvWatchCumulativeCount.setText(TextUtils.isEmpty(model.data.getRoomNowNum()) ? "0" : model.data.getRoomNowNum());
                        //订单量
                        mTvOrderCount.setText(TextUtils.isEmpty(model.data.getRoomOrderNum()) ? "0" : model.data.getRoomOrderNum());
                        //成交量
                        mTvPayMoney.setText(TextUtils.isEmpty(model.data.getRoomOrderMoney()) ? "0" : model.data.getRoomOrderMoney());
                        // The like count is joined with a suffix label without an empty check.
                        mTvAudienceCount.setText(model.data.getRoomZanNum() + "点赞");
                    }

                    @Override
                    protected void onFail(NetError e) {
                        // A failure is only logged. The labels keep their layout text, and
                        // mPlayBackModel stays null, so the goods button shows the empty toast.
                        Log.i("LBS_createForeshow", "onFail:" + e.getMessage());
                    }
                });
    }

    @OnClick(R.id.btn_goods)
    public void goods(){
        // Covers three cases — details not loaded, no goods list, and an empty list — and shows
        // the same toast for each.
        if (mPlayBackModel == null || mPlayBackModel.getGoods() == null || mPlayBackModel.getGoods().size() == 0) {
            ToastManager.showToast(this, "暂无商品");
            return;
        }
        hzbProductListDialog = new HzbProductListDialog(this, mPlayBackModel.getGoods(), "", true, -1);
        hzbProductListDialog.setIProductAddClick(new IProductAddClick() {
            @Override
            public void click(GoodsModel goodsModel) {
                // Picking a product opens its detail page by type and id, then closes the dialog.
                GoodsDetailActivity.instance(PlayBackActivity.this, goodsModel.getType(),goodsModel.getId());
                hzbProductListDialog.dismiss();
            }
        });
        hzbProductListDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the lifecycle so that the player pauses and resumes with the screen.
        mSuperPlayerView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSuperPlayerView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the player when the activity is destroyed.
        mSuperPlayerView.resetPlayer();
    }
}
