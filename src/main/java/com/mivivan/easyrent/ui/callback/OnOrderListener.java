/*
 * Reports the tapped order's position and which of the five OperateType actions was chosen.
 */
package com.mivivan.easyrent.ui.callback;

/**
 * 处理订单的回调
 */
public interface OnOrderListener {

    void onOperateClick(int position, OperateType operateType);

    enum OperateType {
        CANCEL, DELETE, REMIND, RECEIPT, DEPOSIT
    }
}
