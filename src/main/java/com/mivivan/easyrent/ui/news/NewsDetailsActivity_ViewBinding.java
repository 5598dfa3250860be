/*
 * Butter Knife binding for NewsDetailsActivity. It looks up the seven display views into the
 * activity's fields and routes clicks on the like row to praise(). unbind clears the fields,
 * detaches the listener and then defers to the base binding, so every view reference is released
 * together.
 */
package com.mivivan.easyrent.ui.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class NewsDetailsActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
    private NewsDetailsActivity target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View rlPraiseView;

    public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target parameter is final because the anonymous click listener below captures it.
     */
    public NewsDetailsActivity_ViewBinding(
        final NewsDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
        target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvPraiseStatus = Utils.findRequiredViewAsType(source, R.id.tv_praise_status, "field 'tvPraiseStatus'", TextView.class);

        // Any missing view makes these lookups throw with the quoted description, so a layout
        // without rl_praise fails at bind time rather than on click.
        rlPraiseView = Utils.findRequiredView(source, R.id.rl_praise, "method 'praise'");
        // Butter Knife's debouncing listener ignores further clicks until the current one has been
        // handled. This adds to the activity's own fast-double-click check.
        rlPraiseView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.praise();
        }
        });
    }

    @Override
    public void unbind() {
        NewsDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvTime = null;
        target.tvLook = null;
        target.tvPraise = null;
        target.ivImg = null;
        target.tvContent = null;
        target.tvPraiseStatus = null;

        // The listener holds the activity through the captured target, so it is removed before the
        // reference is dropped.
        rlPraiseView.setOnClickListener(null);
        rlPraiseView = null;

        super.unbind();
    }
}
