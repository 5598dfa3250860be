/*
 * One batch of CheerUpItemModel entries plus a total count; nothing here ties total to the size of
 * the list.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.List;

public class CheerUpListModel implements Serializable {

    private List<CheerUpItemModel> list;
    private int total;

    public List<CheerUpItemModel> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
