/*
 * Shows goods as numbered cards in a HzbRecyclerAdapter. onCreateView inflates the item layout,
 * createViewHolder wraps it in a holder that caches the child views, and onMyBindViewHolder fills
 * that holder from the model at the same position in mData. The isAnchor flag chosen at
 * construction hides the struck-through market price on every row when true and shows it when
 * false. Product pictures load through Glide with fitCenter scaling, and listeners for adding
 * items and per-item actions are kept through setters.
 */
package com.mivivan.easyrent.ui.live.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.ui.live.widget.recyclerview.adapter.HzbRecyclerAdapter;

import java.util.List;

public class ProductListAdapter extends HzbRecyclerAdapter<GoodsModel> {


    List<GoodsModel> pmsProducts;
    private List<String> mStringList;
    /**
     * Defaults to false, so the constructors that take no flag show the market price.
     */
    private boolean isAnchor = false;

    public ProductListAdapter(Context context, List list) {
        super(context, list);
    }

    public ProductListAdapter(Context context, List list, IOnItemCilick itemClickListener, IOnItemLongCilick itemLongClickListener) {
        super(context, list, itemClickListener, itemLongClickListener);
    }

    public ProductListAdapter(Context context, List<GoodsModel> list, List<String> stringList, boolean isAnchor) {
        super(context, list);
        pmsProducts = list;
        mStringList = stringList;
        this.isAnchor = isAnchor;
    }

    public ProductListAdapter(Context context, List<GoodsModel> list, boolean isAnchor) {
        super(context, list);
        this.isAnchor = isAnchor;
    }

    private int index = -1;
    private IProductAddClick mAddClick;
    private IProductClick mProductClick;

    public void setAddClick(IProductAddClick clickListener) {
        this.mAddClick = clickListener;
    }

    public void setProductClick(IProductClick clickListener) {
        this.mProductClick = clickListener;
    }

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    /**
     * 将inflate的view传入GoogsViewHolder(itemview),用该viewHolder缓存这个viewTtem
     */
    private class GoodsrViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each view is looked up once when the holder is built and reused for every row it is
         * bound to.
         */
        ImageView ivGoodsPic;
        TextView ivGoodsName, tvIndex;
        TextView ivGoodsPrice, ivGoodsStock, tvMarket;


        public GoodsrViewHolder(View itemView) {
            super(itemView);
            //在这个方法中找到各个控件
            ivGoodsPic = itemView.findViewById(R.id.iv_goods_pic);
            ivGoodsName = itemView.findViewById(R.id.iv_goods_name);
            ivGoodsPrice = itemView.findViewById(R.id.iv_goods_price);
            ivGoodsStock = itemView.findViewById(R.id.iv_goods_stock);
            tvMarket = itemView.findViewById(R.id.tv_market);
            tvIndex = itemView.findViewById(R.id.tv_index);
        }
    }

    /**
     * 如果返回一个view的话，默认创建一个itemview,并将view传入createViewHolder(view)
     */
    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself, while parent still
        // supplies the layout params.
        return LayoutInflater.from(mContext).inflate(R.layout.item_hzb_live_goods, parent, false);
    }

    /**
     * 这里看到已经有itemview，就不需要再创建了，直接返回
     * 这里可以处理view但是不用管缓存
     */
    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new GoodsrViewHolder(view);
    }

    @Override
    public void onMyBindViewHolder(final RecyclerView.ViewHolder holder, final int position, List list) {
        GoodsrViewHolder goodsrViewHolder = (GoodsrViewHolder) holder;
        final GoodsModel model = mData.get(position);
        // Row numbers are 1-based: position 0 shows "1".
        goodsrViewHolder.tvIndex.setText(position + 1 + "");
        goodsrViewHolder.tvMarket.setText("￥" + model.getMarketPrice());
        // setFlags replaces the paint's existing flags with strike-through and anti-aliasing, and
        // it runs on every bind.
        goodsrViewHolder.tvMarket.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间横线
        goodsrViewHolder.ivGoodsName.setText(model.getProductName());
        goodsrViewHolder.ivGoodsPrice.setText("¥" + model.getSalePrice());
        // Visibility is set on both branches because a recycled holder keeps whatever value it had
        // last.
        if (!isAnchor){
            goodsrViewHolder.tvMarket.setVisibility(View.VISIBLE);
        }else {
            goodsrViewHolder.tvMarket.setVisibility(View.GONE);
        }

        // Using the application context ties the image request to the app rather than to the
        // hosting screen's lifecycle.
        RequestBuilder<Drawable> drawableGlideRequest =
                Glide.with(mContext.getApplicationContext())
                        .load(model.getProductPic())
                        .fitCenter();
        drawableGlideRequest.into(goodsrViewHolder.ivGoodsPic);
    }
}
