/*
 * Binds ExtensionTypeActivity's fields and click handlers on top of the bindings made by
 * BaseReturnActivity_ViewBinding. The super constructor runs first, and unbind clears this class's
 * fields and listeners before delegating to super.unbind. Four views are click targets only, with
 * no field; each is kept here so unbind can detach its listener.
 */
package com.mivivan.easyrent.ui.project.extensionType;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.common.widget.SquareImageView;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class ExtensionTypeActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private ExtensionTypeActivity target;

  private View view2131297651;

  private View view2131297630;

  private View view2131297747;

  /**
   * Holds tv_scoped, whose clicks go to invitationMethod.
   */
  private View scopedView;

  @UiThread
  public ExtensionTypeActivity_ViewBinding(ExtensionTypeActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtensionTypeActivity_ViewBinding(final ExtensionTypeActivity target, View source) {
    // The base binding runs first, so its views are bound before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.mInviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'mInviteCode'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mRlTransparentNav = Utils.findRequiredViewAsType(source, R.id.rl_transparent_nav, "field 'mRlTransparentNav'", RelativeLayout.class);
    target.mRlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'mRlNav'", RelativeLayout.class);
    target.mIvQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'mIvQr'", SquareImageView.class);
    target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", NestedScrollView.class);
    // These four views have handlers but no fields. findRequiredView throws if an id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tv_inviting, "method 'inviting'");
    view2131297651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviting();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_share, "method 'goodsShare'");
    view2131297630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goodsShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_projcet_share, "method 'projcetShare'");
    view2131297747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.projcetShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scoped, "method 'invitationMethod'");
    scopedView = view;
    // Debounced like the other listeners, so rapid double taps reach invitationMethod once, in
    // addition to its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invitationMethod();
      }
    });
  }

  @Override
  public void unbind() {
    ExtensionTypeActivity target = this.target;
    // A second unbind throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInviteCode = null;
    target.mIvBack = null;
    target.mRlTransparentNav = null;
    target.mRlNav = null;
    target.mIvQr = null;
    target.mSvContent = null;

    // Listeners are detached so these views stop calling the activity after unbinding.
    view2131297651.setOnClickListener(null);
    view2131297651 = null;
    view2131297630.setOnClickListener(null);
    view2131297630 = null;
    view2131297747.setOnClickListener(null);
    view2131297747 = null;
    scopedView.setOnClickListener(null);
    scopedView = null;

    // The base class is unbound last, after this class has cleared its own references.
    super.unbind();
  }
}
