/*
 * Binds the fragment's type label on top of the base refresh fragment's bindings and sets it back
 * to null on unbind; a second unbind throws IllegalStateException.
 */
package com.mivivan.easyrent.ui.rank;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment_ViewBinding;

public class TeamRankFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  private TeamRankFragment target;

  public TeamRankFragment_ViewBinding(TeamRankFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no tv_type view or if that view is not a TextView.
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;

    super.unbind();
  }
}
