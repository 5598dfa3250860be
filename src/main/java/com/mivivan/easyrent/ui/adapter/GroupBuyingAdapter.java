/*
 * Binds each group-goods entry to a row of the item_group_buying layout. Each row shows the
 * product image, name, starting quantity, group price, a days-left label, a progress bar for the
 * group, and the original price struck through. Tapping the row opens the goods detail screen for
 * that product and matching.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.GroupGoodsModel;
import com.mivivan.easyrent.ui.goods.GoodsDetailActivity;
import com.mivivan.easyrent.utils.DateUtil;
import com.mivivan.easyrent.utils.ImageUtil;

import java.text.ParseException;
import java.util.Date;

public class GroupBuyingAdapter extends QuickAdapter<GroupGoodsModel> {


    @Override
    public void convert(VH holder, GroupGoodsModel data, final int position) {
        Context context = holder.itemView.getContext();

        // The divider is shown only on the first row and hidden on every other row.
        holder.getView(R.id.v_divider).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        ImageUtil.showImage(context,data.getProductPic(),(ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_name,data.getProductName());
        holder.setText(R.id.tv_num_up,context.getString(R.string.show_buy_up,data.getBeginCount()));
        holder.setText(R.id.tv_price,context.getString(R.string.show_money,data.getMatchingPrice()));


        //计算剩余天数
        TextView residueDayView = (TextView)holder.getView(R.id.tv_residue_day);
        // A missing end time hides the days-left label. Setting visibility on every branch matters
        // because recycled rows keep the state of the row they last showed.
        if(data.getEndTime()!=null){
            try {
                // The end time must match "yyyy-MM-dd HH:mm:ss", for example "2030-01-05
                // 18:00:00". Any other form throws ParseException and is handled below.
                Date date = DateUtil.parseDate(data.getEndTime(),"yyyy-MM-dd HH:mm:ss");
                // The day count comes from DateUtil.getDateToNowDay and is put into the
                // show_remaining_day string unchanged.
                int day = DateUtil.getDateToNowDay(date);
                residueDayView.setText(context.getString(R.string.show_remaining_day,day));
                residueDayView.setVisibility(View.VISIBLE);
            } catch (ParseException e) {
                e.printStackTrace();
                residueDayView.setVisibility(View.GONE);
            }
        }else {
            residueDayView.setVisibility(View.GONE);
        }

        ProgressBar progressView =(ProgressBar) holder.getView(R.id.pb_progress);
        // The bar's maximum is the matching count and its progress is the cumulative quantity. For
        // example, a max of 10 and a progress of 4 fills 40% of the bar.
        progressView.setMax(data.getMatchingCount());
        progressView.setProgress(data.getCumulativeQuantity());

        TextView costPriceView = (TextView)holder.getView(R.id.tv_cost_price);
        // The strike-through flag is added to the existing flags, so the original price is drawn
        // struck through.
        costPriceView.getPaint().setFlags(costPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        costPriceView.setText(context.getString(R.string.how_much_money,data.getOriginalPrice()));

        holder.itemView.setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick()){
                // The literal 1 is the type argument passed to the detail screen, followed by the
                // product id and the matching id.
                GoodsDetailActivity.instance(v.getContext(),1,
                        data.getProductId(),data.getMatchingId());
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_group_buying;
    }
}
