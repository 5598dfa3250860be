/*
 * Shows a paged list of shops for either shopping or rental, filtered by scope and sort order.
 * initData reads the mode from the launching intent, sets up the list and the saved city code,
 * then loads page 1. The sort tabs, the scope toggle and pull-to-refresh or load-more all go
 * through requestData, which builds the query from the shared fields type, scope, orderBy,
 * cityCode and page. LocalMarketPresent sends the query and calls showList back, which either
 * replaces or appends rows and decides whether paging can continue.
 */
package com.mivivan.easyrent.ui.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.ShopModel;
import com.mivivan.easyrent.ui.adapter.MarketShopAdapter;
import com.mivivan.easyrent.ui.market.present.LocalMarketPresent;

import java.util.HashMap;
import java.util.Map;

public class LocalMarketActivity extends BaseReturnRefreshActivity<LocalMarketPresent> {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_rental_number)
    TextView tvRentalNumber;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_new_number)
    TextView tvNewNumber;
    @BindView(R.id.tv_nearly)
    TextView tvNearly;
    /**
     * 1购物 2租赁
     */
    int type;
    /**
     * 0本地  1全部
     */
    int scope;
    /**
     * Sort key sent to the server: 0, 1, 2 or 3 for the rental-number, hot, new-number and nearly
     * tabs, set in filter.
     */
    int orderBy;
    /**
     * Region code from shared preferences with its last two characters replaced by "00"; empty or
     * null means no city filter is sent.
     */
    String cityCode;

    MarketShopAdapter adapter;

    /**
     * Passes the mode as the "type" extra, which initData reads back with a default of 1.
     */
    public static void instance(Context context, int type) {
        Intent intent = new Intent(context, LocalMarketActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public LocalMarketPresent newP() {
        return new LocalMarketPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 1);
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MarketShopAdapter();
        recyclerView.setAdapter(adapter);
        if (type == 1) {
            tvRentalNumber.setText(R.string.goods_count);
        }
        orderBy = 0;
        tvRentalNumber.setSelected(true);
        scope = 0;
        cityCode = SharePreferenceUtil.getString(context, "code");
        if (StringUtils.isNotEmpty(cityCode)) {
            // Keeps the first four characters and appends "00", so a stored "440305" becomes
            // "440300".
            cityCode = cityCode.substring(0, 4) + "00";
        }
        // Page is reset to 1 before the first load so showList replaces the adapter's data instead
        // of appending.
        showLoadDialog();
        page = 1;
        requestData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_local_market;
    }

    @Override
    protected void requestData() {
        Map<String, Object> param = new HashMap<>();
        param.put("pageNum", page);
        param.put("pageSize", 20);
        // Any type other than 1 is sent as shop type 2.
        param.put("shopType", type == 1 ? 1 : 2);
        // The same orderBy value goes under a different key depending on the mode.
        if (type == 1) {
            param.put("goodsOrderBy", orderBy);
        } else {
            param.put("rentOrderBy", orderBy);
        }
        // The city filter applies only in local scope (0) and only when a city code was stored.
        if (scope == 0 && StringUtils.isNotEmpty(cityCode)) {
            param.put("cityId", cityCode);
        }
        param.put("orderType", 1);
        getP().shopList(param);
    }

    /**
     * Switches between local and all scopes, updating the title and the toggle label, then starts
     * a refresh on the refresh layout.
     */
    @OnClick(R.id.tv_type)
    public void scope() {
        if (!ButtonUtils.isFastDoubleClick(R.id.tv_type)) {
            if (scope == 0) {
                scope = 1;
                setNavTitle(R.string.all_market);
                tvType.setText(R.string.local);
            } else {
                scope = 0;
                setNavTitle(R.string.local_market);
                tvType.setText(R.string.safety_net);
            }
            srlRefresh.autoRefresh();
        }
    }

    @OnClick({R.id.tv_rental_number, R.id.tv_hot, R.id.tv_new_number, R.id.tv_nearly})
    public void filter(View v) {
        // Selects exactly the tapped tab and clears the other three, then maps it to orderBy; any
        // view other than the first three falls through to 3.
        if (!ButtonUtils.isFastDoubleClick()) {
            tvRentalNumber.setSelected(v.getId() == R.id.tv_rental_number);
            tvHot.setSelected(v.getId() == R.id.tv_hot);
            tvNewNumber.setSelected(v.getId() == R.id.tv_new_number);
            tvNearly.setSelected(v.getId() == R.id.tv_nearly);
            if (v.getId() == R.id.tv_rental_number) {
                orderBy = 0;
            } else if (v.getId() == R.id.tv_hot) {
                orderBy = 1;
            } else if (v.getId() == R.id.tv_new_number) {
                orderBy = 2;
            } else {
                orderBy = 3;
            }
            showLoadDialog();
            page = 1;
            requestData();
        }
    }

    /**
     * Called with each page result; page 1 replaces the list, later pages append. The page counter
     * advances only while the adapter holds fewer rows than the reported total. With a total of 45
     * and pages of 20, counts go 20, then 40, then 45, so page goes 2, then 3, then load-more is
     * closed.
     */
    public void showList(BasePageModel<ShopModel> list) {
        if (page == 1) {
            adapter.setData(list.getList());
        } else {
            adapter.appendData(list.getList());
        }
        if (adapter.getItemCount() < list.getTotal()) {
            page++;
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

}
