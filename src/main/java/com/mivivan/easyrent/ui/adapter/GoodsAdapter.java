/*
 * Binds product cards showing an image, name, final price and browse count, and opens the product
 * detail screen on tap. Two flags, set for the whole adapter, control whether the browse count is
 * shown and whether the reward and share views appear. Rental-period units are added only for
 * products of type 3.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.ui.goods.GoodsDetailActivity;
import com.mivivan.easyrent.utils.ImageUtil;

public class GoodsAdapter extends QuickAdapter<GoodsModel> {

    /**
     * Applies to every row and defaults to showing the count; the setter does not notify, so only
     * rows bound after a change show the new value.
     */
    private boolean isShowBrowser = true;
    /**
     * Defaults to false, which keeps the reward and share views hidden; like the browse flag, it
     * acts only on rows bound after it changes.
     */
    private boolean isProject = false;

    public void setShowBrowser(boolean showBrowser) {
        isShowBrowser = showBrowser;
    }

    public void setShowProject(boolean isProject) {
        this.isProject = isProject;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_goods;
    }

    @Override
    public void convert(VH vh, GoodsModel item, int position) {
        Context context = vh.itemView.getContext();

        ImageUtil.showImage(context, item.getProductPic(), vh.getView(R.id.iv_img));
        vh.setText(R.id.tv_name, item.getProductName());
        vh.setText(R.id.tv_price, context.getString(R.string.show_money, item.getFinalPrice()));
        vh.setText(R.id.tv_browser, String.valueOf(item.getBrowseNum()));

        vh.getView(R.id.tv_browser).setVisibility(isShowBrowser ? View.VISIBLE : View.GONE);

        LinearLayout llContent = vh.getView(R.id.ll_content);
        // With the count shown, the content's right padding is set to its current bottom padding;
        // without it, to its current top padding, and left, top and bottom stay as they are.
        if (isShowBrowser) {
            llContent.setPadding(llContent.getPaddingLeft(), llContent.getPaddingTop(), llContent.getPaddingBottom(), llContent.getPaddingBottom());
        } else {
            llContent.setPadding(llContent.getPaddingLeft(), llContent.getPaddingTop(), llContent.getPaddingTop(), llContent.getPaddingBottom());
        }

        vh.setVisibility(R.id.tv_reward, isProject);

        vh.setVisibility(R.id.tv_share, isProject);

        // Filled in even when the reward view is hidden, so it is already correct if the project
        // flag is turned on and the row is bound again.
        vh.setText(R.id.tv_reward, context.getString(R.string.reward, item.getCommission()));

        // Only type 3 with a positive time type gets a unit; every other row gets an empty string,
        // which clears any unit left over from a recycled row.
        if (item.getType() == 3 && item.getTimeType() > 0) {
            vh.setText(R.id.tv_unit, getShowUnit(context, item.getTimeType()));
        } else {
            vh.setText(R.id.tv_unit, "");
        }

        vh.itemView.setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick()) {
                // Passes both the type and the id, so the detail screen gets the same type that
                // chose the unit above.
                GoodsDetailActivity.instance(v.getContext(), item.getType(), item.getId());
            }
        });
    }

    /**
     * Maps time types 1 to 5 to their unit strings; any other value gives an empty string.
     */
    private String getShowUnit(Context context, int timeType) {
        String unit;
        switch (timeType) {
            case 1:
                unit = context.getString(R.string.show_hour_unit);
                break;
            case 2:
                unit = context.getString(R.string.show_day_unit);
                break;
            case 3:
                unit = context.getString(R.string.show_month_unit);
                break;
            case 4:
                unit = context.getString(R.string.show_season_unit);
                break;
            case 5:
                unit = context.getString(R.string.show_year_unit);
                break;
            default:
                unit = "";
                break;
        }
        return unit;
    }
}
