/*
 * Binds CartShoppingFragment's list, footer and label views by id, and attaches click handlers for
 * all-select, settle, collect and delete; unbind undoes both. findRequiredView fails when an id is
 * missing from the layout and quotes the given description. The three buttons are not stored on
 * the fragment; their views are kept here only so unbind can detach the listeners. unbind may run
 * only once, as a second call throws.
 */
package com.mivivan.easyrent.ui.cart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;

public class CartShoppingFragment_ViewBinding implements Unbinder {
    private CartShoppingFragment target;

    private View view2131297521;

    private View view2131296484;

    private View view2131296409;

    private View view2131296431;

    public CartShoppingFragment_ViewBinding(CartShoppingFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
        target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
        target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
        // tv_all_select is both a field and a click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'tvAllSelect' and method 'allSelect'");
        target.tvAllSelect = Utils.castView(view, R.id.tv_all_select, "field 'tvAllSelect'", TextView.class);
        view2131297521 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view, the same object as tvAllSelect, so allSelect can read its
                // selected state.
                target.allSelect(p0);
            }
        });
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        // The settle button is used only for its click, so no fragment field is set.
        view = Utils.findRequiredView(source, R.id.btn_settle, "method 'settle'");
        view2131296484 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settle();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_collection, "method 'collection'");
        view2131296409 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.collection();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete, "method 'delete'");
        view2131296431 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delete();
            }
        });
    }

    @Override
    public void unbind() {
        CartShoppingFragment target = this.target;
        // target is cleared on the first call, so any repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.llDefault = null;
        target.llEdit = null;
        target.tvAllSelect = null;
        target.tvMoney = null;
        target.llEmpty = null;

        // Each anonymous listener holds target, so the listeners are removed along with the stored
        // views.
        view2131297521.setOnClickListener(null);
        view2131297521 = null;
        view2131296484.setOnClickListener(null);
        view2131296484 = null;
        view2131296409.setOnClickListener(null);
        view2131296409 = null;
        view2131296431.setOnClickListener(null);
        view2131296431 = null;
    }
}
