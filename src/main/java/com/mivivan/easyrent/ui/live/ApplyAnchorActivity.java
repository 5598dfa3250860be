/*
 * Collects an anchor application: a name, an identity number of exactly 18 characters and three
 * photos (front, back, and a third held as handUrl). Tapping a photo slot records which slot in
 * position and opens the shared PhotoChooseManager dialog. A photo path can arrive through
 * onPhotograph or, from the album, through onActivityResult; both end in uploadImage, which stores
 * the returned URL for that slot. Every text change and upload rechecks canSubmit, so the submit
 * button is enabled only when all five values are present. Submitting sends them, with the stored
 * member id, to ApplyAnchorPresent.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.photo.PhotoChooseManager;
import com.mivivan.common.utils.ArrayUtils;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.ContextUtils;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.ui.common.AlbumListActivity;
import com.mivivan.easyrent.ui.live.present.ApplyAnchorPresent;
import com.mivivan.easyrent.utils.ImageUtil;
import com.mivivan.easyrent.utils.UploadHelper;

import java.util.HashMap;
import java.util.Map;

public class ApplyAnchorActivity extends BaseReturnActivity<ApplyAnchorPresent> implements PhotoChooseManager.OnPhotoChooseCallBack {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_identify)
    EditText etIdentify;
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.iv_backdrop)
    ImageView ivBackdrop;
    @BindView(R.id.iv_hand)
    ImageView ivHand;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * URLs of the uploaded photos, one per slot; each stays null until its slot is uploaded, which
     * keeps submit disabled.
     */
    String frontUrl;
    String backdropUrl;
    String handUrl;
    /**
     * Slot of the last photo tap: 0 front, 1 backdrop, 2 hand. uploadImage reads it to decide
     * where the URL goes.
     */
    int position;
    /**
     * Created on the first slot tap and reused afterwards; the result callbacks skip forwarding
     * while it is still null.
     */
    PhotoChooseManager photoChooseManager;

    private static final int REQUEST_CODE_CHOOSE_PHOTO = 49;

    public static void instance(Context context) {
        Intent intent = new Intent(context, ApplyAnchorActivity.class);
        context.startActivity(intent);
    }

    @Override
    public ApplyAnchorPresent newP() {
        return new ApplyAnchorPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_anchor;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.apply_merchant_anchor);

        etName.addTextChangedListener(textWatcher);
        etIdentify.addTextChangedListener(textWatcher);
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            canSubmit();
        }
    };

    private void canSubmit() {
        // Name must be non-empty and the identity field exactly 18 characters, so 17 or 19 both
        // leave the button disabled, as does any slot without a URL.
        btnSubmit.setEnabled(etName.getText().toString().length() > 0
                && etIdentify.getText().toString().length() == 18
                && StringUtils.isNotEmpty(frontUrl)
                && StringUtils.isNotEmpty(backdropUrl)
                && StringUtils.isNotEmpty(handUrl));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed result is dropped, so the slot keeps its previous photo.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_PHOTO:
                if (data != null) {
                    // The album screen returns paths as a string array; with a maximum of one
                    // requested, only the first entry is used.
                    String[] pics = data.getStringArrayExtra(Intent.EXTRA_TEXT);
                    if (ArrayUtils.isNotEmpty(pics)) {
                        uploadImage(pics[0]);
                    }
                }
                break;
            default:
                // Any other request code belongs to the photo chooser, so it is passed on for it
                // to handle.
                if (photoChooseManager != null) {
                    photoChooseManager.onActivityResult(requestCode, resultCode, data);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Skips forwarding if the activity is no longer usable by the time the permission answer
        // arrives.
        if (!ContextUtils.isContextValid(this)) {
            return;
        }

        if (photoChooseManager != null) {
            photoChooseManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onPhotograph(String photoPath) {
        uploadImage(photoPath);
    }

    @Override
    public void onUsingPhoto() {
        Intent intent = new Intent(context, AlbumListActivity.class);
        // Limits the album to a single photo, matching the one-slot-at-a-time flow.
        intent.putExtra("EXTRA_PHOTO_MAX_NUM", 1);
        intent.putExtra("EXTRA_EXIT_BY_ACTIVITY_FINISH", true);

        startActivityForResult(intent, REQUEST_CODE_CHOOSE_PHOTO);
    }

    //图片选择
    @OnClick(R.id.iv_front)
    public void front() {
        if (!ButtonUtils.isFastDoubleClick()) {
            // Recorded before the dialog opens, because the chosen photo comes back later through
            // a callback that carries no slot.
            position = 0;
            if (photoChooseManager == null) {
                photoChooseManager = new PhotoChooseManager(this);
                photoChooseManager.setOnPhotoChooseCallBack(this);
            }
            photoChooseManager.showPhotoChooseDialogFragment();
        }
    }

    //图片选择
    @OnClick(R.id.iv_backdrop)
    public void backdrop() {
        if (!ButtonUtils.isFastDoubleClick()) {
            position = 1;
            if (photoChooseManager == null) {
                photoChooseManager = new PhotoChooseManager(this);
                photoChooseManager.setOnPhotoChooseCallBack(this);
            }
            photoChooseManager.showPhotoChooseDialogFragment();
        }
    }

    //图片选择
    @OnClick(R.id.iv_hand)
    public void hand() {
        if (!ButtonUtils.isFastDoubleClick()) {
            position = 2;
            if (photoChooseManager == null) {
                photoChooseManager = new PhotoChooseManager(this);
                photoChooseManager.setOnPhotoChooseCallBack(this);
            }
            photoChooseManager.showPhotoChooseDialogFragment();
        }
    }

    //提交
    @OnClick(R.id.btn_submit)
    public void update() {
        if (!ButtonUtils.isFastDoubleClick()) {
            Map<String, Object> map = new HashMap<>();
            map.put("userName", etName.getText().toString());
            map.put("idNo", etIdentify.getText().toString());
            map.put("frontCard", frontUrl);
            map.put("reverseCard", backdropUrl);
            // The third photo goes under the "cover" key, while memberId comes from shared
            // preferences, not from the form.
            map.put("cover", handUrl);
            map.put("memberId", SharePreferenceUtil.getLong(context, "id"));

            showLoadDialog();
            getP().applyAnchor(map);
        }
    }

    private void uploadImage(String photoPath) {
        // The URL returned here is stored as is; the slot is chosen by position at the time the
        // photo comes back.
        String url = UploadHelper.uploadImage(photoPath);

        switch (position) {
            case 2:
                handUrl = url;
                ImageUtil.showImage(context, handUrl, ivHand);
                break;
            case 1:
                backdropUrl = url;
                ImageUtil.showImage(context, backdropUrl, ivBackdrop);
                break;
            // Position 0 and any unexpected value fill the front slot.
            default:
                frontUrl = url;
                ImageUtil.showImage(context, frontUrl, ivFront);
                break;
        }

        // Rechecks the submit rule, since a new photo may complete the set.
        canSubmit();
    }

    public void applySuccess() {
        toast(R.string.apply_success);
        finish();
    }

}
