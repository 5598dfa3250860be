/*
 * Describes a task tied to a product and a merchant: its own id, the id of the object it refers
 * to, display texts, a time window kept as strings, two counters and three money values. Getters
 * only, so nothing in the class changes an instance once filled.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class TaskModel implements Serializable {

    private long id;
    private long objectId;
    private String productName;
    private String productPic;
    private String logo;
    private String mchtName;
    private String beginTime;
    private String endTime;
    private int browseNum;
    private int payNum;
    /**
     * salePrice, reward and income are separate floats; income is not derived here from reward,
     * payNum or browseNum.
     */
    private float salePrice;
    private float reward;
    private float income;

    public long getId() {
        return id;
    }

    public long getObjectId() {
        return objectId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public String getLogo() {
        return logo;
    }

    public String getMchtName() {
        return mchtName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public int getPayNum() {
        return payNum;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public float getReward() {
        return reward;
    }

    public float getIncome() {
        return income;
    }
}
