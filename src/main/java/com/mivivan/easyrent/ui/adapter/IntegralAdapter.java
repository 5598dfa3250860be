/*
 * Lists points records in the item_integral layout, showing the amount, the kind of points, how
 * the points came about, and the creation date. Two separate integer codes on the model are turned
 * into localized labels by two private lookup methods.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.IntegralDetailModel;

public class IntegralAdapter extends QuickAdapter<IntegralDetailModel> {

    @Override
    public void convert(VH holder, IntegralDetailModel data, final int position) {
        Context context = holder.itemView.getContext();
        // The amount is turned into a string so setText takes it as text and not as a resource id.
        holder.setText(R.id.tv_integral,String.valueOf(data.getAmount()));
        // Two codes are read here: getIntegralType picks the kind of points, and getType picks the
        // source detail shown below it.
        holder.setText(R.id.tv_type,getShowType(context,data.getIntegralType()));
        holder.setText(R.id.tv_details,getShowDetails(context,data.getType()));
        holder.setText(R.id.tv_time,data.getCreateDate());
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_integral;
    }

    /**
     * Known codes are 1 to 4. Any other value, including 0 or a negative number, shows the unknown
     * label.
     */
    private String getShowType(Context context,int type){
        switch (type){
            case 1:
                return context.getString(R.string.activate_points);          //激活积分
            case 2:
                return context.getString(R.string.personal_performance_integral);                                //个人业绩积分
            case 3:
                return context.getString(R.string.team_performance_integral);                                //团队业绩积分
            case 4:
                return context.getString(R.string.consume_integral);                             //消费积分
            default:
                return context.getString(R.string.unknown);
        }

    }
    /**
     * Known codes are 1 to 5. Any other value shows the unknown label, so a new code from the
     * server shows as unknown, not as an error.
     */
    private String getShowDetails(Context context,int type){

        switch (type){
            case 1:
                return context.getString(R.string.admin_operation);     //平台操作
            case 2:
                return context.getString(R.string.goods_buy);                         //商品购买
            case 3:
                return context.getString(R.string.direct_push_buy);                            //直推购买
            case 4:
                return context.getString(R.string.recommend_register);                            //推荐注册
            case 5:
                return context.getString(R.string.share);                           //分享
            default:
                return context.getString(R.string.unknown);
        }
    }
}
