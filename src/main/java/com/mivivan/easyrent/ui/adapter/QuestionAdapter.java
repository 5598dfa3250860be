/*
 * Shows a list of questions that can be expanded. Each row shows a title, and its content is
 * rendered through RichText. The content is visible only while the item is in expandedItems.
 * Tapping a row flips the indicator's selected state and adds the item to the set or removes it,
 * so the expanded state outlives view recycling.
 */
package com.mivivan.easyrent.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.NewsModel;
import com.zzhoujay.richtext.RichText;

public class QuestionAdapter extends QuickAdapter<NewsModel> {

    /**
     * The set compares items by object identity, not equals. Two NewsModel objects with equal
     * fields therefore expand separately, and a reloaded copy of an item starts out collapsed.
     */
    private final Set<NewsModel> expandedItems = Collections.newSetFromMap(new IdentityHashMap<>());

    @Override
    public void convert(VH holder, NewsModel data, int position) {
        holder.setText(R.id.tv_name, data.getTitle());
        ImageView ivIndicator = holder.getView(R.id.iv_indicator);
        TextView tvContent = holder.getView(R.id.tv_content);
        // The content is rendered on every bind, even when the row is collapsed, so expanding a
        // row only has to change visibility.
        RichText.from(data.getContent()).into(tvContent);
        // Restoring the state from the set on each bind stops a recycled row from keeping another
        // item's expanded state.
        ivIndicator.setSelected(expandedItems.contains(data));
        tvContent.setVisibility(ivIndicator.isSelected()?View.VISIBLE:View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (ButtonUtils.isFastDoubleClick()) {
                return;
            }
            // The expand flag is kept per data item; the indicator's selected state mirrors it.
            ivIndicator.setSelected(!ivIndicator.isSelected());
            if (ivIndicator.isSelected()) {
                expandedItems.add(data);
            } else {
                expandedItems.remove(data);
            }
            tvContent.setVisibility(ivIndicator.isSelected()?View.VISIBLE:View.GONE);
        });

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_question;
    }
}
