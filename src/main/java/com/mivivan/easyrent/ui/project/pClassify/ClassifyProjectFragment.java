/*
 * Shows one category's products in a two-column grid, with load-more paging and four sort tabs.
 * initData reads the category id, type and level from the fragment arguments. requestData then
 * builds the query from those, the inherited page counter and the current sort. The presenter's
 * reply comes back through showList, which replaces or appends rows and moves the page on. Tapping
 * a sort tab resets paging and requests again.
 */
package com.mivivan.easyrent.ui.project.pClassify;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.ui.adapter.AllProjectAdapter;
import com.mivivan.easyrent.ui.project.pClassify.present.ClassifyProjectFragmentPresent;

import java.util.HashMap;
import java.util.Map;

public class ClassifyProjectFragment extends BaseRefreshFragment<ClassifyProjectFragmentPresent> {

    @BindView(R.id.tv_sales)
    TextView mTvSales;
    @BindView(R.id.tv_participants)
    TextView mTvParticipants;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    long classifyId;
    int type;
    int level;
    /**
     * Sort code sent as orderBy: 1 for sales (the tab selected at start), 2 for price, 3 for
     * participants and 4 for time.
     */
    int orderby = 1;

    AllProjectAdapter adapter;

    @Override
    public ClassifyProjectFragmentPresent newP() {
        return new ClassifyProjectFragmentPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        classifyId = getArguments().getLong("id");
        type = getArguments().getInt("type");
        level = getArguments().getInt("level");
        mTvSales.setSelected(true);

        // Pull-to-refresh is turned off here; only load-more stays on, through the listener
        // inherited from the base fragment.
        srlRefresh.setEnableRefresh(false);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);

        GridLayoutManager manager = new GridLayoutManager(context, 2);
        adapter = new AllProjectAdapter();

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        showLoadDialog();
        requestData();
    }

    @Override
    protected void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 20);
        map.put("type", type);
        map.put("orderBy", orderby);

        // The level picks which category key carries the id: level 3 sends categoryIdIii and level
        // 2 sends categoryIdIi. Any other value, including 1 or a missing argument read as 0,
        // sends categoryIdI.
        if(level == 3){
            map.put("categoryIdIii",classifyId);
        }else if(level == 2){
            map.put("categoryIdIi",classifyId);
        }else{
            map.put("categoryIdI",classifyId);
        }


        getP().productList(map);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify_project;
    }


    @OnClick({R.id.tv_sales, R.id.tv_participants, R.id.tv_price, R.id.tv_time})
    public void filter(View view) {
        mTvSales.setSelected(view.getId() == R.id.tv_sales);
        mTvParticipants.setSelected(view.getId() == R.id.tv_participants);
        mTvPrice.setSelected(view.getId() == R.id.tv_price);
        mTvTime.setSelected(view.getId() == R.id.tv_time);

        if (view.getId() == R.id.tv_participants) {
            orderby = 3;
        } else if (view.getId() == R.id.tv_price) {
            orderby = 2;
        } else if (view.getId() == R.id.tv_sales) {
            orderby = 1;
        } else {
            orderby = 4;
        }

        showLoadDialog();
        // Back to page 1 so showList replaces the list instead of appending the newly sorted rows
        // to the old ones.
        page = 1;
        srlRefresh.setNoMoreData(false);
        requestData();
    }


    public void showList(BasePageModel<GoodsModel> goodsModelBasePageModel) {
        if (page == 1) {
            adapter.setData(goodsModelBasePageModel.getList());
        } else {
            adapter.appendData(goodsModelBasePageModel.getList());
        }

        // Paging goes on only while fewer rows are shown than the server total. With 20 per page
        // and a total of 45, counts of 20 and 40 move page to 2 and 3, and 45 ends load-more.
        if (adapter.getItemCount() < goodsModelBasePageModel.getTotal()) {
            page++;
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }
}
