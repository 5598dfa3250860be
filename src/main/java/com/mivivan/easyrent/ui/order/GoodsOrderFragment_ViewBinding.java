/*
 * Binds the fragment's empty-state layout to llEmpty on top of the base refresh fragment's
 * bindings and clears it on unbind; a second unbind throws IllegalStateException.
 */
package com.mivivan.easyrent.ui.order;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment_ViewBinding;

public class GoodsOrderFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
    private GoodsOrderFragment target;

    public GoodsOrderFragment_ViewBinding(GoodsOrderFragment target, View source) {
        super(target, source);

        this.target = target;

        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GoodsOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.llEmpty = null;

        // The base bindings are released after llEmpty, the reverse of the binding order.
        super.unbind();
    }
}
