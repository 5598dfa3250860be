/*
 * Binds the order-detail activity's views and click handlers onto its fields, then releases them.
 * The two-argument constructor first lets the base binding bind its own views. It then finds each
 * required view under source by id and assigns it to the matching target field. For action views
 * it also keeps the view in a private field and attaches a debounced listener that calls one
 * target method. unbind reverses this: it nulls every target field, detaches each kept listener
 * and then hands over to the base unbind; a second unbind throws.
 */
package com.mivivan.easyrent.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class GoodsOrderDetailActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
    /**
     * Activity that receives the views; set by the constructor and cleared by unbind, which treats
     * null here as proof that unbind already ran.
     */
    private GoodsOrderDetailActivity target;

    /**
     * Each of these holds a view that got a click listener, so unbind can detach it; this matters
     * most for ll_service and ll_link_service, which have no target field to reach them through.
     */
    private View view7f0900a7;
    private View view7f0900cf;
    private View view7f0900af;
    private View view7f0900d9;
    private View view7f0900a4;
    private View view7f0900c2;
    private View view7f0900d7;
    private View view7f0900ba;
    private View view7f0902f4;
    private View view7f0902d4;

    /**
     * Uses the activity window's decor view as the root, so every id below is searched across the
     * whole window; the layout must already be in the window or the required lookups fail.
     */
    public GoodsOrderDetailActivity_ViewBinding(GoodsOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodsOrderDetailActivity_ViewBinding(final GoodsOrderDetailActivity target, View source) {
        // Base-class views are bound before this class's own, and unbind releases them in the
        // reverse order.
        super(target, source);

        this.target = target;

        // Each required lookup throws IllegalStateException, naming the field from its description
        // string, when the id is missing under source or the view is not of the requested type. A
        // layout change that drops or retypes one of these views therefore fails at bind time
        // instead of leaving a null field.
        target.rlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
        target.rlTransparentNav = Utils.findRequiredViewAsType(source, R.id.rl_transparent_nav, "field 'rlTransparentNav'", RelativeLayout.class);
        target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", NestedScrollView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvStatusTip = Utils.findRequiredViewAsType(source, R.id.tv_status_tip, "field 'tvStatusTip'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.llLogistic = Utils.findRequiredViewAsType(source, R.id.ll_logistic, "field 'llLogistic'", LinearLayout.class);
        target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistic, "field 'tvLogistics'", TextView.class);
        target.tvLogisticTime = Utils.findRequiredViewAsType(source, R.id.tv_logistic_time, "field 'tvLogisticTime'", TextView.class);
        target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.tvTotalGoods = Utils.findRequiredViewAsType(source, R.id.tv_total_goods, "field 'tvTotalGoods'", TextView.class);
        target.tvTotalFreight = Utils.findRequiredViewAsType(source, R.id.tv_total_freight, "field 'tvTotalFreight'", TextView.class);
        target.tvCouponReduce = Utils.findRequiredViewAsType(source, R.id.tv_coupon_reduce, "field 'tvCouponReduce'", TextView.class);
        target.tvUseBalance = Utils.findRequiredViewAsType(source, R.id.tv_use_balance, "field 'tvUseBalance'", TextView.class);
        target.tvUsePass = Utils.findRequiredViewAsType(source, R.id.tv_use_pass, "field 'tvUsePass'", TextView.class);
        target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvBuyerRemark = Utils.findRequiredViewAsType(source, R.id.tv_buyer_remark, "field 'tvBuyerRemark'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.llPayMethod = Utils.findRequiredViewAsType(source, R.id.ll_pay_method, "field 'llPayMethod'", LinearLayout.class);
        target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
        target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        target.llDeliveryTime = Utils.findRequiredViewAsType(source, R.id.ll_delivery_time, "field 'llDeliveryTime'", LinearLayout.class);
        target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
        target.llShippingMethod = Utils.findRequiredViewAsType(source, R.id.ll_shipping_method, "field 'llShippingMethod'", LinearLayout.class);
        target.tvShippingMethod = Utils.findRequiredViewAsType(source, R.id.tv_shipping_method, "field 'tvShippingMethod'", TextView.class);
        target.llReceivedTime = Utils.findRequiredViewAsType(source, R.id.ll_received_time, "field 'llReceivedTime'", LinearLayout.class);
        target.tvReceivedTime = Utils.findRequiredViewAsType(source, R.id.tv_received_time, "field 'tvReceivedTime'", TextView.class);

        View view;
        // Views that both fill a field and trigger a method are found once as a plain View, cast
        // for the field, then kept so unbind can remove the listener; the description names both
        // the field and the method for the error message.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'cancel'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        view7f0900a7 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous click has
        // been handled, so a quick double tap calls target.cancel() once; every listener below
        // works the same way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel();
            }
        });

        // pay, delete, remind, buy, logistics, receipt and invite follow the same pattern as
        // cancel, each button calling the target method with its own base name.
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'pay'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
        view7f0900cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pay();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'delete'");
        target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
        view7f0900af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.delete();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_remind, "field 'btnRemind' and method 'remind'");
        target.btnRemind = Utils.castView(view, R.id.btn_remind, "field 'btnRemind'", Button.class);
        view7f0900d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.remind();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'buy'");
        target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
        view7f0900a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buy();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_logistics, "field 'btnLogistics' and method 'logistics'");
        target.btnLogistics = Utils.castView(view, R.id.btn_logistics, "field 'btnLogistics'", Button.class);
        view7f0900c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.logistics();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_receipt, "field 'btnReceipt' and method 'receipt'");
        target.btnReceipt = Utils.castView(view, R.id.btn_receipt, "field 'btnReceipt'", Button.class);
        view7f0900d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.receipt();
            }
        });

        // btn_evaluate is only bound to a field; it gets no listener here, so it has no view field
        // and nothing to detach in unbind.
        target.btnEvaluate = Utils.findRequiredViewAsType(source, R.id.btn_evaluate, "field 'btnEvaluate'", Button.class);

        view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'invite'");
        target.btnInvite = Utils.castView(view, R.id.btn_invite, "field 'btnInvite'", Button.class);
        view7f0900ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.invite();
            }
        });

        // ll_service calls target.logistic(), a different method from the logistics() that
        // btn_logistics calls; this view is kept only in the private field, not on target.
        view = Utils.findRequiredView(source, R.id.ll_service, "method 'logistic'");
        view7f0902f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.logistic();
            }
        });

        // ll_link_service likewise has no target field and calls target.service().
        view = Utils.findRequiredView(source, R.id.ll_link_service, "method 'service'");
        view7f0902d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.service();
            }
        });
    }

    /**
     * Clears everything the constructor set, so the activity stops holding views and the views
     * stop holding listeners that reference the activity.
     */
    @Override
    public void unbind() {
        GoodsOrderDetailActivity target = this.target;
        // this.target is null only after an earlier unbind, so a second call fails here instead of
        // touching released fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the steps below so the guard above trips on any later call, even if one
        // of those steps throws.
        this.target = null;

        // Every field set in the constructor, btnEvaluate included, is reset to null; a newly
        // bound field needs a matching line here.
        target.rlNav = null;
        target.rlTransparentNav = null;
        target.svContent = null;
        target.tvStatus = null;
        target.tvStatusTip = null;
        target.ivStatus = null;
        target.llLogistic = null;
        target.tvLogistics = null;
        target.tvLogisticTime = null;
        target.tvReceiver = null;
        target.tvAddress = null;
        target.ivLogo = null;
        target.tvShopName = null;
        target.rvGoods = null;
        target.tvTotalGoods = null;
        target.tvTotalFreight = null;
        target.tvCouponReduce = null;
        target.tvUseBalance = null;
        target.tvUsePass = null;
        target.tvTotalNumber = null;
        target.tvPayMoney = null;
        target.tvOrderNo = null;
        target.tvBuyerRemark = null;
        target.tvOrderTime = null;
        target.llPayMethod = null;
        target.tvPayMethod = null;
        target.llPayTime = null;
        target.tvPayTime = null;
        target.llDeliveryTime = null;
        target.tvDeliveryTime = null;
        target.llShippingMethod = null;
        target.tvShippingMethod = null;
        target.llReceivedTime = null;
        target.tvReceivedTime = null;
        target.btnCancel = null;
        target.btnPay = null;
        target.btnDelete = null;
        target.btnRemind = null;
        target.btnBuy = null;
        target.btnLogistics = null;
        target.btnReceipt = null;
        target.btnEvaluate = null;
        target.btnInvite = null;

        // The ten kept views match the ten listeners set in the constructor; each loses its
        // listener and is then dropped.
        view7f0900a7.setOnClickListener(null);
        view7f0900a7 = null;
        view7f0900cf.setOnClickListener(null);
        view7f0900cf = null;
        view7f0900af.setOnClickListener(null);
        view7f0900af = null;
        view7f0900d9.setOnClickListener(null);
        view7f0900d9 = null;
        view7f0900a4.setOnClickListener(null);
        view7f0900a4 = null;
        view7f0900c2.setOnClickListener(null);
        view7f0900c2 = null;
        view7f0900d7.setOnClickListener(null);
        view7f0900d7 = null;
        view7f0900ba.setOnClickListener(null);
        view7f0900ba = null;
        view7f0902f4.setOnClickListener(null);
        view7f0902f4 = null;
        view7f0902d4.setOnClickListener(null);
        view7f0902d4 = null;

        // The base binding runs last and releases the views it bound in its own constructor.
        super.unbind();
    }
}
