/*
 * Connects the annotated fields of ApplyReplenishActivity to views found under a root view. It
 * also routes clicks on the reason row and the submit button to reason() and submit() through
 * ButterKnife's DebouncingOnClickListener. unbind undoes all of this once and leaves the base
 * class's bindings to super.unbind().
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

public class ApplyReplenishActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  /**
   * Held so unbind can clear the activity's fields; it is set to null on unbind, which marks the
   * binding as released.
   */
  private ApplyReplenishActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners, since neither is
   * stored in an activity field.
   */
  private View llReasonView;
  private View btnSubmitView;

  /**
   * With no root given, the window's decor view is searched, so every id must be in the activity's
   * layout.
   */
  public ApplyReplenishActivity_ViewBinding(ApplyReplenishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyReplenishActivity_ViewBinding(final ApplyReplenishActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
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
    view = Utils.findRequiredView(source, R.id.ll_reason, "method 'reason'");
    llReasonView = view;
    // The reason row is not stored in the activity; a debounced click listener is its only
    // binding.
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
    ApplyReplenishActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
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

    // Listeners are removed so the views no longer reach the activity after unbind.
    llReasonView.setOnClickListener(null);
    llReasonView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
