/*
 * Shows one ordered item, passed in as a serializable "data" extra, and offers three after-sale
 * options: refund, barter and replenish. Each option opens its own activity with the same item.
 * The screen registers a local receiver for "action_after_sale_apply_success" in initData and
 * finishes when it arrives. ApplyBarterActivity sends that broadcast after a successful submit, so
 * this chooser closes together with the form. The receiver is unregistered in onDestroy.
 */
package com.mivivan.easyrent.ui.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.BuyOrderGoodsModel;
import com.mivivan.easyrent.ui.order.present.AfterSaleApplyPresent;
import com.mivivan.easyrent.utils.ImageUtil;

public class AfterSaleApplyActivity extends BaseReturnActivity<AfterSaleApplyPresent> {
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * The receiver is registered in initData and must be unregistered in onDestroy, so it holds no
     * reference to this activity after it is gone.
     */
    LocalReceiver receiver;
    BuyOrderGoodsModel orderGoods;

    public static void instance(Context context, BuyOrderGoodsModel data) {
        Intent intent = new Intent(context, AfterSaleApplyActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public AfterSaleApplyPresent newP() {
        return new AfterSaleApplyPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.after_sale_apply);

        IntentFilter filter = new IntentFilter();
        filter.addAction("action_after_sale_apply_success");
        receiver = new LocalReceiver();
        // Registration comes before any option can be tapped, so a success broadcast sent from a
        // child form is always heard.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);

        // The item must be put in by instance(). The fields below read from it at once.
        orderGoods = (BuyOrderGoodsModel) getIntent().getSerializableExtra("data");

        ImageUtil.showImage(context, orderGoods.getLogo(), ivLogo);
        tvShopName.setText(orderGoods.getMchtName());

        ImageUtil.showImage(context, orderGoods.getProductPic(), ivImg);
        tvGoodsName.setText(orderGoods.getProductName());
        // Shows the ordered quantity through a formatted string resource.
        tvNum.setText(getString(R.string.show_apply_number, orderGoods.getQuantity()));
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before super.onDestroy runs.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        super.onDestroy();
    }

    @OnClick(R.id.ll_refund)
    public void refund() {
        // Drops a repeated tap that ButtonUtils judges too fast, so only one child form opens.
        if (ButtonUtils.isFastDoubleClick()) return;

        // The same item object is passed on, so the child form shows and submits the same order
        // line.
        ApplyRefundActivity.instance(context, orderGoods);
    }

    @OnClick(R.id.ll_barter)
    public void barter() {
        if (ButtonUtils.isFastDoubleClick()) return;

        ApplyBarterActivity.instance(context, orderGoods);
    }

    @OnClick(R.id.ll_replenish)
    public void replenish() {
        if (ButtonUtils.isFastDoubleClick()) return;

        ApplyReplenishActivity.instance(context, orderGoods);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale_apply;
    }

    class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registers only this action, and the check keeps other intents from
            // closing the screen.
            if ("action_after_sale_apply_success".equals(intent.getAction())) {
                finish();
            }
        }
    }
}
