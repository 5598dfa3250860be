/*
 * Binds CreateAnnounceActivity's cover image, notice and description fields, date and goods
 * labels, description counter and create button to its fields. Taps on the cover, date, goods and
 * create views go to cover, liveDate, liveGoods and create. The four clickable views are also kept
 * in fields here so unbind can detach their listeners before it clears the activity's fields and
 * finally the base class's bindings. Calling unbind a second time throws.
 */
package com.mivivan.easyrent.ui.live;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class CreateAnnounceActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private CreateAnnounceActivity target;

  private View view7f090255;

  private View view7f09052f;

  private View view7f090557;

  private View view7f0900ae;

  @UiThread
  public CreateAnnounceActivity_ViewBinding(CreateAnnounceActivity target) {
    // Using the window's decor view as the root means ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateAnnounceActivity_ViewBinding(final CreateAnnounceActivity target, View source) {
    // The base class binds its views before this class binds any of its own.
    super(target, source);

    this.target = target;

    View view;
    // A missing iv_cover fails immediately, and the quoted text names both the field and the
    // method in the error.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'cover'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    view7f090255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cover();
      }
    });
    // These text fields have no click handler, so they are bound with a single typed lookup.
    target.etNotice = Utils.findRequiredViewAsType(source, R.id.et_notice, "field 'etNotice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'liveDate'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view7f09052f = view;
    // Debouncing means a quick double tap opens the date picker only once at this level, in
    // addition to the check liveDate does itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liveDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods, "field 'tvGoods' and method 'liveGoods'");
    target.tvGoods = Utils.castView(view, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    view7f090557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liveGoods();
      }
    });
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.tvDescNum = Utils.findRequiredViewAsType(source, R.id.tv_desc_num, "field 'tvDescNum'", TextView.class);
    // Binding the create button to a field is what lets canCreate enable and disable it.
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'create'");
    target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", Button.class);
    view7f0900ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.create();
      }
    });
  }

  @Override
  public void unbind() {
    CreateAnnounceActivity target = this.target;
    // Once target is null, a repeated unbind fails here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.etNotice = null;
    target.tvDate = null;
    target.tvGoods = null;
    target.etDesc = null;
    target.tvDescNum = null;
    target.btnCreate = null;

    // Removing each listener before nulling its view releases the anonymous classes, which hold
    // the activity.
    view7f090255.setOnClickListener(null);
    view7f090255 = null;
    view7f09052f.setOnClickListener(null);
    view7f09052f = null;
    view7f090557.setOnClickListener(null);
    view7f090557 = null;
    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;

    // The base bindings are cleared last, after this class has released everything it bound.
    super.unbind();
  }
}
