/*
 * One tracking step: the station text and the time it was recorded, both plain strings.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class LogisticsModel implements Serializable {

    private String acceptStation;
    private String acceptTime;

    public String getAcceptStation() {
        return acceptStation;
    }

    public String getAcceptTime() {
        return acceptTime;
    }
}
