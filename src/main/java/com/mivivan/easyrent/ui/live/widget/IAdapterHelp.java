/*
 * Contract for list-backed adapters that hold items of type T. LoadViewResultHelper reads getCount
 * to tell whether any data is already shown before it picks the empty or failed state.
 */
package com.mivivan.easyrent.ui.live.widget;

import java.util.List;

public interface IAdapterHelp<T> {
    public List<T> getData();

    /**
     * 清空数据
     */
    public void clear();

    /**
     * 移除数据
     *
     * @param index
     */
    public void removeData(int index);

    void addDataNotifyDataSetChanged(T data);

    void prependDataNotifyDataSetChanged(T data);

    void addDataNotifyDataSetChanged(int pos, T data);

    void addBatchDataNotifyDataSetChanged(List<T> data);

    void prependBatchDataNotifyDataSetChanged(List<T> data);

    void notifyDataSetChanged(List<T> data);

    int getCount();

    T getItem(int position);
}
