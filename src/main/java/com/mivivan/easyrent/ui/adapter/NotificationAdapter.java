/*
 * Shows each notification's date and title as plain text and renders its content into the content
 * view through the RichText library.
 */
package com.mivivan.easyrent.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.NotificationModel;
import com.zzhoujay.richtext.RichText;

public class NotificationAdapter extends QuickAdapter<NotificationModel> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_notification;
    }

    @Override
    public void convert(@NonNull VH vh, NotificationModel data, int position) {
        vh.setText(R.id.tv_time,data.getCreateDate());
        vh.setText(R.id.tv_title,data.getTitle());
        TextView tv_content = vh.getView(R.id.tv_content);
        RichText.from(data.getContent()).into(tv_content);
    }

}
