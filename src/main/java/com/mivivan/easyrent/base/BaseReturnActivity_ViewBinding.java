/*
 * Binds the title text and the back icon's click to a return activity, and undoes both on unbind.
 */
package com.mivivan.easyrent.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;

public class BaseReturnActivity_ViewBinding implements Unbinder {

  private BaseReturnActivity target;

  private View backView;

  /**
   * Uses the window's decor view as the search root, so it must run after the content view has
   * been set.
   */
  public BaseReturnActivity_ViewBinding(BaseReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseReturnActivity_ViewBinding(BaseReturnActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    backView = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so back is not triggered twice by a double tap.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    BaseReturnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removes the listener so the back icon no longer holds a reference to the activity after
    // unbind.
    backView.setOnClickListener(null);
    backView = null;
  }
}
