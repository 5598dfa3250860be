/*
 * Describes an available app version: a version string, an int updateType code, a url and remarks
 * text, all read-only.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class VersionBean implements Serializable {

    private String versionNumber;
    private int updateType;
    private String url;
    private String remarks;

    public String getVersionNumber() {
        return versionNumber;
    }

    public int getUpdateType() {
        return updateType;
    }

    public String getUrl() {
        return url;
    }

    public String getRemarks() {
        return remarks;
    }
}
