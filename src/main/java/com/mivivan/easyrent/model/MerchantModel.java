/*
 * Read-only merchant contact details: enterprise name plus contact person name and phone, all
 * strings.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class MerchantModel implements Serializable {

    private String enterpriseName;
    private String contactsName;
    private String contactsPhone;

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getContactsName() {
        return contactsName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }
}
