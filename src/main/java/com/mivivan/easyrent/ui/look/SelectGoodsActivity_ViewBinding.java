/*
 * Binds SelectGoodsActivity's search field and operate button on top of the base binding, which
 * the super constructor runs first. Taps on tv_operate are routed to operate.
 */
package com.mivivan.easyrent.ui.look;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity_ViewBinding;

public class SelectGoodsActivity_ViewBinding extends BaseReturnRefreshActivity_ViewBinding {
  private SelectGoodsActivity target;

  private View view7f0905b1;

  public SelectGoodsActivity_ViewBinding(SelectGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectGoodsActivity_ViewBinding(final SelectGoodsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'operate'");
    target.tvOperate = Utils.castView(view, R.id.tv_operate, "field 'tvOperate'", TextView.class);
    view7f0905b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operate();
      }
    });
  }

  @Override
  public void unbind() {
    SelectGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvOperate = null;

    view7f0905b1.setOnClickListener(null);
    view7f0905b1 = null;

    // Clears this class's own fields and listener before handing over to the parent's unbind. The
    // null check on target above makes a second call throw before the parent is reached.
    super.unbind();
  }
}
