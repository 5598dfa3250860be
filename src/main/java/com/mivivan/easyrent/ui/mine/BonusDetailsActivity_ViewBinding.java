/*
 * Binds BonusDetailsActivity's nav bars, header, filter label, chart and load-more layout from a
 * root view onto the activity's fields. The base binding, called first, handles whatever
 * BaseReturnRefreshActivity_ViewBinding binds. None of these views get click listeners, so unbind
 * only nulls the fields before releasing the base bindings.
 */
package com.mivivan.easyrent.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BonusDetailsActivity_ViewBinding extends BaseReturnRefreshActivity_ViewBinding {
  private BonusDetailsActivity target;

  public BonusDetailsActivity_ViewBinding(BonusDetailsActivity target) {
    // Roots the lookups at the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public BonusDetailsActivity_ViewBinding(BonusDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view is
    // not of the expected type.
    target.rlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
    target.rlTransparentNav = Utils.findRequiredViewAsType(source, R.id.rl_transparent_nav, "field 'rlTransparentNav'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.srlList = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'srlList'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BonusDetailsActivity target = this.target;
    // A null target means the bindings were already released, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNav = null;
    target.rlTransparentNav = null;
    target.appBarLayout = null;
    target.llHead = null;
    target.tvFilter = null;
    target.lineChart = null;
    target.srlList = null;

    // Base bindings are released after this class's own fields.
    super.unbind();
  }
}
