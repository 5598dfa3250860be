/*
 * A form for creating a live announcement from a cover image, notice text, start time, chosen
 * goods and an optional description. Every input change calls canCreate, which enables the create
 * button only when the cover, notice, time and goods are all set. A cover comes either from the
 * camera callback or from an album pick returned through onActivityResult, and both paths go
 * through uploadImage. Goods come back from ChoiceGoodsActivity as comma-joined strings. create
 * passes all the values to the presenter, and createSuccess shows a toast and closes the screen.
 */
package com.mivivan.easyrent.ui.live;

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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.mivivan.common.photo.PhotoChooseManager;
import com.mivivan.common.utils.ArrayUtils;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.ContextUtils;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.ui.common.AlbumListActivity;
import com.mivivan.easyrent.ui.live.present.CreateAnnouncePresent;
import com.mivivan.easyrent.utils.DateUtil;
import com.mivivan.easyrent.utils.ImageUtil;
import com.mivivan.easyrent.utils.UploadHelper;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class CreateAnnounceActivity extends BaseReturnActivity<CreateAnnouncePresent> implements PhotoChooseManager.OnPhotoChooseCallBack {
    /**
     * This request code and the album one must differ so that onActivityResult can tell the two
     * results apart; any other OK result goes to photoChooseManager.
     */
    private static final int SELECT_GOODS_CODE = 18;
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 0x31;

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.et_notice)
    EditText etNotice;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_desc_num)
    TextView tvDescNum;
    @BindView(R.id.btn_create)
    Button btnCreate;
    /**
     * Created on the first cover tap; until then it is null, which is why every call into it first
     * checks for null.
     */
    PhotoChooseManager photoChooseManager;
    /**
     * Set only by uploadImage; while it is null, the create button stays disabled.
     */
    String coverUrl;
    /**
     * Comma-joined strings taken unchanged from ChoiceGoodsActivity's result; goodsIds is sent as
     * is in create.
     */
    String goodsIds, goodsNames;

    public static void instance(Context context) {
        context.startActivity(new Intent(context, CreateAnnounceActivity.class));
    }

    @Override
    public CreateAnnouncePresent newP() {
        return new CreateAnnouncePresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.create_announce);
        etNotice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changes to the notice re-check the gate, while changes to the description only
                // update its counter, because the description is not required.
                canCreate();
            }
        });
        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showDescNum();
            }
        });
        // Shows the counter for the empty description as soon as the screen opens.
        showDescNum();
    }

    private void showDescNum() {
        // The count is the number of characters in the description, formatted into the
        // live_desc_num string.
        tvDescNum.setText(getString(R.string.live_desc_num, etDesc.getText().length()));
    }

    private void canCreate() {
        btnCreate.setEnabled(
                coverUrl != null
                        && !etNotice.getText().toString().isEmpty()
                        && !tvDate.getText().toString().isEmpty()
                        && goodsIds != null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // goodsIds is always overwritten by the result, but the goods label changes only when
        // names are present.
        if (requestCode == SELECT_GOODS_CODE && resultCode == RESULT_OK) {
            goodsIds = data.getStringExtra("goodsIds");
            goodsNames = data.getStringExtra("goodsNames");
            if (goodsNames != null) {
                tvGoods.setText(goodsNames);
            }
            canCreate();
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            if (data != null) {
                String[] images = data.getStringArrayExtra(Intent.EXTRA_TEXT);
                if (ArrayUtils.isNotEmpty(images)) {
                    uploadImage(images[0]);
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
        // Permission results are ignored once the activity's context is no longer valid.
        if (!ContextUtils.isContextValid(this)) {
            return;
        }
        if (photoChooseManager != null) {
            photoChooseManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onPhotograph(String imgPath) {
        uploadImage(imgPath);
    }

    @Override
    public void onUsingPhoto() {
        Intent intent = new Intent(context, AlbumListActivity.class);
        // Limits the album to one photo, which matches the single cover.
        intent.putExtra("EXTRA_PHOTO_MAX_NUM", 1);
        intent.putExtra("EXTRA_EXIT_BY_ACTIVITY_FINISH", true);
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_PHOTO);
    }

    /**
     * 上传照片
     */
    private void uploadImage(String imagePath) {
        // The cover is set to whatever UploadHelper.uploadImage returns, then that value is
        // displayed and the create button re-checked.
        coverUrl = UploadHelper.uploadImage(imagePath);
        ImageUtil.showImage(context, coverUrl, ivCover);
        canCreate();
    }

    @OnClick(R.id.iv_cover)
    public void cover() {
        // The fast-click check is keyed by this view's id, so quick repeat taps open only one
        // chooser.
        if (!ButtonUtils.isFastDoubleClick(R.id.iv_cover)) {
            if (photoChooseManager == null) {
                photoChooseManager = new PhotoChooseManager(this);
                photoChooseManager.setOnPhotoChooseCallBack(this);
            }
            photoChooseManager.showPhotoChooseDialogFragment();
        }
    }

    @OnClick(R.id.tv_date)
    public void liveDate() {
        if (!ButtonUtils.isFastDoubleClick(R.id.tv_date)) {
            hideKeyboard(tvDate);
            // The picker shows all six fields, from year to second, and allows dates from now with
            // no upper bound. The chosen time is written as yyyy-MM-dd HH:mm:ss, and that exact
            // text is later sent as startTime.
            TimePickerView pvCustomTime = new TimePickerBuilder(context, (date, v) -> {
                tvDate.setText(DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
                canCreate();
            }).setType(new boolean[]{true, true, true, true, true, true})
                    .setRangDate(Calendar.getInstance(), null)
                    .setCancelColor(getResources().getColor(R.color.color_999999))
                    .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                    .setTitleText(getString(R.string.live_time))
                    .build();
            pvCustomTime.show();
        }
    }

    @OnClick(R.id.tv_goods)
    public void liveGoods() {
        // This check takes no view id, unlike the other handlers in this class.
        if (!ButtonUtils.isFastDoubleClick()) {
            Intent intent = new Intent(context, ChoiceGoodsActivity.class);
            startActivityForResult(intent, SELECT_GOODS_CODE);
        }
    }

    @OnClick(R.id.btn_create)
    public void create() {
        if (!ButtonUtils.isFastDoubleClick(R.id.btn_create)) {
            Map<String, Object> map = new HashMap<>();
            // Builds the request from the current fields; memberId is the long stored under "id"
            // in shared preferences.
            map.put("goodsIds", goodsIds);
            map.put("liveCover", coverUrl);
            map.put("liveNotice", etNotice.getText().toString());
            map.put("memberId", SharePreferenceUtil.getLong(context, "id"));
            map.put("noticeMessage", etDesc.getText().toString());
            map.put("startTime", tvDate.getText().toString());
            // The loading dialog is shown before the presenter is called.
            showLoadDialog();
            getP().createAnnounce(map);
        }
    }

    public void createSuccess() {
        toast(R.string.create_success);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_announce;
    }
}
