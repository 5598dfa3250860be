/*
 * Serializable holder for two strings, a licence value and an organization, each null until set
 * and stored without checks.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

/**
 * 描述：营业执照
 */
public class BusinessLicenseModel implements Serializable {
    //营业执照
    private String businLicen;
    //所属机构
    private String organization;

    public String getBusinLicen() {
        return businLicen;
    }

    public void setBusinLicen(String businLicen) {
        this.businLicen = businLicen;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }
}
