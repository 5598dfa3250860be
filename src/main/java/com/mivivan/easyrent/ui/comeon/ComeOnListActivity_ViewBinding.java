/*
 * Binds the activity's three counter TextViews by id on top of the base activity bindings, and
 * clears them again on unbind.
 */
package com.mivivan.easyrent.ui.comeon;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity_ViewBinding;

public class ComeOnListActivity_ViewBinding extends BaseReturnRefreshActivity_ViewBinding {
    private ComeOnListActivity target;

    public ComeOnListActivity_ViewBinding(ComeOnListActivity target) {
        // With no explicit root, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ComeOnListActivity_ViewBinding(ComeOnListActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing or
        // the view is of another type.
        target.mTvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'mTvToday'", TextView.class);
        target.mTvYesterday = Utils.findRequiredViewAsType(source, R.id.tv_yesterday, "field 'mTvYesterday'", TextView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    }

    @Override
    public void unbind() {
        ComeOnListActivity target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvToday = null;
        target.mTvYesterday = null;
        target.mTvTotal = null;

        super.unbind();
    }
}
