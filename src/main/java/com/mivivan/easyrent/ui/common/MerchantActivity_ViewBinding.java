/*
 * Wires MerchantActivity's WebView by id within the given root view, by default the window's decor
 * view, on top of the base binding. unbind clears it and then the base views.
 */
package com.mivivan.easyrent.ui.common;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class MerchantActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private MerchantActivity target;

  public MerchantActivity_ViewBinding(MerchantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantActivity_ViewBinding(MerchantActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing view or a view of the wrong type fails here, when the binding is created.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    MerchantActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    // The base binding's views are cleared after this class's own.
    super.unbind();
  }
}
