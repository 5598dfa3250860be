/*
 * Wires EventActivity's view fields and its rule click to the inflated layout, and undoes that
 * wiring on unbind. The constructor looks up each view by id and assigns the activity field.
 * unbind clears those fields, detaches the click listener, and may run only once.
 */
package com.mivivan.easyrent.ui.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class EventActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private EventActivity target;

  private View tvRuleView;

  public EventActivity_ViewBinding(EventActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EventActivity_ViewBinding(final EventActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'rule'");
    tvRuleView = view;
    // The debouncing listener filters rapid repeat taps; rule() also makes its own fast double
    // click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rule();
      }
    });
  }

  @Override
  public void unbind() {
    EventActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNav = null;
    target.ivImg = null;
    target.recyclerView = null;

    tvRuleView.setOnClickListener(null);
    tvRuleView = null;

    super.unbind();
  }
}
