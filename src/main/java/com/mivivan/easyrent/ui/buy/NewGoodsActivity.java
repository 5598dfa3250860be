/*
 * Shows newly listed goods in a two-column grid that the user can filter by category, time range
 * and sort order. Each of the three header labels opens a picker. A pick stores a filter field,
 * updates the label, resets page to 1 and calls requestData, which sends all current filters with
 * the page. The category list is fetched on the first tap only: its reply enters
 * showClassify(List), which caches the list and opens the picker. Pages come back through
 * showList.
 */
package com.mivivan.easyrent.ui.buy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.CategoryModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.ui.adapter.GoodsAdapter;
import com.mivivan.easyrent.ui.buy.present.NewGoodsPresent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商城-新品首发
 */
public class NewGoodsActivity extends BaseReturnRefreshActivity<NewGoodsPresent> {

    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_sort)
    TextView tvSort;

    GoodsAdapter adapter;

    /**
     * A value of 4 is the default and stands for picker row 0; rows 1 and 2 are sent as 1 and 2.
     */
    int orderBy;  //排序方式
    /**
     * Picker row index sent unchanged as timeType, where row 0 is the no-limit entry.
     */
    int timeIndex;  //时间范围
    /**
     * Stays null until a category is picked, and while it is null no category key is sent.
     */
    CategoryModel classify;  //分类
    /**
     * Null until the first category reply arrives, and a null value is what triggers the fetch on
     * tap.
     */
    List<CategoryModel> classifyList;

    public static void instance(Context context) {
        context.startActivity(new Intent(context, NewGoodsActivity.class));
    }

    @Override
    public NewGoodsPresent newP() {
        return new NewGoodsPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.new_goods_grounding);
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        adapter = new GoodsAdapter();
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Set before the first request so that it goes out with row-0 ordering and no time limit.
        orderBy = 4;
        timeIndex = 0;
        showLoadDialog();
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        // type and orderType are always 1; only the page and the three filters vary.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 20);
        map.put("type", 1);
        map.put("orderBy", orderBy);
        map.put("orderType", 1);
        map.put("timeType", timeIndex);
        if (classify != null) {
            map.put("categoryIdI", classify.getId());
        }
        getP().goodsList(map);
    }

    @OnClick(R.id.tv_classify)
    public void classify() {
        // Quick repeated taps are dropped so that only one request or picker results.
        if (ButtonUtils.isFastDoubleClick())
            return;
        // The first tap fetches the level-1 categories and opens the picker from the reply, while
        // later taps reuse the cached list without a request.
        if (classifyList == null) {
            showLoadDialog();
            Map<String, Object> map = new HashMap<>();
            map.put("level", 1);
            getP().categoryList(map);
        } else {
            showClassify();
        }
    }

    @OnClick(R.id.tv_time)
    public void time() {
        if (ButtonUtils.isFastDoubleClick())
            return;
        showTime();
    }

    @OnClick(R.id.tv_sort)
    public void sort() {
        if (ButtonUtils.isFastDoubleClick())
            return;
        showSort();
    }

    private void showClassify() {
        OptionsPickerView op = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes classifyList directly, because the picker was filled from that
                // same list.
                classify = classifyList.get(options1);
                tvClassify.setText(classify.getName());
                showLoadDialog();
                // Every filter change restarts at page 1, so showList replaces the rows instead of
                // appending.
                page = 1;
                requestData();
            }
        }).setCancelColor(getResources().getColor(R.color.color_333))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setTitleText(getString(R.string.select_classify))
                .build();
        op.setPicker(classifyList);
        op.show();
    }

    private void showTime() {
        // Built on each open; its row order is the timeType value sent, from 0 to 3.
        final List<String> timeList = new ArrayList<>();
        timeList.add(getString(R.string.no_limit));
        timeList.add(getString(R.string.in_a_week));
        timeList.add(getString(R.string.in_a_month));
        timeList.add(getString(R.string.in_three_month));
        // Opens with the current timeIndex row already selected.
        OptionsPickerView op = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                timeIndex = options1;
                // Row 0 shows the generic time label rather than the no-limit text.
                tvTime.setText(timeIndex == 0 ? getString(R.string.time) : timeList.get(timeIndex));
                showLoadDialog();
                page = 1;
                requestData();
            }
        }).setCancelColor(getResources().getColor(R.color.color_333))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setTitleText(getString(R.string.select_time))
                .setSelectOptions(timeIndex).build();
        op.setPicker(timeList);
        op.show();
    }

    private void showSort() {
        final List<String> sortList = new ArrayList<>();
        sortList.add(getString(R.string.up_new));
        sortList.add(getString(R.string.sales));
        sortList.add(getString(R.string.price));
        OptionsPickerBuilder builder = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Row 0 maps to 4, row 1 to 1 and row 2 to 2. Because 1 and 2 equal their own
                // rows, sortList.get(orderBy) gives the label that was picked.
                orderBy = options1 == 0 ? 4 : options1;
                tvSort.setText(orderBy == 4 ? getString(R.string.up_new) : sortList.get(orderBy));
                showLoadDialog();
                page = 1;
                requestData();
            }
        }).setCancelColor(getResources().getColor(R.color.color_333))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setTitleText(getString(R.string.select_sort));
        // Reverses the mapping so the picker opens on the current choice: 4 becomes row 0, and any
        // other value is its own row.
        builder.setSelectOptions(orderBy == 4 ? 0 : orderBy);
        OptionsPickerView op = builder.build();
        op.setPicker(sortList);
        op.show();
    }

    /**
     * Same paging rule as elsewhere. With a total of 50, pages of 20 give 20, 40 and then 50 rows,
     * and load-more closes after the third page.
     */
    public void showList(BasePageModel<GoodsModel> model) {
        if (page == 1) {
            srlRefresh.setNoMoreData(false);
            adapter.setData(model.getList());
        } else {
            adapter.appendData(model.getList());
        }
        if (adapter.getItemCount() < model.getTotal()) {
            page++;
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Receives the categoryList reply and caches the list so later taps skip the request, then
     * opens the picker.
     */
    public void showClassify(List<CategoryModel> list) {
        classifyList = list;
        showClassify();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_goods;
    }
}
