/*
 * Feeds live-stream announcements into a VerticalBannerView. getView inflates an empty
 * item_home_live_announce view, and setItem fills that view with an announcement's notice text and
 * start time.
 */
package com.mivivan.easyrent.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.AnnounceModel;
import com.mivivan.easyrent.widget.BaseBannerAdapter;
import com.mivivan.easyrent.widget.VerticalBannerView;

import java.util.List;

public class HomeLiveAnnounceAdapter extends BaseBannerAdapter<AnnounceModel>{
    public HomeLiveAnnounceAdapter(List<AnnounceModel> dataList) {
        super(dataList);
    }

    @Override
    public View getView(VerticalBannerView verticalBannerView) {
        // Passing false attaches the inflated view without adding it to the banner. The banner's
        // own layout params still apply to it.
        return LayoutInflater.from(verticalBannerView.getContext()).inflate(R.layout.item_home_live_announce,verticalBannerView,false);
    }

    @Override
    public void setItem(View view, AnnounceModel entity) {
        TextView contentView = view.findViewById(R.id.tv_content);
        TextView dateView = view.findViewById(R.id.tv_date);
        contentView.setText(entity.getLiveNotice());
        // The start time is shown exactly as the model holds it, with no date formatting.
        dateView.setText(entity.getStartTime());
    }
}
