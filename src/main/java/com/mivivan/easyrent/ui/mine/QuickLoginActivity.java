/*
 * Lists the member's quick-login bindings and lets each one be unbound. initData sets up the list,
 * shows the loading dialog and asks the presenter for the bindings, which arrive in showList.
 * Tapping a row's unbind control opens a confirmation dialog, and only its positive button sends
 * the unbind request.
 */
package com.mivivan.easyrent.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mivivan.common.dialog.CommonAlertDialogFragment;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.QuickLoginModel;
import com.mivivan.easyrent.ui.adapter.QuickLoginAdapter;
import com.mivivan.easyrent.ui.mine.present.QuickLoginPresent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Quick-login bindings of the member; each can be unbound after a confirmation.
 */
public class QuickLoginActivity extends BaseReturnActivity<QuickLoginPresent> {

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    QuickLoginAdapter adapter;

    public static void instance(Context context) {
        context.startActivity(new Intent(context, QuickLoginActivity.class));
    }

    @Override
    public QuickLoginPresent newP() {
        return new QuickLoginPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.quick_login);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new QuickLoginAdapter();
        recyclerView.setAdapter(adapter);
        // The item is looked up by position when the control is tapped, so it comes from the
        // adapter's data at that moment rather than when the listener was set.
        adapter.setOnUnbindClickListener(position -> unbind(adapter.getItem(position)));
        showLoadDialog();
        getP().quickLoginList();
    }

    private void unbind(QuickLoginModel model) {
        new CommonAlertDialogFragment.Builder(context)
                .setTitle(R.string.unbind)
                .setMessage(R.string.tip_unbind)
                .setPositiveButtonText(R.string.sure, new CommonAlertDialogFragment.OnAlertDialogFragmentClick() {
                    @Override
                    public void onClick(int which) {
                        // The request names the binding only by its type. The loading dialog is
                        // shown just before the presenter call, and the cancel button has no
                        // listener, so cancelling sends nothing.
                        Map<String, Object> map = new HashMap<>();
                        map.put("type", model.getType());
                        showLoadDialog();
                        getP().unbindQuickLogin(map);
                    }
                })
                .setNegativeButtonText(R.string.cancel, null)
                .create()
                .show(getSupportFragmentManager(), CommonAlertDialogFragment.FRAGMENT_TAG);
    }

    public void showList(List<QuickLoginModel> list) {
        adapter.setData(list);
        // The empty hint is recomputed on every new list: it is visible exactly when the adapter
        // ends up with no rows and hidden otherwise.
        tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_login;
    }
}
