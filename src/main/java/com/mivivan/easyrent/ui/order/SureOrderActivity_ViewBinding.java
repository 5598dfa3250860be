/*
 * Connects SureOrderActivity to its layout. The constructor first lets the superclass bind its own
 * views, then looks up each annotated view by id and stores it in the activity's field. For the
 * six clickable views it installs a debouncing listener that calls the matching handler. The
 * lookups use required-view calls that throw when an id is missing or has the wrong type. unbind
 * undoes everything and can run only once: it nulls the activity's fields, detaches each listener
 * from the view kept for it, then lets the superclass clear its bindings.
 */
package com.mivivan.easyrent.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class SureOrderActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
    /**
     * Bound activity; unbind sets it to null and uses that null to detect a second call.
     */
    private SureOrderActivity target;

    /**
     * Views that received click listeners, kept only so unbind can remove those listeners.
     */
    private View view7f0902a4;
    private View view7f0904fb;
    private View view7f0905ba;
    private View view7f0902bc;
    private View view7f0902b1;
    private View view7f0900ea;

    public SureOrderActivity_ViewBinding(SureOrderActivity target) {
        // Binds against the window's decor view, so the activity's content must already be set or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public SureOrderActivity_ViewBinding(final SureOrderActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        View view;
        // tv_balance is both a field and a click target, so it is fetched once, cast to TextView
        // and then given the listener.
        view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'balance'");
        target.tvBalance = Utils.castView(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        view7f0904fb = view;
        // The debounced listener forwards the clicked view to balance, which toggles that view's
        // selected state.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.balance(p0);
            }
        });
        target.etBalance = Utils.findRequiredViewAsType(source, R.id.et_balance, "field 'etBalance'", EditText.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        // tv_pass gets the same field-plus-click treatment, forwarding to pass.
        view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'pass'");
        target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
        view7f0905ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pass(p0);
            }
        });
        target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
        target.tvTotalGoods = Utils.findRequiredViewAsType(source, R.id.tv_total_goods, "field 'tvTotalGoods'", TextView.class);
        target.tvTotalFreight = Utils.findRequiredViewAsType(source, R.id.tv_total_freight, "field 'tvTotalFreight'", TextView.class);
        target.tvCouponReduce = Utils.findRequiredViewAsType(source, R.id.tv_coupon_reduce, "field 'tvCouponReduce'", TextView.class);
        target.tvUseBalance = Utils.findRequiredViewAsType(source, R.id.tv_use_balance, "field 'tvUseBalance'", TextView.class);
        target.tvUsePass = Utils.findRequiredViewAsType(source, R.id.tv_use_pass, "field 'tvUsePass'", TextView.class);
        target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
        target.tvTotalPay = Utils.findRequiredViewAsType(source, R.id.tv_total_pay, "field 'tvTotalPay'", TextView.class);
        target.tvBill = Utils.findRequiredViewAsType(source, R.id.tv_bill, "field 'tvBill'", TextView.class);
        // Views bound only for clicks have no activity field; their listeners call the handler
        // without arguments.
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'selectAddress'");
        view7f0902a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectAddress();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'selectCoupon'");
        view7f0902bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectCoupon();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bill, "method 'bill'");
        view7f0902b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bill(p0);
            }
        });
        // Submit gets this debounce in addition to its own fast-click check in the activity.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
        view7f0900ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind() {
        SureOrderActivity target = this.target;
        // A second unbind throws instead of running again on already nulled fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.tvUser = null;
        target.tvAddress = null;
        target.rvGoods = null;
        target.tvBalance = null;
        target.etBalance = null;
        target.tvCoupon = null;
        target.tvPass = null;
        target.etPass = null;
        target.tvTotalGoods = null;
        target.tvTotalFreight = null;
        target.tvCouponReduce = null;
        target.tvUseBalance = null;
        target.tvUsePass = null;
        target.tvTotalNumber = null;
        target.tvPayMoney = null;
        target.tvTotalPay = null;
        target.tvBill = null;

        // Removing the listeners drops the views' references back to the activity.
        view7f0904fb.setOnClickListener(null);
        view7f0904fb = null;
        view7f0905ba.setOnClickListener(null);
        view7f0905ba = null;
        view7f0902a4.setOnClickListener(null);
        view7f0902a4 = null;
        view7f0902bc.setOnClickListener(null);
        view7f0902bc = null;
        view7f0902b1.setOnClickListener(null);
        view7f0902b1 = null;
        view7f0900ea.setOnClickListener(null);
        view7f0900ea = null;

        // The superclass clears its own bindings last.
        super.unbind();
    }
}
