/*
 * Shows the signed-in anchor's own profile page. On start it asks AnchorPresent for anchor info
 * using the id kept in shared preferences. showData then fills the header from the returned model,
 * and finishLoad ends the wait. Pull-to-refresh repeats the same request, while scrolling fades in
 * an opaque nav bar. The shop button needs the loaded model; the other four buttons open the
 * announcement and live screens without it.
 */
package com.mivivan.easyrent.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.DeviceUtils;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.AnchorModel;
import com.mivivan.easyrent.ui.live.present.AnchorPresent;
import com.mivivan.easyrent.ui.shop.ShopActivity;
import com.mivivan.easyrent.utils.ImageUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class AnchorActivity extends BaseReturnActivity<AnchorPresent> {
    @BindView(R.id.rl_nav)
    RelativeLayout rlNav;
    @BindView(R.id.rl_transparent_nav)
    RelativeLayout rlTransparentNav;
    @BindView(R.id.sv_content)
    NestedScrollView svContent;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_identify)
    TextView tvIdentify;

    /**
     * Null until showData runs; shop() checks it so that a tap before the data arrives shows a
     * toast instead of opening the shop.
     */
    AnchorModel anchorData;

    public static void instance(Context context) {
        Intent intent = new Intent(context, AnchorActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatus(false);
    }

    @Override
    public AnchorPresent newP() {
        return new AnchorPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_anchor;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fixNav(rlNav);
        fixNav(rlTransparentNav);

        // Each pull sends the same anchor-info request again. There is no paging on this screen,
        // so load-more is switched off below.
        srlRefresh.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            requestData();
        });
        srlRefresh.setEnableLoadMore(false);
        // Scroll distance over which the overlay nav goes from transparent to opaque: on a
        // 1080-pixel-wide screen it is 216.
        final float HEAD_HEIGHT = DeviceUtils.getScreenWidth(context) * 0.2f;
        svContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollY is divided by a float, so this is not integer division. With HEAD_HEIGHT
                // 216, scrollY 108 gives alpha 0.5 and scrollY 0 hides the overlay; scrolls past
                // 216 give values above 1.
                rlTransparentNav.setAlpha(scrollY / HEAD_HEIGHT);
            }
        });

        // The dialog covers only this first load; refreshes rely on the pull indicator, and
        // finishLoad closes both.
        showLoadDialog();
        requestData();
    }

    private void requestData() {
        getP().anchorInfo(SharePreferenceUtil.getLong(context, "id"));
    }

    //进入商户
    @OnClick(R.id.btn_shop)
    public void shop() {
        // Ignores a repeat tap on this button that comes too soon after the previous one, so the
        // shop screen is not opened twice.
        if (!ButtonUtils.isFastDoubleClick(R.id.btn_shop)) {
            if (anchorData == null) {
                toast(R.string.data_lose);
            } else {
                ShopActivity.instance(context, anchorData.getMerchantId());
            }
        }
    }

    //发起公告
    @OnClick(R.id.tv_launch)
    public void launch() {
        if (!ButtonUtils.isFastDoubleClick(R.id.tv_launch)) {
            CreateAnnounceActivity.instance(context);
        }
    }

    //我的公告
    @OnClick(R.id.tv_announce)
    public void announce() {
        if (!ButtonUtils.isFastDoubleClick(R.id.tv_announce)) {
            MyAnnounceActivity.instance(context);
        }
    }

    //开启直播
    @OnClick(R.id.tv_live)
    public void live() {
        if (!ButtonUtils.isFastDoubleClick(R.id.tv_live)) {
            CreateLiveActivity.instance(context);
        }
    }

    //直播回放
    @OnClick(R.id.tv_playback)
    public void playback() {
        if (!ButtonUtils.isFastDoubleClick(R.id.tv_playback)) {
            MyLiveActivity.instance(context);
        }
    }

    /**
     * Keeps the model for shop() and fills the header; the identify line formats the member number
     * into a string resource.
     */
    public void showData(AnchorModel anchorData) {
        this.anchorData = anchorData;
        ImageUtil.showCircleAvatar(context, anchorData.getHeadPic(), ivAvatar);
        tvName.setText(anchorData.getShopName());
        tvNickname.setText(anchorData.getNickName());
        tvIdentify.setText(getString(R.string.identify, anchorData.getMemberNo()));
    }

    public void finishLoad() {
        closeLoadDialog();
        srlRefresh.finishRefresh();
    }
}
