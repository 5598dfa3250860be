/*
 * Country entry exposing its code and a toString that joins name and code.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class CountryModel implements Serializable {

    private String countryName;
    private String countryCode;

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Joins with one space; a null name or code prints as "null".
     */
    @Override
    public String toString() {
        return countryName + " " + countryCode;
    }
}
