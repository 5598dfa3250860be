/*
 * Certification form for the member's real name, ID number and two ID card photos, confirmed with
 * an SMS code. The presenter loads the saved record into showData, which fills the fields and uses
 * the review status to decide whether the form can still be edited. Photos come from the camera or
 * the album through the photo manager; they are uploaded and their URLs are stored on the
 * certification model. canSubmit re-checks the form after every text change, photo or load, and
 * submitting copies the fields into that model for the presenter.
 */
package com.mivivan.easyrent.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.CertificationModel;
import com.mivivan.easyrent.ui.common.AlbumListActivity;
import com.mivivan.easyrent.ui.mine.present.CertificationPresent;
import com.mivivan.easyrent.utils.ImageUtil;
import com.mivivan.easyrent.utils.UploadHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Real-name certification: name, ID number and both ID card photos, confirmed with an SMS code sent
 * to the member's phone. A record under review or approved is shown read-only.
 */
public class CertificationActivity extends BaseReturnActivity<CertificationPresent> implements PhotoChooseManager.OnPhotoChooseCallBack {

    /**
     * Tags the album request, so onActivityResult can tell it apart from the photo manager's own
     * requests.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 0x31;

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_identify_number)
    EditText etIdentifyNumber;
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.iv_backdrop)
    ImageView ivBackdrop;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    CountDownTimer countDownTimer;
    PhotoChooseManager photoChooseManager;
    /**
     * Starts empty, so the form works when no record is loaded. showData replaces it with the
     * loaded record, and submit sends this object, including the photo URLs stored by uploadImage.
     */
    CertificationModel certification = new CertificationModel();
    /**
     * Which ID side the next photo fills: 1 the back, 0 the front.
     */
    int position;
    /**
     * Set by showData from the review status; false keeps submit disabled and hides the button.
     */
    boolean editable = true;

    public static void instance(Context context) {
        context.startActivity(new Intent(context, CertificationActivity.class));
    }

    @Override
    public CertificationPresent newP() {
        return new CertificationPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.real_name_certification);
        etRealName.addTextChangedListener(textWatcher);
        etIdentifyNumber.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);
        // A 60-second countdown that ticks once a second; a tick with 45500 ms left shows 45. When
        // it ends, the code button is enabled again.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCode.setText(getString(R.string.count_down, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                tvCode.setEnabled(true);
                tvCode.setText(R.string.get_check_code);
            }
        };
        showLoadDialog();
        getP().certificationInfo();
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
        // Every check must hold: editing allowed, name and ID number non-blank after trimming, a
        // code of exactly six characters, and both photo URLs present.
        btnSubmit.setEnabled(editable
                && etRealName.getText().toString().trim().length() > 0
                && etIdentifyNumber.getText().toString().trim().length() > 0
                && etCode.getText().toString().length() == 6
                && StringUtils.isNotEmpty(certification.getIdentityPhotoA())
                && StringUtils.isNotEmpty(certification.getIdentityPhotoB()));
    }

    public void showData(CertificationModel model) {
        // A null record keeps the current model, so the screen still shows an empty form.
        if (model != null) {
            certification = model;
        }
        tvPhone.setText(certification.getPhone());
        etRealName.setText(certification.getRealName());
        etIdentifyNumber.setText(certification.getIdentityNumber());
        // An image loads only when its URL is present; otherwise the view keeps what it had.
        if (StringUtils.isNotEmpty(certification.getIdentityPhotoA())) {
            ImageUtil.showImage(context, certification.getIdentityPhotoA(), ivFront);
        }
        if (StringUtils.isNotEmpty(certification.getIdentityPhotoB())) {
            ImageUtil.showImage(context, certification.getIdentityPhotoB(), ivBackdrop);
        }
        Integer status = certification.getIdentityReviewStatus();
        // Status 0 is under review and 1 approved: both are read-only. 2 (rejected) or none may
        // be submitted again.
        editable = status == null || status == 2;
        if (status == null) {
            tvStatus.setText(R.string.not_real_name_certification);
        } else if (status == 0) {
            tvStatus.setText(R.string.authenticating);
        } else if (status == 1) {
            tvStatus.setText(R.string.authenticated);
        } else {
            // Any status other than null, 0 and 1 shows the failure text, with the review opinion
            // appended when there is one. Only status 2 also reopens editing.
            tvStatus.setText(StringUtils.isEmpty(certification.getIdentityReviewOpinion()) ? getString(R.string.certification_fail)
                    : getString(R.string.certification_fail) + "：" + certification.getIdentityReviewOpinion());
        }
        etRealName.setEnabled(editable);
        etIdentifyNumber.setEnabled(editable);
        ivFront.setEnabled(editable);
        ivBackdrop.setEnabled(editable);
        etCode.setEnabled(editable);
        tvCode.setEnabled(editable);
        btnSubmit.setVisibility(editable ? View.VISIBLE : View.GONE);
        // Needed last: the setText calls above ran the text watcher while editable still held its
        // old value.
        canSubmit();
    }

    @OnClick(R.id.tv_code)
    public void code() {
        if (ButtonUtils.isFastDoubleClick()) return;
        Map<String, Object> map = new HashMap<>();
        // The code goes to the phone shown on screen, which came from the loaded record.
        map.put("phone", tvPhone.getText().toString());
        map.put("type", 8);
        showLoadDialog();
        // The countdown does not start here; startCountDown is a separate entry point.
        getP().smsCode(map);
    }

    public void startCountDown() {
        // Disabled until the timer's onFinish enables it again, which blocks repeated code
        // requests during the 60 seconds.
        tvCode.setEnabled(false);
        countDownTimer.start();
    }

    @OnClick(R.id.iv_front)
    public void front() {
        if (ButtonUtils.isFastDoubleClick()) return;
        // Recorded before choosing, because uploadImage reads position to know which side the
        // photo fills.
        position = 0;
        choosePhoto();
    }

    @OnClick(R.id.iv_backdrop)
    public void backdrop() {
        if (ButtonUtils.isFastDoubleClick()) return;
        position = 1;
        choosePhoto();
    }

    private void choosePhoto() {
        if (photoChooseManager == null) {
            // Created on first use and kept, since later result and permission callbacks are
            // forwarded to it.
            photoChooseManager = new PhotoChooseManager(this);
            photoChooseManager.setOnPhotoChooseCallBack(this);
        }
        photoChooseManager.showPhotoChooseDialogFragment();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album results are handled here, and only the first returned path is used. Other
        // successful results go to the photo manager, and cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            if (data != null) {
                String[] paths = data.getStringArrayExtra(Intent.EXTRA_TEXT);
                if (ArrayUtils.isNotEmpty(paths)) {
                    uploadImage(paths[0]);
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
        // Skips forwarding when the activity is no longer valid.
        if (!ContextUtils.isContextValid(CertificationActivity.this)) {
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
        // Asks the album for a single photo.
        intent.putExtra("EXTRA_PHOTO_MAX_NUM", 1);
        intent.putExtra("EXTRA_EXIT_BY_ACTIVITY_FINISH", true);
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_PHOTO);
    }

    private void uploadImage(String path) {
        // The returned URL is stored and shown at once: position 1 fills the back side, and any
        // other value fills the front.
        String url = UploadHelper.uploadImage(path);
        if (position == 1) {
            certification.setIdentityPhotoB(url);
            ImageUtil.showImage(context, url, ivBackdrop);
        } else {
            certification.setIdentityPhotoA(url);
            ImageUtil.showImage(context, url, ivFront);
        }
        canSubmit();
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        if (ButtonUtils.isFastDoubleClick()) return;
        // Name and ID number are trimmed just as canSubmit checked them. The code is sent
        // untrimmed, matching the six-character check.
        certification.setRealName(etRealName.getText().toString().trim());
        certification.setIdentityNumber(etIdentifyNumber.getText().toString().trim());
        certification.setPhone(tvPhone.getText().toString());
        certification.setSmsCode(etCode.getText().toString());
        showLoadDialog();
        getP().certification(certification);
    }

    /**
     * data is not read; success only shows a toast and closes the screen.
     */
    public void submitSuccess(Object data) {
        toast(R.string.submit_success);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_certification;
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            // Cancelling stops further ticks from touching the views of a destroyed screen.
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
