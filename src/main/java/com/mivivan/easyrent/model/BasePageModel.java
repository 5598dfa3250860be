package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.List;

/**
 * Paged payload: one page of items and the total count.
 */
public class BasePageModel<T> implements Serializable {

    private List<T> list;
    private int total;
    private int totalPage;

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
