/*
 * Connects the market screen's layout views to LocalMarketActivity's fields and click handlers,
 * then releases them in unbind. The type toggle calls scope(), while the four sort tabs all call
 * filter with the tapped view so the activity can tell them apart. Each view reference is kept
 * here so its click listener can be cleared later.
 */
package com.mivivan.easyrent.ui.market;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity_ViewBinding;

/**
 * Each private View field holds a clicked view so unbind can clear its listener after the target's
 * fields are nulled.
 */
public class LocalMarketActivity_ViewBinding extends BaseReturnRefreshActivity_ViewBinding {
    private LocalMarketActivity target;

    private View tvTypeView;
    private View tvRentalNumberView;
    private View tvHotView;
    private View tvNewNumberView;
    private View tvNearlyView;

    /**
     * Uses the window's decor view as the root, so every id is looked up across the whole activity
     * layout.
     */
    public LocalMarketActivity_ViewBinding(LocalMarketActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LocalMarketActivity_ViewBinding(final LocalMarketActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout, so a missing toggle fails at
        // bind time rather than later on click.
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'scope'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        tvTypeView = view;
        // DebouncingOnClickListener drops further clicks that arrive right after one it has
        // handled, on top of the activity's own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.scope();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rental_number, "field 'tvRentalNumber' and method 'filter'");
        target.tvRentalNumber = Utils.castView(view, R.id.tv_rental_number, "field 'tvRentalNumber'", TextView.class);
        tvRentalNumberView = view;
        // Passes the clicked view so filter can compare its id against the four tabs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.filter(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'filter'");
        target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
        tvHotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.filter(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_new_number, "field 'tvNewNumber' and method 'filter'");
        target.tvNewNumber = Utils.castView(view, R.id.tv_new_number, "field 'tvNewNumber'", TextView.class);
        tvNewNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.filter(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nearly, "field 'tvNearly' and method 'filter'");
        target.tvNearly = Utils.castView(view, R.id.tv_nearly, "field 'tvNearly'", TextView.class);
        tvNearlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.filter(p0);
            }
        });
    }

    /**
     * Must be called only once: a second call finds target null and throws. Fields are nulled and
     * listeners cleared so the views no longer reach the activity, and the parent binding is
     * released last.
     */
    @Override
    public void unbind() {
        LocalMarketActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvType = null;
        target.tvRentalNumber = null;
        target.tvHot = null;
        target.tvNewNumber = null;
        target.tvNearly = null;

        tvTypeView.setOnClickListener(null);
        tvTypeView = null;
        tvRentalNumberView.setOnClickListener(null);
        tvRentalNumberView = null;
        tvHotView.setOnClickListener(null);
        tvHotView = null;
        tvNewNumberView.setOnClickListener(null);
        tvNewNumberView = null;
        tvNearlyView.setOnClickListener(null);
        tvNearlyView = null;

        super.unbind();
    }
}
