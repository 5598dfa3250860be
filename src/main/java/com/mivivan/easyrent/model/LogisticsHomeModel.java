/*
 * Tracking result for an order: order number, courier name, tracking number and the trace list of
 * LogisticsModel steps.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.List;

public class LogisticsHomeModel implements Serializable {

    private String orderNo;
    private String logisticsCompany;
    private String trackingNo;
    /**
     * Kept in the order it was filled in; nothing here sorts the steps by time.
     */
    private List<LogisticsModel> traces;

    public String getOrderNo() {
        return orderNo;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public String getTrackingNo() {
        return trackingNo;
    }

    public List<LogisticsModel> getTraces() {
        return traces;
    }
}
