/*
 * Connects CreateLiveActivity's fields to views in its layout and routes clicks on the cover
 * image, goods label and create button to cover, liveGoods and create through debouncing
 * listeners. unbind undoes this by clearing the activity's fields and listeners before the parent
 * binding is released.
 */
package com.mivivan.easyrent.ui.live;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class CreateLiveActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  /**
   * Set to null by unbind, which is what lets a second unbind call be detected.
   */
  private CreateLiveActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View ivCoverView;

  private View tvGoodsView;

  private View btnCreateView;

  public CreateLiveActivity_ViewBinding(CreateLiveActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CreateLiveActivity_ViewBinding(final CreateLiveActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing view makes the lookup fail with this description naming the field and method.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'cover'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    ivCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cover();
      }
    });
    // The title field has no click handler, so a typed lookup alone is enough.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_goods, "field 'tvGoods' and method 'liveGoods'");
    target.tvGoods = Utils.castView(view, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    tvGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liveGoods();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'create'");
    target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", Button.class);
    btnCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.create();
      }
    });
  }

  @Override
  public void unbind() {
    CreateLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.etTitle = null;
    target.tvGoods = null;
    target.btnCreate = null;

    // Removing listeners stops later clicks from reaching an activity whose fields are already
    // null.
    ivCoverView.setOnClickListener(null);
    ivCoverView = null;
    tvGoodsView.setOnClickListener(null);
    tvGoodsView = null;
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;

    // The parent binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
