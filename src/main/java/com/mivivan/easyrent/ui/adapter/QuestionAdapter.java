package com.mivivan.easyrent.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.NewsModel;
import com.zzhoujay.richtext.RichText;

/**
 * Question list whose rows expand and collapse their rich-text answer on tap.
 */
public class QuestionAdapter extends QuickAdapter<NewsModel> {

    @Override
    public void convert(VH holder, NewsModel data, int position) {
        holder.setText(R.id.tv_name, data.getTitle());
        ImageView ivIndicator = holder.getView(R.id.iv_indicator);
        TextView tvContent = holder.getView(R.id.tv_content);
        // The content is bound on every bind even while collapsed, so expanding needs no further
        // loading.
        RichText.from(data.getContent()).into(tvContent);
        holder.itemView.setOnClickListener(v -> {
            if (ButtonUtils.isFastDoubleClick()) {
                return;
            }
            // The indicator's selected state is the only expand flag; as a view state it stays
            // with the recycled holder, not with the data item.
            ivIndicator.setSelected(!ivIndicator.isSelected());
            tvContent.setVisibility(ivIndicator.isSelected()?View.VISIBLE:View.GONE);
        });

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_question;
    }
}
