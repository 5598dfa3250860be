/*
 * Keeps the image view and the selection marker from item_photo_list, so binding does not repeat
 * the findViewById lookups for every cell.
 */
package com.mivivan.common.photo.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.common.R;

class PhotoListAdapterHolder extends RecyclerView.ViewHolder {

    ImageView mIvImg;
    View mViewChoice;

    PhotoListAdapterHolder(View itemView) {
        super(itemView);

        mIvImg = itemView.findViewById(R.id.trade_photo_list_item_img_iv);
        mViewChoice = itemView.findViewById(R.id.trade_photo_list_item_choice_iv);
    }

}
