/*
 * Binds UpdateAvatarActivity's nav bar, avatar image and avatar grid to views under a root view,
 * after the base binding has run. It wires taps on the avatar to avatar(). The one-argument
 * constructor uses the window's decor view as the root. unbind nulls the three fields, removes the
 * avatar's listener and then calls the base unbind, and it throws if the bindings were already
 * cleared.
 */
package com.mivivan.easyrent.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class UpdateAvatarActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private UpdateAvatarActivity target;

  private View ivAvatarView;

  public UpdateAvatarActivity_ViewBinding(UpdateAvatarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateAvatarActivity_ViewBinding(final UpdateAvatarActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
    View view;
    // The avatar view is both a field and a click target, so it is also kept in ivAvatarView so
    // its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'avatar'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatar();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UpdateAvatarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNav = null;
    target.ivAvatar = null;
    target.recyclerView = null;

    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;

    super.unbind();
  }
}
