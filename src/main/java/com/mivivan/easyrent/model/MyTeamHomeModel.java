/*
 * Holds the team home screen data: the user's rank text, a list of rank entries and one page of
 * team members. Everything is stored by reference and is null until set.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.List;

/**
 * @hide 我的团队首页对应模型
 *
 */
public class MyTeamHomeModel implements Serializable {

    /**
     * The user's own rank is a String, while memberRanks holds TeamRankModel objects, so the two
     * are not interchangeable.
     */
    private String rank;
    private List<TeamRankModel> memberRanks;
    private BasePageModel<TeamMemberModel> myTeamMemberVOS;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public List<TeamRankModel> getMemberRanks() {
        return memberRanks;
    }

    public void setMemberRanks(List<TeamRankModel> memberRanks) {
        this.memberRanks = memberRanks;
    }

    public BasePageModel<TeamMemberModel> getMyTeamMemberVOS() {
        return myTeamMemberVOS;
    }

    public void setMyTeamMemberVOS(BasePageModel<TeamMemberModel> myTeamMemberVOS) {
        this.myTeamMemberVOS = myTeamMemberVOS;
    }
}
