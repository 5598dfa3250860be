/*
 * Shows one activity's detail and lets the user sign up for it. instance packs the activity id and
 * a member-type list into the Intent, and initData reads both back and requests the detail through
 * getP(). setDetail then fills the views and decides whether the sign-up form stays shown. submit
 * checks name and phone before sending them, and success locks the form once sign-up has gone
 * through. The member-type list must come with the Intent, because setDetail looks up the
 * participant label in it.
 */
package com.mivivan.easyrent.ui.project.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gcssloop.widget.RCImageView;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.ActivityModel;
import com.mivivan.easyrent.model.MemberTypeModel;
import com.mivivan.easyrent.ui.project.activity.present.ActivityDetailPresent;
import com.mivivan.easyrent.utils.ImageUtil;
import com.zzhoujay.richtext.RichText;

import java.io.Serializable;
import java.util.List;

/**
 * describe：活动详情
 */
public class ActivityDetailActivity extends BaseReturnActivity<ActivityDetailPresent> {

    @BindView(R.id.rl_nav)
    RelativeLayout mRlNav;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_look)
    TextView mTvLook;
    @BindView(R.id.iv_img)
    RCImageView mIvImg;
    @BindView(R.id.participating_cities)
    TextView mParticipatingCities;
    @BindView(R.id.participating_number)
    TextView mParticipatingNumber;
    @BindView(R.id.activity_time)
    TextView mActivityTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.web)
    TextView mWeb;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_message)
    EditText mEtMessage;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    /**
     * Member types passed in by the launching screen. setDetail uses them to turn the activity's
     * memberType id into a display name.
     */
    List<MemberTypeModel> datas;
    @BindView(R.id.ll_name)
    LinearLayout mLlName;
    @BindView(R.id.ll_phone)
    LinearLayout mLlPhone;
    @BindView(R.id.ll_remark)
    LinearLayout mLlRemark;

    /**
     * Activity id read from the Intent; it is 0 when the extra is missing, and submit sends it
     * again.
     */
    private int id;

    /**
     * The Serializable cast throws ClassCastException if the passed list's runtime class does not
     * implement Serializable; ArrayList does.
     */
    public static void instance(Context context, int id, List<MemberTypeModel> memberTypes) {
        Intent intent = new Intent(context, ActivityDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("memberType", (Serializable) memberTypes);
        context.startActivity(intent);
    }

    @Override
    public ActivityDetailPresent newP() {
        return new ActivityDetailPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.activity_detail);
        id = getIntent().getIntExtra("id", 0);
        // This is an unchecked cast back to the list type that instance put under "memberType".
        datas = (List<MemberTypeModel>) getIntent().getSerializableExtra("memberType");

        showLoadDialog();
        getP().getDetail(id);
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        String name = mEtName.getText().toString();
        String phone = mEtPhone.getText().toString();
        String message = mEtMessage.getText().toString();

        // Name and phone are required, while the message may be empty. Only emptiness is tested,
        // so a value made only of spaces passes.
        if (TextUtils.isEmpty(name)) {
            toast(R.string.please_input_your_name);
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            toast(R.string.please_input_phone);
            return;
        }

        // Both checks have passed at this point; the dialog is shown before the request starts.
        showLoadDialog();
        getP().submit(id, name, phone, message);
    }

    /**
     * Fills the header and body from a loaded ActivityModel. Title and create date become "" when
     * empty. The browse count is turned into text by appending "", so 12 shows as "12".
     */
    public void setDetail(ActivityModel data) {
        mTvName.setText(TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
        mTvTime.setText(TextUtils.isEmpty(data.getCreateDate()) ? "" : data.getCreateDate());
        mTvLook.setText(data.getBrowseNum() + "");
        mEndTime.setText(StringUtils.cleanString(data.getJoinEndTime()));
        ImageUtil.showImage(context, data.getImage(), mIvImg);
        mParticipatingCities.setText(StringUtils.cleanString(data.getCityName()));

        // Linear scan of datas. If several member types share the id, the last match wins; if none
        // matches, the label keeps whatever text it already had.
        for (MemberTypeModel bean : datas) {
            if (bean.getId() == data.getMemberType()) {
                mParticipatingNumber.setText(StringUtils.cleanString(bean.getName()));
            }
        }

        // Joins the begin and end times with "至", so begin "A" and end "B" show as "A至B";
        // cleanString is applied to each side first.
        mActivityTime.setText(StringUtils.cleanString(data.getActivityBeginTime()) + "至" + StringUtils.cleanString(data.getActivityEndTime()));
        // The content is rendered as rich text into the TextView only when it is non-null.
        if (data.getContent() != null) {
            RichText.from(data.getContent()).into(mWeb);
        }

        // A signUp of 1 hides the button and all three input rows. Any other value shows the
        // button but leaves the rows' visibility as it was.
        if (data.getSignUp() == 1) {
            mBtnSubmit.setVisibility(View.GONE);
            mLlName.setVisibility(View.GONE);
            mLlPhone.setVisibility(View.GONE);
            mLlRemark.setVisibility(View.GONE);
        } else {
            mBtnSubmit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs after a successful submit. It disables the inputs and removes their focus, so the typed
     * values stay visible but cannot be edited, and hides the button so the form cannot be sent
     * twice.
     */
    public void success() {
        mEtPhone.setEnabled(false);
        mEtPhone.setFocusable(false);
        mEtName.setEnabled(false);
        mEtName.setFocusable(false);
        mEtMessage.setEnabled(false);
        mEtMessage.setFocusable(false);
        mBtnSubmit.setVisibility(View.GONE);
        toast(getString(R.string.sign_up_success));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_activity_detail;
    }
}
