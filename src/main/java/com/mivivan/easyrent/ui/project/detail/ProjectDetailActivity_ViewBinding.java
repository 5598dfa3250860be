/*
 * Connects ProjectDetailActivity's annotated fields to views found under a source view, which is
 * the window's decor view by default. It also attaches click listeners that forward to the
 * activity's handler methods. Views that are both a field and a click target are looked up once,
 * so the field and the listener share one instance. The clickable views are kept in fields so that
 * unbind can detach their listeners, and unbind also nulls every bound field. unbind works once: a
 * second call throws.
 */
package com.mivivan.easyrent.ui.project.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.youth.banner.Banner;

/**
 * Implements Unbinder so the activity can release every view reference and listener when its views
 * go away.
 */
public class ProjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set for the lifetime of the binding. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ProjectDetailActivity target;

  /**
   * These four fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view2131297566;

  private View view2131296841;

  private View view2131297018;

  private View view2131296458;

  @UiThread
  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailActivity_ViewBinding(final ProjectDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another view type.
    // The quoted text names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'mTvOldPrice'", TextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    target.mTvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'mTvVip'", TextView.class);
    target.mTvVipOld = Utils.findRequiredViewAsType(source, R.id.tv_vip_old, "field 'mTvVipOld'", TextView.class);
    target.mTvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'mTvReward'", TextView.class);
    // tv_comment_num is both a field and a click target. It is fetched once, then cast, so the
    // same view is stored in mTvCommentNum and gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'mTvCommentNum' and method 'commentNum'");
    target.mTvCommentNum = Utils.castView(view, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    view2131297566 = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its re-enable
    // step, so a quick double tap calls commentNum only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentNum();
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", NestedScrollView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlTransparentNav = Utils.findRequiredViewAsType(source, R.id.rl_transparent_nav, "field 'mRlTransparentNav'", RelativeLayout.class);
    // Same pattern as above: the back icon is stored in mIvBack and also forwards clicks to
    // back().
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'back'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTvCart = Utils.findRequiredViewAsType(source, R.id.tv_cart, "field 'mTvCart'", TextView.class);
    target.mRlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'mRlNav'", RelativeLayout.class);
    target.mIvEnterprise = Utils.findRequiredViewAsType(source, R.id.iv_enterprise, "field 'mIvEnterprise'", ImageView.class);
    target.mTvEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_enterprise, "field 'mTvEnterprise'", TextView.class);
    target.mIvExtension = Utils.findRequiredViewAsType(source, R.id.iv_extension, "field 'mIvExtension'", ImageView.class);
    target.mTvExtension = Utils.findRequiredViewAsType(source, R.id.tv_extension, "field 'mTvExtension'", TextView.class);
    target.mIvCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'mIvCollection'", ImageView.class);
    target.mTvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'mTvCollection'", TextView.class);
    // The buy button is bound the same way. Its listener debounces in addition to the check inside
    // buy().
    view = Utils.findRequiredView(source, R.id.btn_now, "field 'mBtnNow' and method 'buy'");
    target.mBtnNow = Utils.castView(view, R.id.btn_now, "field 'mBtnNow'", Button.class);
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
    // ll_spec has a handler but no field, so only a listener is attached; the view is kept just
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ll_spec, "method 'spec'");
    view2131297018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.spec();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailActivity target = this.target;
    // Because target is cleared on the first call, calling unbind a second time fails here rather
    // than running again on nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping views alive after unbinding.
    target.banner = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvOldPrice = null;
    target.mTvTag = null;
    target.mTvVip = null;
    target.mTvVipOld = null;
    target.mTvReward = null;
    target.mTvCommentNum = null;
    target.mTvContent = null;
    target.svContent = null;
    target.mTvTitle = null;
    target.mRlTransparentNav = null;
    target.mIvBack = null;
    target.mTvCart = null;
    target.mRlNav = null;
    target.mIvEnterprise = null;
    target.mTvEnterprise = null;
    target.mIvExtension = null;
    target.mTvExtension = null;
    target.mIvCollection = null;
    target.mTvCollection = null;
    target.mBtnNow = null;

    // Removing the listeners stops these views from calling back into the activity. Setting the
    // fields to null then drops the views themselves.
    view2131297566.setOnClickListener(null);
    view2131297566 = null;
    view2131296841.setOnClickListener(null);
    view2131296841 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
    view2131297018.setOnClickListener(null);
    view2131297018 = null;
  }
}
