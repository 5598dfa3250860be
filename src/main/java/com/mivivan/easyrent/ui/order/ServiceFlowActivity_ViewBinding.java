/*
 * Binds ServiceFlowActivity's single list field to the rv_list view and clears it on unbind, which
 * throws if called twice.
 */
package com.mivivan.easyrent.ui.order;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class ServiceFlowActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private ServiceFlowActivity target;

  @UiThread
  public ServiceFlowActivity_ViewBinding(ServiceFlowActivity target) {
    // Defaults the lookup root to the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceFlowActivity_ViewBinding(ServiceFlowActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if rv_list is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServiceFlowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
