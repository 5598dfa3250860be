/*
 * Binds QuickLoginActivity's list and empty-text views, after the base binding has bound its own
 * views, and clears them again on unbind. The one-argument constructor searches the activity's
 * window decor view. unbind works once only: a second call throws IllegalStateException. It nulls
 * the fields before the base unbind runs.
 */
package com.mivivan.easyrent.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class QuickLoginActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private QuickLoginActivity target;

  public QuickLoginActivity_ViewBinding(QuickLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuickLoginActivity_ViewBinding(QuickLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    QuickLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvEmpty = null;

    super.unbind();
  }
}
