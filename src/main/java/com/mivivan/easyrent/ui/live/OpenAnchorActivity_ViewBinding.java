/*
 * Connects the open button to OpenAnchorActivity.apply and disconnects it on unbind. No view
 * fields are bound, so only the listener needs clearing.
 */
package com.mivivan.easyrent.ui.live;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class OpenAnchorActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
    private OpenAnchorActivity target;

    /**
     * Kept only so that unbind() can remove its click listener.
     */
    private View btnOpenView;

    @UiThread
    public OpenAnchorActivity_ViewBinding(OpenAnchorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OpenAnchorActivity_ViewBinding(OpenAnchorActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The view is found for its click handler only; no field is assigned.
        view = Utils.findRequiredView(source, R.id.btn_open, "method 'apply'");
        btnOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.apply();
            }
        });
    }

    @Override
    public void unbind() {
        // Unlike bindings that clear fields, no local copy of target is needed because no fields
        // are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        btnOpenView.setOnClickListener(null);
        btnOpenView = null;

        // Called after this class's listener is removed, so the base class cleans up last.
        super.unbind();
    }
}
