/*
 * Renews an existing lease: the screen receives the rent order, loads its product detail through
 * the presenter, fixes the start time at the order's current end time and lets the user pick a new
 * end time. instance() puts the order under "data"; initData reads it and requests product detail.
 * showDetail stores goodsDetail, which both pickers and settle read, so they depend on it having
 * run. canSettle enables the settle button only once both dates exist, and settle builds a
 * parameter map from the order and the shown dates and hands it to SureRentActivity.
 */
package com.mivivan.easyrent.ui.rent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.GoodsDetailModel;
import com.mivivan.easyrent.model.RentOrderModel;
import com.mivivan.easyrent.ui.order.SureRentActivity;
import com.mivivan.easyrent.ui.rent.present.RentRenewalPresent;
import com.mivivan.easyrent.utils.DateUtil;
import com.mivivan.easyrent.utils.ImageUtil;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class RentRenewalActivity extends BaseReturnActivity<RentRenewalPresent> {
    @BindView(R.id.btn_settle)
    Button btnSettle;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.ll_begin_time)
    LinearLayout llBeginTime;
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    /**
     * The order being renewed; its detail line supplies product, sku, quantity and merchant, and
     * its end time becomes the renewal start.
     */
    RentOrderModel rentOrder;

    /**
     * Null until showDetail runs; the pickers and settle read its time type without a null check.
     */
    GoodsDetailModel goodsDetail;

    /**
     * Set by showDetail or a picker; both must be non-null before the settle button is enabled.
     */
    Date beginTime;
    Date endTime;

    public static void instance(Context context, RentOrderModel rentOrderModel) {
        Intent intent = new Intent(context, RentRenewalActivity.class);
        intent.putExtra("data", rentOrderModel);
        context.startActivity(intent);
    }


    @Override
    public RentRenewalPresent newP() {
        return new RentRenewalPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rent_renewal;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.rent_renewal);
        // The key and cast match what instance() puts into the intent.
        rentOrder = (RentOrderModel) getIntent().getSerializableExtra("data");

        showLoadDialog();
        // The load dialog is shown before the request, which passes only the product id and an
        // empty parameter map.
        getP().productDetail(rentOrder.getLeaseOrderDtl().getProductId(), new HashMap<>());
    }


    @OnClick(R.id.ll_begin_time)
    public void beginTime() {
        if (ButtonUtils.isFastDoubleClick()) {
            //不可点
            return;
        }
        // The earliest start is tomorrow at the current time of day.
        Calendar minDate = Calendar.getInstance();
        //开始时间从明天开始
        minDate.add(Calendar.DAY_OF_MONTH, 1);
        Calendar maxDate = null;
        if (endTime != null) {
            //开始时间不能大于结束时间
            maxDate = Calendar.getInstance();
            maxDate.setTimeInMillis(endTime.getTime());
        }

        // With a chosen end time, the gap to the earliest start must be at least one hour: if now
        // is 10:00, minDate is 10:00 tomorrow, so an end at 10:30 tomorrow gives 30 minutes and
        // only a toast is shown.
        if (maxDate != null && (maxDate.getTimeInMillis() - minDate.getTimeInMillis()) < (1 * 60 * 60 * 1000)) {
            //开始结束时间不能相差1小时
            toast(R.string.start_date_no_later_end_date);
            return;
        }

        // The callback stores the date, shows it with the hour for time type 1 and as a date only
        // otherwise, and re-checks the settle button; the fourth type flag shows the hour column
        // only for type 1, and maxDate stays null when no end time is chosen yet.
        new TimePickerBuilder(context, (date, v) -> {
            beginTime = date;
            tvBeginTime.setText(DateUtil.formatDate(date, goodsDetail.getTimeType() == 1 ? "yyyy-MM-dd HH:00" : "yyyy-MM-dd"));
            canSettle();
        }).setType(new boolean[]{true, true, true, goodsDetail.getTimeType() == 1, false, false})
                .setRangDate(minDate, maxDate).setCancelColor(getResources().getColor(R.color.color_999999))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary)).setTitleText(getString(R.string.start_rent_time)).build().show();
    }

    @OnClick(R.id.ll_end_time)
    public void endTime() {
        if (ButtonUtils.isFastDoubleClick()) {
            //不可点
            return;
        }
        // The earliest end starts at now and moves to the begin time when that is later.
        Calendar minDate = Calendar.getInstance();
        if (beginTime != null && beginTime.getTime() > minDate.getTimeInMillis()) {
            //结束时间不能早于开始时间
            minDate.setTimeInMillis(beginTime.getTime());
        }

        // Inside each branch the type is already 3, 4 or 5, so the ternaries add 29, 89 and 359
        // days; for example a monthly item beginning later than now can end no earlier than 29
        // days after the begin time, while types 1 and 2 keep minDate unchanged.
        if (goodsDetail.getTimeType() == 5) {
            //年
            minDate.add(Calendar.DAY_OF_MONTH, goodsDetail.getTimeType() == 1 ? 360 : 359);
        } else if (goodsDetail.getTimeType() == 4) {
            //季
            minDate.add(Calendar.DAY_OF_MONTH, goodsDetail.getTimeType() == 1 ? 90 : 89);
        } else if (goodsDetail.getTimeType() == 3) {
            //月
            minDate.add(Calendar.DAY_OF_MONTH, goodsDetail.getTimeType() == 1 ? 30 : 29);
        }

        // Only a lower bound is set for the end picker.
        new TimePickerBuilder(context, (date, v) -> {
            endTime = date;
            tvEndTime.setText(DateUtil.formatDate(date, goodsDetail.getTimeType() == 1 ? "yyyy-MM-dd HH:00" : "yyyy-MM-dd"));
            canSettle();
        }).setType(new boolean[]{true, true, true, goodsDetail.getTimeType() == 1, false, false})
                .setRangDate(minDate, null).setCancelColor(getResources().getColor(R.color.color_999999))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary)).setTitleText(getString(R.string.end_time)).build().show();
    }

    /**
     * Called after every date change and after nothing else.
     */
    private void canSettle() {
        btnSettle.setEnabled(beginTime != null && endTime != null);
    }

    @OnClick(R.id.btn_cancel)
    public void cancel() {
        onBackPressed();
    }

    @OnClick(R.id.btn_settle)
    public void settle() {
        if (ButtonUtils.isFastDoubleClick()) {
            //不可点
            return;
        }

        // Product, sku, quantity and merchant come from the original order, not from the loaded
        // detail.
        Map<String, Object> params = new HashMap<>();
        params.put("productId", rentOrder.getLeaseOrderDtl().getProductId());
        params.put("skuId", rentOrder.getLeaseOrderDtl().getSkuId());
        params.put("quantity", rentOrder.getLeaseOrderDtl().getQuantity());

        // The shown text is reused: "yyyy-MM-dd HH:00" plus ":00" gives a full time for type 1,
        // while a date-only start gets " 00:00:00" and a date-only end gets " 24:00:00" so the
        // whole end day is included.
        params.put("beginTime", tvBeginTime.getText().toString() + (goodsDetail.getTimeType() == 1 ? ":00" : " 00:00:00"));
        params.put("endTime", tvEndTime.getText().toString() + (goodsDetail.getTimeType() == 1 ? ":00" : " 24:00:00"));
        params.put("pickUpType", 1);
        params.put("mchtId", rentOrder.getLeaseOrderDtl().getMchtId());
        // The existing order's id is sent along with the new rental parameters.
        params.put("leaseOrderId", rentOrder.getLeaseOrder().getId());
        SureRentActivity.instance(context, params);

        // Finishing here means back from SureRentActivity does not return to this screen.
        finish();
    }

    /**
     * Takes the loaded product detail and fills the product card; this must happen before any
     * picker or settle runs.
     */
    public void showDetail(GoodsDetailModel goodsDetailModel) {
        this.goodsDetail = goodsDetailModel;

        ImageUtil.showImage(context, this.goodsDetail.getProductPic(), ivImg);
        tvName.setText(this.goodsDetail.getProductName());
        tvSpec.setText(rentOrder.getLeaseOrderDtl().getSkuDesc());
        tvPrice.setText(getString(R.string.show_money, this.goodsDetail.getFinalPrice()));
        tvUnit.setText(getShowUnit(this.goodsDetail.getTimeType()));

        // The order's end time becomes the renewal start; if it cannot be parsed, the current time
        // is used instead.
        try {
            beginTime = DateUtil.parseDate(rentOrder.getLeaseOrder().getEndTime(), "yyyy-MM-dd HH:mm:ss");
        } catch (ParseException e) {
            beginTime = new Date();
            e.printStackTrace();
        }
        // Uses the same format as the pickers, so settle can append its time suffix to this text.
        tvBeginTime.setText(DateUtil.formatDate(beginTime, this.goodsDetail.getTimeType() == 1 ? "yyyy-MM-dd HH:00" : "yyyy-MM-dd"));
        // The start row is disabled so the start stays fixed to the order's end.
        llBeginTime.setEnabled(false);
    }

    /**
     * Maps time type codes 1 to 5 to hour, day, month, season and year unit strings; any other
     * code gives an empty string.
     */
    private String getShowUnit(int mTimeType) {
        switch (mTimeType) {
            case 1:
                return context.getString(R.string.show_hour_unit);
            case 2:
                return context.getString(R.string.show_day_unit);
            case 3:
                return context.getString(R.string.show_month_unit);
            case 4:
                return context.getString(R.string.show_season_unit);
            case 5:
                return context.getString(R.string.show_year_unit);
            default:
                return "";
        }
    }
}
