/*
 * Lets the user configure one product rental before confirming it: SKU, quantity, start and end
 * time, and delivery method. The result goes to SureRentActivity as a parameter map. On start it
 * requests the SKU list and the merchant address. showSpec selects the first SKU, and
 * showSelectData derives the quantity limits and the minimum rental count from it, while
 * hasShopAddress decides whether self-pickup is offered. The time pickers and settle() use the
 * product's timeType (1 gives hour precision, all others day precision) and minCount to enforce a
 * minimum rental length. The settle button stays disabled until a begin time, an end time and a
 * SKU all exist.
 */
package com.mivivan.easyrent.ui.rent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.CompanyAddressModel;
import com.mivivan.easyrent.model.GoodsDetailModel;
import com.mivivan.easyrent.model.GoodsSkuModel;
import com.mivivan.easyrent.model.SkuWholesaleModel;
import com.mivivan.easyrent.ui.adapter.SpecAdapter;
import com.mivivan.easyrent.ui.order.SureRentActivity;
import com.mivivan.easyrent.ui.rent.present.NowRentPresent;
import com.mivivan.easyrent.utils.DateUtil;
import com.mivivan.easyrent.utils.ImageUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NowRentActivity extends BaseReturnActivity<NowRentPresent> {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_reduce)
    TextView tvReduce;
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_pick_type)
    TextView tvPickType;
    @BindView(R.id.btn_settle)
    Button btnSettle;
    @BindView(R.id.rv_spec)
    RecyclerView recyclerView;
    @BindView(R.id.tv_spec)
    TextView tvSpec;

    SpecAdapter adapter;
    long goodsId;
    GoodsSkuModel selectSku;
    GoodsDetailModel goodsDetail;
    /**
     * Upper bound for quantity, taken from the selected SKU's stock.
     */
    int maxNum;
    Date beginTime;
    Date endTime;
    /**
     * Minimum rental length in the product's timeType units, read from the SKU's first wholesale
     * entry.
     */
    int minCount;
    /**
     * Lower bound for quantity; showSelectData always sets it to 1.
     */
    int minNum;
    int pickType;//配送类型 0物流配送，1上门自提
    boolean hasPickUpAddress;

    /**
     * The model travels as a Serializable extra, because initData reads it back with
     * getSerializableExtra.
     */
    public static void instance(Context context, long goodsId, GoodsDetailModel goodsDetailModel) {
        Intent intent = new Intent(context, NowRentActivity.class);
        intent.putExtra("id", goodsId);
        intent.putExtra("data", goodsDetailModel);
        context.startActivity(intent);
    }

    @Override
    public NowRentPresent newP() {
        return new NowRentPresent();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setNavTitle(R.string.now_rent);
        goodsId = getIntent().getLongExtra("id", 0);
        goodsDetail = (GoodsDetailModel) getIntent().getSerializableExtra("data");
        tvName.setText(goodsDetail.getProductName());
        // Wraps the spec chips into rows and turns off vertical scrolling, so the list sizes to
        // its content inside the page.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(flexboxLayoutManager);
        adapter = new SpecAdapter();
        recyclerView.setAdapter(adapter);
        // Tapping a chip replaces the selected SKU and recomputes the price, unit and quantity
        // limits.
        adapter.setOnItemClickListener(position -> {
            selectSku = adapter.getItem(position);
            showSelectData();
        });
        showLoadDialog();
        // Starts with courier delivery and no pickup address until hasShopAddress answers.
        pickType = 0;
        hasPickUpAddress = false;
        getP().productSkuList(goodsId);
        getP().shopAddress(goodsDetail.getMchtId());
    }

    @OnClick(R.id.tv_begin_time)
    public void beginTime() {
        if (!ButtonUtils.isFastDoubleClick()) {
            Calendar startDate = Calendar.getInstance();
            startDate.add(Calendar.DAY_OF_MONTH, 1);

            Calendar endDate = null;
            if (endTime != null) {
                endDate = Calendar.getInstance();
                endDate.setTimeInMillis(endTime.getTime());
            }
            if (endDate != null) {
                if (endDate.getTimeInMillis() - startDate.getTimeInMillis() < 60 * 60 * 1000) {
                    toast(R.string.start_date_no_later_end_date);
                    return;
                }
            }
            TimePickerView pickerView = new TimePickerBuilder(context, (date, v) -> {
                this.beginTime = date;
                // For hourly products the text uses "HH:00", so minutes always read 00; settle()
                // later appends the seconds to this text.
                tvBeginTime.setText(DateUtil.formatDate(date, goodsDetail.getTimeType() == 1 ? "yyyy-MM-dd HH:00" : "yyyy-MM-dd"));
                canSettle();
            })
                    .setType(new boolean[]{true, true, true, goodsDetail.getTimeType() == 1, false, false})
                    .setRangDate(startDate, endDate)
                    .setCancelColor(getResources().getColor(R.color.color_999999))
                    .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                    .setTitleText(getString(R.string.start_rent_time))
                    .build();
            pickerView.show();
        }
    }

    @OnClick(R.id.tv_end_time)
    public void endTime() {
        // The earliest end is the begin time (or now, if none is set) plus the minimum length.
        // Inside the year, season and month branches timeType is not 1, so the ternaries pick 359,
        // 89 and 29 days per unit. For example, a monthly product with minCount 2 adds 58 days.
        if (!ButtonUtils.isFastDoubleClick()) {
            Calendar startDate = Calendar.getInstance();
            if (beginTime != null) {
                startDate.setTimeInMillis(beginTime.getTime());
            }
            if (goodsDetail.getTimeType() == 5) {//年
                startDate.add(Calendar.DAY_OF_MONTH, goodsDetail.getTimeType() == 1 ? minCount * 360 : minCount * 359);
            } else if (goodsDetail.getTimeType() == 4) {//季
                startDate.add(Calendar.DAY_OF_MONTH, goodsDetail.getTimeType() == 1 ? minCount * 90 : minCount * 89);
            } else if (goodsDetail.getTimeType() == 3) {//月
                startDate.add(Calendar.DAY_OF_MONTH, goodsDetail.getTimeType() == 1 ? minCount * 30 : minCount * 29);
            } else if (goodsDetail.getTimeType() == 2) {//日
                startDate.add(Calendar.DAY_OF_MONTH, minCount);
            } else if (goodsDetail.getTimeType() == 1) {//小时
                // Hourly products add minCount hours instead of days.
                startDate.add(Calendar.HOUR, minCount);
            }

            TimePickerView pickerView = new TimePickerBuilder(context, (date, v) -> {
                this.endTime = date;
                tvEndTime.setText(DateUtil.formatDate(date, goodsDetail.getTimeType() == 1 ? "yyyy-MM-dd HH:00" : "yyyy-MM-dd"));
                canSettle();
            })
                    .setType(new boolean[]{true, true, true, goodsDetail.getTimeType() == 1, false, false})
                    .setRangDate(startDate, null)
                    .setCancelColor(getResources().getColor(R.color.color_999999))
                    .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                    .setTitleText(getString(R.string.end_time))
                    .build();
            pickerView.show();
        }
    }

    @OnClick(R.id.tv_reduce)
    public void reduce() {
        // Reads the count from tvNum. Reduce is disabled once the count reaches 1, so stepping
        // from 2 to 1 turns the button off.
        int num = Integer.parseInt(tvNum.getText().toString()) - 1;
        tvNum.setText(String.valueOf(num));
        tvReduce.setEnabled(num > minNum && num > 1);
        tvAdd.setEnabled(true);
    }

    @OnClick(R.id.tv_add)
    public void add() {
        int num = Integer.parseInt(tvNum.getText().toString()) + 1;
        tvNum.setText(String.valueOf(num));
        tvReduce.setEnabled(true);
        // Add is disabled when the count reaches the stock. With stock 3, stepping from 2 to 3
        // turns it off.
        tvAdd.setEnabled(num < maxNum);
    }

    @OnClick(R.id.tv_pick_type)
    public void pickType() {
        if (!ButtonUtils.isFastDoubleClick()) {
            // Index 0 is always courier delivery. Index 1, self-pickup, appears only when the
            // merchant has an address, so the picked index matches the pickType codes.
            List<String> optionsItems = new ArrayList<>();
            optionsItems.add(getString(R.string.express));
            if (hasPickUpAddress) {
                optionsItems.add(getString(R.string.self_raising));
            }
            OptionsPickerView typePicker = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
                pickType = options1;
                tvPickType.setText(optionsItems.get(options1));
            })
                    .setCancelColor(getResources().getColor(R.color.color_333))
                    .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                    .setTitleText(getString(R.string.pick_way))
                    .setSelectOptions(pickType)
                    .build();
            typePicker.setPicker(optionsItems);
            typePicker.show();
        }
    }

    @OnClick(R.id.btn_settle)
    public void settle() {
        if (!ButtonUtils.isFastDoubleClick()) {
            // Repeats the minimum-length arithmetic from endTime(), because the begin time can
            // change after the end was picked. For example, a daily product with minCount 3 needs
            // the end at least three days after the begin.
            Calendar startDate = Calendar.getInstance();
            startDate.setTime(beginTime);
            if (goodsDetail.getTimeType() == 5) {//年
                startDate.add(Calendar.DAY_OF_MONTH, goodsDetail.getTimeType() == 1 ? minCount * 360 : minCount * 359);
                if (endTime.getTime() < startDate.getTimeInMillis()) {
                    toast(R.string.minimum_rental_time_not_reached);
                    return;
                }
            } else if (goodsDetail.getTimeType() == 4) {//季
                startDate.add(Calendar.DAY_OF_MONTH, goodsDetail.getTimeType() == 1 ? minCount * 90 : minCount * 89);
                if (endTime.getTime() < startDate.getTimeInMillis()) {
                    toast(R.string.minimum_rental_time_not_reached);
                    return;
                }
            } else if (goodsDetail.getTimeType() == 3) {//月
                startDate.add(Calendar.DAY_OF_MONTH, goodsDetail.getTimeType() == 1 ? minCount * 30 : minCount * 29);
                if (endTime.getTime() < startDate.getTimeInMillis()) {
                    toast(R.string.minimum_rental_time_not_reached);
                    return;
                }
            } else if (goodsDetail.getTimeType() == 2) {//日
                startDate.add(Calendar.DAY_OF_MONTH, minCount);
                if (endTime.getTime() < startDate.getTimeInMillis()) {
                    toast(R.string.minimum_rental_time_not_reached);
                    return;
                }
            } else if (goodsDetail.getTimeType() == 1) {//小时
                startDate.add(Calendar.HOUR, minCount);
                if (endTime.getTime() < startDate.getTimeInMillis()) {
                    toast(R.string.minimum_rental_time_not_reached);
                    return;
                }
            }

            Map<String, Object> params = new HashMap<>();
            params.put("productId", goodsId);
            params.put("skuId", selectSku.getId());
            // Quantity is sent as the text in tvNum.
            params.put("quantity", tvNum.getText().toString());
            // Hourly texts end in "HH:00", so ":00" completes the seconds. Date-only texts get a
            // time of day added: " 00:00:00" for the begin and " 24:00:00" for the end.
            params.put("beginTime", tvBeginTime.getText().toString() + (goodsDetail.getTimeType() == 1 ? ":00" : " 00:00:00"));
            params.put("endTime", tvEndTime.getText().toString() + (goodsDetail.getTimeType() == 1 ? ":00" : " 24:00:00"));
            params.put("pickUpType", pickType);
            params.put("mchtId", goodsDetail.getMchtId());
            SureRentActivity.instance(context, params);
            // Closes this screen after handing the parameters on.
            finish();
        }
    }

    private void canSettle() {
        btnSettle.setEnabled(beginTime != null && endTime != null && selectSku != null);
    }

    private void showSelectData() {
        // Uses only the first wholesale entry, which also supplies the unit shown next to the
        // price.
        List<SkuWholesaleModel> optionalWholesaleList = selectSku.getProductSkuWholesalePriceDTOList();
        SkuWholesaleModel wholesaleCount = optionalWholesaleList.get(0);
        this.minNum = 1;
        this.minCount = wholesaleCount.getNum();
        this.maxNum = selectSku.getStock();
        // The current count is read before the SKU's limits are applied.
        int currentNum = Integer.parseInt(tvNum.getText().toString());
        ImageUtil.showImage(context, selectSku.getPic(), ivImg);
        tvPrice.setText(getString(R.string.show_money, selectSku.getFinalPrice()));
        tvUnit.setText(getShowUnit(wholesaleCount.getTimeType()));
        tvSpec.setText(getString(R.string.show_select_spec, selectSku.getAttributeValue()));
        // A count below 1 is shown as 1.
        if (currentNum < minNum) {
            tvNum.setText(String.valueOf(minNum));
        }
        // Clamps the count to the new SKU's stock. With a count of 5 and stock of 3 it becomes 3
        // and add is disabled.
        if (currentNum > maxNum) {
            currentNum = maxNum;
            tvNum.setText(String.valueOf(currentNum));
        }
        tvReduce.setEnabled(currentNum > minNum && currentNum > 1);
        tvAdd.setEnabled(currentNum < maxNum);
        canSettle();
    }

    /**
     * Maps timeType 1 to 5 to hour, day, month, season and year labels; any other type gives an
     * empty label.
     */
    private String getShowUnit(int type) {
        String result = "";
        switch (type) {
            case 1:
                result = getString(R.string.show_hour_unit);
                break;
            case 2:
                result = getString(R.string.show_day_unit);
                break;
            case 3:
                result = getString(R.string.show_month_unit);
                break;
            case 4:
                result = getString(R.string.show_season_unit);
                break;
            case 5:
                result = getString(R.string.show_year_unit);
                break;
        }
        return result;
    }

    public void showSpec(List<GoodsSkuModel> data) {
        // Preselects the first SKU. A null or empty list only shows a toast and leaves settle
        // disabled.
        if (data != null && data.size() > 0) {
            selectSku = data.get(0);
            adapter.setData(data);
            showSelectData();
        } else {
            toast(R.string.data_lose);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_now_rent;
    }

    public void hasShopAddress(CompanyAddressModel data) {
        // An address with id 0 counts as no pickup address.
        if (data != null && data.getId() != 0) {
            hasPickUpAddress = true;
        } else {
            hasPickUpAddress = false;
        }
    }
}
