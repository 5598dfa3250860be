package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.Map;

/**
 * Result of an Alipay payV2 call, read from its map (resultStatus "9000" is a paid order).
 */
public class PayResult implements Serializable {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
