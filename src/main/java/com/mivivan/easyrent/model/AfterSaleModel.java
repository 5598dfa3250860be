/*
 * List-row form of an after-sale record: the same serviceNo, product, count, status and type as
 * the detail model, plus an id, all read-only.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class AfterSaleModel implements Serializable {

    /**
     * A long id, which the detail model does not carry.
     */
    private long id;
    private String serviceNo;
    private String productName;
    private String productPic;
    private int afterSaleNum;
    private int status;
    private int type;

    public long getId() {
        return id;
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
