/*
 * One step of an after-sale history: the time, remarks and user name, kept as received strings
 * with getters only.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class AfterSaleStepModel implements Serializable {

    private String createDate;
    private String remarks;
    private String userName;

    public String getCreateDate() {
        return createDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getUserName() {
        return userName;
    }
}
