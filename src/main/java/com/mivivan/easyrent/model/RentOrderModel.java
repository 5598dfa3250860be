/*
 * Bundles the parts of one lease order into a single serializable object: order info, one goods
 * line, a withdrawal record, a button model, plus logistics text and a logo string. Accessors only
 * store and return references, so a part never set reads as null and must be checked before use.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class RentOrderModel implements Serializable {
    private String logisticsInfo;
    private String logo;
    private RentOrderInfoModel leaseOrder;
    /**
     * Holds a single goods line rather than a list, so an order carried by this object has exactly
     * one RentOrderGoodsModel.
     */
    private RentOrderGoodsModel leaseOrderDtl;
    private RentOrderRecordModel leaseOrderWithdrawalRecording;
    private RentOrderButtonModel leaseOrderButtonVo;

    public String getLogisticsInfo() {
        return logisticsInfo;
    }

    public void setLogisticsInfo(String logisticsInfo) {
        this.logisticsInfo = logisticsInfo;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public RentOrderInfoModel getLeaseOrder() {
        return leaseOrder;
    }

    public void setLeaseOrder(RentOrderInfoModel leaseOrder) {
        this.leaseOrder = leaseOrder;
    }

    public RentOrderGoodsModel getLeaseOrderDtl() {
        return leaseOrderDtl;
    }

    public void setLeaseOrderDtl(RentOrderGoodsModel leaseOrderDtl) {
        this.leaseOrderDtl = leaseOrderDtl;
    }

    public RentOrderRecordModel getLeaseOrderWithdrawalRecording() {
        return leaseOrderWithdrawalRecording;
    }

    public void setLeaseOrderWithdrawalRecording(RentOrderRecordModel leaseOrderWithdrawalRecording) {
        this.leaseOrderWithdrawalRecording = leaseOrderWithdrawalRecording;
    }

    public RentOrderButtonModel getLeaseOrderButtonVo() {
        return leaseOrderButtonVo;
    }

    public void setLeaseOrderButtonVo(RentOrderButtonModel leaseOrderButtonVo) {
        this.leaseOrderButtonVo = leaseOrderButtonVo;
    }
}
