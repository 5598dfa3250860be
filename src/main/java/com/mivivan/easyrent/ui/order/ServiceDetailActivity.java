/*
 * Displays one after-sale service record and offers links to its step list and to a chat with the
 * merchant. initData starts a detail request for the id in the launching intent. showData fills
 * the screen and keeps the record, which service() needs for the merchant id. Once linkService has
 * stored the merchant, later chat taps skip the presenter's shopById request. A scroll listener
 * ties the overlay bar's opacity to the scroll position.
 */
package com.mivivan.easyrent.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.DeviceUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.AfterSaleDetailModel;
import com.mivivan.easyrent.model.ShopDetailModel;
import com.mivivan.easyrent.ui.chat.ChatActivity;
import com.mivivan.easyrent.ui.order.present.ServiceDetailPresent;
import com.mivivan.easyrent.utils.ImageUtil;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class ServiceDetailActivity extends BaseReturnActivity<ServiceDetailPresent> {
    @BindView(R.id.rl_nav)
    RelativeLayout rlNav;
    @BindView(R.id.rl_transparent_nav)
    RelativeLayout rlTransparentNav;
    @BindView(R.id.sv_content)
    NestedScrollView svContent;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status_tip)
    TextView tvStatusTip;
    @BindView(R.id.ll_return_money)
    LinearLayout llReturnMoney;
    @BindView(R.id.tv_return_money)
    TextView tvReturnMoney;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_service_no)
    TextView tvServiceNo;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.ll_return_way)
    LinearLayout llReturnWay;
    @BindView(R.id.ll_barter)
    LinearLayout llBarter;
    @BindView(R.id.tv_barter_goods)
    TextView tvBarterGoods;
    @BindView(R.id.tv_link_name)
    TextView tvLinkName;
    @BindView(R.id.tv_link_phone)
    TextView tvLinkPhone;
    /**
     * Read from the "id" extra, 0 if absent; the same id drives the detail request and the
     * step-list screen.
     */
    long serviceId;
    /**
     * Null until showData runs; service() refuses to go on while it is null.
     */
    AfterSaleDetailModel afterSaleDetail;
    /**
     * Merchant details cached by linkService and reused on later chat taps.
     */
    ShopDetailModel shopDetail;

    /**
     * Launcher that passes the service id under the "id" extra that initData reads.
     */
    public static void instance(Context context, long id) {
        Intent intent = new Intent(context, ServiceDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatus(false);
    }

    @Override
    public ServiceDetailPresent newP() {
        return new ServiceDetailPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fixNav(rlNav);
        fixNav(rlTransparentNav);
        serviceId = getIntent().getLongExtra("id", 0);
        svContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fade the overlay nav bar in as the content scrolls down
                float alpha = (float) scrollY / DeviceUtils.getScreenWidth(context);
                // Alpha is scroll distance divided by screen width: on a 1080-pixel-wide screen, a
                // 540-pixel scroll gives 0.5 and a 1080-pixel scroll gives 1.
                rlTransparentNav.setAlpha(alpha);
            }
        });
        showLoadDialog();
        // Until showData receives the record, tapping the service row only shows the data-lost
        // toast.
        getP().afterSaleDetail(serviceId);
    }

    /**
     * Opens the step list for the same service id; the tap is ignored when
     * ButtonUtils.isFastDoubleClick() returns true.
     */
    @OnClick(R.id.ll_step)
    public void serviceFlow() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        ServiceFlowActivity.instance(context, serviceId);
    }

    @OnClick(R.id.ll_service)
    public void service() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        // The merchant id comes from the detail record, so a tap before it has loaded stops here.
        if (afterSaleDetail == null) {
            toast(R.string.data_lose);
            return;
        }
        // Reuses merchant details from an earlier tap; otherwise it fetches them by the record's
        // merchant id behind a loading dialog.
        if (shopDetail != null) {
            linkService(shopDetail);
        } else {
            showLoadDialog();
            getP().shopById(afterSaleDetail.getMchtId());
        }
    }

    /**
     * Section visibility follows the record type. Type 1 shows the refund amount and return way,
     * type 2 shows the exchange block, and any other type, such as 3, hides all three. The type
     * label is replenish for 3, barter for 2 and refund for every other value, so type 1 and
     * unexpected types both read as refund.
     */
    public void showData(AfterSaleDetailModel data) {
        afterSaleDetail = data;
        if (afterSaleDetail.getType() == 1) {
            llReturnMoney.setVisibility(View.VISIBLE);
            llReturnWay.setVisibility(View.VISIBLE);
        } else {
            llReturnMoney.setVisibility(View.GONE);
            llReturnWay.setVisibility(View.GONE);
        }
        if (afterSaleDetail.getType() == 2) {
            llBarter.setVisibility(View.VISIBLE);
        } else {
            llBarter.setVisibility(View.GONE);
        }
        tvStatus.setText(getShowStatus(afterSaleDetail.getStatus()));
        tvStatusTip.setText(getShowStatusTip(afterSaleDetail.getStatus()));
        // The refund amount is formatted through show_money even when its section is hidden.
        tvReturnMoney.setText(getString(R.string.show_money, afterSaleDetail.getActualRefundAmount()));
        ImageUtil.showImage(context, afterSaleDetail.getProductPic(), ivImg);
        tvGoodsName.setText(afterSaleDetail.getProductName());
        tvNum.setText(getString(R.string.show_apply_number, afterSaleDetail.getAfterSaleNum()));
        tvServiceNo.setText(afterSaleDetail.getServiceNo());
        tvApplyTime.setText(afterSaleDetail.getCreateDate());
        tvServiceType.setText(afterSaleDetail.getType() == 3 ? getString(R.string.replenish) : getString(afterSaleDetail.getType() == 2 ? R.string.barter : R.string.refund));
        // The exchange goods line reuses the product name from the record.
        tvBarterGoods.setText(afterSaleDetail.getProductName());
        tvLinkName.setText(afterSaleDetail.getReceiverName());
        tvLinkPhone.setText(afterSaleDetail.getReceiverPhone());
    }

    /**
     * Stores the merchant so later taps in service() skip the lookup. It then opens a chat named
     * after the enterprise, using the merchant's member id as the chat id and chat type 1.
     */
    public void linkService(ShopDetailModel data) {
        shopDetail = data;
        ChatInfo info = new ChatInfo();
        info.setChatName(shopDetail.getEnterpriseName());
        info.setId(String.valueOf(shopDetail.getMemberId()));
        info.setType(1);
        ChatActivity.instance(context, info);
    }

    /**
     * Maps status codes 1 to 10 to labels. Codes 8 and 9 share the waiting-refund label, and any
     * other code, such as 0 or 11, gets the unknown label.
     */
    private String getShowStatus(int status) {
        String str = "";
        switch (status) {
            case 1:
                str = getString(R.string.submit_apply);
                break;
            case 2:
                str = getString(R.string.past);
                break;
            case 3:
                str = getString(R.string.rejection);
                break;
            case 4:
                str = getString(R.string.finish);
                break;
            case 5:
                str = getString(R.string.close);
                break;
            case 6:
                str = getString(R.string.canceled);
                break;
            case 7:
                str = getString(R.string.refunded);
                break;
            case 8:
            case 9:
                str = getString(R.string.waiting_drawback);
                break;
            case 10:
                str = getString(R.string.waiting_delivered);
                break;
            default:
                str = getString(R.string.unknown);
        }
        return str;
    }

    /**
     * Covers the same codes as getShowStatus, giving the tip shown under the label; keep the two
     * switches in step when codes change.
     */
    private String getShowStatusTip(int status) {
        String str = "";
        switch (status) {
            case 1:
                str = getString(R.string.waiting_seller_audit);
                break;
            case 2:
                str = getString(R.string.tip_service_past);
                break;
            case 3:
                str = getString(R.string.tip_service_rejection);
                break;
            case 4:
                str = getString(R.string.tip_service_finish);
                break;
            case 5:
                str = getString(R.string.tip_service_close);
                break;
            case 6:
                str = getString(R.string.tip_service_cancel);
                break;
            case 7:
                str = getString(R.string.tip_service_refunded);
                break;
            case 8:
            case 9:
                str = getString(R.string.tip_service_waiting_drawback);
                break;
            case 10:
                str = getString(R.string.tip_service_waiting_delivered);
                break;
            default:
                str = getString(R.string.tip_service_unknown);
        }
        return str;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_detail;
    }
}
