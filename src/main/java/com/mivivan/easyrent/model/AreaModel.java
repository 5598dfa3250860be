/*
 * Area entry with its own id, its parent's id, a name and a type code; only id and name can be
 * changed after creation.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

/**
 * Area picked in the province/city/region pickers; areaType "1" province, "2" city, "3" region.
 */
public class AreaModel implements Serializable {

    private long id;
    private long parentId;
    private String areaName;
    private String areaType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getParentId() {
        return parentId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaType() {
        return areaType;
    }

    /**
     * Returns the bare name, so any list or picker that renders items with toString shows just the
     * area name; a null name gives null.
     */
    @Override
    public String toString() {
        return areaName;
    }
}
