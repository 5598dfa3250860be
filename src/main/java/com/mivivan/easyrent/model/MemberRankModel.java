/*
 * Read-only ranking snapshot: a creation date string and two int rank positions, assetsRank and
 * teamPersonalPerformanceIntegralRank, which stay 0 when not filled.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class MemberRankModel implements Serializable {

    private String createDate;
    private int assetsRank;
    private int teamPersonalPerformanceIntegralRank;

    public String getCreateDate() {
        return createDate;
    }

    public int getAssetsRank() {
        return assetsRank;
    }

    public int getTeamPersonalPerformanceIntegralRank() {
        return teamPersonalPerformanceIntegralRank;
    }
}
