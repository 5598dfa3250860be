/*
 * Holds one delivery address, whether read or being edited. Most fields have setters, so an
 * instance can be built up field by field. Location is stored as province, city and area id and
 * name pairs. showAddress has only a getter, so only deserialization or reflection fills it. Being
 * Serializable lets a whole address go into intent extras or a cache.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class AddressModel implements Serializable {

    /**
     * id has no setter, so an address built in code keeps 0 until deserialization supplies one.
     */
    private long id;
    /**
     * memberId and deleteStatus can be set but cannot be read back through this class.
     */
    private long memberId;
    private String recName;
    private String recPhone;
    private long provinceId;
    private String provinceName;
    private long cityId;
    private String cityName;
    private long areaId;
    private String areaName;
    private String addressDetail;
    /**
     * defaultFlag and deleteStatus are plain ints, and this class gives no meaning to their
     * values.
     */
    private int defaultFlag;
    private int deleteStatus;
    private String showAddress;

    public long getId() {
        return id;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getRecName() {
        return recName;
    }

    public void setRecName(String recName) {
        this.recName = recName;
    }

    public String getRecPhone() {
        return recPhone;
    }

    public void setRecPhone(String recPhone) {
        this.recPhone = recPhone;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(int defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public String getShowAddress() {
        return showAddress;
    }
}
