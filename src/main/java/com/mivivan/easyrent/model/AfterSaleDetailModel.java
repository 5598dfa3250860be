/*
 * Read-only holder for the detail of one after-sale record. There are no setters or constructor,
 * so only deserialization or reflection fills the fields.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class AfterSaleDetailModel implements Serializable {

    private long mchtId;
    private String serviceNo;
    private String productName;
    private String productPic;
    private String createDate;
    private String receiverName;
    private String receiverPhone;
    /**
     * The refund is a float, so decimal amounts such as 0.1 are held only approximately.
     */
    private float actualRefundAmount;
    private int afterSaleNum;
    /**
     * status and type are raw codes, and no mapping to their meanings is kept here.
     */
    private int status;
    private int type;

    public long getMchtId() {
        return mchtId;
    }

    public String getServiceNo() {
        return serviceNo;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public float getActualRefundAmount() {
        return actualRefundAmount;
    }

    public int getAfterSaleNum() {
        return afterSaleNum;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }
}
