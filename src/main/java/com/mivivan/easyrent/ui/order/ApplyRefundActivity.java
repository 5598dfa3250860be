/*
 * Lets the member apply for a refund on one order item, passed in as the "data" extra. initData
 * fills the shop and goods header, sets up the quantity stepper and a three-column grid of up to 9
 * photos, then asks the presenter for the shop address and the reasons, which return through
 * showData and showReason. Photos come either from the camera callback or from AlbumListActivity
 * through onActivityResult, and each one is appended by uploadImage. submit needs a chosen reason,
 * and applySuccess broadcasts the after-sale success action before closing.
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
import com.mivivan.easyrent.model.ReasonModel;
import com.mivivan.easyrent.ui.common.AlbumListActivity;
import com.mivivan.easyrent.ui.order.present.ApplyRefundPresent;
import com.mivivan.easyrent.utils.ImageUtil;
import com.mivivan.easyrent.utils.UploadHelper;
import com.mivivan.easyrent.widget.SelectReasonDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请售后——退款
 */
public class ApplyRefundActivity extends BaseReturnActivity<ApplyRefundPresent> implements PhotoChooseManager.OnPhotoChooseCallBack {
    /**
     * Request code for the album picker only; any other OK result is forwarded to the photo
     * manager.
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
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_image_number)
    TextView tvImageNumber;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    BuyOrderGoodsModel orderGoods;
    List<ReasonModel> reasonList;
    ReasonModel selectReason;
    SelectReasonDialog reasonDialog;
    GridImageAdapter adapter;
    PhotoChooseManager photoChooseManager;
    /**
     * Quantity to refund. It is kept between 1 and the ordered quantity by enabling and disabling
     * the two stepper buttons.
     */
    int afterSaleNum;

    public static void instance(Context context, BuyOrderGoodsModel data) {
        Intent intent = new Intent(context, ApplyRefundActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public ApplyRefundPresent newP() {
        return new ApplyRefundPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_refund;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.refund_apply);
        orderGoods = (BuyOrderGoodsModel) getIntent().getSerializableExtra("data");

        ImageUtil.showImage(context, orderGoods.getLogo(), ivLogo);
        tvShopName.setText(orderGoods.getMchtName());
        ImageUtil.showImage(context, orderGoods.getProductPic(), ivImg);
        tvGoodsName.setText(orderGoods.getProductName());
        tvNumber.setText(Html.fromHtml(getString(R.string.show_goods_number, orderGoods.getQuantity())));

        // The stepper starts at the full ordered quantity, so only reduce can be enabled. With a
        // quantity of 3, one reduce tap gives 2 and enables add; at 1, reduce is disabled.
        afterSaleNum = orderGoods.getQuantity();
        tvNum.setText(String.valueOf(afterSaleNum));
        tvReduce.setEnabled(afterSaleNum > 1);
        tvAdd.setEnabled(false);
        tvReduce.setOnClickListener(v -> {
            if (ButtonUtils.isFastDoubleClick(R.id.tv_reduce)) return;
            // The pre-decrement updates the field before the text is set. Both button states are
            // then recomputed from the new value, which keeps the count within 1 to the quantity.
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

        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new GridImageAdapter();
        // Elsewhere the photo count is getItemCount() minus one, capped at 9, while this add
        // option is on.
        adapter.setAdd(true);
        adapter.setMaxCount(9);
        // The photo manager is created lazily on the first add tap and then reused, so its
        // callbacks and forwarded results go to the same instance.
        adapter.setOnImageOperationListener(() -> {
            if (photoChooseManager == null) {
                photoChooseManager = new PhotoChooseManager(this);
                photoChooseManager.setOnPhotoChooseCallBack(this);
            }
            photoChooseManager.showPhotoChooseDialogFragment();
        });
        recyclerView.setAdapter(adapter);
        tvImageNumber.setText(getString(R.string.show_comment_media_number, 0));

        showLoadDialog();
        getP().shopAddress(orderGoods.getMchtId());
        getP().reasonList(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album results carry the chosen paths in EXTRA_TEXT. Each path is uploaded in order; a
        // null intent or an empty array adds nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            if (data != null) {
                String[] paths = data.getStringArrayExtra(Intent.EXTRA_TEXT);
                if (ArrayUtils.isNotEmpty(paths))
                    for (String path : paths)
                        uploadImage(path);
            }
        } else if (resultCode == RESULT_OK && photoChooseManager != null) {
            photoChooseManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results can arrive after the activity is no longer usable, so they are
        // forwarded only while the context is still valid.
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
        // Remaining slots: with 4 items in the adapter, 9 - min(3, 9) = 6 more photos may be
        // picked. min keeps the result at 0 or above.
        intent.putExtra("EXTRA_PHOTO_MAX_NUM", 9 - Math.min(adapter.getItemCount() - 1, 9));
        intent.putExtra("EXTRA_EXIT_BY_ACTIVITY_FINISH", true);
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_PHOTO);
    }

    private void uploadImage(String path) {
        // The item appended is whatever UploadHelper.uploadImage returns for the path. The counter
        // text is refreshed from the same count: one less than the item count, capped at 9.
        adapter.appendItem(UploadHelper.uploadImage(path));
        tvImageNumber.setText(getString(R.string.show_comment_media_number, Math.min(adapter.getItemCount() - 1, 9)));
    }

    @OnClick(R.id.ll_reason)
    public void reason() {
        if (ButtonUtils.isFastDoubleClick()) return;
        // The dialog is created on the first tap with the reasons list held at that moment, and
        // only shown again on later taps.
        if (reasonDialog == null) {
            reasonDialog = SelectReasonDialog.showDialog(this, reasonList, reason -> {
                selectReason = reason;
                tvReason.setText(reason.getReason());
            });
        } else {
            reasonDialog.show(getSupportFragmentManager(), SelectReasonDialog.class.getSimpleName());
        }
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        if (ButtonUtils.isFastDoubleClick(R.id.btn_submit)) return;
        if (selectReason == null) {
            // With no reason chosen, the reason field's hint text is reused as the toast message
            // and nothing is sent.
            toast(tvReason.getHint().toString());
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("afterSaleNum", afterSaleNum);
        // Fixed values: after-sale source 0 and, below, type 1, matching the reasonList(1) request
        // made in initData.
        params.put("afterSaleSource", 0);
        params.put("memberNote", etReason.getText().toString());
        params.put("orderDtlId", orderGoods.getId());
        // Pictures are sent as the adapter's data joined with commas; two entries a and b become
        // "a,b".
        params.put("pic", TextUtils.join(",", adapter.getData()));
        params.put("reasonId", selectReason.getId());
        params.put("reason", selectReason.getReason());
        params.put("type", 1);
        showLoadDialog();
        getP().afterSaleApply(params);
    }

    public void showData(CompanyAddressModel data) {
        if (data != null) {
            tvUser.setText(getString(R.string.show_name_phone, data.getName(), data.getPhone()));
            tvAddress.setText(data.getShowAddress());
        }
    }

    public void showReason(List<ReasonModel> list) {
        this.reasonList = list;
    }

    public void applySuccess() {
        toast(R.string.apply_success);
        // This action matches the one ApplyFragment listens for, so its list reloads from page 1.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action_after_sale_apply_success"));
        finish();
    }
}
