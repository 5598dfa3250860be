/*
 * Holds a memberType code and a directPush count with three integral totals, stamped with a date
 * string. Unlike the float amounts in the other models here, these totals are doubles, so they
 * keep about 15 significant digits instead of about 7.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class UpGradModel implements Serializable {

    private String createDate;
    private int memberType;
    private int directPush;
    private double activationIntegral;
    private double personalPerformanceIntegral;
    private double teamPerformanceIntegral;

    public String getCreateDate() {
        return createDate;
    }

    public int getMemberType() {
        return memberType;
    }

    public int getDirectPush() {
        return directPush;
    }

    public double getActivationIntegral() {
        return activationIntegral;
    }

    public double getPersonalPerformanceIntegral() {
        return personalPerformanceIntegral;
    }

    public double getTeamPerformanceIntegral() {
        return teamPerformanceIntegral;
    }
}
