/*
 * Holds group-buying details for a product: a begin count, begin and end times as unparsed
 * strings, a group order value, a matching price and a list of GroupBuyModel entries. Nothing here
 * compares the times, checks the count or ties the price to the list.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.List;

public class DetailGroupModel implements Serializable {

    private int beginCount;
    private String beginTime;
    private String endTime;
    private int groupOrder;
    /**
     * Kept as given, with float precision and no rounding.
     */
    private float matchingPrice;
    /**
     * Null until set; the getter hands back the stored list itself, so edits through it change
     * this object.
     */
    private List<GroupBuyModel> matchingGroupVOList;

    public int getBeginCount() {
        return beginCount;
    }

    public void setBeginCount(int beginCount) {
        this.beginCount = beginCount;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getGroupOrder() {
        return groupOrder;
    }

    public void setGroupOrder(int groupOrder) {
        this.groupOrder = groupOrder;
    }

    public float getMatchingPrice() {
        return matchingPrice;
    }

    public void setMatchingPrice(float matchingPrice) {
        this.matchingPrice = matchingPrice;
    }

    public List<GroupBuyModel> getMatchingGroupVOList() {
        return matchingGroupVOList;
    }

    public void setMatchingGroupVOList(List<GroupBuyModel> matchingGroupVOList) {
        this.matchingGroupVOList = matchingGroupVOList;
    }
}
