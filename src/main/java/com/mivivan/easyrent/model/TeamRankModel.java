/*
 * Records a rank value together with the date string it belongs to, both read-only; an absent rank
 * reads as 0.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class TeamRankModel implements Serializable {

    private String createDate;
    private int teamPersonalPerformanceIntegralRank;

    public String getCreateDate() {
        return createDate;
    }

    public int getTeamPersonalPerformanceIntegralRank() {
        return teamPersonalPerformanceIntegralRank;
    }
}
