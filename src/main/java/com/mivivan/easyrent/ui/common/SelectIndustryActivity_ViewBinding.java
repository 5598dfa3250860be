/*
 * Connects SelectIndustryActivity's list field and click handlers to views in its layout, and
 * undoes that link on unbind. The one-argument constructor binds against the window's decor view.
 * The two-argument one looks up rv_list as the RecyclerView and wires btn_skip and btn_sure to
 * skip() and sure() through debouncing listeners. The button views are kept in fields so unbind
 * can detach their listeners.
 */
package com.mivivan.easyrent.ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;

public class SelectIndustryActivity_ViewBinding implements Unbinder {
  private SelectIndustryActivity target;

  private View view7f0900e8;

  private View view7f0900ec;

  public SelectIndustryActivity_ViewBinding(SelectIndustryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectIndustryActivity_ViewBinding(final SelectIndustryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if rv_list is absent or is not a RecyclerView, and its message
    // names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_skip, "method 'skip'");
    view7f0900e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'sure'");
    view7f0900ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  public void unbind() {
    SelectIndustryActivity target = this.target;
    // A second unbind fails here, because the first call cleared target before releasing anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listeners stops later clicks from reaching the activity after unbind.
    view7f0900e8.setOnClickListener(null);
    view7f0900e8 = null;
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
  }
}
