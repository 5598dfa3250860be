/*
 * Wires the four sort-tab TextViews of ClassifyProjectFragment to its fields and routes their
 * clicks to filter, on top of the bindings the base refresh fragment binding sets up. Each view is
 * looked up in the source view, cast to TextView, stored on the fragment and kept here so unbind
 * can detach its listener. unbind clears everything once and then lets the base class release its
 * own bindings.
 */
package com.mivivan.easyrent.ui.project.pClassify;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment_ViewBinding;

public class ClassifyProjectFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  private ClassifyProjectFragment target;

  private View priceView;
  private View participantsView;
  private View timeView;
  private View salesView;

  public ClassifyProjectFragment_ViewBinding(final ClassifyProjectFragment target, View source) {
    // The base binding runs first, so the inherited fields are filled before the tab views are
    // looked up.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and castView fails when the
    // view is not a TextView, so layout mismatches surface here at bind time.
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'filter'");
    target.mTvPrice = Utils.castView(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    priceView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap issues one filter request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_participants, "field 'mTvParticipants' and method 'filter'");
    target.mTvParticipants = Utils.castView(view, R.id.tv_participants, "field 'mTvParticipants'", TextView.class);
    participantsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'filter'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales, "field 'mTvSales' and method 'filter'");
    target.mTvSales = Utils.castView(view, R.id.tv_sales, "field 'mTvSales'", TextView.class);
    salesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassifyProjectFragment target = this.target;
    // A second unbind fails here instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrice = null;
    target.mTvParticipants = null;
    target.mTvTime = null;
    target.mTvSales = null;

    priceView.setOnClickListener(null);
    priceView = null;
    participantsView.setOnClickListener(null);
    participantsView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    salesView.setOnClickListener(null);
    salesView = null;

    super.unbind();
  }
}
