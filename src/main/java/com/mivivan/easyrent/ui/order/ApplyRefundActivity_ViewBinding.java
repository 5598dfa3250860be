/*
 * Wires ApplyRefundActivity's fourteen bound views and two click handlers after the base
 * return-activity binding runs. Each field is found by id with Butter Knife's required lookup,
 * which throws if the view is missing or of another type. The reason row and the submit button get
 * debouncing listeners that call reason() and submit(). unbind nulls the fields, detaches both
 * listeners and then unbinds the base.
 */
package com.mivivan.easyrent.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class ApplyRefundActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private ApplyRefundActivity target;

  /**
   * Only views that have listeners are kept, so unbind can clear those listeners.
   */
  private View llReasonView;
  private View btnSubmitView;

  /**
   * The single-argument form binds against the whole window through its decor view.
   */
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    super(target, source);

    this.target = target;

    // Shared temporary for the click-bound views; each one is also copied into its own field.
    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.tvImageNumber = Utils.findRequiredViewAsType(source, R.id.tv_image_number, "field 'tvImageNumber'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_reason, "method 'reason'");
    llReasonView = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the main thread has
    // run the re-enable posted after the previous click, so a double tap runs reason() or submit()
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reason();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvShopName = null;
    target.ivImg = null;
    target.tvGoodsName = null;
    target.tvNumber = null;
    target.tvReduce = null;
    target.tvNum = null;
    target.tvAdd = null;
    target.tvReason = null;
    target.etReason = null;
    target.tvImageNumber = null;
    target.recyclerView = null;
    target.tvUser = null;
    target.tvAddress = null;

    // Removing the listeners breaks the link from the views to the anonymous classes that hold the
    // activity.
    llReasonView.setOnClickListener(null);
    llReasonView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    // The base binding is unbound last, after this subclass's own cleanup.
    super.unbind();
  }
}
