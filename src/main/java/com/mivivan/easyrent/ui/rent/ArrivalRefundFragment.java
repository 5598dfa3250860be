/*
 * Lets the user confirm a return for one lease order. It loads the order detail using the
 * "leaseOrderId" argument, then loads the shop's address from the order's merchant id and shows
 * the contact and address; the confirm button then submits the return. showData must run before
 * confirm can do anything, because confirm ignores clicks while orderDetail is null. A map shows
 * the user's location once both location permissions are granted, and each lifecycle callback is
 * forwarded to the map view.
 */
package com.mivivan.easyrent.ui.rent;

import android.Manifest;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.toast.ToastManager;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseFragment;
import com.mivivan.easyrent.model.CompanyAddressModel;
import com.mivivan.easyrent.model.RentOrderDetailModel;
import com.mivivan.easyrent.ui.rent.present.ArrivalRefundPresent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

import java.util.HashMap;
import java.util.Map;

public class ArrivalRefundFragment extends BaseFragment<ArrivalRefundPresent> {
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.mv_map)
    TextureMapView mvMap;

    /**
     * Read from the arguments in initData and sent again in the return request.
     */
    long leaseOrderId;
    TencentMap tencentMap;
    /**
     * Set by showData; stays null until the order detail request succeeds.
     */
    RentOrderDetailModel orderDetail;

    @Override
    public ArrivalRefundPresent newP() {
        return new ArrivalRefundPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        leaseOrderId = getArguments().getLong("leaseOrderId");
        tencentMap = mvMap.getMap();
        showLoadDialog();
        getP().orderDetail(leaseOrderId);
        // The detail request has already been sent when the permission prompt appears, so neither
        // waits on the other.
        checkStoragePermission();
    }

    private void checkStoragePermission() {
        RxPermissions rxPermission = new RxPermissions(getActivity());
        rxPermission.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    // granted is true only when both location permissions are granted; otherwise a
                    // toast says location can't be shown.
                    if (granted) {
                        initTencentLocationRequest();
                    } else {
                        ToastManager.showToastInCenter(context, R.string.location_fail_no_permission);
                    }
                });
    }

    //设置定位样式并开启定位
    private void initTencentLocationRequest() {
        tencentMap.getUiSettings().setZoomControlsEnabled(false);
        MyLocationStyle style = new MyLocationStyle();
        // An anchor of (0.5, 1) puts the bottom centre of the icon on the user's position.
        style.anchor(0.5f, 1f);
        style.icon(BitmapDescriptorFactory.fromResource(R.mipmap.orientation));
        style.myLocationType(0);
        tencentMap.setMyLocationStyle(style);
        tencentMap.setMyLocationEnabled(true);
    }

    @Override
    public void onStart() {
        // mvMap can be null once unbinding has cleared it, so each forwarding call checks it
        // first.
        if (mvMap != null) {
            mvMap.onStart();
        }
        super.onStart();
    }

    @Override
    public void onResume() {
        if (mvMap != null) {
            mvMap.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mvMap != null) {
            mvMap.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (mvMap != null) {
            mvMap.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (mvMap != null) {
            mvMap.onDestroy();
        }
        // If location display is still on, it is switched off after the map view has been
        // destroyed.
        if (tencentMap != null && tencentMap.isMyLocationEnabled()) {
            tencentMap.setMyLocationEnabled(false);
        }
        super.onDestroy();
    }

    public void showData(RentOrderDetailModel data) {
        // The address request uses the merchant id from the order line, and its result comes back
        // later through showAddress.
        getP().shopAddress(data.getLeaseOrderDtl().getMchtId());
        orderDetail = data;
    }

    public void showAddress(CompanyAddressModel data) {
        // A null address leaves both text views unchanged.
        if (data != null) {
            tvUser.setText(getString(R.string.show_name_phone, data.getName(), data.getPhone()));
            tvAddress.setText(data.getShowAddress());
        }
    }

    @OnClick(R.id.btn_confirm)
    public void confirm() {
        // Clicks are ignored if they come too fast or before the order detail has loaded; the
        // request carries the order's deduction code and id, with type 0.
        if (!ButtonUtils.isFastDoubleClick() && orderDetail != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("deductionCode", orderDetail.getLeaseOrder().getDeductionCode());
            params.put("leaseOrderId", leaseOrderId);
            params.put("type", 0);
            getP().returnRent(params);
        }
    }

    public void submitSuccess() {
        toast(getString(R.string.submit_success));
        // Finishes the host activity, so a successful submit closes the whole screen.
        getActivity().finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_arrival_refund;
    }
}
