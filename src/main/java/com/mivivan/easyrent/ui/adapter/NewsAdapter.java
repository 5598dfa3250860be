/*
 * Binds news items to rows showing the title, date, image, visit count and like count, and opens
 * the article's detail screen when a row is tapped.
 */
package com.mivivan.easyrent.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.NewsModel;
import com.mivivan.easyrent.ui.news.NewsDetailsActivity;
import com.mivivan.easyrent.utils.ImageUtil;

public class NewsAdapter extends QuickAdapter<NewsModel> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_news;
    }

    @Override
    public void convert(@NonNull VH vh, NewsModel data, int position) {
        // Only the first row shows the divider. Every other row hides it, so a recycled view gets
        // the right state on every bind.
        vh.getView(R.id.v_divider).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        vh.setText(R.id.tv_name, data.getTitle());
        vh.setText(R.id.tv_time, data.getCreateDate());
        ImageUtil.showImage(vh.itemView.getContext(), data.getImage(), (ImageView) vh.getView(R.id.iv_img));

        vh.setText(R.id.tv_look, String.valueOf(data.getVisitNum()));
        vh.setText(R.id.tv_praise, String.valueOf(data.getFabulousNum()));
        vh.itemView.setOnClickListener(view -> NewsDetailsActivity.instance(view.getContext(), data.getId()));

    }

}
