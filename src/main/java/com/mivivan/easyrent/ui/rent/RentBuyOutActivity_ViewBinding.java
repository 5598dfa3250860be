/*
 * Binds RentBuyOutActivity's image and three text fields by id under a source view, and routes
 * clicks on the cancel and settle buttons to the activity's cancel and settle methods. The base
 * binding runs first. unbind clears the fields and both listeners and then the base bindings, and
 * it throws if it is called a second time.
 */
package com.mivivan.easyrent.ui.rent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class RentBuyOutActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private RentBuyOutActivity target;

  private View viewBtnCancel;
  private View viewBtnSettle;

  public RentBuyOutActivity_ViewBinding(RentBuyOutActivity target) {
    // Searches the whole window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RentBuyOutActivity_ViewBinding(final RentBuyOutActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    View view;
    // The cancel and settle buttons are bound only for clicks, so they are held in these fields
    // only to allow detaching them in unbind.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_settle, "method 'settle'");
    viewBtnSettle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settle();
      }
    });
  }

  @Override
  public void unbind() {
    RentBuyOutActivity target = this.target;
    // Nulling the target before clearing anything means a repeated unbind fails here and never
    // reaches the listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvSpec = null;

    // Detaching the listeners drops the views' references to the activity, held through the
    // anonymous listener classes.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnSettle.setOnClickListener(null);
    viewBtnSettle = null;

    super.unbind();
  }
}
