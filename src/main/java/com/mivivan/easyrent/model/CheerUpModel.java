/*
 * Carries cheer statistics: today's, yesterday's and total counts as ints, plus one
 * CheerUpListModel. The counts are stored separately, so nothing here makes the total agree with
 * the daily values.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class CheerUpModel implements Serializable {

    /**
     * A single object reference rather than a list, null until set.
     */
    private CheerUpListModel cheerVos;
    private int todayCheer;
    private int totalCheer;
    private int yesterdayCheer;

    public CheerUpListModel getCheerVos() {
        return cheerVos;
    }

    public void setCheerVos(CheerUpListModel cheerVos) {
        this.cheerVos = cheerVos;
    }

    public int getTodayCheer() {
        return todayCheer;
    }

    public void setTodayCheer(int todayCheer) {
        this.todayCheer = todayCheer;
    }

    public int getTotalCheer() {
        return totalCheer;
    }

    public void setTotalCheer(int totalCheer) {
        this.totalCheer = totalCheer;
    }

    public int getYesterdayCheer() {
        return yesterdayCheer;
    }

    public void setYesterdayCheer(int yesterdayCheer) {
        this.yesterdayCheer = yesterdayCheer;
    }
}
