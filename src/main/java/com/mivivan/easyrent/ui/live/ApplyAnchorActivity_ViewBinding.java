/*
 * Connects ApplyAnchorActivity's layout to its fields, so that the name and ID inputs, three image
 * views and a submit button are set before the activity uses them. Taps on the front, backdrop and
 * hand images go to the activity's front, backdrop and hand methods, and the submit button goes to
 * update. The constructor must finish binding before those fields are read. unbind reverses the
 * work and may run only once.
 */
package com.mivivan.easyrent.ui.live;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class ApplyAnchorActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; a null value means the bindings were already cleared.
   */
  private ApplyAnchorActivity target;

  /**
   * Each view field below keeps one clickable view so that unbind can remove the listener attached
   * in the constructor.
   */
  private View view7f09025b;

  private View view7f09024a;

  private View view7f090261;

  private View view7f0900ea;

  @UiThread
  public ApplyAnchorActivity_ViewBinding(ApplyAnchorActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole window,
    // including views the base class binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAnchorActivity_ViewBinding(final ApplyAnchorActivity target, View source) {
    // The base binding runs first, so the inherited fields are set before this class binds its
    // own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an EditText; the quoted
    // text names the field in that error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdentify = Utils.findRequiredViewAsType(source, R.id.et_identify, "field 'etIdentify'", EditText.class);
    View view;
    // The lookup and the cast are separate steps because the same view is needed both for the
    // field and for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'front'");
    target.ivFront = Utils.castView(view, R.id.iv_front, "field 'ivFront'", ImageView.class);
    view7f09025b = view;
    // DebouncingOnClickListener drops a tap that comes too soon after the previous one, so a quick
    // double tap calls front only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.front();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_backdrop, "field 'ivBackdrop' and method 'backdrop'");
    target.ivBackdrop = Utils.castView(view, R.id.iv_backdrop, "field 'ivBackdrop'", ImageView.class);
    view7f09024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backdrop();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hand, "field 'ivHand' and method 'hand'");
    target.ivHand = Utils.castView(view, R.id.iv_hand, "field 'ivHand'", ImageView.class);
    view7f090261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hand();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'update'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f0900ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyAnchorActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIdentify = null;
    target.ivFront = null;
    target.ivBackdrop = null;
    target.ivHand = null;
    target.btnSubmit = null;

    // Removing the listeners releases the anonymous classes, which hold a reference to the
    // activity.
    view7f09025b.setOnClickListener(null);
    view7f09025b = null;
    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
    view7f090261.setOnClickListener(null);
    view7f090261 = null;
    view7f0900ea.setOnClickListener(null);
    view7f0900ea = null;

    // The base bindings are cleared last, after this class has released its own views.
    super.unbind();
  }
}
