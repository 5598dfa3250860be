/*
 * Lists the user's shipping addresses page by page in a pull-to-refresh list, with actions to set
 * a default, edit, delete or add an address through the presenter or EditAddressActivity. Each
 * onResume restarts at page 1, so the list reloads after the user comes back from the edit screen.
 * When started with a type extra of 1, the screen acts as a picker: tapping a row returns that
 * address to the caller as the data extra and closes.
 */
package com.mivivan.easyrent.ui.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.mivivan.common.dialog.CommonAlertDialogFragment;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity;
import com.mivivan.easyrent.model.AddressModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.ui.adapter.AddressAdapter;
import com.mivivan.easyrent.ui.address.present.AddressPresent;
import com.mivivan.easyrent.ui.callback.OnAddressListener;

public class AddressActivity extends BaseReturnRefreshActivity<AddressPresent> {

    /**
     * Read from the type intent extra and 0 when absent; instance() puts no extra, so a screen
     * opened through it ignores row taps.
     */
    int type;
    AddressAdapter adapter;

    public static void instance(Context context) {
        context.startActivity(new Intent(context, AddressActivity.class));
    }

    @Override
    public AddressPresent newP() {
        return new AddressPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.receive_address);
        type = getIntent().getIntExtra("type",0);

        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AddressAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            if(type == 1){
                AddressModel addressModel = adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("data", addressModel);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        adapter.setOnAddressListener(new OnAddressListener() {
            @Override
            public void setDefault(AddressModel address) {
                showLoadDialog();
                getP().setDefaultAddress(address.getId());
            }

            @Override
            public void editAddress(AddressModel address) {
                EditAddressActivity.instance(context,address);
            }

            @Override
            public void deleteAddress(AddressModel address) {
                showDeleteDialog(address);
            }
        });

        // The dialog is shown before onResume sends the first addressList request.
        showLoadDialog();
    }

    private void showDeleteDialog(AddressModel address){
        new CommonAlertDialogFragment.Builder(context)
                .setTitle(R.string.delete_address)
                .setMessage(R.string.tip_delete_address)
                .setPositiveButtonText(R.string.delete,dialog -> {

                    showLoadDialog();
                    // Deletion sends the same model with deleteStatus set to 1, so the local
                    // object is changed before the request goes out.
                    address.setDeleteStatus(1);
                    getP().deleteAddress(address);

                })
                .setNegativeButtonText(R.string.cancel,null)
                .setCancelable(false)
                .create()
                .show(getSupportFragmentManager(),AddressActivity.class.getSimpleName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        getP().addressList(page);
    }

    @OnClick(R.id.btn_new)
    public void newAddress(){
        if (!ButtonUtils.isFastDoubleClick()){
            EditAddressActivity.instance(context,null);
        }
    }

    /**
     * Page 1 replaces the adapter contents and later pages are appended. Paging continues while
     * the item count stays below the server total: with a total of 25 and 10 items after the first
     * page, page becomes 2 for the next load, and once 25 items are held, load-more is closed with
     * no more data.
     */
    public void showData(BasePageModel<AddressModel> data) {
        if (page == 1) {
            adapter.setData(data.getList());
        } else {
            adapter.appendData(data.getList());
        }

        int size = adapter.getItemCount();
        if (size < data.getTotal()) {
            page++;
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }

    }

    /**
     * Starts the refresh listener registered in initData and shows the refresh animation.
     */
    public void reloadData() {
        srlRefresh.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }
}
