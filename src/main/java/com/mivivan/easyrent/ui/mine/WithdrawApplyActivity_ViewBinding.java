/*
 * Connects WithdrawApplyActivity's view fields to views looked up by ID under a source view, and
 * routes four click targets to the activity's code, payType and submit methods. The constructor
 * calls the base binding first, then fills each field; the required lookups fail when a view is
 * missing or has the wrong type. Each clickable view is also kept in a private field so that
 * unbind can detach its listener. unbind clears the activity's fields, then the listeners, then
 * hands off to the base class, and it may run only once.
 */
package com.mivivan.easyrent.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class WithdrawApplyActivity_ViewBinding extends BaseReturnActivity_ViewBinding {

    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private WithdrawApplyActivity target;

    /**
     * Holds the tv_code view so that unbind can remove the listener attached below.
     */
    private View view7f090516;
    private View view7f090247;

    private View view7f090288;

    private View view7f0900ea;

    /**
     * Searches the whole window's decor view, so the activity's content must already be set.
     */
    public WithdrawApplyActivity_ViewBinding(WithdrawApplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawApplyActivity_ViewBinding(final WithdrawApplyActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // One lookup serves both the tvCode field and the code() listener; the description names
        // both so a failure message points at each use.
        View view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'code'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        view7f090516 = view;
        // The anonymous listener captures target, which is why unbind must detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.code();
            }
        });
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
        target.etAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'etAlipayAccount'", EditText.class);
        target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
        // The Alipay and WeChat icons share payType and pass the clicked view, so payType tells
        // the two choices apart by its argument.
        view = Utils.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay' and method 'payType'");
        target.ivAlipay = Utils.castView(view, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
        view7f090247 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.payType(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'payType'");
        target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
        view7f090288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.payType(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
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
        WithdrawApplyActivity target = this.target;
        // A second unbind fails here, because the target was already nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhone = null;
        target.etCode = null;
        target.tvCode = null;
        target.etAmount = null;
        target.etAlipayAccount = null;
        target.etRealName = null;
        target.ivAlipay = null;
        target.ivWechat = null;
        target.btnSubmit = null;

        // Each listener is removed before its field is nulled; afterwards the views no longer
        // reach the activity through the captured target.
        view7f090516.setOnClickListener(null);
        view7f090516 = null;
        view7f090247.setOnClickListener(null);
        view7f090247 = null;
        view7f090288.setOnClickListener(null);
        view7f090288 = null;
        view7f0900ea.setOnClickListener(null);
        view7f0900ea = null;

        // The base views are released last, mirroring the constructor, which bound them first.
        super.unbind();
    }
}
