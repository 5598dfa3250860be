/*
 * Carries a deposit amount, the amount deducted from it, a reason text and an images value kept as
 * one string, all read-only.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class RentOrderRecordModel implements Serializable {

    private float deposit;
    private float deduction;
    private String reason;
    private String images;

    public float getDeposit() {
        return deposit;
    }

    public float getDeduction() {
        return deduction;
    }

    public String getReason() {
        return reason;
    }

    public String getImages() {
        return images;
    }
}
