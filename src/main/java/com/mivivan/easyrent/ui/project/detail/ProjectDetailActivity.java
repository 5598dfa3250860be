/*
 * Shows a detail screen for one item whose long id arrives in the launching intent. Butter Knife
 * fills the annotated view fields from the layout, and initData then configures the image banner
 * and ties the transparent navigation bar's opacity to how far the content has scrolled. Clicks on
 * the back icon, the spec row, the comment count and the buy button are routed to the handler
 * methods below. newP returns null, so this screen has no presenter.
 */
package com.mivivan.easyrent.ui.project.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.DeviceUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseActivity;
import com.mivivan.easyrent.utils.GlideImageLoader;
import com.mivivan.easyrent.widget.SpecDialog;
import com.youth.banner.Banner;

public class ProjectDetailActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_old_price)
    TextView mTvOldPrice;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.tv_vip)
    TextView mTvVip;
    @BindView(R.id.tv_vip_old)
    TextView mTvVipOld;
    @BindView(R.id.tv_reward)
    TextView mTvReward;
    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.sv_content)
    NestedScrollView svContent;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_transparent_nav)
    RelativeLayout mRlTransparentNav;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_cart)
    TextView mTvCart;
    @BindView(R.id.rl_nav)
    RelativeLayout mRlNav;
    @BindView(R.id.iv_enterprise)
    ImageView mIvEnterprise;
    @BindView(R.id.tv_enterprise)
    TextView mTvEnterprise;
    @BindView(R.id.iv_extension)
    ImageView mIvExtension;
    @BindView(R.id.tv_extension)
    TextView mTvExtension;
    @BindView(R.id.iv_collection)
    ImageView mIvCollection;
    @BindView(R.id.tv_collection)
    TextView mTvCollection;
    @BindView(R.id.btn_now)
    Button mBtnNow;

    /**
     * Launches this screen with the id stored under the "id" extra. initData reads it back with
     * the same key, and gets 0 if the extra is absent.
     */
    public static void instance(Context context,long id) {
        Intent intent = new Intent(context, ProjectDetailActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatus(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_detail;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fixNav(mRlNav);
        fixNav(mRlTransparentNav);
        // The key must match the one instance writes. The default of 0 is used when the activity
        // was started without the extra.
        long id = getIntent().getLongExtra("id",0);

        // The loader, autoplay and delay are set before start(), so the banner begins with this
        // configuration and advances every 5000 ms.
        banner.setImageLoader(new GlideImageLoader());
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(6);
        banner.start();

        svContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Casting to float before dividing keeps the fraction from being truncated to 0.
                // Opacity grows linearly with scroll offset relative to screen width: on a 1080 px
                // wide screen, scrolling 540 px gives 0.5, and the bar is fully opaque once
                // scrollY reaches 1080.
                mRlTransparentNav.setAlpha((float) scrollY / DeviceUtils.getScreenWidth(context));
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void back() {
        // The back icon behaves exactly like the system back action.
        onBackPressed();
    }

    @OnClick({R.id.ll_spec})
    public void spec() {
        SpecDialog.showSpec(this);
    }

    @OnClick({R.id.tv_comment_num})
    public void commentNum() {
    }

    @OnClick({R.id.btn_now})
    public void buy() {
        // Debounce guard: a repeat tap that lands too soon after the previous one is ignored.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
    }

}
