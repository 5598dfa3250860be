/*
 * Shows a sub-order's products for rating, lets the user attach a photo to one product, and
 * submits goods, shop and logistics scores through the presenter. instance passes the sub-order id
 * and type as extras; initData reads them back and asks the presenter for the evaluation data,
 * which arrives through showData. Tapping a product row records its position and opens the photo
 * chooser; a camera shot or an album pick is uploaded, and the returned path is added to that row.
 * The evaluate button copies the three ratings and the adapter's rows into the stored model and
 * sends it back through the presenter; evaluateSuccess shows a toast and closes the screen.
 */
package com.mivivan.easyrent.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RatingBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.log.XLog;

import com.mivivan.common.photo.PhotoChooseManager;
import com.mivivan.common.utils.ArrayUtils;
import com.mivivan.common.utils.ContextUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.OrderEvaluateModel;
import com.mivivan.easyrent.ui.adapter.OrderEvaluateAdapter;
import com.mivivan.easyrent.ui.common.AlbumListActivity;
import com.mivivan.easyrent.ui.order.present.OrderEvaluatePresent;
import com.mivivan.easyrent.utils.UploadHelper;

/**
 * 评价
 */
public class OrderEvaluateActivity extends BaseReturnActivity<OrderEvaluatePresent> implements PhotoChooseManager.OnPhotoChooseCallBack {
    /**
     * Request code for the album screen; onActivityResult uses it to tell album results apart from
     * the results the photo chooser handles.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 0x31;   // 开启相册

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.rb_goods)
    RatingBar rbGoods;
    @BindView(R.id.rb_shop)
    RatingBar rbShop;
    @BindView(R.id.rb_logistics)
    RatingBar rbLogistics;

    OrderEvaluateAdapter adapter;
    PhotoChooseManager photoChooseManager;
    long subOrderId;
    int type;
    OrderEvaluateModel evaluateData;
    /**
     * Row whose photo is being chosen. It is set on each item click and read when the upload
     * finishes, so a later click retargets the next upload.
     */
    int currentPosition;

    /**
     * initData reads both extras back under the same keys, so a key change must be made in both
     * places.
     */
    public static void instance(Context context, long subOrderId, int type) {
        Intent intent = new Intent(context, OrderEvaluateActivity.class);
        intent.putExtra("subOrderId", subOrderId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public OrderEvaluatePresent newP() {
        return new OrderEvaluatePresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_evaluate;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.order_evaluate);

        // A missing extra gives 0 for both values, and they are passed to the presenter as they
        // are.
        subOrderId = getIntent().getLongExtra("subOrderId", 0);
        type = getIntent().getIntExtra("type",0) ;

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new OrderEvaluateAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(position -> {
            currentPosition = position;
            // The chooser is built on the first row click and then reused, so the permission and
            // result forwarding below does nothing until then.
            if (photoChooseManager == null) {
                photoChooseManager = new PhotoChooseManager(this);
                photoChooseManager.setOnPhotoChooseCallBack(this);
            }
            photoChooseManager.showPhotoChooseDialogFragment();
        });

        showLoadDialog();
        getP().initEvaluateOrder(subOrderId,type);
    }

    /**************************************  data   ************************************/
    public void showData(OrderEvaluateModel evaluateData) {
        // Kept so evaluate() can fill the scores into the same object; evaluate() does nothing
        // until showData has run.
        this.evaluateData = evaluateData;

        adapter.setData(evaluateData.getProductList());
    }

    /**************************************  present   ************************************/
    @OnClick(R.id.btn_evaluate)
    public void evaluate() {
        if (evaluateData == null) {
            return;
        }
        // getRating returns a float, and it is stored without rounding.
        evaluateData.setProductScore(rbGoods.getRating());
        evaluateData.setMchtScore(rbShop.getRating());
        evaluateData.setWuliuScore(rbLogistics.getRating());
        // The adapter's rows hold any uploaded image paths, so the list is read at submit time and
        // not taken from what showData set.
        evaluateData.setProductCommentList(adapter.getData());

        // Logs the whole model, scores and comments included, just before the request is sent.
        XLog.e(OrderEvaluateActivity.class.getSimpleName(), evaluateData.toString());

        showLoadDialog();
        getP().evaluateOrder(evaluateData);
    }

    public void evaluateSuccess() {
        toast(R.string.evaluate_success);
        finish();
    }

    /**************************************  photo   ************************************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Album results are matched by request code and read here; any other OK result goes to the
        // chooser, and results that are not OK are dropped.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            if (data != null) {
                String[] photos = data.getStringArrayExtra(Intent.EXTRA_TEXT);
                if (ArrayUtils.isNotEmpty(photos)) {
                    // Only the first path is used, which matches the limit of one photo requested
                    // in onUsingPhoto.
                    uploadImage(photos[0]);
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
        // Results reach the chooser only while this activity is still valid.
        if (!ContextUtils.isContextValid(this)) {
            return;
        }
        if (photoChooseManager != null) {
            photoChooseManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onPhotograph(String filePath) {
        // Camera shots take the same upload path as album picks.
        this.uploadImage(filePath);
    }

    @Override
    public void onUsingPhoto() {
        Intent intent = new Intent(context, AlbumListActivity.class);
        // Asks the album screen for one photo at most, which matches the single path read in
        // onActivityResult.
        intent.putExtra("EXTRA_PHOTO_MAX_NUM", 1);
        intent.putExtra("EXTRA_EXIT_BY_ACTIVITY_FINISH", true);
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_PHOTO);
    }

    /**
     * 上传图片
     */
    private void uploadImage(String imagePath) {
        // The path that UploadHelper returns, not the local file path, is stored in the row at
        // currentPosition.
        String path = UploadHelper.uploadImage(imagePath);
        adapter.addPositionImage(currentPosition, path);
    }
}
