/*
 * Shows another member's anchor page, chosen by the member id passed in the intent. The page has a
 * profile header, a fan count with a follow toggle, and a two-column paged list of live records.
 * The first request of a cycle (page 1) fetches both the profile and the first list page; later
 * load-more requests fetch only list pages, tracked in the inherited page counter. showList
 * advances that counter or ends paging. operateSuccess updates the follow state locally instead of
 * reloading the profile.
 */
package com.mivivan.easyrent.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.DeviceUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity;
import com.mivivan.easyrent.model.AnchorModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.LiveRecordModel;
import com.mivivan.easyrent.ui.adapter.LiveRecordAdapter;
import com.mivivan.easyrent.ui.live.present.AnchorDetailPresent;
import com.mivivan.easyrent.ui.shop.ShopActivity;
import com.mivivan.easyrent.utils.ImageUtil;

public class AnchorDetailActivity extends BaseReturnRefreshActivity<AnchorDetailPresent> {
    @BindView(R.id.rl_nav)
    RelativeLayout rlNav;
    @BindView(R.id.rl_transparent_nav)
    RelativeLayout rlTransparentNav;
    @BindView(R.id.sv_content)
    NestedScrollView svContent;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.btn_focus)
    Button btnFocus;

    /**
     * Read from the "id" extra in initData; it is 0 if the intent carries none.
     */
    long memberId;

    AnchorModel anchorData;

    /**
     * Local copy of the fan count, which the follow toggle adjusts without another profile
     * request.
     */
    private int fansNumber;

    LiveRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatus(false);
    }

    public static void instance(Context context, long memberId) {
        Intent intent = new Intent(context, AnchorDetailActivity.class);
        intent.putExtra("id", memberId);
        context.startActivity(intent);
    }

    @Override
    public AnchorDetailPresent newP() {
        return new AnchorDetailPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_anchor_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fixNav(rlNav);
        fixNav(rlTransparentNav);
        memberId = getIntent().getLongExtra("id", 0);

        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);

        // Fade distance for the overlay nav, 20% of screen width. scrollY / HEAD_HEIGHT is float
        // division, so on a 1080-pixel screen scrollY 108 gives alpha 0.5.
        final float HEAD_HEIGHT = DeviceUtils.getScreenWidth(context) * 0.2f;
        svContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                rlTransparentNav.setAlpha(scrollY / HEAD_HEIGHT);
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new LiveRecordAdapter();
        recyclerView.setAdapter(adapter);
        // The list sits inside the NestedScrollView, so the outer view does the scrolling.
        recyclerView.setNestedScrollingEnabled(false);

        showLoadDialog();
        // page must be 1 here so that requestData also loads the profile.
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        // Only the first page also fetches the profile, so loading more does not redraw the
        // header.
        if (page == 1) {
            getP().anchorDetail(memberId);
        }

        getP().anchorLiveList(page, memberId);
    }

    //进入商户
    @OnClick(R.id.iv_shop)
    public void shop() {
        if (!ButtonUtils.isFastDoubleClick(R.id.iv_shop)) {
            if (anchorData != null) {
                ShopActivity.instance(context, anchorData.getMerchantId());
            } else {
                toast(R.string.data_lose);
            }
        }
    }

    //关注操作
    @OnClick(R.id.btn_focus)
    public void focusOperate() {
        if (!ButtonUtils.isFastDoubleClick(R.id.btn_focus)) {
            showLoadDialog();
            getP().focusOperate(memberId);
        }
    }

    public void showData(AnchorModel anchorData) {
        this.anchorData = anchorData;
        ImageUtil.showImage(context, this.anchorData.getHeadPic(), ivAvatar);
        tvName.setText(this.anchorData.getNickName());
        tvContent.setText(this.anchorData.getMemberNo());
        fansNumber = this.anchorData.getFansNumber();
        tvFans.setText(String.valueOf(fansNumber));
        if (this.anchorData.isFollowFlag()) {
            btnFocus.setText(R.string.concerned);
        } else {
            btnFocus.setText(R.string.focus);
        }
    }

    public void showList(BasePageModel<LiveRecordModel> basePageModel) {
        if (page == 1) {
            adapter.setData(basePageModel.getList());
        } else {
            adapter.appendData(basePageModel.getList());
        }

        // Compares what the adapter holds against the server total. With 25 records in pages of
        // 10, page goes from 1 to 2 to 3; after the third page, 25 is not below 25, so load-more
        // is closed.
        if (adapter.getItemCount() < basePageModel.getTotal()) {
            page++;
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    public void operateSuccess() {
        // Flips the flag on the stored model rather than reading it back, then moves the count by
        // one in the same direction.
        anchorData.setFollowFlag(!anchorData.isFollowFlag());
        int fans = fansNumber;
        if (anchorData.isFollowFlag()) {
            btnFocus.setText(R.string.concerned);
            fans++;
        } else {
            btnFocus.setText(R.string.focus);
            fans--;
        }
        fansNumber = fans;
        // The stored count may go below zero, but the display is clamped: from 0, unfollowing
        // stores -1 and shows 0.
        tvFans.setText(String.valueOf(Math.max(fans, 0)));
    }
}
