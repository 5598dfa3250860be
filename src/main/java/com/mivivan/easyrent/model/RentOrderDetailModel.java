/*
 * Extends RentOrderModel with a single companyAddress field; every other order value and accessor
 * is inherited from the parent.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

/**
 * @名称: Rent
 */
public class RentOrderDetailModel extends RentOrderModel implements Serializable {

    private CompanyAddressModel companyAddress;

    public CompanyAddressModel getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(CompanyAddressModel companyAddress) {
        this.companyAddress = companyAddress;
    }
}
