/*
 * Shows one ranking in a pull-to-refresh list with paging. initData reads the mode, type and index
 * arguments set by PersonRankActivity, labels the column by index, wires the inherited refresh
 * layout and list, and starts an automatic refresh. requestData sends mode and type to the
 * presenter, and showList ends the loading state and hands the results to the adapter.
 */
package com.mivivan.easyrent.ui.rank;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.model.RankModel;
import com.mivivan.easyrent.ui.adapter.PersonRankAdapter;
import com.mivivan.easyrent.ui.rank.present.PersonRankPresent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonRankFragment extends BaseRefreshFragment<PersonRankPresent> {

    @BindView(R.id.tv_type)
    TextView mTvType;

    private String mode;
    private String type;
    private int index = 0;

    @Override
    public PersonRankPresent newP() {
        return new PersonRankPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_rank;
    }

    PersonRankAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments must be non-null here, so the fragment has to be created with its arguments
        // bundle.
        mode = getArguments().getString("rankMode");
        type = getArguments().getString("rankType");
        index = getArguments().getInt("index");

        // Index 1 labels the column with performance; any other value, including the default 0,
        // falls back to activate points.
        if (index == 1) {
            mTvType.setText(getString(R.string.personal_performance));
        }else {
            mTvType.setText(getString(R.string.activate_points));
        }

        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PersonRankAdapter();
        adapter.setType(index);
        recyclerView.setAdapter(adapter);
        srlRefresh.autoRefresh();
    }

    @Override
    protected void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("rankMode", mode);
        map.put("rankType", type);
        getP().rankList(map);
    }

    public void showList(List<RankModel> list) {
        // finishLoad runs first, so the refresh or load-more indicator stops even when the list is
        // empty.
        finishLoad();
        adapter.setData(list);
    }
}
