package com.mivivan.easyrent.ui.order.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.mivivan.easyrent.ui.order.AfterSaleApplyActivity;

/**
 * 售后申请
 */
public class AfterSaleApplyPresent extends XPresent<AfterSaleApplyActivity> {
}
