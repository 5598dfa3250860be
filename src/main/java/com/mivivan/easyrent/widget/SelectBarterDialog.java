/*
 * Lets the user pick the spec to exchange to in a bottom sheet. showDialog passes the order goods,
 * spec list and listener in through fields. onViewCreated shows the product name, lays the specs
 * out in wrapping rows and preselects the first one. Each selection updates the image and spec
 * text through showSelect. The confirm button hands the selected spec to the listener and closes
 * the sheet.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.mivivan.common.dialog.CommonDialog;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.BuyOrderGoodsModel;
import com.mivivan.easyrent.model.GoodsSkuModel;
import com.mivivan.easyrent.ui.adapter.SpecAdapter;
import com.mivivan.easyrent.utils.ImageUtil;

import java.util.List;

/**
 * 换货：选择要换成的规格（底部弹窗）
 */
public class SelectBarterDialog extends CommonDialog {
    BuyOrderGoodsModel orderGoods;
    List<GoodsSkuModel> skuList;
    /**
     * The current choice; null when the spec list is null or empty at the start.
     */
    GoodsSkuModel selectSku;
    OnBarterListener onBarterListener;
    ImageView ivImg;
    TextView tvSpec;

    /**
     * Returns the shown dialog so the caller can dismiss it later.
     */
    public static SelectBarterDialog showDialog(FragmentActivity activity, BuyOrderGoodsModel orderGoods,
                                                List<GoodsSkuModel> skuList, OnBarterListener listener) {
        SelectBarterDialog dialog = new SelectBarterDialog();
        dialog.orderGoods = orderGoods;
        dialog.skuList = skuList;
        dialog.onBarterListener = listener;
        dialog.show(activity.getSupportFragmentManager(), SelectBarterDialog.class.getSimpleName());
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Cancel behaviour is not set here and stays at the dialog's defaults.
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            lp.dimAmount = 0.5f;
            window.setAttributes(lp);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_select_barter, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A dialog the system recreates has lost its order goods, so it closes.
        if (orderGoods == null) {
            dismiss();
            return;
        }
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        ivImg = view.findViewById(R.id.iv_img);
        tvSpec = view.findViewById(R.id.tv_spec);
        ((TextView) view.findViewById(R.id.tv_name)).setText(orderGoods.getProductName());

        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        // Row direction with wrapping lets the spec items flow onto as many lines as they need.
        recyclerView.setLayoutManager(new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP));
        SpecAdapter adapter = new SpecAdapter();
        adapter.setData(skuList);
        recyclerView.setAdapter(adapter);
        // Tapping a spec only changes the selection; nothing is reported until confirm.
        adapter.setOnItemClickListener(position -> showSelect(adapter.getItem(position)));
        // The first spec is preselected. With no specs, the order goods' own picture and spec text
        // show and nothing is selected.
        showSelect(skuList != null && !skuList.isEmpty() ? skuList.get(0) : null);

        view.findViewById(R.id.btn_sure).setOnClickListener(v -> {
            // With no selection or no listener the sheet still closes and reports nothing.
            if (selectSku != null && onBarterListener != null) {
                onBarterListener.onBarter(selectSku);
            }
            dismiss();
        });
    }

    private void showSelect(GoodsSkuModel sku) {
        selectSku = sku;
        // A null spec shows the ordered goods' picture and sku description. Otherwise the spec's
        // picture shows, with its attribute value in the formatted label.
        ImageUtil.showImage(getContext(), sku == null ? orderGoods.getProductPic() : sku.getPic(), ivImg);
        tvSpec.setText(sku == null ? orderGoods.getSkuDesc() : getString(R.string.show_select_spec, sku.getAttributeValue()));
    }

    public interface OnBarterListener {
        void onBarter(GoodsSkuModel sku);
    }
}
