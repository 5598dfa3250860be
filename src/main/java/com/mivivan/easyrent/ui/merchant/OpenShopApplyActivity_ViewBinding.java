/*
 * Connects OpenShopApplyActivity's annotated fields and click handlers to the views under a given
 * root. The constructor looks up each view by ID, assigns it to the activity field, and installs a
 * DebouncingOnClickListener that forwards to the matching activity method. The clickable views are
 * also kept in fields of this class so unbind can detach their listeners. unbind may run only once
 * after construction, and it clears everything before delegating to the superclass.
 */
package com.mivivan.easyrent.ui.merchant;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class OpenShopApplyActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private OpenShopApplyActivity target;

  private View frontView;
  private View backdropView;
  private View checkView;
  private View openView;
  private View shopTypeView;
  private View locationCityView;

  public OpenShopApplyActivity_ViewBinding(OpenShopApplyActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OpenShopApplyActivity_ViewBinding(final OpenShopApplyActivity target, View source) {
    // super runs first, so the base class's bindings exist before this class adds its own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the ID is absent or the
    // view has the wrong type, so a layout mismatch surfaces at bind time.
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    target.tvLocationCity = Utils.findRequiredViewAsType(source, R.id.tv_location_city, "field 'tvLocationCity'", TextView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etIdentifyNumber = Utils.findRequiredViewAsType(source, R.id.et_identify_number, "field 'etIdentifyNumber'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    View view;
    // These views are both fields and click targets, so each is found once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'front'");
    target.ivFront = Utils.castView(view, R.id.iv_front, "field 'ivFront'", ImageView.class);
    frontView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled. This is in addition to the ButtonUtils checks inside the activity's handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.front();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_backdrop, "field 'ivBackdrop' and method 'backdrop'");
    target.ivBackdrop = Utils.castView(view, R.id.iv_backdrop, "field 'ivBackdrop'", ImageView.class);
    backdropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backdrop();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'checkAgreement'");
    target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'openShop'");
    target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", Button.class);
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openShop();
      }
    });
    // ll_shop_type and ll_location_city have only click handlers and no field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_shop_type, "method 'shopType'");
    shopTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopType();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location_city, "method 'locationCity'");
    locationCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationCity();
      }
    });
  }

  @Override
  public void unbind() {
    OpenShopApplyActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etShopName = null;
    target.tvShopType = null;
    target.tvLocationCity = null;
    target.etRealName = null;
    target.etIdentifyNumber = null;
    target.etAddress = null;
    target.ivFront = null;
    target.ivBackdrop = null;
    target.tvCheck = null;
    target.btnOpen = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // click classes.
    frontView.setOnClickListener(null);
    frontView = null;
    backdropView.setOnClickListener(null);
    backdropView = null;
    checkView.setOnClickListener(null);
    checkView = null;
    openView.setOnClickListener(null);
    openView = null;
    shopTypeView.setOnClickListener(null);
    shopTypeView = null;
    locationCityView.setOnClickListener(null);
    locationCityView = null;

    // The base unbind runs last, after this class's own bindings are cleared.
    super.unbind();
  }
}
