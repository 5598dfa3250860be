/*
 * Named group of AttributeModel pairs; getAttributeList returns the stored list itself, so changes
 * to it show in this object.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.List;

public class AttributeTypeModel implements Serializable {

    private String name;
    private List<AttributeModel> attributeList;

    public String getName() {
        return name;
    }

    public List<AttributeModel> getAttributeList() {
        return attributeList;
    }
}
