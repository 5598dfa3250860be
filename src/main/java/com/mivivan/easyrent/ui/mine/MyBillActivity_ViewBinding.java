/*
 * Attaches a debounced click listener to btn_add that calls MyBillActivity.add, on top of what the
 * base return-refresh binding binds, and removes that listener again on unbind.
 */
package com.mivivan.easyrent.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity_ViewBinding;

public class MyBillActivity_ViewBinding extends BaseReturnRefreshActivity_ViewBinding {
  private MyBillActivity target;

  private View addClick;

  public MyBillActivity_ViewBinding(MyBillActivity target) {
    // The one-argument form binds against the window's decor view, so the whole window content is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public MyBillActivity_ViewBinding(final MyBillActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'add'");
    addClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here. This class assigns no activity fields, so only the add listener
    // has to be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    addClick.setOnClickListener(null);
    addClick = null;

    super.unbind();
  }
}
