/*
 * Holds the server's reply to a payment request: an int pay type code plus the payloads that code
 * can select from, with the nested PayRequest holding the field set for one of them. Every field
 * has only a getter and nothing in the class assigns them. An instance that was never filled
 * therefore reads 0 for payType and null for each payload.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

/**
 * Payment order: payType 1 WeChat (payRequest), 2 Alipay (aliPayRequest), 6 balance (recUrl).
 */
public class PaymentModel implements Serializable {

    private int payType;
    private String aliPayRequest;
    private String recUrl;
    /**
     * Callers choose the payload by payType; nothing here checks that the one matching the code is
     * non-null.
     */
    private PayRequest payRequest;

    public int getPayType() {
        return payType;
    }

    public String getAliPayRequest() {
        return aliPayRequest;
    }

    public String getRecUrl() {
        return recUrl;
    }

    public PayRequest getPayRequest() {
        return payRequest;
    }

    /**
     * Seven string fields with getters only; timeStamp is a String, not a number, so it is passed
     * on as text.
     */
    public static class PayRequest implements Serializable {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
