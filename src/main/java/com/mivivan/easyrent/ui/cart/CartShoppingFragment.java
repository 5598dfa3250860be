/*
 * One cart list page, either the buy list (type 1) or the group list (type 2), shown in a
 * RecyclerView through CartAdapter. User actions send requests through the presenter: load the
 * list, change a quantity, batch collect and batch delete. The public methods after delete update
 * the page with their results. Selection changes are totalled here into the money label and the
 * all-select mark, and each load result goes to the parent through onCartRefreshListener. The
 * footer switches between the settle bar (llDefault) and the collect/delete bar (llEdit).
 */
package com.mivivan.easyrent.ui.cart;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseFragment;
import com.mivivan.easyrent.model.CartGoodsModel;
import com.mivivan.easyrent.model.CartModel;
import com.mivivan.easyrent.model.CartShopModel;
import com.mivivan.easyrent.ui.adapter.CartAdapter;
import com.mivivan.easyrent.ui.callback.OnCartListener;
import com.mivivan.easyrent.ui.callback.OnCartRefreshListener;
import com.mivivan.easyrent.ui.cart.present.CartShoppingPresent;
import com.mivivan.easyrent.ui.order.SureOrderActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartShoppingFragment extends BaseFragment<CartShoppingPresent> {

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.tv_all_select)
    TextView tvAllSelect;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * The parent sets this before the fragment is shown; it may be null, so each call site checks
     * it first.
     */
    OnCartRefreshListener onCartRefreshListener;
    CartAdapter adapter;
    /**
     * Holds 1 or 2 from the arguments; cartList gets it as is, and edits send it minus one as
     * source.
     */
    int type;

    @Override
    public CartShoppingPresent newP() {
        return new CartShoppingPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cart_shopping;
    }

    @Override
    public void initData(Bundle bundle) {
        // Needs the type argument; with no arguments this line throws.
        type = getArguments().getInt("type");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CartAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnCartListener(new OnCartListener() {
            @Override
            public void onCartChange() {
                // The total is rebuilt from scratch on each change. For example, selected goods
                // priced 12.5 and 7.5 in any shops give 20.0. The all-select mark lights only when
                // the number of selected shops equals the adapter's item count.
                float money = 0;
                int shopSelectNum = 0;
                for (CartShopModel cartShopModel : adapter.getData()) {
                    if (cartShopModel.isSelect()) {
                        shopSelectNum++;
                    }
                    for (CartGoodsModel cartGoodsModel : cartShopModel.getCartList()) {
                        if (cartGoodsModel.isSelect()) {
                            money += cartGoodsModel.getTotalPrice();
                        }
                    }
                }
                tvAllSelect.setSelected(shopSelectNum == adapter.getItemCount());
                tvMoney.setText(getString(R.string.show_money, money));
            }

            @Override
            public void onNumChange(CartGoodsModel cartGoodsModel, int num) {
                // Sends one row's new quantity. source is type minus one, so the buy list sends 0
                // and the group list 1. A quantity of 0 is sent with deleteStatus 1, so the group
                // list with num 0 sends source 1 and deleteStatus 1.
                showLoadDialog();
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("id", cartGoodsModel.getCartId());
                paramMap.put("mchtId", cartGoodsModel.getMchtId());
                paramMap.put("productId", cartGoodsModel.getProductId());
                paramMap.put("shareId", cartGoodsModel.getShareId());
                paramMap.put("skuId", cartGoodsModel.getSkuId());
                paramMap.put("quantity", num);
                paramMap.put("source", type - 1);
                paramMap.put("deleteStatus", num == 0 ? 1 : 0);
                getP().editCart(paramMap);
            }
        });

        // Without a login token the list is emptied, and the parent still gets 0, 0 so its loading
        // indicators stop.
        if (StringUtils.isNotEmpty(SharePreferenceUtil.getString(context, "Authorization"))) {
            refresh();
        } else {
            adapter.setData(null);
            finisRefresh();
        }
    }

    public void setOnCartRefreshListener(OnCartRefreshListener onCartRefreshListener) {
        this.onCartRefreshListener = onCartRefreshListener;
    }

    /**
     * The parent calls this on every tab; the null check skips a tab whose views are not bound
     * yet.
     */
    public void editStatus() {
        if (llEdit != null) {
            llEdit.setVisibility(View.VISIBLE);
            llDefault.setVisibility(View.GONE);
        }
    }

    public void defaultStatus() {
        if (llEdit != null) {
            llEdit.setVisibility(View.GONE);
            llDefault.setVisibility(View.VISIBLE);
        }
    }

    /**
     * adapter is set only in initData, so a refresh from the parent before that does nothing. The
     * all-select mark and the total go back to zero while the list reloads.
     */
    public void refresh() {
        if (adapter != null) {
            getP().cartList(type);
            tvAllSelect.setSelected(false);
            tvMoney.setText(getString(R.string.show_money, 0f));
        }
    }

    @OnClick(R.id.tv_all_select)
    public void allSelect(View view) {
        if (!ButtonUtils.isFastDoubleClick()) {
            // The new state is the opposite of the view's current state, and it goes to every shop
            // and every item. Selecting totals all items, so 10.0 and 5.5 give 15.5; clearing
            // leaves 0.
            boolean selected = !view.isSelected();
            tvAllSelect.setSelected(selected);
            List<CartShopModel> cartShopModelList = adapter.getData();
            float money = 0;
            for (CartShopModel cartShopModel : cartShopModelList) {
                cartShopModel.setSelect(selected);
                for (CartGoodsModel cartGoodsModel : cartShopModel.getCartList()) {
                    cartGoodsModel.setSelect(selected);
                    if (selected) {
                        money += cartGoodsModel.getTotalPrice();
                    }
                }
            }
            tvMoney.setText(getString(R.string.show_money, money));
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.btn_settle)
    public void settle() {
        if (!ButtonUtils.isFastDoubleClick()) {
            // An empty id string means nothing is selected, so a toast is shown and no order
            // screen opens.
            String cartIds = adapter.getSelectIds();
            if (StringUtils.isNotEmpty(cartIds)) {
                SureOrderActivity.instance(context, cartIds);
            } else {
                toast(getString(R.string.please_select_settle));
            }
        }
    }

    @OnClick(R.id.btn_add_collection)
    public void collection() {
        if (!ButtonUtils.isFastDoubleClick()) {
            // Same selection check as settle, but the ids go to the presenter behind a load
            // dialog.
            String cartIds = adapter.getSelectIds();
            if (StringUtils.isNotEmpty(cartIds)) {
                showLoadDialog();
                getP().batchCollect(cartIds);
            } else {
                toast(getString(R.string.please_select_collection));
            }
        }
    }

    @OnClick(R.id.btn_delete)
    public void delete() {
        if (!ButtonUtils.isFastDoubleClick()) {
            String cartIds = adapter.getSelectIds();
            if (StringUtils.isNotEmpty(cartIds)) {
                showLoadDialog();
                // deleteSuccess reloads the list afterwards.
                getP().batchDelete(cartIds);
            } else {
                toast(getString(R.string.please_select_delete));
            }
        }
    }

    /**
     * Replaces the list and shows the empty view when it has no rows. Both server counts go to the
     * parent, so either tab's load updates both tab titles.
     */
    public void showCart(CartModel cartModel) {
        adapter.setData(cartModel.getCartsVos());
        llEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        if (onCartRefreshListener != null) {
            onCartRefreshListener.onCartRefresh(cartModel.getBuyProductNum(), cartModel.getMatchingProductNum());
        }
    }

    public void editSuccess() {
        // Reloads the whole list after a quantity change, which also resets the selection and the
        // total to zero.
        refresh();
    }

    public void collectSuccess() {
        toast(getString(R.string.collect_success));
    }

    public void deleteSuccess() {
        toast(getString(R.string.delete_success));
        refresh();
    }

    /**
     * Reports 0, 0 so the parent stops its loading indicators; this also sets both tab titles to
     * zero counts.
     */
    public void finisRefresh() {
        if (onCartRefreshListener != null) {
            onCartRefreshListener.onCartRefresh(0, 0);
        }
    }
}
