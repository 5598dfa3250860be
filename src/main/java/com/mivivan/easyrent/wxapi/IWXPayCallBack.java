/*
 * Receives the outcome of a WeChat payment: paid, failed or cancelled.
 */
package com.mivivan.easyrent.wxapi;

/**
 * 微信支付结果回调
 */
public interface IWXPayCallBack {

    void payWXSuccess();

    void payWXFail();

    void payWXCancel();
}
