/*
 * Serializable holder pairing an integer attribute type with a list of AttributeTypeModel entries;
 * it only stores and returns what it is given.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：商品属性
 */
public class AttributeGroupModel implements Serializable {
    //类型
    private int attributeType;

    //属性集合
    private List<AttributeTypeModel> groupList;

    public int getAttributeType() {
        return attributeType;
    }

    public void setAttributeType(int attributeType) {
        this.attributeType = attributeType;
    }

    public List<AttributeTypeModel> getGroupList() {
        return groupList;
    }

    /**
     * Keeps the list reference as passed, so later changes to that list show through getGroupList.
     */
    public void setGroupList(List<AttributeTypeModel> groupList) {
        this.groupList = groupList;
    }
}
