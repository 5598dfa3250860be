/*
 * Binds SureBuyOutActivity's fourteen summary views and its submit button when constructed, and
 * reverses all of it in unbind. The one-argument constructor uses the activity window's decor view
 * as the root to search. Each lookup fails fast if its id is absent or has the wrong view type.
 * The button is kept in a field because unbind must remove the click listener from it. Unbind
 * nulls the target first, so a second call throws instead of clearing fields twice.
 */
package com.mivivan.easyrent.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class SureBuyOutActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private SureBuyOutActivity target;

  /**
   * Held only so unbind can detach the listener, which captures the activity.
   */
  private View btnSubmit;

  public SureBuyOutActivity_ViewBinding(SureBuyOutActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public SureBuyOutActivity_ViewBinding(SureBuyOutActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.tvRentMoney = Utils.findRequiredViewAsType(source, R.id.tv_rent_money, "field 'tvRentMoney'", TextView.class);
    target.tvRentTotal = Utils.findRequiredViewAsType(source, R.id.tv_rent_total, "field 'tvRentTotal'", TextView.class);
    target.tvDepositTotal = Utils.findRequiredViewAsType(source, R.id.tv_deposit_total, "field 'tvDepositTotal'", TextView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvTotalPay = Utils.findRequiredViewAsType(source, R.id.tv_total_pay, "field 'tvTotalPay'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    btnSubmit = view;
    // ButterKnife's debouncing listener, checked before submit's own fast-double-click guard, so
    // taps are filtered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    SureBuyOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvShopName = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvSpec = null;
    target.tvNum = null;
    target.tvDeposit = null;
    target.tvRentMoney = null;
    target.tvRentTotal = null;
    target.tvDepositTotal = null;
    target.tvTotalNumber = null;
    target.tvPayMoney = null;
    target.tvTotalPay = null;

    // Removing the listener drops the button's reference to the captured activity, so the view no
    // longer keeps it reachable.
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;

    super.unbind();
  }
}
