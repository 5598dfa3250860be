/*
 * Extends the return activity binding with the refresh layout and list.
 */
package com.mivivan.easyrent.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseReturnRefreshActivity_ViewBinding extends BaseReturnActivity_ViewBinding {

  private BaseReturnRefreshActivity target;

  /**
   * Same decor-view root as the parent binding, so setContentView must already have run.
   */
  public BaseReturnRefreshActivity_ViewBinding(BaseReturnRefreshActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseReturnRefreshActivity_ViewBinding(BaseReturnRefreshActivity target, View source) {
    // The parent binds the title and back click first; this class keeps its own target field
    // because the parent's is private.
    super(target, source);

    this.target = target;

    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The check here runs before the parent's, so a second unbind throws before anything else is
    // touched.
    BaseReturnRefreshActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.recyclerView = null;

    // Runs last so the title field and back listener are cleared after this class's own fields.
    super.unbind();
  }
}
