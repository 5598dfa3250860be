/*
 * Shows the goods of one purchased order line and lets the user ask for a replenishment of it.
 * initData fills the header from the BuyOrderGoodsModel passed in the "data" extra and wires a
 * quantity stepper, a nine-image grid and a request for reasons of kind 3. Images come in through
 * PhotoChooseManager: a camera shot arrives in onPhotograph, and album picks come from
 * AlbumListActivity via onActivityResult; both go through uploadImage into the grid adapter.
 * submit needs a reason chosen in the dialog, whose list showReason stores beforehand. It sends
 * the quantity, note, images and reason with type 3 to the presenter, and applySuccess then
 * toasts, broadcasts and closes.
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
import com.mivivan.easyrent.model.ReasonModel;
import com.mivivan.easyrent.ui.common.AlbumListActivity;
import com.mivivan.easyrent.ui.order.present.ApplyReplenishPresent;
import com.mivivan.easyrent.utils.ImageUtil;
import com.mivivan.easyrent.utils.UploadHelper;
import com.mivivan.easyrent.widget.SelectReasonDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 申请补货
 */
public class ApplyReplenishActivity extends BaseReturnActivity<ApplyReplenishPresent>
        implements PhotoChooseManager.OnPhotoChooseCallBack {

    /**
     * Request code for the album screen; onActivityResult uses it to tell album results from those
     * it passes on to PhotoChooseManager.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 49;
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

    /**
     * Read from the intent in initData and used for the header, the upper bound of afterSaleNum
     * and the orderDtlId sent on submit.
     */
    BuyOrderGoodsModel orderGoods;
    /**
     * Stays null until showReason runs; reason() hands whatever it holds at the first tap to the
     * dialog.
     */
    List<ReasonModel> reasonList;
    GridImageAdapter adapter;
    SelectReasonDialog reasonDialog;
    /**
     * Null until a reason is picked in the dialog; submit refuses to send while it is null.
     */
    ReasonModel selectReason;
    /**
     * Kept between 1 and the ordered quantity by enabling and disabling the minus and plus buttons
     * rather than by clamping the value.
     */
    int afterSaleNum;
    /**
     * Created lazily on the first tap of the grid's add tile, so the result and permission
     * callbacks skip it while it is null.
     */
    PhotoChooseManager photoChooseManager;

    /**
     * The order line travels under the key "data", and initData reads it back with
     * getSerializableExtra.
     */
    public static void instance(Context context, BuyOrderGoodsModel orderGoods) {
        Intent intent = new Intent(context, ApplyReplenishActivity.class);
        intent.putExtra("data", orderGoods);
        context.startActivity(intent);
    }

    @Override
    public ApplyReplenishPresent newP() {
        return new ApplyReplenishPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_replenish;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.replenish_apply);
        // The lines below dereference orderGoods without a check, so this screen must be opened
        // through instance().
        orderGoods = (BuyOrderGoodsModel) getIntent().getSerializableExtra("data");

        ImageUtil.showImage(context, orderGoods.getLogo(), ivLogo);
        tvShopName.setText(orderGoods.getMchtName());

        ImageUtil.showImage(context, orderGoods.getProductPic(), ivImg);
        tvGoodsName.setText(orderGoods.getProductName());
        // The formatted string is parsed as HTML so that markup in the resource is rendered in the
        // count label.
        tvNumber.setText(Html.fromHtml(getString(R.string.show_goods_number, orderGoods.getQuantity())));

        // The stepper starts at 1 with minus disabled; plus is enabled only when more than one was
        // ordered, e.g. quantity 3 allows 1→2→3, then plus turns off.
        afterSaleNum = 1;
        tvReduce.setEnabled(false);
        tvNum.setText(String.valueOf(afterSaleNum));
        tvAdd.setEnabled(afterSaleNum < orderGoods.getQuantity());
        tvReduce.setOnClickListener(v -> {
            // Each button debounces on its own view id, so a fast second tap on the same button is
            // dropped.
            if (ButtonUtils.isFastDoubleClick(R.id.tv_reduce))
                return;
            // The value is decremented before it is displayed; minus is disabled at 1, so the
            // count cannot go below 1.
            tvNum.setText(String.valueOf(--afterSaleNum));
            tvReduce.setEnabled(afterSaleNum > 1);
            tvAdd.setEnabled(afterSaleNum < orderGoods.getQuantity());
        });
        tvAdd.setOnClickListener(v -> {
            if (ButtonUtils.isFastDoubleClick(R.id.tv_add))
                return;
            tvNum.setText(String.valueOf(++afterSaleNum));
            tvReduce.setEnabled(afterSaleNum > 1);
            tvAdd.setEnabled(afterSaleNum < orderGoods.getQuantity());
        });

        GridLayoutManager manager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter();
        // The code treats getItemCount() as the images plus one add tile, which is why counts
        // elsewhere subtract 1.
        adapter.setAdd(true);
        adapter.setMaxCount(9);
        adapter.setOnImageOperationListener(() -> {
            if (photoChooseManager == null) {
                photoChooseManager = new PhotoChooseManager(this);
                photoChooseManager.setOnPhotoChooseCallBack(this);
            }
            photoChooseManager.showPhotoChooseDialogFragment();
        });
        recyclerView.setAdapter(adapter);
        // The image counter starts at 0 because the grid holds only the add tile.
        tvImageNumber.setText(getString(R.string.show_comment_media_number, 0));

        // 请求列表
        showLoadDialog();
        // Kind 3 matches the "type" value sent by submit; the loading dialog stays up until the
        // presenter's response.
        getP().reasonList(3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every path of the album result is uploaded, since the album may allow several picks.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            if (data != null) {
                String[] photoList = data.getStringArrayExtra(Intent.EXTRA_TEXT);
                if (ArrayUtils.isNotEmpty(photoList))
                    for (String photo : photoList)
                        uploadImage(photo);
            }
        } else if (resultCode == RESULT_OK && photoChooseManager != null) {
            // Results with other request codes, such as the camera shot, go to PhotoChooseManager
            // only if it was created and the result is OK.
            photoChooseManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results arriving after the activity is no longer valid are dropped before
        // they reach PhotoChooseManager.
        if (!ContextUtils.isContextValid(this)) {
            return;
        }
        if (photoChooseManager != null)
            photoChooseManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPhotograph(String fileUrl) {
        uploadImage(fileUrl);
    }

    @Override
    public void onUsingPhoto() {
        Intent intent = new Intent(context, AlbumListActivity.class);
        // The album may return only the free slots: with 4 images the count is 5, so 9 - min(4, 9)
        // = 5; with 9 images it is 9 - 9 = 0.
        intent.putExtra("EXTRA_PHOTO_MAX_NUM", 9 - Math.min(adapter.getItemCount() - 1, 9));
        intent.putExtra("EXTRA_EXIT_BY_ACTIVITY_FINISH", true);
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_PHOTO);
    }

    private void uploadImage(String path) {
        // The adapter stores the path returned by UploadHelper.uploadImage, not the local one;
        // submit joins those stored paths into "pic".
        String imagePath = UploadHelper.uploadImage(path);
        adapter.appendItem(imagePath);
        int count = adapter.getItemCount() - 1;
        // The label is capped at 9 even if the adapter reports more items.
        count = Math.min(count, 9);
        tvImageNumber.setText(getString(R.string.show_comment_media_number, count));
    }

    @OnClick(R.id.ll_reason)
    public void reason() {
        if (ButtonUtils.isFastDoubleClick())
            return;
        // The dialog is built once with the list and a callback that stores the choice; later taps
        // re-show that same instance.
        if (reasonDialog == null) {
            reasonDialog = SelectReasonDialog.showDialog(this, reasonList,
                    reason -> {
                        selectReason = reason;
                        tvReason.setText(reason.getReason());
                    });
        } else {
            reasonDialog.show(getSupportFragmentManager(), SelectReasonDialog.class.getSimpleName());
        }
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        if (ButtonUtils.isFastDoubleClick(R.id.btn_submit))
            return;
        if (selectReason == null) {
            // The reason label's hint doubles as the message telling the user to choose a reason.
            toast(tvReason.getHint().toString());
            return;
        }
        // "pic" is the stored image paths joined by commas, an empty string when none were added;
        // "memberNote" may also be empty.
        Map<String, Object> params = new HashMap<>();
        params.put("afterSaleNum", afterSaleNum);
        params.put("afterSaleSource", 0);
        params.put("memberNote", etReason.getText().toString());
        params.put("orderDtlId", orderGoods.getId());
        params.put("pic", TextUtils.join(",", adapter.getData()));
        params.put("reasonId", selectReason.getId());
        params.put("reason", selectReason.getReason());
        params.put("type", 3);
        showLoadDialog();
        getP().afterSaleApply(params);
    }

    public void showReason(List<ReasonModel> list) {
        reasonList = list;
    }

    public void applySuccess() {
        toast(R.string.apply_success);
        // The local broadcast tells any receiver registered in this process for this action that
        // an after-sale request succeeded.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action_after_sale_apply_success"));
        finish();
    }
}
