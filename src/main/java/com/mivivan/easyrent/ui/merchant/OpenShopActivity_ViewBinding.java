/*
 * Wires the open button of OpenShopActivity to its open() handler and clears that wiring on
 * unbind. No view is stored in the activity; only the listener is attached, so the button is kept
 * here just to remove the listener later.
 */
package com.mivivan.easyrent.ui.merchant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class OpenShopActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
    private OpenShopActivity target;

    private View btnOpenView;

    public OpenShopActivity_ViewBinding(OpenShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OpenShopActivity_ViewBinding(final OpenShopActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // Fails at bind time if the layout has no btn_open, since the click handler depends on it.
        view = Utils.findRequiredView(source, R.id.btn_open, "method 'open'");
        btnOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.open();
            }
        });
    }

    /**
     * A second call throws because target is already null; the listener is cleared before the
     * parent binding is released.
     */
    @Override
    public void unbind() {
        OpenShopActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        btnOpenView.setOnClickListener(null);
        btnOpenView = null;

        super.unbind();
    }
}
