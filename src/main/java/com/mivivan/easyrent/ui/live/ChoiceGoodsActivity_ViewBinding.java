/*
 * Binds ChoiceGoodsActivity's search field and operate text to its fields, and routes clicks on
 * that text to operate and on the confirm button to sure. The confirm button gets only a listener
 * and no field, yet it still needs its own view field so unbind can detach the listener. unbind
 * clears everything and fails if called twice.
 */
package com.mivivan.easyrent.ui.live;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity_ViewBinding;

public class ChoiceGoodsActivity_ViewBinding extends BaseReturnRefreshActivity_ViewBinding {
  private ChoiceGoodsActivity target;

  private View view7f0905b1;

  private View view7f0900ec;

  @UiThread
  public ChoiceGoodsActivity_ViewBinding(ChoiceGoodsActivity target) {
    // Looks up views from the window's decor view, so the base class's views are found as well.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceGoodsActivity_ViewBinding(final ChoiceGoodsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'operate'");
    target.tvOperate = Utils.castView(view, R.id.tv_operate, "field 'tvOperate'", TextView.class);
    view7f0905b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operate();
      }
    });
    // Only the method is bound here, so a missing btn_sure still fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'sure'");
    view7f0900ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  public void unbind() {
    ChoiceGoodsActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvOperate = null;

    // Removing the listeners drops the anonymous classes, which hold the activity.
    view7f0905b1.setOnClickListener(null);
    view7f0905b1 = null;
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;

    super.unbind();
  }
}
