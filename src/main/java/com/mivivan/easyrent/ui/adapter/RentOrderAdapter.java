/*
 * Binds each rental order in a list to an order card showing shop and product details, the rent
 * period, the totals, a status label derived from the numeric order status, and an optional
 * deposit-return block with a grid of deduction images. Which action buttons appear comes only
 * from the order's button flags, not from the status. Every tap goes through
 * ButtonUtils.isFastDoubleClick. Navigation taps start the matching activity directly. Cancel,
 * delete, remind, receipt and confirm are passed with the row position to the listener set through
 * setOnOrderListener.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.common.adapter.GridImageAdapter;
import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.RentOrderModel;
import com.mivivan.easyrent.model.RentOrderRecordModel;
import com.mivivan.easyrent.ui.callback.OnOrderListener;
import com.mivivan.easyrent.ui.goods.GoodsDetailActivity;
import com.mivivan.easyrent.ui.order.ArbitrationActivity;
import com.mivivan.easyrent.ui.order.LogisticsActivity;
import com.mivivan.easyrent.ui.order.OrderEvaluateActivity;
import com.mivivan.easyrent.ui.order.PaymentActivity;
import com.mivivan.easyrent.ui.order.RentOrderDetailActivity;
import com.mivivan.easyrent.ui.rent.RentBuyOutActivity;
import com.mivivan.easyrent.ui.rent.RentRefundActivity;
import com.mivivan.easyrent.ui.rent.RentRenewalActivity;
import com.mivivan.easyrent.utils.ImageUtil;
import com.mivivan.easyrent.widget.VerificationCodeDialog;

import java.util.Arrays;
import java.util.List;

public class RentOrderAdapter extends QuickAdapter<RentOrderModel> {
    /**
     * Receives the cancel, delete, remind, receipt and confirm taps. It may stay null, and then
     * those five buttons ignore taps.
     */
    private OnOrderListener onOrderListener;

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_rent_order;
    }

    public void setOnOrderListener(OnOrderListener onOrderListener) {
        this.onOrderListener = onOrderListener;
    }

    /**
     * Runs on every bind of a possibly recycled row, so each visibility that depends on the order
     * is set in both branches. Leaving out one branch would let a row keep state from the order
     * previously bound to it.
     */
    @Override
    public void convert(VH helper, RentOrderModel item, int position) {
        Context context = helper.itemView.getContext();

        ImageUtil.showImage(context, item.getLogo(), (ImageView) helper.getView(R.id.iv_logo));
        helper.setText(R.id.tv_shop_name, item.getLeaseOrderDtl().getMchtName());
        helper.setText(R.id.tv_time, item.getLeaseOrder().getCreateDate());
        // The label uses the same numeric status that later decides whether the logistics line is
        // shown. An unknown status gives an empty label.
        String showStatus = getShowStatus(context, item.getLeaseOrder().getLeaseOrderStatus());
        helper.setText(R.id.tv_status, showStatus);

        ImageUtil.showImage(context, item.getLeaseOrderDtl().getProductPic(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, item.getLeaseOrderDtl().getProductName());
        // tv_no shows the unit product price through the how_much_money format, the same format
        // used below for the order's product amount.
        helper.setText(R.id.tv_no, context.getString(R.string.how_much_money,
                item.getLeaseOrderDtl().getProductPrice()));
        helper.setText(R.id.tv_spec, item.getLeaseOrderDtl().getSkuDesc());
        // Unit price and quantity go into one formatted line. The total on the next line comes
        // from the order's product amount and is not computed here from these two.
        helper.setText(R.id.tv_number, context.getString(R.string.show_price_number,
                item.getLeaseOrderDtl().getProductPrice(), item.getLeaseOrderDtl().getQuantity()));
        helper.setText(R.id.tv_total_price, context.getString(R.string.how_much_money,
                item.getLeaseOrder().getProductAmount()));
        // Keeps only the first 16 characters of the begin and end time strings. Both must be at
        // least that long, or substring throws StringIndexOutOfBoundsException.
        helper.setText(R.id.tv_rent_time, context.getString(R.string.show_rent_time,
                item.getLeaseOrder().getBeginTime().substring(0, 16),
                item.getLeaseOrder().getEndTime().substring(0, 16)));
        helper.setText(R.id.tv_total_number, context.getString(R.string.show_order_rent_number,
                item.getLeaseOrderDtl().getQuantity()));
        helper.setText(R.id.tv_pay_price, context.getString(R.string.show_money,
                item.getLeaseOrder().getPayAmount()));

        // The whole card opens the order detail with the order id and the button-flag object that
        // also drives the card's buttons below. A tap reported as a fast double click is dropped.
        helper.itemView.setOnClickListener(v -> {
            boolean isFastDoubleClick = ButtonUtils.isFastDoubleClick();
            if (!isFastDoubleClick) {
                RentOrderDetailActivity.instance(v.getContext(), item.getLeaseOrder().getId(),
                        item.getLeaseOrderButtonVo());
            }
        });

        LinearLayout llDeposit = helper.getView(R.id.ll_deposit);
        // The deposit block appears only when a withdrawal record exists. When it is null, the
        // whole block, including the image grid, is hidden.
        final RentOrderRecordModel recording = item.getLeaseOrderWithdrawalRecording();
        if (recording != null) {
            llDeposit.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_deposit, context.getString(R.string.return_deposit_money_and_deduction,
                    recording.getDeposit(),
                    recording.getDeduction()));
            helper.setText(R.id.tv_reason, context.getString(R.string.deduction_deposit_reason, recording.getReason()));

            RecyclerView rvList = helper.getView(R.id.rv_list);
            // When StringUtils.isEmpty reports the image field empty, the grid is hidden.
            // Otherwise a fresh four-column layout manager and image adapter are attached on every
            // bind, replacing whatever the recycled row held.
            if (StringUtils.isEmpty(recording.getImages())) {
                rvList.setVisibility(View.GONE);
            } else {
                rvList.setVisibility(View.VISIBLE);
                GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
                rvList.setLayoutManager(layoutManager);
                GridImageAdapter messageImageAdapter = new GridImageAdapter();
                // The images field is a comma-separated list, so a value such as "a.jpg,b.jpg"
                // becomes two entries. Arrays.asList wraps the array in a fixed-size list.
                List<String> imageList = Arrays.asList(TextUtils.split(recording.getImages(), ","));
                messageImageAdapter.setData(imageList);
                rvList.setAdapter(messageImageAdapter);
            }
        } else {
            llDeposit.setVisibility(View.GONE);
        }

        TextView tvLogistic = helper.getView(R.id.tv_logistic);
        // Status 3, the one labelled with waiting_received in getShowStatus, is the only status
        // that shows the logistics text line.
        if (item.getLeaseOrder().getLeaseOrderStatus() == 3) {
            tvLogistic.setVisibility(View.VISIBLE);
            tvLogistic.setText(item.getLogisticsInfo());
        } else {
            tvLogistic.setVisibility(View.GONE);
        }
        // The listener is attached whatever the status. While the line is GONE it cannot be
        // tapped, so only status-3 rows reach LogisticsActivity through it.
        tvLogistic.setOnClickListener(v -> {
            boolean isFastDoubleClick = ButtonUtils.isFastDoubleClick();
            if (!isFastDoubleClick) {
                LogisticsActivity.instance(context, item.getLeaseOrder().getId(), 1);
            }
        });



        Button btnPay = helper.getView(R.id.btn_pay);
        Button btnRent = helper.getView(R.id.btn_rent);
        Button btnCancel = helper.getView(R.id.btn_cancel);
        Button btnDelete = helper.getView(R.id.btn_delete);
        Button btnRemind = helper.getView(R.id.btn_remind);
        Button btnLogistics = helper.getView(R.id.btn_logistics);
        Button btnReceipt = helper.getView(R.id.btn_receipt);
        Button btnPickCode = helper.getView(R.id.btn_pick_code);
        Button btnRerent = helper.getView(R.id.btn_rerent);
        Button btnReturnRent = helper.getView(R.id.btn_return_rent);
        Button btnBuyOut = helper.getView(R.id.btn_buy_out);
        Button btnArbitration = helper.getView(R.id.btn_arbitration);
        Button btnEvaluate = helper.getView(R.id.btn_evaluate);
        Button btnConfirm = helper.getView(R.id.btn_confirm);

        // Each of the fourteen buttons is visible exactly when its flag in the button-flag object
        // is true. Setting GONE otherwise keeps a recycled row from showing the previous order's
        // actions.
        btnPay.setVisibility(item.getLeaseOrderButtonVo().isPayment() ? View.VISIBLE : View.GONE);
        btnCancel.setVisibility(item.getLeaseOrderButtonVo().isCancel() ? View.VISIBLE : View.GONE);
        btnRent.setVisibility(item.getLeaseOrderButtonVo().isAgain() ? View.VISIBLE : View.GONE);
        btnPickCode.setVisibility(item.getLeaseOrderButtonVo().isDeductionCode() ? View.VISIBLE : View.GONE);
        btnDelete.setVisibility(item.getLeaseOrderButtonVo().isDelete() ? View.VISIBLE : View.GONE);
        btnRemind.setVisibility(item.getLeaseOrderButtonVo().isRemind() ? View.VISIBLE : View.GONE);
        btnLogistics.setVisibility(item.getLeaseOrderButtonVo().isLogistics() ? View.VISIBLE : View.GONE);
        btnReceipt.setVisibility(item.getLeaseOrderButtonVo().isReceipt() ? View.VISIBLE : View.GONE);
        btnRerent.setVisibility(item.getLeaseOrderButtonVo().isLeaseRenewal() ? View.VISIBLE : View.GONE);
        btnReturnRent.setVisibility(item.getLeaseOrderButtonVo().isSurrender() ? View.VISIBLE : View.GONE);
        btnBuyOut.setVisibility(item.getLeaseOrderButtonVo().isBuyout() ? View.VISIBLE : View.GONE);
        btnArbitration.setVisibility(item.getLeaseOrderButtonVo().isArbitration() ? View.VISIBLE : View.GONE);
        btnEvaluate.setVisibility(item.getLeaseOrderButtonVo().isComments() ? View.VISIBLE : View.GONE);
        btnConfirm.setVisibility(item.getLeaseOrderButtonVo().isConfirm() ? View.VISIBLE : View.GONE);

        // Payment opens with the order id, the same pay amount shown in tv_pay_price, and the
        // fixed argument 2.
        btnPay.setOnClickListener(v -> {
            boolean isFastDoubleClick = ButtonUtils.isFastDoubleClick();
            if (!isFastDoubleClick) {
                PaymentActivity.instance(context, item.getLeaseOrder().getId(),
                        item.getLeaseOrder().getPayAmount(), 2);
            }
        });
        // Rent again opens the product detail for this order's product id with the fixed argument
        // 3.
        btnRent.setOnClickListener(v -> {
            boolean isFastDoubleClick = ButtonUtils.isFastDoubleClick();
            if (!isFastDoubleClick) {
                GoodsDetailActivity.instance(v.getContext(), 3,item.getLeaseOrderDtl().getProductId());
            }
        });
        // Cancel, delete, remind and receipt are not handled here. The adapter reports the row
        // position captured at bind time and an operation type, and the listener does the work.
        btnCancel.setOnClickListener(v -> {
            boolean isFastDoubleClick = ButtonUtils.isFastDoubleClick();
            if (!isFastDoubleClick && onOrderListener != null) {
                onOrderListener.onOperateClick(position, OnOrderListener.OperateType.CANCEL);
            }
        });
        btnDelete.setOnClickListener(v -> {
            boolean isFastDoubleClick = ButtonUtils.isFastDoubleClick();
            if (!isFastDoubleClick && onOrderListener != null) {
                onOrderListener.onOperateClick(position, OnOrderListener.OperateType.DELETE);
            }
        });
        btnRemind.setOnClickListener(v -> {
            boolean isFastDoubleClick = ButtonUtils.isFastDoubleClick();
            if (!isFastDoubleClick && onOrderListener != null) {
                onOrderListener.onOperateClick(position, OnOrderListener.OperateType.REMIND);
            }
        });
        // Opens the same LogisticsActivity target as the logistics text line, so either control
        // leads to one screen for this order.
        btnLogistics.setOnClickListener(v -> {
            boolean isFastDoubleClick = ButtonUtils.isFastDoubleClick();
            if (!isFastDoubleClick) {
                LogisticsActivity.instance(context, item.getLeaseOrder().getId(), 1);
            }
        });
        btnReceipt.setOnClickListener(v -> {
            boolean isFastDoubleClick = ButtonUtils.isFastDoubleClick();
            if (!isFastDoubleClick && onOrderListener != null) {
                onOrderListener.onOperateClick(position, OnOrderListener.OperateType.RECEIPT);
            }
        });
        // The confirm button reports OperateType.DEPOSIT, so the listener handles this button
        // under that type.
        btnConfirm.setOnClickListener(v -> {
            boolean isFastDoubleClick = ButtonUtils.isFastDoubleClick();
            if (!isFastDoubleClick && onOrderListener != null) {
                onOrderListener.onOperateClick(position, OnOrderListener.OperateType.DEPOSIT);
            }
        });

        // Casts the view's context to FragmentActivity, so the list must be hosted in one. The
        // dialog shows the order's deduction code.
        btnPickCode.setOnClickListener(v -> {
            boolean isFastDoubleClick = ButtonUtils.isFastDoubleClick();
            if (!isFastDoubleClick) {
                VerificationCodeDialog.showDialog((FragmentActivity) v.getContext(),
                        item.getLeaseOrder().getDeductionCode());
            }
        });
        // Renewal and buy-out receive the whole order model. Refund, arbitration and evaluation
        // below receive only the order id.
        btnRerent.setOnClickListener(v -> {
            boolean isFastDoubleClick = ButtonUtils.isFastDoubleClick();
            if (!isFastDoubleClick) {
                RentRenewalActivity.instance(v.getContext(), item);
            }
        });
        btnReturnRent.setOnClickListener(v -> {
            boolean isFastDoubleClick = ButtonUtils.isFastDoubleClick();
            if (!isFastDoubleClick) {
                RentRefundActivity.instance(v.getContext(), item.getLeaseOrder().getId());
            }
        });
        btnBuyOut.setOnClickListener(v -> {
            boolean isFastDoubleClick = ButtonUtils.isFastDoubleClick();
            if (!isFastDoubleClick) {
                RentBuyOutActivity.instance(v.getContext(), item);
            }
        });
        btnArbitration.setOnClickListener(v -> {
            boolean isFastDoubleClick = ButtonUtils.isFastDoubleClick();
            if (!isFastDoubleClick) {
                ArbitrationActivity.instance(context, item.getLeaseOrder().getId());
            }
        });
        // Evaluation, like the logistics screen, takes the order id with the fixed argument 1.
        btnEvaluate.setOnClickListener(v -> {
            boolean isFastDoubleClick = ButtonUtils.isFastDoubleClick();
            if (!isFastDoubleClick) {
                OrderEvaluateActivity.instance(v.getContext(), item.getLeaseOrder().getId(), 1);
            }
        });
    }

    /**
     * Maps the numeric order status to a localized label: each value from 1 to 13 selects one
     * string resource, for example 4 gives R.string.renting. Any other value falls through the
     * switch and returns the empty string set at the start.
     */
    private String getShowStatus(Context context, int leaseOrderStatus) {
        String status = "";
        switch (leaseOrderStatus) {
            case 1:// 待支付
                status = context.getString(R.string.waiting_pay);
                break;
            case 2:// 待发货
                status = context.getString(R.string.waiting_delivered);
                break;
            case 3:// 待收货
                status = context.getString(R.string.waiting_received);
                break;
            case 4:// 租用中
                status = context.getString(R.string.renting);
                break;
            case 5:// 待回收
                status = context.getString(R.string.waiting_recycle);
                break;
            case 6:// 待归还
                status = context.getString(R.string.waiting_return_rent);
                break;
            case 7:// 待退押金
                status = context.getString(R.string.waiting_deposit);
                break;
            case 8:// 续租
                status = context.getString(R.string.rerent);
                break;
            case 9:// 买断
                status = context.getString(R.string.buy_out);
                break;
            case 10:// 仲裁
                status = context.getString(R.string.arbitration);
                break;
            case 11:// 已取消
                status = context.getString(R.string.canceled);
                break;
            case 12:// 待评价
                status = context.getString(R.string.waiting_evaluate);
                break;
            case 13:// 已完成
                status = context.getString(R.string.completed);
                break;
        }
        return status;
    }

}
