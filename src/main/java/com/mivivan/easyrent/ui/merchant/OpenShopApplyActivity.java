/*
 * Collects a merchant's shop application and submits it through OpenShopApplyPresent.freeOpenShop.
 * The application holds a shop name, one of three shop types, a province/city/district location,
 * the legal person's name, ID number and address, and photos of both ID card sides. The flat area
 * list comes from the ACache entry "areaData" or, failing that, from the presenter, whose result
 * arrives in showAreaList. parseAreaData turns that list into three index-aligned lists for the
 * cascading picker. Every text change, photo upload and agreement toggle re-runs canSubmit, which
 * enables the submit button only when all inputs are present, and position tells the shared photo
 * flow which ID side the next upload fills.
 */
package com.mivivan.easyrent.ui.merchant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivivan.common.photo.PhotoChooseManager;
import com.mivivan.common.thread.ThreadManager;
import com.mivivan.common.thread.priority.NamedRunnable;
import com.mivivan.common.utils.ACache;
import com.mivivan.common.utils.ArrayUtils;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.ContextUtils;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.AreaModel;
import com.mivivan.easyrent.ui.common.AlbumListActivity;
import com.mivivan.easyrent.ui.merchant.present.OpenShopApplyPresent;
import com.mivivan.easyrent.ui.shop.DepositPaymentActivity;
import com.mivivan.easyrent.utils.ImageUtil;
import com.mivivan.easyrent.utils.UploadHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenShopApplyActivity extends BaseReturnActivity<OpenShopApplyPresent> implements PhotoChooseManager.OnPhotoChooseCallBack {
    /**
     * Request code for the album screen started in onUsingPhoto; onActivityResult uses it to tell
     * album results apart from those forwarded to photoChooseManager.
     */
    private final static int REQUEST_CODE_CHOOSE_PHOTO = 0x31;

    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.tv_location_city)
    TextView tvLocationCity;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_identify_number)
    EditText etIdentifyNumber;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.iv_backdrop)
    ImageView ivBackdrop;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.btn_open)
    Button btnOpen;

    PhotoChooseManager photoChooseManager;
    /**
     * Which ID side the next uploaded photo fills: 1 for the back, anything else for the front.
     * front() and backdrop() set it before the chooser opens, and uploadImage reads it.
     */
    int position;

    /**
     * Flat area list as received or cached; it stays null until loaded, and locationCity uses that
     * null to decide whether to load first.
     */
    List<AreaModel> areaData;
    List<AreaModel> provinceData;
    /**
     * cityData.get(p) holds the cities of provinceData.get(p), and regionData.get(p).get(c) holds
     * the districts of that city, so one index triple from the picker addresses all three lists.
     */
    List<List<AreaModel>> cityData;
    List<List<List<AreaModel>>> regionData;

    AreaModel province;
    AreaModel city;
    AreaModel region;
    /**
     * Picker index of the shop type, in the order of dataList in shopType(): 0 sale, 1 rent, 2
     * both; it is submitted as shopType + 1.
     */
    int shopType;

    String frontUrl;
    String backdropUrl;

    /**
     * Starts this screen from any context; no extras are passed.
     */
    public static void instance(Context context) {
        Intent intent = new Intent(context, OpenShopApplyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public OpenShopApplyPresent newP() {
        return new OpenShopApplyPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Each edit in these four text fields re-evaluates whether the submit button can be
        // enabled.
        etShopName.addTextChangedListener(textWatcher);
        etRealName.addTextChangedListener(textWatcher);
        etIdentifyNumber.addTextChangedListener(textWatcher);
        etAddress.addTextChangedListener(textWatcher);
        // The agreement starts selected, so it does not block submission until the user clears it.
        tvCheck.setSelected(true);

        String areaStr = ACache.get(context).getAsString("areaData");
        // A cached list is decoded and parsed on a ThreadManager worker, keeping the JSON work and
        // the nested loops of parseAreaData off the UI thread. With no cache the list is requested
        // from the presenter, and showAreaList handles the reply.
        if (StringUtils.isNotEmpty(areaStr)) {
            ThreadManager.execute(new NamedRunnable("handleArea") {
                @Override
                public void execute() {
                    // Held until the lists are built, so a tap on the area row waits for them.
                    synchronized (OpenShopApplyActivity.this) {
                        areaData = new Gson().fromJson(areaStr, new TypeToken<List<AreaModel>>() {
                        }.getType());
                        parseAreaData();
                    }
                }
            });
        } else {
            showLoadDialog();
            getP().areaList();
        }
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            canSubmit();
        }
    };

    /**
     * Each condition is a non-empty check. For example, with every text filled and only
     * backdropUrl still null, the button stays disabled until the back photo upload sets it.
     * tvShopType and tvLocationCity get text only from their pickers' selection callbacks.
     */
    private void canSubmit() {
        btnOpen.setEnabled(etShopName.getText().toString().length() > 0
                && tvShopType.getText().toString().length() > 0
                && tvLocationCity.getText().toString().length() > 0
                && etRealName.getText().toString().length() > 0
                && etIdentifyNumber.getText().toString().length() > 0
                && etAddress.getText().toString().length() > 0
                && StringUtils.isNotEmpty(frontUrl)
                && StringUtils.isNotEmpty(backdropUrl)
                && tvCheck.isSelected());
    }

    /**
     * Builds three levels by areaType: "1" provinces, "2" cities matched to a province by
     * parentId, "3" districts matched to a city. Each level rescans the whole list, so cost grows
     * with provinces times entries plus cities times entries.
     */
    private void parseAreaData() {
        if (areaData == null) {
            return;
        }
        provinceData = new ArrayList<>();
        cityData = new ArrayList<>();
        regionData = new ArrayList<>();

        for (AreaModel item : areaData) {
            if ("1".equals(item.getAreaType())) {
                provinceData.add(item);
            }
        }
        for (AreaModel province : provinceData) {
            List<AreaModel> item = new ArrayList<>();
            for (AreaModel city : areaData) {
                if ("2".equals(city.getAreaType()) && province.getId() == city.getParentId()) {
                    item.add(city);
                }
            }
            // A province with no type-2 children becomes its own only city, so every province
            // index has at least one city for the picker and for city.getId() in openShop.
            if (item.size() == 0) {
                item.add(province);
            }
            cityData.add(item);
        }
        for (List<AreaModel> list1 : cityData) {
            List<List<AreaModel>> temp = new ArrayList<>();
            for (AreaModel city : list1) {
                List<AreaModel> item1 = new ArrayList<>();
                for (AreaModel region : areaData) {
                    // Entries named 市辖区 are never offered as districts.
                    if ("市辖区".equals(region.getAreaName()))
                        continue;
                    if ("3".equals(region.getAreaType()) && city.getId() == region.getParentId()) {
                        item1.add(region);
                    }
                }
                // The same fallback one level down: a city without districts stands in as its own
                // district, so region is always set after a selection. Example: a province with no
                // cities appears in the picker as province, province, province.
                if (item1.size() == 0) {
                    item1.add(city);
                }
                temp.add(item1);
            }
            regionData.add(temp);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album picks return their paths in Intent.EXTRA_TEXT, and only the first path is used,
        // matching the limit of one photo set in onUsingPhoto. Any other successful result goes to
        // photoChooseManager, and results that are not OK are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            if (data != null) {
                String[] paths = data.getStringArrayExtra(Intent.EXTRA_TEXT);
                if (ArrayUtils.isNotEmpty(paths)) {
                    uploadImage(paths[0]);
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            if (photoChooseManager != null) {
                photoChooseManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Returns early when ContextUtils reports this activity invalid, so the permission result
        // is not passed on for a screen that is gone.
        if (!ContextUtils.isContextValid(this)) {
            return;
        }
        if (photoChooseManager != null) {
            photoChooseManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * A path delivered through this callback is uploaded the same way as an album pick.
     */
    @Override
    public void onPhotograph(String path) {
        uploadImage(path);
    }

    /**
     * Opens the album limited to one photo; the pick comes back through onActivityResult with
     * REQUEST_CODE_CHOOSE_PHOTO.
     */
    @Override
    public void onUsingPhoto() {
        Intent intent = new Intent(context, AlbumListActivity.class);
        intent.putExtra("EXTRA_PHOTO_MAX_NUM", 1); // 1张
        intent.putExtra("EXTRA_EXIT_BY_ACTIVITY_FINISH", true); // 退出后销毁activity

        startActivityForResult(intent, REQUEST_CODE_CHOOSE_PHOTO);
    }

    private void uploadImage(String path) {
        // The URL returned by UploadHelper.uploadImage is stored for the side chosen by position
        // and shown in that side's preview. canSubmit then re-runs, because both URLs are required
        // inputs.
        String url = UploadHelper.uploadImage(path);
        if (position == 1) {
            // 背面
            backdropUrl = url;
            ImageUtil.showImage(context, backdropUrl, ivBackdrop);
        } else {
            // 正面
            frontUrl = url;
            ImageUtil.showImage(context, frontUrl, ivFront);
        }
        canSubmit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_shop_apply;
    }

    @OnClick(R.id.ll_shop_type)
    public void shopType() {
        // Repeated fast taps are ignored, and the keyboard is hidden so it does not cover the
        // picker.
        if (ButtonUtils.isFastDoubleClick(R.id.ll_shop_type)) return;
        hideKeyboard(tvShopType);
        List<String> dataList = new ArrayList<>();
        dataList.add(getString(R.string.sale));
        dataList.add(getString(R.string.rent));
        dataList.add(getString(R.string.sale_and_rent));
        // The picker reopens at the previous choice through setSelectOptions(shopType). For
        // example, choosing "rent" stores index 1, shows its label, and is later sent as type 2.
        OptionsPickerView pickerView = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
            shopType = options1;
            tvShopType.setText(dataList.get(options1));
        })
                .setCancelColor(getResources().getColor(R.color.color_333))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setTitleText(getString(R.string.select_sort))
                .setSelectOptions(shopType)
                .build();
        pickerView.setPicker(dataList);
        pickerView.show();
    }

    @OnClick(R.id.ll_location_city)
    public synchronized void locationCity() {
        if (ButtonUtils.isFastDoubleClick(R.id.ll_location_city)) return;
        // Without area data a tap only starts loading; showAreaList does not open the picker, so
        // the user taps again once the list has arrived.
        if (areaData == null) {
            showLoadDialog();
            getP().areaList();
        } else {
            showSelectArea();
        }
    }

    @OnClick(R.id.iv_front)
    public void front() {
        if (ButtonUtils.isFastDoubleClick()) return;
        // position is set before the chooser opens so the upload that follows fills the front
        // image. photoChooseManager is created once, on first use, and shared with backdrop().
        position = 0;
        if (photoChooseManager == null) {
            photoChooseManager = new PhotoChooseManager(this);
            photoChooseManager.setOnPhotoChooseCallBack(this);
        }
        photoChooseManager.showPhotoChooseDialogFragment();
    }

    @OnClick(R.id.iv_backdrop)
    public void backdrop() {
        if (ButtonUtils.isFastDoubleClick()) return;
        position = 1;
        if (photoChooseManager == null) {
            photoChooseManager = new PhotoChooseManager(this);
            photoChooseManager.setOnPhotoChooseCallBack(this);
        }
        photoChooseManager.showPhotoChooseDialogFragment();
    }

    @OnClick(R.id.tv_check)
    public void checkAgreement() {
        // Toggles the agreement and re-checks submission, since the button depends on this state.
        tvCheck.setSelected(!tvCheck.isSelected());
        canSubmit();
    }

    /**
     * The button is enabled only after canSubmit passes, and that needs the location text, which
     * showSelectArea sets together with province, city and region. type is shopType + 1, so index
     * 2 is sent as 3.
     */
    @OnClick(R.id.btn_open)
    public void openShop() {
        if (ButtonUtils.isFastDoubleClick(R.id.btn_open)) return;
        Map<String, Object> params = new HashMap<>();
        params.put("enterpriseName", etShopName.getText().toString());
        params.put("type", shopType + 1);
        params.put("provinceId", province.getId());
        params.put("cityId", city.getId());
        params.put("areaId", region.getId());
        params.put("legalPersonName", etRealName.getText().toString());
        params.put("legalPersonIdCard", etIdentifyNumber.getText().toString());
        params.put("legalIdCardAddress", etAddress.getText().toString());
        params.put("legalIdCardPositive", frontUrl);
        params.put("legalIdCardBack", backdropUrl);

        showLoadDialog();
        getP().freeOpenShop(params);
    }

    private void showSelectArea() {
        hideKeyboard(tvLocationCity);
        // options1, options2 and options3 index provinceData, cityData and regionData in step, and
        // the fallbacks in parseAreaData keep every nested list non-empty. The label joins the
        // three names with no separator, so a province standing in for its own city shows its name
        // repeated.
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                province = provinceData.get(options1);
                city = cityData.get(options1).get(options2);
                region = regionData.get(options1).get(options2).get(options3);
                tvLocationCity.setText(province.getAreaName() + city.getAreaName() + region.getAreaName());
            }
        })
                .setTitleText(getString(R.string.location_area))
                .setTitleColor(getResources().getColor(R.color.color_999999))
                .setCancelColor(getResources().getColor(R.color.color_333333))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .build();
        pickerView.setPicker(provinceData, cityData, regionData);
        pickerView.show();
    }

    /**
     * Receives a freshly loaded list and parses it on the calling thread. It then caches the list
     * as JSON under "areaData", so later visits take the cached branch of initData.
     */
    public void showAreaList(List<AreaModel> list) {
        areaData = list;
        parseAreaData();
        ACache.get(context).put("areaData", new Gson().toJson(areaData));
    }

    /**
     * Shows a confirmation, opens the shop deposit payment and closes this screen.
     */
    public void submitSuccess() {
        toast(R.string.submit_success);
        DepositPaymentActivity.instance(context);
        finish();
    }
}
