/*
 * Looks up the five views of MyExtensionFragment by id, casts each to its field type and assigns
 * it to the fragment, then sets those fields back to null on unbind. No click listeners are
 * involved, so only the target reference is kept.
 */
package com.mivivan.easyrent.ui.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;

public class MyExtensionFragment_ViewBinding implements Unbinder {
  private MyExtensionFragment target;

  public MyExtensionFragment_ViewBinding(MyExtensionFragment target, View source) {
    this.target = target;

    target.mInviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'mInviteCode'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvScoped = Utils.findRequiredViewAsType(source, R.id.tv_scoped, "field 'mTvScoped'", TextView.class);
    target.mRlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'mRlNav'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyExtensionFragment target = this.target;
    // Unbind works once; the cleared target makes a second call throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInviteCode = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvScoped = null;
    target.mRlNav = null;
  }
}
