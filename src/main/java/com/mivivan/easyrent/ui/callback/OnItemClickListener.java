/*
 * Single callback that gives the adapter position of a tapped list item.
 */
package com.mivivan.easyrent.ui.callback;

public interface OnItemClickListener {

    void onItemClick(int position);
}
