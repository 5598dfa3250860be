/*
 * Form for asking to exchange one order item. initData shows the item, sets a quantity stepper
 * that starts at the ordered quantity, sets up a three-column photo grid capped at 9, and asks the
 * presenter for the merchant's address and for the reason list. The presenter answers through
 * showData and showReason. Photos come either from the camera callback or from an album activity
 * result, and each path is uploaded and added to the grid. The replacement SKU list is fetched on
 * the first tap of the barter row and then cached. submit needs a chosen reason and SKU. On
 * applySuccess the screen broadcasts the success action so the chooser screen closes, then
 * finishes.
 */
package com.mivivan.easyrent.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.adapter.GridImageAdapter;
import com.mivivan.common.photo.PhotoChooseManager;
import com.mivivan.common.utils.ArrayUtils;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.ContextUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.BuyOrderGoodsModel;
import com.mivivan.easyrent.model.CompanyAddressModel;
import com.mivivan.easyrent.model.GoodsSkuModel;
import com.mivivan.easyrent.model.ReasonModel;
import com.mivivan.easyrent.ui.common.AlbumListActivity;
import com.mivivan.easyrent.ui.order.present.ApplyBarterPresent;
import com.mivivan.easyrent.utils.ImageUtil;
import com.mivivan.easyrent.utils.UploadHelper;
import com.mivivan.easyrent.widget.SelectBarterDialog;
import com.mivivan.easyrent.widget.SelectReasonDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 申请售后——换货
 */

public class ApplyBarterActivity extends BaseReturnActivity<ApplyBarterPresent> implements PhotoChooseManager.OnPhotoChooseCallBack {
    /**
     * Request code for the album screen, which sets its result apart from results handled by
     * PhotoChooseManager.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 0x31;

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_reduce)
    TextView tvReduce;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.tv_image_number)
    TextView tvImageNumber;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_barter)
    TextView tvBarter;

    /**
     * The quantity to exchange. The stepper keeps it between 1 and the ordered quantity by turning
     * its buttons on and off.
     */
    int afterSaleNum;
    List<ReasonModel> reasonList;
    PhotoChooseManager photoChooseManager;
    BuyOrderGoodsModel orderGoods;
    /**
     * Stays null until a reason is picked, and submit refuses to run while it is null.
     */
    ReasonModel selectReason;
    GridImageAdapter adapter;
    SelectReasonDialog reasonDialog;
    /**
     * One listener is shared by every barter dialog. It stores the chosen SKU for submit and shows
     * its attribute value.
     */
    SelectBarterDialog.OnBarterListener onBarterListener = sku -> {
        selectSku = sku;
        tvBarter.setText(sku.getAttributeValue());
    };
    // 规格
    List<GoodsSkuModel> skuList;
    /**
     * Rebuilt every time a SKU list is shown, once it has been fetched.
     */
    SelectBarterDialog specDialog;
    /**
     * Stays null until a replacement SKU is chosen, and submit refuses to run while it is null.
     */
    GoodsSkuModel selectSku;
    public static void instance(Context context, BuyOrderGoodsModel data) {
        Intent intent = new Intent(context, ApplyBarterActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public ApplyBarterPresent newP() {
        return new ApplyBarterPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.barter_apply);

        orderGoods = (BuyOrderGoodsModel) getIntent().getSerializableExtra("data");

        ImageUtil.showImage(context, orderGoods.getLogo(), ivLogo);
        tvShopName.setText(orderGoods.getMchtName());

        ImageUtil.showImage(context, orderGoods.getProductPic(), ivImg);
        tvGoodsName.setText(orderGoods.getProductName());
        // The formatted string is parsed as HTML, so any markup in the resource is rendered.
        tvNumber.setText(Html.fromHtml(getString(R.string.show_goods_number, orderGoods.getQuantity())));

        // For an ordered quantity of 3, the stepper starts at 3 with reduce enabled and add
        // disabled. After one reduce it shows 2 with both enabled. After another it shows 1 with
        // reduce disabled.
        afterSaleNum = orderGoods.getQuantity();
        tvReduce.setEnabled(afterSaleNum > 1);
        tvNum.setText(String.valueOf(afterSaleNum));
        tvAdd.setEnabled(false);
        tvReduce.setOnClickListener(v -> {
            // The check is keyed by button id, so taps on reduce and add are throttled separately.
            if (ButtonUtils.isFastDoubleClick(R.id.tv_reduce)) return;

            // A pre-decrement, so the shown value is the new count. The bounds rest only on the
            // enabled state set on each click.
            tvNum.setText(String.valueOf(--afterSaleNum));
            tvReduce.setEnabled(afterSaleNum > 1);
            tvAdd.setEnabled(afterSaleNum < orderGoods.getQuantity());
        });
        tvAdd.setOnClickListener(v -> {
            if (ButtonUtils.isFastDoubleClick(R.id.tv_add)) return;

            tvNum.setText(String.valueOf(++afterSaleNum));
            tvReduce.setEnabled(afterSaleNum > 1);
            tvAdd.setEnabled(afterSaleNum < orderGoods.getQuantity());
        });

        // The grid shows three images per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new GridImageAdapter();
        adapter.setAdd(true);
        // The grid holds at most 9 images, which matches the limit used when opening the album.
        adapter.setMaxCount(9);
        // The photo manager is created lazily on the first add tap, with this activity as its
        // callback.
        adapter.setOnImageOperationListener(() -> {
            if (photoChooseManager == null) {
                photoChooseManager = new PhotoChooseManager(this);
                photoChooseManager.setOnPhotoChooseCallBack(this);
            }
            photoChooseManager.showPhotoChooseDialogFragment();
        });
        recyclerView.setAdapter(adapter);
        // The counter starts at zero images.
        tvImageNumber.setText(getString(R.string.show_comment_media_number, 0));

        // Two requests are sent. The address arrives in showData and the reasons arrive in
        // showReason.
        showLoadDialog();
        getP().shopAddress(orderGoods.getMchtId());
        getP().reasonList(2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The album result returns paths in EXTRA_TEXT; every path is uploaded, and an
        // empty array is ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            if (data != null) {
                String[] strings = data.getStringArrayExtra(Intent.EXTRA_TEXT);

                if (ArrayUtils.isNotEmpty(strings)) {
                    for (String path : strings) {
                        uploadImage(path);
                    }
                }
            }
        } else if (resultCode == RESULT_OK) {
            if (photoChooseManager != null) {
                photoChooseManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results that come back after the activity is no longer valid are ignored.
        if (!ContextUtils.isContextValid(this)) return;

        if (photoChooseManager != null) {
            photoChooseManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onPhotograph(String imagePath) {
        uploadImage(imagePath);
    }

    @Override
    public void onUsingPhoto() {
        Intent intent = new Intent(context, AlbumListActivity.class);
        // Remaining slots are 9 minus the current image count, taken as getItemCount() - 1 and
        // capped at 9. For example, with 4 items the count is 3, so 6 more may be picked.
        intent.putExtra("EXTRA_PHOTO_MAX_NUM", 9 - Math.min(adapter.getItemCount() - 1, 9));
        intent.putExtra("EXTRA_EXIT_BY_ACTIVITY_FINISH", true);
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_PHOTO);
    }

    private void uploadImage(String imagePath) {
        // The upload helper returns the string that is appended to the grid, and later this same
        // string goes into the "pic" parameter.
        String uploadUrl = UploadHelper.uploadImage(imagePath);
        adapter.appendItem(uploadUrl);
        // Recounts the images the same way as onUsingPhoto, capped at 9.
        tvImageNumber.setText(getString(R.string.show_comment_media_number,
                Math.min(adapter.getItemCount() - 1, 9)));
    }

    @OnClick(R.id.ll_reason)
    public void reason() {
        if (ButtonUtils.isFastDoubleClick()) return;

        // The dialog is built once with whatever list showReason had stored at that first tap.
        // Later taps show the same dialog again.
        if (reasonDialog == null) {
            reasonDialog = SelectReasonDialog.showDialog(this, reasonList, selected -> {
                this.selectReason = selected;
                tvReason.setText(selectReason.getReason());
            });
        } else {
            reasonDialog.show(getSupportFragmentManager(), SelectReasonDialog.class.getSimpleName());
        }
    }

    @OnClick(R.id.ll_barter)
    public void barter() {
        if (ButtonUtils.isFastDoubleClick()) return;

        // A null list means it has not been fetched yet. The presenter answers through
        // showBarterDialog, which caches the list and opens the dialog.
        if (skuList == null) {
            showLoadDialog();
            getP().productSkuList(orderGoods.getProductId());
        } else {
            specDialog = SelectBarterDialog.showDialog(this, orderGoods, skuList, onBarterListener);
        }
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        if (ButtonUtils.isFastDoubleClick(R.id.btn_submit)) return;

        if (selectReason == null) {
            // The field's hint text doubles as the prompt shown when nothing is chosen.
            toast(tvReason.getHint().toString());
            return;
        }

        if (selectSku == null) {
            toast(tvBarter.getHint().toString());
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("afterSaleNum", afterSaleNum);
        params.put("afterSaleSource", 0);
        params.put("memberNote", etReason.getText().toString());
        params.put("orderDtlId", orderGoods.getId());
        // The grid's data is sent as a single comma-joined string.
        params.put("pic", TextUtils.join(",", adapter.getData()));
        params.put("reasonId", selectReason.getId());
        params.put("reason", selectReason.getReason());
        params.put("productId", orderGoods.getProductId());
        params.put("skuId", selectSku.getId());
        // The type sent with this form is 2.
        params.put("type", 2);

        showLoadDialog();
        getP().afterSaleApply(params);
    }

    public void showData(CompanyAddressModel data) {
        // A null address leaves the address fields as they were.
        if (data != null) {
            tvUser.setText(getString(R.string.show_name_phone, data.getName(), data.getPhone()));
            tvAddress.setText(data.getShowAddress());
        }
    }

    public void showReason(List<ReasonModel> list) {
        // Only stored here, and read when the reason dialog is first built.
        this.reasonList = list;
    }

    public void showBarterDialog(List<GoodsSkuModel> list) {
        this.skuList = list;
        // The dialog opens straight after the fetch, so the first tap ends with the picker shown.
        specDialog = SelectBarterDialog.showDialog(this, orderGoods, skuList, onBarterListener);
    }

    public void applySuccess() {
        toast(R.string.apply_success);
        // The broadcast makes AfterSaleApplyActivity finish, so both screens close on success.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action_after_sale_apply_success"));
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_barter;
    }
}
