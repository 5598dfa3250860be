/*
 * Generic response wrapper for the xdroidmvp network layer: a status code, message, date string
 * and typed payload, with IModel answers drawn from the code alone.
 */
package com.mivivan.easyrent.model;

import cn.droidlover.xdroidmvp.net.IModel;

import java.io.Serializable;

public class BaseModel<T> implements IModel, Serializable {
    public int code;
    /**
     * Fixed at false, so no response counts as an auth error.
     */
    @Override
    public boolean isAuthError() {
        return false;
    }

    /**
     * Any code other than 200, including the default 0, counts as a business error.
     */
    @Override
    public boolean isBizError() {
        // 200 表示业务成功
        return code!=200;
    }

    @Override
    public String getErrorMsg() {
        return message;
    }

    @Override
    public int getErrorCode() {
        return code;
    }

    /**
     * Returns false even when data is null.
     */
    @Override
    public boolean isNull() {
        return false;
    }

    /**
     * Returned by getErrorMsg for failures and successes alike.
     */
    public String message;
    public String systemDate;
    public T data;
}
