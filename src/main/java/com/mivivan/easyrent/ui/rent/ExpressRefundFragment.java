/*
 * Drives the screen for shipping a rented item back to the merchant. It loads the order, then the
 * merchant's return address and the list of couriers. The user picks a courier, types a tracking
 * number and attaches up to nine photos, and all of it goes out in one request. Control runs
 * initData to orderDetail to showData, which asks the presenter for shopAddress and expressList;
 * their results arrive through showAddress and showExpress. canSubmit keeps the confirm button
 * disabled until a tracking number and a courier are both set. Camera and album photos both end in
 * uploadImage.
 */
package com.mivivan.easyrent.ui.rent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.mivivan.common.adapter.GridImageAdapter;
import com.mivivan.common.photo.PhotoChooseManager;
import com.mivivan.common.utils.ArrayUtils;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.ContextUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseFragment;
import com.mivivan.easyrent.model.CompanyAddressModel;
import com.mivivan.easyrent.model.ExpressModel;
import com.mivivan.easyrent.model.RentOrderDetailModel;
import com.mivivan.easyrent.ui.common.AlbumListActivity;
import com.mivivan.easyrent.ui.rent.present.ExpressRefundPresent;
import com.mivivan.easyrent.utils.UploadHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpressRefundFragment extends BaseFragment<ExpressRefundPresent> implements PhotoChooseManager.OnPhotoChooseCallBack {

    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.et_logistics_number)
    EditText etLogisticsNumber;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    GridImageAdapter adapter;

    /**
     * Null until showExpress receives the presenter's courier list; express() refuses to open the
     * picker while it is null or empty.
     */
    List<ExpressModel> expressList;
    /**
     * Created lazily on the first tap of the add tile and then reused, so later permission and
     * activity results can be forwarded to the same instance.
     */
    PhotoChooseManager photoChooseManager;

    /**
     * The courier the user picked; null until then, which keeps the confirm button disabled and
     * lets confirm() dereference it without a check.
     */
    ExpressModel express;
    long leaseOrderId;

    /**
     * Marks results coming back from the album activity, so onActivityResult can tell them apart
     * from results that photoChooseManager handles itself.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 0x31;

    /**
     * Re-evaluates the confirm button after every edit of the tracking number; only
     * afterTextChanged does any work.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            canSubmit();
        }
    };

    @Override
    public ExpressRefundPresent newP() {
        return new ExpressRefundPresent();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Needs an arguments bundle holding "leaseOrderId"; Bundle.getLong yields 0 when the key
        // is absent.
        leaseOrderId = getArguments().getLong("leaseOrderId");
        etLogisticsNumber.addTextChangedListener(textWatcher);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GridImageAdapter();
        // The grid shows an add tile and accepts at most nine images.
        adapter.setAdd(true);
        adapter.setMaxCount(9);
        adapter.setOnImageOperationListener(() -> {
            if (photoChooseManager == null) {
                photoChooseManager = new PhotoChooseManager(this);
                photoChooseManager.setOnPhotoChooseCallBack(this);
            }
            photoChooseManager.showPhotoChooseDialogFragment();
        });
        recyclerView.setAdapter(adapter);
        // The loading dialog opens before the order request; the address and courier requests
        // follow only once the order detail arrives in showData.
        showLoadDialog();
        getP().orderDetail(leaseOrderId);
    }

    private void canSubmit() {
        // Both conditions are needed. For example, a typed tracking number with no courier picked
        // leaves the button disabled.
        btnConfirm.setEnabled(etLogisticsNumber.getText().toString().length() > 0 && express != null);
    }

    /**
     * The merchant id for the address request comes from the order detail, so these two requests
     * can only start here.
     */
    public void showData(RentOrderDetailModel rentOrderDetailModel) {
        getP().shopAddress(rentOrderDetailModel.getLeaseOrderDtl().getMchtId());
        getP().expressList();
        tvGoods.setText(rentOrderDetailModel.getLeaseOrderDtl().getProductName());
        tvOrderTime.setText(rentOrderDetailModel.getLeaseOrder().getCreateDate());
        tvOrderNo.setText(rentOrderDetailModel.getLeaseOrder().getLeaseOrderNo());
    }

    public void showAddress(CompanyAddressModel model) {
        // A null model leaves the address views unchanged.
        if (model != null) {
            tvUser.setText(getString(R.string.show_name_phone, model.getName(), model.getPhone()));
            tvAddress.setText(model.getShowAddress());
        }
    }

    @OnClick(R.id.ll_express)
    public void express() {
        if (!ButtonUtils.isFastDoubleClick(R.id.ll_express)) {
            if (expressList != null && expressList.size() > 0) {
                OptionsPickerView pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 indexes expressList directly, because the same list is handed
                        // to setPicker below.
                        express = expressList.get(options1);
                        tvCompanyName.setText(express.getExpressName());
                        canSubmit();
                    }
                })
                        .setCancelColor(getResources().getColor(R.color.color_333))
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setTitleText(getString(R.string.select_express))
                        .build();
                pickerView.setPicker(expressList);
                pickerView.show();
            } else {
                toast(getString(R.string.no_express_company));
            }
        }
    }

    @OnClick(R.id.btn_confirm)
    public void confirm() {
        if (!ButtonUtils.isFastDoubleClick()) {
            Map<String, Object> params = new HashMap<>();
            // The grid holds the uploaded URLs, not local paths; with two images "a" and "b" this
            // sends "a,b".
            params.put("certificate", TextUtils.join(",", adapter.getData()));
            // express is non-null here, because the button only becomes enabled after a courier
            // has been picked.
            params.put("expressCode", express.getExpCode());
            params.put("expressID", express.getId());
            params.put("expressName", express.getExpressName());
            params.put("leaseOrderId", leaseOrderId);
            params.put("trackingNo", etLogisticsNumber.getText().toString());
            params.put("type", 1);
            showLoadDialog();
            getP().returnRent(params);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album results are handled here. Other OK results go to photoChooseManager, and cancelled
        // results of either kind are dropped.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            if (data != null) {
                String[] photos = data.getStringArrayExtra(Intent.EXTRA_TEXT);
                if (ArrayUtils.isNotEmpty(photos)) {
                    // Only the first path is used, matching the one-photo limit set in
                    // onUsingPhoto.
                    uploadImage(photos[0]);
                }
            }
        } else if (resultCode == Activity.RESULT_OK && photoChooseManager != null) {
            photoChooseManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Skips forwarding once the context is no longer valid.
        if (!ContextUtils.isContextValid(context)) {
            return;
        }
        if (photoChooseManager != null) {
            photoChooseManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onPhotograph(String file) {
        uploadImage(file);
    }

    @Override
    public void onUsingPhoto() {
        // Opens the album limited to one photo. The chosen path returns as a string array under
        // Intent.EXTRA_TEXT with REQUEST_CODE_CHOOSE_PHOTO.
        Intent intent = new Intent(context, AlbumListActivity.class);
        intent.putExtra("EXTRA_PHOTO_MAX_NUM", 1);
        intent.putExtra("EXTRA_EXIT_BY_ACTIVITY_FINISH", true);
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_PHOTO);
    }

    private void uploadImage(String file) {
        // The URL returned by UploadHelper is appended to the grid and later becomes part of the
        // certificate parameter.
        String url = UploadHelper.uploadImage(file);
        adapter.appendItem(url);
    }

    public void submitSuccess() {
        toast(getString(R.string.submit_success));
        // Closes the host activity once the return has been submitted.
        getActivity().finish();
    }

    public void showExpress(List<ExpressModel> data) {
        // Only stored here; the list is shown when the user taps the courier row.
        this.expressList = data;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_express_refund;
    }
}
