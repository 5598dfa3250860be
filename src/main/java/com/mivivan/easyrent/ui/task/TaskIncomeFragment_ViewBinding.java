/*
 * Binds TaskIncomeFragment's count and income labels, filter label, list and empty-state layout
 * from the given root, after the base binding has bound the inherited views. The filter label is
 * both a field and a click target, so it is looked up once, cast to TextView and given a
 * debouncing listener that calls taskFilter(). unbind clears all five fields and the listener,
 * then the base binding; a second call throws.
 */
package com.mivivan.easyrent.ui.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment_ViewBinding;

public class TaskIncomeFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  private TaskIncomeFragment target;

  private View taskFilterView;

  public TaskIncomeFragment_ViewBinding(final TaskIncomeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_task_filter, "field 'tvTaskFilter' and method 'taskFilter'");
    target.tvTaskFilter = Utils.castView(view, R.id.tv_task_filter, "field 'tvTaskFilter'", TextView.class);
    taskFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.taskFilter();
      }
    });
    // The list comes from rv_list and is assigned to the fragment's own recyclerView field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskIncomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvIncome = null;
    target.tvTaskFilter = null;
    target.recyclerView = null;
    target.llEmpty = null;

    taskFilterView.setOnClickListener(null);
    taskFilterView = null;

    super.unbind();
  }
}
