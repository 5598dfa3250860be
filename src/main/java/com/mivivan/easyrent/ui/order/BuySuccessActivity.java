/*
 * Completion page after an order is placed. It shows the order's picture, paid amount and delivery
 * details, and below them a paged grid of recommended products. The type extra picks the branch: 2
 * loads a lease order and leased products and leads to RentOrderActivity, while any other value
 * loads a buy order and purchasable products and leads to GoodsOrderActivity. requestData fetches
 * the order detail only for page 1 and always fetches one product page. The presenter's results
 * arrive in showData and showList, and showList advances page or ends load-more.
 */
package com.mivivan.easyrent.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.BuyCompleteHomeModel;
import com.mivivan.easyrent.model.CompanyAddressModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.model.RentOrderDetailModel;
import com.mivivan.easyrent.ui.adapter.GoodsAdapter;
import com.mivivan.easyrent.ui.common.MainActivity;
import com.mivivan.easyrent.ui.order.present.BuySuccessPresent;
import com.mivivan.easyrent.utils.ImageUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * description: 购买完成页
 */
public class BuySuccessActivity extends BaseReturnRefreshActivity<BuySuccessPresent> {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_receive_info)
    TextView tvReceiveInfo;
    @BindView(R.id.tv_link_phone)
    TextView tvLinkPhone;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    /**
     * Order id from the intent, 0 if missing.
     */
    long id;
    /**
     * 2 selects the rental branch; any other value, including the default 1, is treated as a
     * purchase.
     */
    int type;

    GoodsAdapter goodsAdapter;

    public static void instance(Context context, long id, int type) {
        Intent intent = new Intent(context, BuySuccessActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public BuySuccessPresent newP() {
        return new BuySuccessPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.buy_complete);

        id = getIntent().getLongExtra("id", 0);
        type = getIntent().getIntExtra("type", 1);

        // Pull-to-refresh is off; only load-more fetches further product pages through the shared
        // listener.
        srlRefresh.setEnableRefresh(false);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);

        GridLayoutManager manager = new GridLayoutManager(context, 2);
        goodsAdapter = new GoodsAdapter();
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(goodsAdapter);

        showLoadDialog();
        // Page 1 also triggers the order detail request in requestData.
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        if (page == 1) {
            if (type == 2)
                getP().rentOrderDetail(id);
            else
                getP().buyOrderDetail(id);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", 20);
        // Product type is 3 for a rental order and 1 otherwise, and only recommended products are
        // requested, 20 per page.
        params.put("type", type == 2 ? 3 : 1);
        params.put("isRecommend", 1);
        getP().productList(params);
    }

    public void showList(BasePageModel<GoodsModel> data) {
        if (page == 1) {
            goodsAdapter.setData(data.getList());
        } else {
            goodsAdapter.appendData(data.getList());
        }
        // Page advances only after a page has been shown: with total 45, counts go 20 → 40 → 45,
        // giving pages 2 and 3, then load-more is closed.
        if (goodsAdapter.getItemCount() < data.getTotal())
            page++;
        else
            srlRefresh.finishLoadMoreWithNoMoreData();
    }

    public void showData(BuyCompleteHomeModel model) {
        ImageUtil.showImage(context, model.getProductPic(), ivImg);
        // The amount comes from the combined order of a purchase, while the rental variant below
        // reads it from the lease order.
        tvPayMoney.setText(getString(R.string.how_much_money, model.getCombineOrder().getPayAmount()));
        tvReceiveInfo.setText(model.getCombineOrder().getReceiverName());
        tvLinkPhone.setText(model.getCombineOrder().getReceiverPhone());
        tvReceiveAddress.setText(model.getCombineOrder().getShowAddress());
    }

    /**
     * A company address, when present, replaces the lease order's receiver name, phone and
     * address.
     */
    public void showData(RentOrderDetailModel model) {
        ImageUtil.showImage(context, model.getLeaseOrderDtl().getProductPic(), ivImg);
        tvPayMoney.setText(getString(R.string.how_much_money, model.getLeaseOrder().getPayAmount()));
        CompanyAddressModel addressModel = model.getCompanyAddress();
        if (addressModel != null) {
            tvReceiveInfo.setText(addressModel.getName());
            tvLinkPhone.setText(addressModel.getPhone());
            tvReceiveAddress.setText(addressModel.getShowAddress());
        } else {
            tvReceiveInfo.setText(model.getLeaseOrder().getReceiverName());
            tvLinkPhone.setText(model.getLeaseOrder().getReceiverPhone());
            // Province, city, area and street are joined with no separator between them.
            String address = model.getLeaseOrder().getReceiverProvinceName()
                    + model.getLeaseOrder().getReceiverCityName()
                    + model.getLeaseOrder().getReceiverAreaName()
                    + model.getLeaseOrder().getReceiverAddress();
            tvReceiveAddress.setText(address);
        }
    }

    @OnClick(R.id.btn_look_order)
    public void lookOrder() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        // The order list opened depends on type, and this screen finishes so Back does not return
        // to it.
        if (type == 2)
            RentOrderActivity.instance(context, 1);
        else
            GoodsOrderActivity.instance(context, 2);
        finish();
    }

    @OnClick(R.id.btn_return_home)
    public void returnHome() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        // Opens the main screen and finishes this one.
        MainActivity.start(context);
        finish();
    }
}
