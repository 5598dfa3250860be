/*
 * Attaches UpgradingRecordActivity's chart and list fields to views under a root view, and clears
 * them on unbind. There are no click handlers; the base binding runs first when binding and last
 * when unbinding.
 */
package com.mivivan.easyrent.ui.team;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class UpgradingRecordActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private UpgradingRecordActivity target;

  @UiThread
  public UpgradingRecordActivity_ViewBinding(UpgradingRecordActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradingRecordActivity_ViewBinding(UpgradingRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.mLinechart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLinechart'", LineChart.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UpgradingRecordActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinechart = null;
    target.mRvList = null;

    super.unbind();
  }
}
