/*
 * Collects a title, a description and one linked product for a video, then publishes it. The
 * video's local path and its uploaded cover image URL arrive as extras that instance() puts on the
 * launching intent. initData reads those extras back, shows the cover and watches both text
 * fields. The publish button is enabled only while both fields are non-empty and a product has
 * been picked in SelectGoodsActivity, whose result comes back in onActivityResult. Publishing
 * uploads the video on a background thread, then builds the request map on the UI thread and
 * passes it to the presenter. publishSuccess shows a toast and closes the screen.
 */
package com.mivivan.easyrent.ui.look;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.ui.look.present.PublishVideoPresent;
import com.mivivan.easyrent.utils.ImageUtil;
import com.mivivan.easyrent.utils.UploadHelper;

import java.util.HashMap;
import java.util.Map;

public class PublishVideoActivity extends BaseReturnActivity<PublishVideoPresent> {
    /**
     * Request code that onActivityResult matches to recognise the product picker's result.
     */
    private static final int SELECT_GOODS_CODE = 18;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_brief)
    EditText etBrief;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_link_goods)
    TextView tvLinkGoods;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    /**
     * Stays null until a product is chosen; canPublish checks it, and publish reads its id.
     */
    GoodsModel goodsData;
    String videoPath;
    String imageUrl;
    public static void instance(Context context, String videoPath, String imageUrl){
        Intent intent = new Intent(context, PublishVideoActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("imageUrl", imageUrl);
        context.startActivity(intent);
    }
    @Override
    public PublishVideoPresent newP() {
        return new PublishVideoPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.publish_video);
        videoPath = getIntent().getStringExtra("videoPath");
        imageUrl = getIntent().getStringExtra("imageUrl");
        ImageUtil.showImage(context, imageUrl, ivCover);
        etTitle.addTextChangedListener(textWatcher);
        etBrief.addTextChangedListener(textWatcher);

    }
    /**
     * One watcher is shared by both fields, so any edit re-evaluates whether publishing is
     * allowed.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            canPublish();
        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_GOODS_CODE && resultCode == Activity.RESULT_OK){
            // The chosen product arrives as a serializable "data" extra. If it is absent, the
            // label is left unchanged and canPublish keeps the button disabled.
            goodsData = (GoodsModel) data.getSerializableExtra("data");
            if (goodsData != null){
                tvLinkGoods.setText(goodsData.getProductName());
            }
            canPublish();
        }
    }

    private void canPublish() {
        // All three conditions must hold: a title of "a" with an empty description leaves the
        // button disabled.
        btnPublish.setEnabled(!etTitle.getText().toString().isEmpty() && !etBrief.getText().toString().isEmpty() && goodsData != null);
    }
    @OnClick(R.id.ll_link_goods)
    public void linkGoods(){
        if (!ButtonUtils.isFastDoubleClick()) {
            Intent intent = new Intent(context, SelectGoodsActivity.class);
            startActivityForResult(intent, SELECT_GOODS_CODE);
        }
    }
    @OnClick(R.id.btn_publish)
    public void publish(){
        if (!ButtonUtils.isFastDoubleClick()) {
            showLoadDialog();
            // The video upload blocks, so it runs off the main thread. Reading the text fields and
            // calling the presenter then happen back on the UI thread.
            new Thread(() -> {
                String video = UploadHelper.uploadVideo(videoPath);
                runOnUiThread(() -> {
                    Map<String, Object> map = new HashMap<>();
                    map.put("image", imageUrl);
                    map.put("video", video);
                    // The member id is read from shared preferences under the key "id".
                    map.put("memberId", SharePreferenceUtil.getLong(context, "id"));
                    map.put("title", etTitle.getText().toString());
                    map.put("videoExplain", etBrief.getText().toString());
                    // Only the single linked product's id is sent.
                    map.put("productIds", goodsData.getId());
                    getP().publishVideo(map);
                });
            }).start();
        }
    }

    public void publishSuccess() {
        toast(R.string.publish_success);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_video;
    }
}
