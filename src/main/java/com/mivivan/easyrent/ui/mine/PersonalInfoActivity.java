/*
 * Loads the member through PersonalInfoPresent and shows the avatar, nickname, gender, area and
 * phone. The user can change the nickname, gender and area and save them. Picker choices are
 * written straight into the held UserModel, and save sends that whole object after setting the
 * trimmed nickname. The area list is fetched on the first area tap, turned into three
 * index-aligned levels and reused on later taps. Every tap handler returns early while no user has
 * been loaded.
 */
package com.mivivan.easyrent.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.AreaModel;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.ui.mine.present.PersonalInfoPresent;
import com.mivivan.easyrent.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Personal info: shows the member and saves the nickname, gender and area chosen here.
 */
public class PersonalInfoActivity extends BaseReturnActivity<PersonalInfoPresent> {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Holds whatever showUser received, even null; gender, area and save all return early while it
     * is null.
     */
    UserModel user;

    /**
     * The flat area list (areaType "1" province, "2" city, "3" district), and the three
     * index-aligned levels the picker shows.
     */
    List<AreaModel> areaData;
    List<AreaModel> provinceData;
    List<List<AreaModel>> cityData;
    List<List<List<AreaModel>>> regionData;

    public static void instance(Context context) {
        context.startActivity(new Intent(context, PersonalInfoActivity.class));
    }

    @Override
    public PersonalInfoPresent newP() {
        return new PersonalInfoPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.personal_info);
        showLoadDialog();
        getP().userInfo();
    }

    public void showUser(UserModel user) {
        // Assigned before the null check, so a null result also replaces any earlier user.
        this.user = user;
        if (user == null) return;
        ImageUtil.showCircleAvatar(context, user.getHeadPic(), ivAvatar);
        etNickName.setText(user.getNickName());
        tvGender.setText(getGenderText(user.getGender()));
        showArea();
        tvPhone.setText(StringUtils.showPhone(user.getPhone()));
    }

    /**
     * 1 and 2 map to the two labels; any other value, such as 0, shows empty text.
     */
    private String getGenderText(int gender) {
        if (gender == 1) return getString(R.string.male);
        if (gender == 2) return getString(R.string.female);
        return "";
    }

    /**
     * Names are joined with no separator and empty ones are skipped. For example, province "A", an
     * empty city and area "C" show "AC".
     */
    private void showArea() {
        StringBuilder area = new StringBuilder();
        if (StringUtils.isNotEmpty(user.getProvinceName())) area.append(user.getProvinceName());
        if (StringUtils.isNotEmpty(user.getCityName())) area.append(user.getCityName());
        if (StringUtils.isNotEmpty(user.getAreaName())) area.append(user.getAreaName());
        tvArea.setText(area.toString());
    }

    @OnClick(R.id.tv_gender)
    public void gender() {
        if (ButtonUtils.isFastDoubleClick() || user == null) return;
        hideKeyboard(etNickName);
        List<String> genders = new ArrayList<>();
        genders.add(getString(R.string.male));
        genders.add(getString(R.string.female));
        // Position 0 saves gender 1 and position 1 saves gender 2. The picker opens on the second
        // entry only for gender 2, so an unset gender starts on the first.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                user.setGender(options1 + 1);
                tvGender.setText(genders.get(options1));
            }
        })
                .setCancelColor(getResources().getColor(R.color.color_333))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setTitleText(getString(R.string.gender))
                .setSelectOptions(user.getGender() == 2 ? 1 : 0)
                .build();
        pvOptions.setPicker(genders);
        pvOptions.show();
    }

    @OnClick(R.id.tv_area)
    public void area() {
        if (ButtonUtils.isFastDoubleClick() || user == null) return;
        // The area list is loaded on the first tap; showAreaList then opens the picker.
        if (areaData == null) {
            showLoadDialog();
            getP().areaList();
        } else {
            // Later taps reuse the parsed lists without a new request.
            showSelectArea();
        }
    }

    public void showAreaList(List<AreaModel> list) {
        // A null list leaves areaData null, so the next tap asks for the list again.
        if (list == null) return;
        areaData = list;
        parseAreaData();
        showSelectArea();
    }

    /**
     * A province without cities stands in as its own city, and a city without districts as its
     * own district, so every picker column has an entry.
     */
    private void parseAreaData() {
        // Rebuilt from scratch on each call. Each province index i lines up with cityData.get(i)
        // and regionData.get(i), which the three-level picker needs.
        provinceData = new ArrayList<>();
        cityData = new ArrayList<>();
        regionData = new ArrayList<>();
        for (AreaModel item : areaData) {
            // Provinces keep the order they have in the flat list.
            if ("1".equals(item.getAreaType())) provinceData.add(item);
        }
        for (AreaModel province : provinceData) {
            List<AreaModel> cities = children(province, "2");
            List<List<AreaModel>> regions = new ArrayList<>();
            for (AreaModel city : cities) {
                regions.add(children(city, "3"));
            }
            cityData.add(cities);
            regionData.add(regions);
        }
    }

    /**
     * Scans the whole flat list for each parent, matching areaType and parentId. For example, a
     * city with no type "3" children yields a list holding just that city, so the third column
     * repeats the city.
     */
    private List<AreaModel> children(AreaModel parent, String areaType) {
        List<AreaModel> list = new ArrayList<>();
        for (AreaModel item : areaData) {
            if (areaType.equals(item.getAreaType()) && item.getParentId() == parent.getId()) list.add(item);
        }
        if (list.isEmpty()) list.add(parent);
        return list;
    }

    private void showSelectArea() {
        // An area list with no type "1" entries opens no picker.
        if (provinceData.isEmpty()) return;
        hideKeyboard(etNickName);
        // options1, options2 and options3 index the three aligned lists. Where a level stood in
        // for its parent, the same entry's id and name go into more than one of province, city and
        // area.
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                AreaModel province = provinceData.get(options1);
                AreaModel city = cityData.get(options1).get(options2);
                AreaModel region = regionData.get(options1).get(options2).get(options3);
                user.setProvinceId(province.getId());
                user.setProvinceName(province.getAreaName());
                user.setCityId(city.getId());
                user.setCityName(city.getAreaName());
                user.setAreaId(region.getId());
                user.setAreaName(region.getAreaName());
                // Only the held user and the label change here; nothing is sent until save.
                showArea();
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

    @OnClick(R.id.btn_save)
    public void save() {
        if (ButtonUtils.isFastDoubleClick() || user == null) return;
        String nickName = etNickName.getText().toString().trim();
        // A blank nickname shows the field's hint as the message and saves nothing.
        if (nickName.isEmpty()) {
            toast(etNickName.getHint().toString());
            return;
        }
        user.setNickName(nickName);
        showLoadDialog();
        getP().updateUserInfo(user);
    }

    /**
     * Shows the saved message and closes the screen.
     */
    public void updateSuccess() {
        toast(R.string.save_success);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }
}
