/*
 * Read-only order summary: the amount to pay as a float and the receiver's name, phone and display
 * address.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class CombineOrderModel implements Serializable {

    /**
     * Float amount, so decimals are approximate; round it before showing or comparing.
     */
    private float payAmount;
    private String receiverName;
    private String receiverPhone;
    private String showAddress;

    public float getPayAmount() {
        return payAmount;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getShowAddress() {
        return showAddress;
    }
}
