/*
 * Read-only address entry with an id, a contact name and phone, and one showAddress string rather
 * than separate address parts.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class CompanyAddressModel implements Serializable {

    private long id;
    private String name;
    private String phone;
    private String showAddress;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getShowAddress() {
        return showAddress;
    }
}
