/*
 * Shows a bottom sheet that lists live-room products in a RecyclerView, with a product count and,
 * for viewers, a cart icon and count badge. It builds a ProductListAdapter from the product list,
 * a comma-separated string of sold-out product ids and the anchor flag, then registers itself as
 * the adapter's add, item and product callback. Viewer taps go to callBackListener unless the
 * product id appears in the sold-out string. Explain, sell-out and delete actions pass through to
 * an optional IProductClick. upDate swaps in a new list and new ids, then rebuilds the adapter.
 */
package com.mivivan.easyrent.ui.live.dlg;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.common.toast.ToastManager;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.ui.cart.CartActivity;
import com.mivivan.easyrent.ui.live.adapter.IProductAddClick;
import com.mivivan.easyrent.ui.live.adapter.IProductClick;
import com.mivivan.easyrent.ui.live.adapter.ProductListAdapter;
import com.mivivan.easyrent.ui.live.entity.req.AddCartReqInfo;
import com.mivivan.easyrent.ui.live.util.ScreenUtil;
import com.mivivan.easyrent.ui.live.widget.dialg.BaseDialog;
import com.mivivan.easyrent.ui.live.widget.recyclerview.adapter.HzbRecyclerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商品列表 Dialog
 *
 */
public class HzbProductListDialog extends BaseDialog implements IProductAddClick, View.OnClickListener, HzbRecyclerAdapter.IOnItemCilick, IProductClick {

    private TextView tvGoodsCount;
    private ImageView ivShoppingCart;
    private TextView tvShoppingCartCount;
    private ImageView tvShoppingAdd;
    private TextView tvAdd;
    private LinearLayout llAdd;
    private RecyclerView defaultRecycler;
    /**
     * Only the listener constructor sets this, to the product list size. The other constructor
     * leaves it at 0, and upDate never changes it.
     */
    private int cartCount;

    public interface callBackListener {
        void click(GoodsModel pmsProduct);
    }

    private ProductListAdapter mAdapter;
    private List<GoodsModel> pmsProducts;
    /**
     * Public, and also settable through setListener. While it is null, viewer taps do nothing.
     */
    public callBackListener mListener = null;

    private IProductClick mIProductClick;

    public void setIProductClick(IProductClick iProductClick) {
        this.mIProductClick = iProductClick;
    }

    private IProductAddClick mIProductAddClick;

    public void setIProductAddClick(IProductAddClick iProductAddClick) {
        this.mIProductAddClick = iProductAddClick;
    }

    /**
     * When true, the cart views are hidden and click and onItemClick ignore taps.
     */
    private boolean isAnchor;
    /**
     * Comma-separated product ids. Null or empty means no product is marked.
     */
    private String fullGoodsIds;
    private String userNo;

    public HzbProductListDialog(Context context, List<GoodsModel> pmsProducts, String fullGoodsIds, boolean isAnchor, int i) {
        super(context, R.style.style_def_dlg);
        this.pmsProducts = pmsProducts;
        this.isAnchor = isAnchor;
        this.fullGoodsIds = fullGoodsIds;
        // This constructor sets no callBackListener, so taps reach a listener only after
        // setListener is called.
        this.index = i;
    }

    public HzbProductListDialog(Context context, List<GoodsModel> pmsProducts, String fullGoodsIds, boolean isAnchor, String userNo, callBackListener listener) {
        super(context, R.style.style_def_dlg);
        this.pmsProducts = pmsProducts;
        this.isAnchor = isAnchor;
        this.userNo = userNo;
        this.mListener = listener;
        this.fullGoodsIds = fullGoodsIds;
        cartCount = pmsProducts.size();
    }


    @Override
    public void initDataBeforView() {
        super.initDataBeforView();

        Window dialogWindow = this.getWindow(); // 得到对话框对象

        View decorView = dialogWindow.getDecorView();
        decorView.setPadding(0, 0, 0, 0); // all
        dialogWindow.setGravity(Gravity.BOTTOM); // 底部弹出
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        // Full screen width, bottom gravity and no dim let the list cover the lower part of the
        // screen without darkening the rest.
        lp.width = ScreenUtil.getCurrentScreenWidth1(getContext());
        lp.dimAmount = 0f;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void initView() {
        setContentView(R.layout.dlg_hzb_live_goods_list);
        tvGoodsCount = findViewById(R.id.tv_goods_count);
        ivShoppingCart = findViewById(R.id.iv_shopping_cart);
        tvShoppingCartCount = findViewById(R.id.tv_shopping_cart_count);
        tvShoppingAdd = findViewById(R.id.iv_shopping_add);
        tvAdd = findViewById(R.id.tv_add);
        llAdd = findViewById(R.id.ll_add);
        defaultRecycler = findViewById(R.id.default_recycler);
        // Only these two views route to onClick. List rows report through the adapter callbacks
        // that initData registers.
        ivShoppingCart.setOnClickListener(this);
        llAdd.setOnClickListener(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        defaultRecycler.setLayoutManager(layoutManager);
        // Starting with an empty list means the adapter always gets a non-null id list.
        // Arrays.asList returns a fixed-size view, so adding or removing ids through it would
        // throw.
        List<String> goodsIdsList = new ArrayList<>();
        if (!TextUtils.isEmpty(fullGoodsIds)) {
            // For example, "12,34" yields ["12","34"]. Entries are not trimmed, so "12, 34" yields
            // " 34", which will not match id 34.
            goodsIdsList = Arrays.asList(fullGoodsIds.split(","));
        }
        mAdapter = new ProductListAdapter(getContext(), pmsProducts, goodsIdsList, isAnchor);
        defaultRecycler.setAdapter(mAdapter);
        mAdapter.setAddClick(this);
        mAdapter.setOnItemClick(this);
        mAdapter.setProductClick(this);
        // goods_nums is formatted with the list size and then parsed as HTML, so the string
        // resource may carry markup.
        tvGoodsCount.setText(Html.fromHtml(getContext().getResources().getString(R.string.goods_nums, pmsProducts.size())));
        ivShoppingCart.setVisibility(isAnchor ? View.GONE : View.VISIBLE);
        tvShoppingCartCount.setVisibility(isAnchor ? View.GONE : View.VISIBLE);
        // Prefixing "" turns the int into text. Passing the int directly would make setText treat
        // it as a string resource id.
        tvShoppingCartCount.setText("" + cartCount);
    }


    //用户点击商品，已售罄的给出提示
    @Override
    public void click(GoodsModel pmsProduct) {
        // Example with fullGoodsIds "12,34": product 34 triggers the toast and is not forwarded,
        // while product 3 is forwarded, because matching compares whole entries, not substrings.
        if (!isAnchor && mListener != null) {
            if (TextUtils.isEmpty(fullGoodsIds)) {
                mListener.click(pmsProduct);
            } else if (Arrays.asList(fullGoodsIds.split(",")).contains(String.valueOf(pmsProduct.getId()))) {
                ToastManager.showToast(getContext(), "该商品已售罄");
            } else {
                mListener.click(pmsProduct);
            }
        }
    }

    private void addCart(GoodsModel pmsProduct) {
        AddCartReqInfo addCartReqInfo = new AddCartReqInfo();

    }

    //购物车图标与添加按钮点击
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_shopping_cart:
                CartActivity.instance(getContext());
                break;
            case R.id.ll_add:
                if (mIProductAddClick != null) {
                    // The add row passes null, so the IProductAddClick implementation must accept
                    // a null product.
                    mIProductAddClick.click(null);
                }
                break;
        }
    }

    private int index = 0;

    //用户点击列表项回调
    @Override
    public void onItemClick(View view, int position) {

        if (!isAnchor) {
            if (mListener != null) {
                // position indexes pmsProducts directly, so the adapter must show the same list in
                // the same order. Unlike click, this path does not check fullGoodsIds.
                mListener.click(pmsProducts.get(position));
            }
        }
    }

    //讲解点击回调
    @Override
    public void clickExpltain(GoodsModel goodsModel) {
        // These three actions are forwarded unchanged and dropped without notice when no
        // IProductClick is set.
        if (mIProductClick != null) {
            mIProductClick.clickExpltain(goodsModel);
        }
    }

    @Override
    public void clickSellOut(GoodsModel goodsModel) {
        if (mIProductClick != null) {
            mIProductClick.clickSellOut(goodsModel);
        }
    }

    @Override
    public void clickDel(GoodsModel goodsModel) {
        if (mIProductClick != null) {
            mIProductClick.clickDel(goodsModel);
        }
    }

    //更新商品列表
    public void upDate(List<GoodsModel> goodsModels, String fullGoodsIds) {
        // The adapter is rebuilt with the new list and ids so products and sold-out state refresh.
        this.pmsProducts = goodsModels;
        // The new ids apply both to the rebuilt adapter and to later sold-out checks in click.
        this.fullGoodsIds = fullGoodsIds;
        tvGoodsCount.setText(Html.fromHtml(getContext().getResources().getString(R.string.goods_nums, pmsProducts.size())));
        // initData creates a new layout manager and adapter and registers the callbacks again. It
        // uses views found in initView, so upDate must only be called after the dialog's views
        // exist.
        initData();
    }

    public void setListener(callBackListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> list, Menu menu, int i) {

    }

}
