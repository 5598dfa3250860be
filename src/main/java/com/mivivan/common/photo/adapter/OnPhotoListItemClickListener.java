/*
 * Called when a grid cell is tapped, with its photo and its position from the last bind.
 */
package com.mivivan.common.photo.adapter;

import com.mivivan.common.photo.bean.PhotoBean;

public interface OnPhotoListItemClickListener {

    void onPhotoListItemClick(PhotoBean clickPhotoBean, int photoPosition);

}
