/*
 * Binds PublishVideoActivity's fields and two click handlers to its views. It builds on the base
 * return-activity binding, which handles the shared navigation views. The publish button is both a
 * field and a click target, so it is looked up once, cast to Button and wired to publish(). The
 * link-goods row is only a click target and is wired to linkGoods(). unbind clears this class's
 * fields and listeners first, then lets the base binding clear its own.
 */
package com.mivivan.easyrent.ui.look;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class PublishVideoActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private PublishVideoActivity target;

  private View btnPublishView;

  private View linkGoodsView;

  public PublishVideoActivity_ViewBinding(PublishVideoActivity target) {
    // Using the window's decor view as the root means any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public PublishVideoActivity_ViewBinding(PublishVideoActivity target, View source) {
    // The base binding runs first, so the inherited views are bound before this class's fields.
    super(target, source);

    this.target = target;

    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etBrief = Utils.findRequiredViewAsType(source, R.id.et_brief, "field 'etBrief'", EditText.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvLinkGoods = Utils.findRequiredViewAsType(source, R.id.tv_link_goods, "field 'tvLinkGoods'", TextView.class);
    View view;
    // The description string names both the field and the method, so a missing view reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'publish'");
    target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
    btnPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publish();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_link_goods, "method 'linkGoods'");
    linkGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linkGoods();
      }
    });
  }

  @Override
  public void unbind() {
    PublishVideoActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etBrief = null;
    target.ivCover = null;
    target.tvLinkGoods = null;
    target.btnPublish = null;

    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
    linkGoodsView.setOnClickListener(null);
    linkGoodsView = null;

    // The base binding is released last, after this class has dropped its own references.
    super.unbind();
  }
}
