/*
 * Shows one team ranking list, chosen by the integer "type" argument its host supplies. It labels
 * the header, fills a RecyclerView through TeamRankAdapter, and asks TeamRankPresent for rows with
 * rankMode 3 and rankType set to that type. On success the presenter calls showList, which
 * replaces the adapter's rows.
 */
package com.mivivan.easyrent.ui.rank;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.model.RankModel;
import com.mivivan.easyrent.ui.adapter.TeamRankAdapter;
import com.mivivan.easyrent.ui.rank.present.TeamRankPresent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamRankFragment extends BaseRefreshFragment<TeamRankPresent> {
    @BindView(R.id.tv_type)
    TextView mTvType;

    TeamRankAdapter adapter;

    /**
     * Ranking kind taken from the arguments; it sets the header label, the adapter's type and the
     * rankType request parameter.
     */
    int type;

    @Override
    public TeamRankPresent newP() {
        return new TeamRankPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments must be non-null here, and the host sets "type" to 1 or 2; any value other
        // than 1 gets the performance label.
        type = getArguments().getInt("type");
        if (type == 1) {
            mTvType.setText(getString(R.string.children_team));
        } else {
            mTvType.setText(getString(R.string.team_performance));
        }
        srlRefresh.setOnRefreshListener(onRefreshListener);
        // Load-more is switched off, so the list arrives whole from one request.
        srlRefresh.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TeamRankAdapter();
        adapter.setType(type);
        recyclerView.setAdapter(adapter);
        showLoadDialog();
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        // rankMode is fixed at 3 for every request, while rankType follows this page's type.
        Map<String, Object> params = new HashMap<>();
        params.put("rankMode", 3);
        params.put("rankType", type);
        getP().rankList(params);
    }

    /**
     * Replaces the adapter's rows with the list the presenter delivers.
     */
    public void showList(List<RankModel> data) {
        adapter.setData(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_team_rank;
    }
}
