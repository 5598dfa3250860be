/*
 * Shows an activity's sign-in page: its header, the count and avatars of people who signed in, and
 * a sign-in button. initData sets up a seven-column grid and requests the detail. setDetail stores
 * the model, fills the views and sets the button from signInFlag. sign uses the stored end time to
 * decide whether to submit, and success disables the button. detail is set only in setDetail, so
 * sign depends on the detail having loaded first.
 */
package com.mivivan.easyrent.ui.project.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gcssloop.widget.RCImageView;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.ActivityModel;
import com.mivivan.easyrent.ui.project.activity.adapter.SignAdapter;
import com.mivivan.easyrent.ui.project.activity.present.ActivitySignPresent;
import com.mivivan.easyrent.utils.DateUtil;
import com.mivivan.easyrent.utils.ImageUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * describe：签到
 */
public class ActivitySignActivity extends BaseReturnActivity<ActivitySignPresent> {

    private int id;
    /**
     * The last loaded model; sign reads its activity end time.
     */
    ActivityModel detail;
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
    @BindView(R.id.tv_index)
    TextView mTvIndex;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    private SignAdapter adapter;

    public static void instance(Context context, int id) {
        Intent intent = new Intent(context, ActivitySignActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public ActivitySignPresent newP() {
        return new ActivitySignPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.activity_sign);
        id = getIntent().getIntExtra("id", 0);

        // Seven avatars per row. Nested scrolling is off so the grid moves with its parent instead
        // of scrolling on its own.
        GridLayoutManager manager = new GridLayoutManager(context, 7);
        adapter = new SignAdapter();
        mRvList.setLayoutManager(manager);
        mRvList.setAdapter(adapter);
        mRvList.setNestedScrollingEnabled(false);

        showLoadDialog();
        getP().getDetail(id);
    }

    private List<String> dataList = new ArrayList<>();

    private void requestData() {
        for (int i = 0; i < 20; i++) {
            dataList.add("");
        }
        adapter.setData(dataList);
    }

    @OnClick(R.id.btn_submit)
    public void sign() {
        Date date = null;
        try {
            // Parses with the pattern yyyy-MM-dd HH:mm:ss. On a parse failure the stack trace is
            // printed and date stays null.
            date = DateUtil.parseDate(detail.getActivityEndTime(), "yyyy-MM-dd HH:mm:ss");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Divides the DateUtil.getDiffTime result by 3,600,000 ms using long division, which
        // truncates to whole hours; 7,000,000 gives 1. Since the value must be above 0 and below
        // 2, the submit runs only when it equals exactly 1.
        long time = DateUtil.getDiffTime(date)/3600000;
        if (time<2&&time>0){
            getP().submit(id);
        }else {
            toast(R.string.activity_sign_out);
        }

    }

    /**
     * Runs after the sign-in is accepted. It disables and relabels the button so it cannot be
     * tapped again.
     */
    public void success() {
        toast(getString(R.string.sign_in_success));
        mBtnSubmit.setEnabled(false);
        mBtnSubmit.setText(R.string.signed);
    }

    public void setDetail(ActivityModel data) {
        detail = data;
        mTvName.setText(StringUtils.cleanString(data.getTitle()));
        mTvTime.setText(StringUtils.cleanString(data.getCreateDate()));
        mTvLook.setText(data.getBrowseNum() + "");
        ImageUtil.showImage(context, data.getImage(), mIvImg);
        // sign_number is formatted with num and then parsed as HTML, so any markup in the string
        // resource styles the count.
        mTvIndex.setText(Html.fromHtml(getString(R.string.sign_number, data.getNum())));
        List<String> headPics = data.getHeadPics();

        // The avatar list from the model is given straight to the grid adapter, replacing what it
        // showed before.
        adapter.setData(headPics);

        // A signInFlag of 1 shows the button as already signed and disabled; any other value
        // enables it for signing.
        if (data.getSignInFlag() == 1) {
            mBtnSubmit.setEnabled(false);
            mBtnSubmit.setText(R.string.signed);
        } else {
            mBtnSubmit.setEnabled(true);
            mBtnSubmit.setText(R.string.to_sign);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_activity;
    }

}
