/*
 * Shows one shop and its goods, identified by the mchtId extra that instance puts in the intent.
 * requestData loads the shop header only for page 1 and a goods page every time; the presenter
 * answers with showDetail and showList. showList advances page only while fewer items are shown
 * than the server's total, so the base class's refresh and load-more listeners ask for the right
 * next page. Collecting needs a stored Authorization value, otherwise the login screen opens, and
 * the shop info entry needs the header to have loaded.
 */
package com.mivivan.easyrent.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.model.ShopDetailModel;
import com.mivivan.easyrent.ui.account.LoginActivity;
import com.mivivan.easyrent.ui.adapter.GoodsAdapter;
import com.mivivan.easyrent.ui.shop.present.ShopPresent;
import com.mivivan.easyrent.utils.ImageUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * A shop's home: its logo, name and main business, a collect toggle, entries to the shop info and
 * the shop's coupons, and the shop's goods in a paged grid.
 */
public class ShopActivity extends BaseReturnRefreshActivity<ShopPresent> {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_brief)
    TextView tvBrief;
    @BindView(R.id.tv_goods_number)
    TextView tvGoodsNumber;
    @BindView(R.id.tv_collection)
    TextView tvCollection;

    /**
     * Both request kinds use shopId; shopDetail stays null until showDetail runs, which shopInfo
     * checks.
     */
    long shopId;
    ShopDetailModel shopDetail;
    GoodsAdapter adapter;

    public static void instance(Context context, long shopId) {
        Intent intent = new Intent(context, ShopActivity.class);
        intent.putExtra("mchtId", shopId);
        context.startActivity(intent);
    }

    @Override
    public ShopPresent newP() {
        return new ShopPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.shop);
        // Without the extra, shopId is 0 and is sent as such.
        shopId = getIntent().getLongExtra("mchtId", 0);

        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);

        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new GoodsAdapter();
        recyclerView.setAdapter(adapter);

        showLoadDialog();
        // Starting at page 1 makes the first request also load the header and replace the list.
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        // The shop header is reloaded with the first page only.
        if (page == 1) {
            getP().shopById(shopId);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        // Pages hold 20 goods; the end is found by comparing the shown count with the total, not
        // by a short page.
        params.put("pageSize", 20);
        params.put("mchtId", shopId);
        getP().productList(params);
    }

    public void showDetail(ShopDetailModel detail) {
        shopDetail = detail;
        tvTitle.setText(detail.getShopName());
        ImageUtil.showImage(context, detail.getLogo(), ivLogo);
        tvShopName.setText(detail.getShopName());
        tvBrief.setText(getString(R.string.show_main_business, detail.getMarketingCategoryName()));
        tvGoodsNumber.setText(getString(R.string.show_goods_number, detail.getGoodsNum()));
        // Only an isCollect of 1 shows the collected state; any other value shows it as not
        // collected.
        showCollect(detail.getIsCollect() == 1);
    }

    public void showList(BasePageModel<GoodsModel> pageModel) {
        if (page == 1) {
            // Worked case, total 45: page 1 shows 20 and page becomes 2; page 2 shows 40 and page
            // becomes 3; page 3 shows 45 and load-more closes. With total 0, the count 0 is not
            // below 0, so load-more closes at once.
            adapter.setData(pageModel.getList());
        } else {
            adapter.appendData(pageModel.getList());
        }
        if (adapter.getItemCount() < pageModel.getTotal()) {
            page++;
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    private void showCollect(boolean collected) {
        tvCollection.setSelected(collected);
        tvCollection.setText(collected ? R.string.shop_collected : R.string.shop_collect);
    }

    @OnClick(R.id.tv_collection)
    public void collect() {
        if (ButtonUtils.isFastDoubleClick(R.id.tv_collection)) return;
        // An empty stored Authorization is taken as not logged in.
        if (StringUtils.isEmpty(SharePreferenceUtil.getString(context, "Authorization"))) {
            LoginActivity.instance(context);
        } else {
            showLoadDialog();
            getP().collectOperate(shopId);
        }
    }

    /**
     * The server toggles the collection, so the shown state flips with it.
     */
    public void collectOperateSuccess() {
        // The new state is derived from the view, so it stays right only while the shown state
        // matched the server's before the call.
        showCollect(!tvCollection.isSelected());
    }

    @OnClick(R.id.tv_shop_info)
    public void shopInfo() {
        if (ButtonUtils.isFastDoubleClick(R.id.tv_shop_info)) return;
        if (shopDetail == null) {
            toast(R.string.data_lose);
        } else {
            // The loaded detail is passed along with the id.
            ShopInfoActivity.instance(context, shopId, shopDetail);
        }
    }

    @OnClick(R.id.tv_shop_event)
    public void shopEvent() {
        if (ButtonUtils.isFastDoubleClick(R.id.tv_shop_event)) return;
        ShopEventActivity.instance(context, shopId);
    }
}
