/*
 * Drives the screen where a user sets up a live broadcast by choosing a cover image, typing a
 * title and picking goods before submitting. The cover comes from PhotoChooseManager (camera
 * callback or AlbumListActivity) and is turned into a URL by UploadHelper. The goods come back as
 * extras from ChoiceGoodsActivity. After every change, canCreate enables the create button only
 * once a cover URL, a non-empty title and goods ids all exist. On start the presenter is asked for
 * user info and live history: setUser stores the user that create needs, and updateForLiveInfo or
 * createSuccess move on to HZBCameraAnchorActivity and close this screen.
 */
package com.mivivan.easyrent.ui.live;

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

import com.mivivan.common.photo.PhotoChooseManager;
import com.mivivan.common.utils.ArrayUtils;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.ContextUtils;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.PushLivingInfoModel;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.ui.common.AlbumListActivity;
import com.mivivan.easyrent.ui.live.present.CreateLivePresent;
import com.mivivan.easyrent.utils.ImageUtil;
import com.mivivan.easyrent.utils.UploadHelper;

import java.util.HashMap;
import java.util.Map;

public class CreateLiveActivity extends BaseReturnActivity<CreateLivePresent> implements PhotoChooseManager.OnPhotoChooseCallBack {
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.btn_create)
    Button btnCreate;

    /**
     * Both are read from the ChoiceGoodsActivity result extras; goodsIds must be non-null before
     * create can be enabled, while goodsNames is only shown in tvGoods.
     */
    String goodsIds;
    String goodsNames;

    /**
     * Holds the value returned by UploadHelper.uploadImage; it stays null until an image has gone
     * through uploadImage.
     */
    String coverUrl;

    /**
     * The two request codes pick the branch in onActivityResult; any other code with RESULT_OK is
     * passed to photoChooseManager.
     */
    private final static int SELECT_GOODS_CODE = 18;
    /**
     * Built lazily on the first tap of the cover image, so forwarding in onActivityResult and
     * onRequestPermissionsResult is skipped before that tap.
     */
    PhotoChooseManager photoChooseManager;
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 0x31;
    /**
     * Filled only by setUser; create sends nothing while it is null.
     */
    UserModel userData;

    public static void instance(Context context) {
        Intent intent = new Intent(context, CreateLiveActivity.class);
        context.startActivity(intent);
    }

    @Override
    public CreateLivePresent newP() {
        return new CreateLivePresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_live;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.create_live);
        // Re-checks the button after every edit, so clearing the title disables create again.
        etTitle.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                canCreate();
            }
        });

        // The loading dialog is shown before both presenter requests are issued.
        showLoadDialog();
        getP().userInfo();
        //获取直播记录
        getP().getLiveHistoryInfo();
    }


    private void canCreate(){
        // Each check retries the user lookup while userData is still null, so title edits and
        // picks keep asking until setUser has run.
        if (userData == null) {
            getP().userInfo();
        }
        // Example: cover uploaded and goods chosen but title "" gives false, so the button stays
        // disabled until a character is typed.
        btnCreate.setEnabled(coverUrl != null && !etTitle.getText().toString().isEmpty() && goodsIds != null);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_GOODS_CODE && resultCode == Activity.RESULT_OK) {
            goodsIds = data.getStringExtra("goodsIds");
            goodsNames = data.getStringExtra("goodsNames");
            // A null goodsNames keeps the earlier label, while goodsIds is still overwritten with
            // whatever the result holds.
            if (goodsNames != null) {
                tvGoods.setText(goodsNames);
            }
            canCreate();

        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            if (data != null) {
                String[] selectImgs = data.getStringArrayExtra(Intent.EXTRA_TEXT);
                if (ArrayUtils.isNotEmpty(selectImgs)) {
                    uploadImage(selectImgs[0]);
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            if (photoChooseManager != null) {
                photoChooseManager.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Stops forwarding when the activity's context is no longer valid.
        if (!ContextUtils.isContextValid(this)) {
            return;
        }
        if (photoChooseManager != null) {
            photoChooseManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Called by photoChooseManager with the local path of a taken photo, which goes through the
     * same upload as an album pick.
     */
    @Override
    public void onPhotograph(String photopath) {
        uploadImage(photopath);
    }

    @Override
    public void onUsingPhoto() {
        // Limits the album to one photo; its result comes back with REQUEST_CODE_CHOOSE_PHOTO.
        Intent intent = new Intent(context, AlbumListActivity.class);
        intent.putExtra("EXTRA_PHOTO_MAX_NUM", 1);
        intent.putExtra("EXTRA_EXIT_BY_ACTIVITY_FINISH", true);
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_PHOTO);
    }

    private void uploadImage(String filePath) {

        // The upload result is used right away as the cover URL, then displayed and the button
        // state re-checked.
        coverUrl = UploadHelper.uploadImage(filePath);
        ImageUtil.showImage(context, coverUrl, ivCover);
        canCreate();

    }

    @OnClick(R.id.iv_cover)
    public void cover() {
        // The double-click guard is keyed by view id, so cover and create taps are throttled
        // separately.
        if (ButtonUtils.isFastDoubleClick(R.id.iv_cover)) {
            return;
        }
        if (photoChooseManager == null) {
            photoChooseManager = new PhotoChooseManager(this);
            photoChooseManager.setOnPhotoChooseCallBack(this);
        }
        photoChooseManager.showPhotoChooseDialogFragment();
    }

    @OnClick(R.id.tv_goods)
    public void liveGoods() {
        // Unlike the other two handlers, this guard takes no view id.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(context, ChoiceGoodsActivity.class);
        startActivityForResult(intent, SELECT_GOODS_CODE);
    }

    @OnClick(R.id.btn_create)
    public void create() {
        if (ButtonUtils.isFastDoubleClick(R.id.btn_create)) {
            return;
        }
        // The map is filled before the user check, so an early return throws it away; memberId
        // comes from the shared preference key "id".
        Map<String, Object> params = new HashMap<>();
        params.put("goodsIds", goodsIds);
        params.put("liveCover", coverUrl);
        params.put("roomTitle", etTitle.getText().toString());
        params.put("memberId", SharePreferenceUtil.getLong(context, "id"));
        // This relies on setUser having run; while the user is still null it is asked for again
        // and nothing is sent.
        if (userData == null) {
            getP().userInfo();
            return;
        }
        params.put("memberNo", userData.getMemberNo());

        showLoadDialog();
        getP().createLive(params);
    }

    /**
     * Opens the anchor screen with the returned push info and finishes so going back does not land
     * on this form.
     */
    public void createSuccess(PushLivingInfoModel res) {
        toast(R.string.create_success);
        HZBCameraAnchorActivity.instance(context, res);
        finish();
    }

    public void setUser(UserModel user) {
        userData = user;
    }

    /**
     * Only a status of 1 skips the form and goes straight to the anchor screen; any other status
     * leaves the form open.
     */
    public void updateForLiveInfo(PushLivingInfoModel data) {
        if (data.status == 1){
            HZBCameraAnchorActivity.instance(context, data);
            finish();
        }
    }
}
