/*
 * Shows a bottom-anchored sheet where the user picks one SKU of a goods item and a quantity, then
 * either opens the rent screen or hands a parameter map to OnAddCartListener. The goods, SKU list,
 * matching ids and listener are plain fields filled by the setters, which the static show calls
 * before the fragment is shown. onViewCreated then binds the views, chooses which buttons appear
 * from the goods type, isMatching and matchingGroupId, and attaches the handlers. showSelectData
 * recomputes the quantity bounds from the selected SKU and clamps the count in tvNum, and the step
 * buttons keep the count inside those bounds afterwards.
 */
package com.mivivan.easyrent.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.mivivan.common.dialog.CommonDialog;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.GoodsDetailModel;
import com.mivivan.easyrent.model.GoodsSkuModel;
import com.mivivan.easyrent.model.SkuWholesaleModel;
import com.mivivan.easyrent.ui.adapter.SpecAdapter;
import com.mivivan.easyrent.ui.rent.NowRentActivity;
import com.mivivan.easyrent.utils.ImageUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectSpecDialog extends CommonDialog {

    Button btnRent, btnCart, btnBuy;
    Button btnGroupAdd, btnOffered, btnSingleBuy, btnWantGroup;
    SpecAdapter adapter;
    ImageView ivImg;
    LinearLayout llBuy, llGroup;
    RecyclerView recyclerView;
    TextView tvSpec, tvPrice, tvUnit, tvStock, tvReduce, tvNum, tvAdd;
    OnAddCartListener onAddCartListener;

    GoodsDetailModel goodsDetail;
    List<GoodsSkuModel> skuList;
    /**
     * SKU whose price, stock, picture, description and id feed the display and every parameter
     * map; it starts as the first list entry and changes on each chip click.
     */
    GoodsSkuModel selectSku;
    long matchingId;
    /**
     * Passed on only by the group buttons; a nonzero value makes btnOffered appear instead of
     * btnGroupAdd.
     */
    long matchingGroupId;

    /**
     * Lower bound on the count, taken from the selected SKU's first wholesale tier.
     */
    int minNum;
    /**
     * Upper bound on the count, the selected SKU's stock; showSelectData resets both bounds on
     * every selection.
     */
    int maxNum;

    public void setGoodsDetail(GoodsDetailModel goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    /**
     * The list must hold at least one SKU, since its first entry becomes the initial selection;
     * the list itself reaches the adapter only in onViewCreated.
     */
    public void setSkuList(List<GoodsSkuModel> skuList) {
        this.skuList = skuList;
        selectSku = skuList.get(0);
    }

    public void setOnAddCartListener(OnAddCartListener onAddCartListener) {
        this.onAddCartListener = onAddCartListener;
    }

    public void setMatchingId(long matchingId) {
        this.matchingId = matchingId;
    }

    public void setMatchingGroupId(long matchingGroupId) {
        this.matchingGroupId = matchingGroupId;
    }

    /**
     * Sets all state before show, so it is in place when the view is created; the fragment tag is
     * the class's simple name, and the dialog is returned so the caller can keep it.
     */
    public static SelectSpecDialog show(FragmentManager manager, GoodsDetailModel goodsDetail, List<GoodsSkuModel> skuList
            , long matchingId, long matchingGroupId, OnAddCartListener onAddCartListener) {
        SelectSpecDialog dialog = new SelectSpecDialog();
        dialog.setGoodsDetail(goodsDetail);
        dialog.setSkuList(skuList);
        dialog.setMatchingId(matchingId);
        dialog.setMatchingGroupId(matchingGroupId);
        dialog.setOnAddCartListener(onAddCartListener);
        dialog.show(manager, SelectSpecDialog.class.getSimpleName());
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog);
    }

    @Override
    public void onStart() {
        // Window attributes are applied here, once the dialog exists: full width, content height,
        // pinned to the bottom with a half dim. Back cancels the sheet, but a touch outside does
        // not.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;
                lp.dimAmount = 0.5f;
                window.setAttributes(lp);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_select_spec, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A dialog the system recreates has lost its goods, so it closes.
        if (goodsDetail == null) {
            dismiss();
            return;
        }
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

        ivImg = view.findViewById(R.id.iv_img);
        tvPrice = view.findViewById(R.id.tv_price);
        tvUnit = view.findViewById(R.id.tv_unit);
        tvStock = view.findViewById(R.id.tv_stock);
        tvSpec = view.findViewById(R.id.tv_spec);
        recyclerView = view.findViewById(R.id.rv_list);
        tvReduce = view.findViewById(R.id.tv_reduce);
        tvNum = view.findViewById(R.id.tv_num);
        tvAdd = view.findViewById(R.id.tv_add);
        llBuy = view.findViewById(R.id.ll_buy);
        btnRent = view.findViewById(R.id.btn_rent);
        btnCart = view.findViewById(R.id.btn_cart);
        btnBuy = view.findViewById(R.id.btn_buy);
        llGroup = view.findViewById(R.id.ll_group);
        btnGroupAdd = view.findViewById(R.id.btn_group_add);
        btnOffered = view.findViewById(R.id.btn_offered);
        btnSingleBuy = view.findViewById(R.id.btn_single_buy);
        btnWantGroup = view.findViewById(R.id.btn_want_group);

        // Goods of type 3 get only the rent button; any other type gets cart and buy instead.
        btnRent.setVisibility(goodsDetail.getType() == 3 ? View.VISIBLE : View.GONE);
        btnCart.setVisibility(goodsDetail.getType() == 3 ? View.GONE : View.VISIBLE);
        btnBuy.setVisibility(goodsDetail.getType() == 3 ? View.GONE : View.VISIBLE);
        // isMatching equal to 1 swaps the normal buy row for the group row.
        llBuy.setVisibility(goodsDetail.getIsMatching() == 1 ? View.GONE : View.VISIBLE);
        llGroup.setVisibility(goodsDetail.getIsMatching() == 1 ? View.VISIBLE : View.GONE);
        btnOffered.setVisibility(goodsDetail.getIsMatching() == 1 && matchingGroupId != 0 ? View.VISIBLE : View.GONE);
        // Reads the visibility of btnOffered that was just set, so exactly one of btnOffered and
        // btnGroupAdd shows; this line must stay after the one above.
        btnGroupAdd.setVisibility(btnOffered.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

        // Chips flow left to right and wrap into rows, and vertical scrolling is turned off so the
        // list does not scroll inside the sheet.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);
        adapter = new SpecAdapter();
        adapter.setData(skuList);
        recyclerView.setAdapter(adapter);
        // A chip click replaces the selection and reruns showSelectData, which clamps the current
        // count to the new SKU's bounds.
        adapter.setOnItemClickListener(position -> {
            selectSku = adapter.getItem(position);
            showSelectData();
        });
        // Both step handlers parse tvNum as an integer and rely on the enabled state to stop at
        // the bounds. Reduce turns itself off at the minimum or at 1, e.g. minimum 2 and count 3
        // gives 2 and disables it; it always re-enables add.
        tvReduce.setOnClickListener(v -> {
            int num = Integer.parseInt(tvNum.getText().toString()) - 1;
            tvNum.setText(String.valueOf(num));
            tvReduce.setEnabled(num > minNum && num > 1);
            tvAdd.setEnabled(true);
        });
        // Add turns itself off once the count reaches the stock, e.g. stock 4 and count 3 gives 4
        // and disables it; it always re-enables reduce.
        tvAdd.setOnClickListener(v -> {
            int num = Integer.parseInt(tvNum.getText().toString()) + 1;
            tvNum.setText(String.valueOf(num));
            tvReduce.setEnabled(true);
            tvAdd.setEnabled(num < maxNum);
        });

        // Rent bypasses the listener: it opens NowRentActivity with the goods and its id, then
        // closes the sheet.
        btnRent.setOnClickListener(v -> {
            NowRentActivity.instance(getContext(), goodsDetail.getId(), goodsDetail);
            dismiss();
        });
        // The six listener buttons build maps with the same goods, member, quantity and SKU keys
        // and differ only in matchingId, matchingGroupId, source and type. Cart sends type 0,
        // source equal to the goods' isMatching and both matching ids as 0. Quantity is the text
        // of tvNum, a String, and memberId comes from the stored "id" preference; with no listener
        // the click does nothing.
        btnCart.setOnClickListener(v -> {
            if (onAddCartListener != null) {
                Map<String, Object> params = new HashMap<>();
                params.put("deleteStatus", 0);
                params.put("mchtId", goodsDetail.getMchtId());
                params.put("memberId", SharePreferenceUtil.getLong(getContext(), "id"));
                params.put("productId", goodsDetail.getId());
                params.put("quantity", tvNum.getText().toString());
                params.put("skuDesc", selectSku.getAttributeValue());
                params.put("skuId", selectSku.getId());
                params.put("matchingId", 0L);
                params.put("matchingGroupId", 0L);
                params.put("source", goodsDetail.getIsMatching());
                params.put("type", 0);
                onAddCartListener.addCart(params);
            }
        });
        // Same map as cart but with type 1.
        btnBuy.setOnClickListener(v -> {
            if (onAddCartListener != null) {
                Map<String, Object> params = new HashMap<>();
                params.put("deleteStatus", 0);
                params.put("mchtId", goodsDetail.getMchtId());
                params.put("memberId", SharePreferenceUtil.getLong(getContext(), "id"));
                params.put("productId", goodsDetail.getId());
                params.put("quantity", tvNum.getText().toString());
                params.put("skuDesc", selectSku.getAttributeValue());
                params.put("skuId", selectSku.getId());
                params.put("matchingId", 0L);
                params.put("matchingGroupId", 0L);
                params.put("source", goodsDetail.getIsMatching());
                params.put("type", 1);
                onAddCartListener.addCart(params);
            }
        });
        // Group-row counterpart of cart: type 0, source from isMatching, both matching ids 0.
        btnGroupAdd.setOnClickListener(v -> {
            if (onAddCartListener != null) {
                Map<String, Object> params = new HashMap<>();
                params.put("deleteStatus", 0);
                params.put("mchtId", goodsDetail.getMchtId());
                params.put("memberId", SharePreferenceUtil.getLong(getContext(), "id"));
                params.put("productId", goodsDetail.getId());
                params.put("quantity", tvNum.getText().toString());
                params.put("skuDesc", selectSku.getAttributeValue());
                params.put("skuId", selectSku.getId());
                params.put("matchingId", 0L);
                params.put("matchingGroupId", 0L);
                params.put("source", goodsDetail.getIsMatching());
                params.put("type", 0);
                onAddCartListener.addCart(params);
            }
        });
        // Buys outside the group flow: source forced to 0 and type 1, with no matching ids.
        btnSingleBuy.setOnClickListener(v -> {
            if (onAddCartListener != null) {
                Map<String, Object> params = new HashMap<>();
                params.put("deleteStatus", 0);
                params.put("mchtId", goodsDetail.getMchtId());
                params.put("memberId", SharePreferenceUtil.getLong(getContext(), "id"));
                params.put("productId", goodsDetail.getId());
                params.put("quantity", tvNum.getText().toString());
                params.put("skuDesc", selectSku.getAttributeValue());
                params.put("skuId", selectSku.getId());
                params.put("matchingId", 0L);
                params.put("matchingGroupId", 0L);
                params.put("source", 0);
                params.put("type", 1);
                onAddCartListener.addCart(params);
            }
        });
        // Sends matchingId with source 1 and type 1 while matchingGroupId stays 0.
        btnWantGroup.setOnClickListener(v -> {
            if (onAddCartListener != null) {
                Map<String, Object> params = new HashMap<>();
                params.put("deleteStatus", 0);
                params.put("mchtId", goodsDetail.getMchtId());
                params.put("memberId", SharePreferenceUtil.getLong(getContext(), "id"));
                params.put("productId", goodsDetail.getId());
                params.put("quantity", tvNum.getText().toString());
                params.put("skuDesc", selectSku.getAttributeValue());
                params.put("skuId", selectSku.getId());
                params.put("matchingId", matchingId);
                params.put("matchingGroupId", 0L);
                params.put("source", 1);
                params.put("type", 1);
                onAddCartListener.addCart(params);
            }
        });
        // Only visible when matchingGroupId is nonzero; sends both ids with source 1 and type 1.
        btnOffered.setOnClickListener(v -> {
            if (onAddCartListener != null) {
                Map<String, Object> params = new HashMap<>();
                params.put("deleteStatus", 0);
                params.put("mchtId", goodsDetail.getMchtId());
                params.put("memberId", SharePreferenceUtil.getLong(getContext(), "id"));
                params.put("productId", goodsDetail.getId());
                params.put("quantity", tvNum.getText().toString());
                params.put("skuDesc", selectSku.getAttributeValue());
                params.put("skuId", selectSku.getId());
                params.put("matchingId", matchingId);
                params.put("matchingGroupId", matchingGroupId);
                params.put("source", 1);
                params.put("type", 1);
                onAddCartListener.addCart(params);
            }
        });
        // Fills price, stock and spec for the initial SKU and clamps the count before any click.
        showSelectData();
    }

    /**
     * Precondition: the selected SKU has at least one wholesale entry, and tvNum holds an integer.
     */
    private void showSelectData() {
        List<SkuWholesaleModel> wholesales = selectSku.getProductSkuWholesalePriceDTOList();
        SkuWholesaleModel wholesale = wholesales.get(0);
        minNum = wholesale.getNum();
        maxNum = selectSku.getStock();
        // Count currently shown, which may have been set for a previously selected SKU.
        int num = Integer.parseInt(tvNum.getText().toString());

        ImageUtil.showImage(getContext(), selectSku.getPic(), ivImg);
        tvPrice.setText(getString(R.string.show_money, Float.valueOf(selectSku.getFinalPrice())));
        if (goodsDetail.getType() == 3) {
            // Only type 3 goods show a time unit, taken from the first wholesale tier's time type.
            tvUnit.setText(getShowUnit(wholesale.getTimeType()));
        } else {
            tvUnit.setText("");
        }
        tvStock.setText(getString(R.string.show_stock, maxNum));
        tvSpec.setText(getString(R.string.show_select_spec, selectSku.getAttributeValue()));
        // The count is raised to the minimum and then lowered to the stock when it is above it, and
        // the enable checks below use that adjusted value.
        if (num < minNum) {
            num = minNum;
        }
        if (num > maxNum) {
            num = maxNum;
        }
        // Example: minimum 5, stock 3, count 1 is raised to 5 and then lowered to 3; both step
        // buttons end up disabled, since 3 is neither above 5 nor below 3.
        tvNum.setText(String.valueOf(num));
        // Same rule as in the reduce handler, so the button state agrees whichever path set the
        // count.
        tvReduce.setEnabled(num > minNum && num > 1);
        tvAdd.setEnabled(num < maxNum);
    }

    /**
     * Maps time types 1 to 5 to the hour, day, month, season and year unit strings; any other
     * value gives an empty unit.
     */
    private String getShowUnit(int timeType) {
        switch (timeType) {
            case 1:
                return getString(R.string.show_hour_unit);
            case 2:
                return getString(R.string.show_day_unit);
            case 3:
                return getString(R.string.show_month_unit);
            case 4:
                return getString(R.string.show_season_unit);
            case 5:
                return getString(R.string.show_year_unit);
            default:
                return "";
        }
    }

    /**
     * Receives the map built by a button; the sheet does not close itself after the call, so
     * dismissing is left to the listener.
     */
    public interface OnAddCartListener {
        void addCart(Map<String, Object> params);
    }
}
