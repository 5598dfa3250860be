/*
 * Shows one member list of the team, filtered by the member type passed in its "id" argument.
 * Pages of 20 are requested through TeamListPresent with load-more only. showList replaces or
 * appends rows and advances page until the total is reached.
 */
package com.mivivan.easyrent.ui.team;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.model.MyTeamHomeModel;
import com.mivivan.easyrent.ui.adapter.TeamAdapter;
import com.mivivan.easyrent.ui.team.present.TeamListPresent;

import java.util.HashMap;
import java.util.Map;

public class TeamListFragment extends BaseRefreshFragment<TeamListPresent> {


    TeamAdapter adapter;
    String memberType;


    @Override
    public TeamListPresent newP() {
        return new TeamListPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments memberType is an empty string, which is what the "all" tab in
        // MyTeamActivity sends.
        if (getArguments() != null) {
            memberType = getArguments().getString("id");
        } else {
            memberType = "";
        }
        srlRefresh.setEnableRefresh(false);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TeamAdapter();
        recyclerView.setAdapter(adapter);
        showLoadDialog();
        page = 1;
        requestData();
    }

    @Override
    protected void requestData() {
        // The request map sends the current page, a page size of 20 and memberType as pageNum,
        // pageSize and memberType.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 20);
        map.put("memberType", memberType);
        getP().myTeam(map);
    }

    /**
     * Page 1 replaces the rows and later pages append them. page advances while the adapter holds
     * fewer rows than the total. With total 30, page 1 shows 20 and page becomes 2; page 2 brings
     * it to 30, and load-more then ends with no more data.
     */
    public void showList(MyTeamHomeModel myTeamHomeModel) {
        if (page == 1) {
            adapter.setData(myTeamHomeModel.getMyTeamMemberVOS().getList());
        } else {
            adapter.appendData(myTeamHomeModel.getMyTeamMemberVOS().getList());
        }
        if (adapter.getItemCount() < myTeamHomeModel.getMyTeamMemberVOS().getTotal()) {
            page++;
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_team_list;
    }
}
