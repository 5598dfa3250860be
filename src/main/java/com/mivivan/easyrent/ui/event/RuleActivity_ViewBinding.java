/*
 * Binds RuleActivity's four text views from the layout by id and clears them again on unbind.
 * super is called first when binding and last when unbinding.
 */
package com.mivivan.easyrent.ui.event;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class RuleActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private RuleActivity target;

  public RuleActivity_ViewBinding(RuleActivity target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public RuleActivity_ViewBinding(RuleActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, so the layout must
    // define all four.
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.tvTimeContent = Utils.findRequiredViewAsType(source, R.id.tv_time_content, "field 'tvTimeContent'", TextView.class);
    target.tvExplainTitle = Utils.findRequiredViewAsType(source, R.id.tv_explain_title, "field 'tvExplainTitle'", TextView.class);
    target.tvExplainContent = Utils.findRequiredViewAsType(source, R.id.tv_explain_content, "field 'tvExplainContent'", TextView.class);
  }

  @Override
  public void unbind() {
    RuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeTitle = null;
    target.tvTimeContent = null;
    target.tvExplainTitle = null;
    target.tvExplainContent = null;

    super.unbind();
  }
}
