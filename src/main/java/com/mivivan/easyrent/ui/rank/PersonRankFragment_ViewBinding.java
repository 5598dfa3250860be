/*
 * Binds the tv_type label of a PersonRankFragment after the base refresh-fragment binding. On
 * unbind it clears that label before the base cleanup and throws if unbound twice.
 */
package com.mivivan.easyrent.ui.rank;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment_ViewBinding;

public class PersonRankFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  private PersonRankFragment target;

  public PersonRankFragment_ViewBinding(PersonRankFragment target, View source) {
    super(target, source);

    this.target = target;

    // Construction fails if the layout lacks a TextView with id tv_type.
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;

    super.unbind();
  }
}
