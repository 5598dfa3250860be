/*
 * Paged list of communication records, built on the base refresh fragment's list, page counter and
 * refresh layout. requestData asks the presenter for the current page. showList then fills or
 * extends the adapter and decides whether to advance the page. Tapping a row asks for confirmation
 * before the presenter deletes that record, and a successful delete reloads from page one.
 */
package com.mivivan.easyrent.ui.message;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mivivan.common.dialog.CommonAlertDialogFragment;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.CommunicateModel;
import com.mivivan.easyrent.ui.adapter.CommunicationAdapter;
import com.mivivan.easyrent.ui.message.present.CommunicationPresent;

import java.util.HashMap;
import java.util.Map;

/**
 * The members the user has talked with: open the chat, or delete the record after a confirmation.
 */
public class CommunicationFragment extends BaseRefreshFragment<CommunicationPresent> {
    CommunicationAdapter adapter;

    @Override
    public CommunicationPresent newP() {
        return new CommunicationPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CommunicationAdapter();
        recyclerView.setAdapter(adapter);
        // A tap opens the delete confirmation for the tapped item.
        adapter.setOnItemClickListener(position -> showDeleteDialog(adapter.getItem(position)));
        showLoadDialog();
        // page is set before requestData because that call reads it.
        page = 1;
        requestData();
    }

    private void showDeleteDialog(CommunicateModel model) {
        // The dialog cannot be cancelled, so only its two buttons close it. Deleting shows the
        // load dialog, and the presenter's answer arrives in deleteSuccess.
        new CommonAlertDialogFragment.Builder(context)
                .setMessage(R.string.tip_delete_communicate)
                .setPositiveButtonText(R.string.delete, dialog -> {
                    showLoadDialog();
                    getP().deleteCommunicate(model.getId());
                })
                .setNegativeButtonText(R.string.cancel, null)
                .setCancelable(false)
                .create()
                .show(getChildFragmentManager(), CommunicationFragment.class.getSimpleName());
    }

    @Override
    protected void requestData() {
        Map<String, Object> args = new HashMap<>();
        args.put("pageNum", page);
        args.put("pageSize", 20);
        getP().communicateList(args);
    }

    public void showList(BasePageModel<CommunicateModel> model) {
        // Page 1 replaces the rows, as on a first load or a refresh; later pages append.
        if (page == 1) {
            adapter.setData(model.getList());
        } else {
            adapter.appendData(model.getList());
        }
        // page advances only while fewer rows are shown than the total. With a total of 45: after
        // page 1 there are 20 rows, so page becomes 2; after page 3 there are 45, so load-more is
        // marked finished.
        if (adapter.getItemCount() < model.getTotal()) page++;
        else srlRefresh.finishLoadMoreWithNoMoreData();
    }

    public void deleteSuccess() {
        closeLoadDialog();
        toast(getString(R.string.delete_success));
        page = 1;
        // Clears the no-more-data mark, so load-more works again after the reload from page one.
        srlRefresh.setNoMoreData(false);
        requestData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_communication;
    }
}
