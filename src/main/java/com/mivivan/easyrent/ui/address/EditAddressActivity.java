/*
 * A form for creating a shipping address, or for editing one passed in the data extra, with a
 * three-level province, city and region picker. The area list is read from the ACache entry
 * areaData and parsed off the main thread; if no entry exists, it is requested from the presenter,
 * whose result arrives in showAreaList and is then cached. parseAreaData turns the flat list into
 * index-aligned lists for the picker. save checks the form, fills an AddressModel and passes it to
 * the presenter, which reports back through saveSuccess.
 */
package com.mivivan.easyrent.ui.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivivan.common.thread.ThreadManager;
import com.mivivan.common.thread.priority.NamedRunnable;
import com.mivivan.common.utils.ACache;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.AddressModel;
import com.mivivan.easyrent.model.AreaModel;
import com.mivivan.easyrent.ui.address.present.EditAddressPresent;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加/编辑收货地址
 */
public class EditAddressActivity extends BaseReturnActivity<EditAddressPresent> {

    @BindView(R.id.et_receiver)
    EditText etReceiver;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_template)
    EditText etTemplate;
    @BindView(R.id.sv_default)
    Switch svDefault;

    /**
     * Null when adding. When editing, this is the model from the intent and save writes into it,
     * so any fields save does not set keep their loaded values.
     */
    AddressModel address;
    /**
     * Holds the flat area list; null means it has not been loaded yet, and selectArea then
     * requests it instead of opening the picker.
     */
    List<AreaModel> areaData;

    /**
     * Aligned by index: cityData.get(i) holds the cities of provinceData.get(i), and
     * regionData.get(i).get(j) holds the regions of cityData.get(i).get(j).
     */
    List<AreaModel> provinceData;
    List<List<AreaModel>> cityData;
    List<List<List<AreaModel>>> regionData;

    /**
     * The current selection, set as a group by setAddress or by the picker, so whenever province
     * is set the other two are set as well.
     */
    AreaModel province;
    AreaModel city;
    AreaModel region;

    public static void instance(Context context, AddressModel data){
        Intent intent = new Intent(context,EditAddressActivity.class);
        intent.putExtra("data",data);
        context.startActivity(intent);
    }

    @Override
    public EditAddressPresent newP() {
        return new EditAddressPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.new_address);

        address = (AddressModel)getIntent().getSerializableExtra("data");
        if(address != null){
            setNavTitle(R.string.edit_address);
            setAddress();
        }


        // If a cached list exists, parsing runs on a ThreadManager worker; otherwise a loading
        // dialog is shown and the presenter fetches the list.
        String areaStr = ACache.get(context).getAsString("areaData");
        if (StringUtils.isNotEmpty(areaStr)) {
             ThreadManager.execute(new NamedRunnable("handleArea") {
                @Override
                public void execute() {
                    // Held until the lists are built, so a tap on the area row waits for them.
                    synchronized (EditAddressActivity.this) {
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

    private void setAddress(){

        etReceiver.setText(address.getRecName());
        etReceiver.setSelection(etReceiver.getText().toString().length());
        etPhone.setText(address.getRecPhone());

        // These are rebuilt from the saved ids and names so that save works even if the picker is
        // never opened.
        province = new AreaModel();
        province.setAreaName(address.getProvinceName());
        province.setId(address.getProvinceId());

        city = new AreaModel();
        city.setAreaName(address.getCityName());
        city.setId(address.getCityId());

        region = new AreaModel();
        region.setAreaName(address.getAreaName());
        region.setId(address.getAreaId());

        tvArea.setText(address.getProvinceName() + address.getCityName() + address.getAreaName());

        etAddress.setText(address.getAddressDetail());

        // A defaultFlag of 1 turns the switch on; any other value leaves it off.
        svDefault.setChecked(address.getDefaultFlag() == 1);

    }

    private void parseAreaData() {
        if (areaData == null) return;

        provinceData = new ArrayList<>();
        cityData = new ArrayList<>();
        regionData = new ArrayList<>();

        // Area type 1 marks provinces, 2 cities and 3 regions, and children are matched by a
        // parentId equal to the parent's id. Each nested pass scans the whole list, so the cost
        // grows with the number of parents times the total number of areas.
        for (AreaModel area : areaData) {
            if ("1".equals(area.getAreaType())) {
                provinceData.add(area);
            }
        }

        for (AreaModel area : provinceData) {
            List<AreaModel> cityList = new ArrayList<>();

            for (AreaModel city : areaData) {
                if ("2".equals(city.getAreaType()) && area.getId() == city.getParentId()) {
                    cityList.add(city);
                }
            }

            // A province with no cities gets itself as its only city, so the picker's second
            // column is never empty. For example, province id 5 with no type-2 child yields the
            // city list containing only province 5.
            if (cityList.size() == 0) {
                cityList.add(area);
            }
            cityData.add(cityList);
        }

        for (List<AreaModel> aCityData : cityData) {
            List<List<AreaModel>> regionCity = new ArrayList<>();

            for (AreaModel city : aCityData) {

                List<AreaModel> regionList = new ArrayList<>();

                for (AreaModel region : areaData) {
                    // Entries with exactly this area name are left out of every region list.
                    if ("市辖区".equals(region.getAreaName())) continue;

                    if ("3".equals(region.getAreaType()) && city.getId() == region.getParentId()) {
                        regionList.add(region);
                    }
                }

                // The same fallback applies one level down: a city without regions becomes its own
                // region, so every regionData.get(i).get(j) has an entry at index 0.
                if (regionList.size() == 0) {
                    regionList.add(city);
                }
                regionCity.add(regionList);
            }

            regionData.add(regionCity);
        }
    }

    @OnClick(R.id.btn_save)
    public void save(){

        if(!ButtonUtils.isFastDoubleClick()){
            // Checks run in order (receiver, phone, address detail, area), and the first empty
            // field shows its own hint as the toast.
            if(etReceiver.getText().toString().isEmpty()){
                toast(etReceiver.getHint().toString());
                return;
            }
            if(etPhone.getText().toString().isEmpty()){
                toast(etPhone.getHint().toString());
                return;
            }

            if(etAddress.getText().toString().isEmpty()){
                toast(etAddress.getHint().toString());
                return;
            }

            if(province == null){
                toast(R.string.please_select_area);
                return;
            }

            if(etAddress.getText().toString().isEmpty()){
                toast(etAddress.getHint().toString());
                return;
            }

            // The edited model is reused when there is one; a new model is created only when
            // adding.
            if(address == null)
                address = new AddressModel();
            address.setRecName(etReceiver.getText().toString());
            address.setRecPhone(etPhone.getText().toString());
            address.setProvinceId(province.getId());
            address.setProvinceName(province.getAreaName());
            address.setCityId(city.getId());
            address.setCityName(city.getAreaName());
            address.setAreaId(region.getId());
            address.setAreaName(region.getAreaName());
            address.setAddressDetail(etAddress.getText().toString());
            address.setDefaultFlag(svDefault.isChecked() ? 1 : 0);
            address.setMemberId(SharePreferenceUtil.getLong(context, "id"));

            getP().editAddress(address);

        }

    }

    @OnClick(R.id.tv_area)
    public synchronized void selectArea(){
        // This also covers a tap while no list is held, such as when there is no cache and the
        // fetch has not returned yet, in which case the list is requested again.
        if(areaData == null){
            showLoadDialog();
            getP().areaList();
        } else {
            showSelectArea();
        }
    }

    private void showSelectArea(){

        hideKeyboard(tvArea);
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                province = provinceData.get(options1);
                // options1, option2 and options3 index the aligned lists, so the chosen path maps
                // directly to the three models.
                city = cityData.get(options1).get(option2);
                region = regionData.get(options1).get(option2).get(options3);

                tvArea.setText(province.getAreaName() + city.getAreaName() + region.getAreaName());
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
     * Closes the screen through onBackPressed once the presenter reports a successful save.
     */
    public void saveSuccess() {
        toast(R.string.save_success);
        onBackPressed();
    }

    /**
     * Parses on the calling thread, then stores the list as JSON under areaData, so the next time
     * this screen opens it takes the cached path.
     */
    public void showAreaList(List<AreaModel> areaData) {

        this.areaData = areaData;
        parseAreaData();

        ACache.get(context).put("areaData",new Gson().toJson(this.areaData));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_address;
    }
}
