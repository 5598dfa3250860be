/*
 * Holds two lists of names, one for products and one for videos, each returned as held rather than
 * copied.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.List;

public class TaskParamModel implements Serializable {

    private List<String> productNames;
    private List<String> videoNames;

    public List<String> getProductNames() {
        return productNames;
    }

    public List<String> getVideoNames() {
        return videoNames;
    }
}
