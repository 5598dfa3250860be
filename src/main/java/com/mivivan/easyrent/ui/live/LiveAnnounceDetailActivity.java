/*
 * Displays one announcement, lets the user set or cancel its broadcast reminder and share it, and
 * counts down to its start time. Every onResume requests the detail again, and the presenter
 * answers through showData, which fills the views and restarts the countdown. Reminder changes
 * call requestData again, so the buttons follow the server's state. Sharing needs a login token
 * and the user record; setUser supplies the record and then opens the share dialog directly.
 */
package com.mivivan.easyrent.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.AnnounceModel;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.ui.account.LoginActivity;
import com.mivivan.easyrent.ui.live.present.LiveAnnounceDetailPresent;
import com.mivivan.easyrent.utils.DateUtil;
import com.mivivan.easyrent.utils.ImageUtil;
import com.mivivan.easyrent.widget.ShareAnnounceDialog;

import java.text.ParseException;

public class LiveAnnounceDetailActivity extends BaseReturnActivity<LiveAnnounceDetailPresent> {

    @BindView(R.id.iv_img)
    ImageView ivImg;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_identify)
    TextView tvIdentify;

    @BindView(R.id.tv_play_time)
    TextView tvPlayTime;

    @BindView(R.id.tv_subscribe)
    TextView tvSubscribe;

    @BindView(R.id.tv_live_title)
    TextView tvLiveTitle;

    @BindView(R.id.tv_live_content)
    TextView tvLiveContent;

    @BindView(R.id.btn_subscribe)
    Button btnSubscribe;

    @BindView(R.id.btn_reminder)
    Button btnReminder;

    @BindView(R.id.tv_hour)
    TextView tvHour;

    @BindView(R.id.tv_minute)
    TextView tvMinute;

    @BindView(R.id.tv_second)
    TextView tvSecond;

    /**
     * Null until the first detail response. While it is null, share shows a data-lost toast and
     * the reminder buttons are ignored.
     */
    AnnounceModel announceDetail;
    /**
     * At most one timer runs at a time; a new detail response cancels the previous timer before
     * starting its own.
     */
    CountDownTimer countDownTimer;
    long announceId;
    UserModel userData;

    public static void instance(Context context, long announceId) {
        Intent intent = new Intent(context, LiveAnnounceDetailActivity.class);
        intent.putExtra("id", announceId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_announce_detail;
    }

    @Override
    public LiveAnnounceDetailPresent newP() {
        return new LiveAnnounceDetailPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.live_announce_detail);
        // Defaults to 0 when the intent carries no id. Loading is left to onResume, which always
        // follows.
        announceId = getIntent().getLongExtra("id", 0);
    }

    private void requestData() {
        getP().announceDetail(announceId);
    }

    public void showData(AnnounceModel model, String currentTime) {
        announceDetail = model;
        ImageUtil.showImage(context, announceDetail.getLiveCover(), ivImg);
        ImageUtil.showCircleAvatar(context, announceDetail.getHeadPic(), ivAvatar);
        tvName.setText(announceDetail.getNickName());
        tvIdentify.setText(getString(R.string.store_identify, announceDetail.getMemberId()));
        tvPlayTime.setText(getString(R.string.announce_broadcast_time, announceDetail.getStartTime()));
        tvSubscribe.setText(getString(R.string.how_many_people_subscribe, announceDetail.getReserveNum()));
        tvLiveTitle.setText(announceDetail.getLiveNotice());
        tvLiveContent.setText(announceDetail.getNoticeMessage());
        // The selected state and both button labels follow the same subscription flag, so the two
        // buttons always show the same state.
        btnReminder.setSelected(announceDetail.isSubscription());
        if (announceDetail.isSubscription()) {
            btnSubscribe.setText(R.string.subscribed);
            btnReminder.setText(R.string.cancel_remind);
        } else {
            btnSubscribe.setText(R.string.subscribe);
            btnReminder.setText(R.string.broadcast_reminder);
        }
        handleCountDown(currentTime);
    }

    @OnClick(R.id.iv_share)
    public void share() {
        if (!ButtonUtils.isFastDoubleClick(R.id.iv_share)) {
            if (StringUtils.isEmpty(SharePreferenceUtil.getString(context, "Authorization"))) {
                LoginActivity.instance(context);
            } else {
                if (announceDetail == null) {
                    toast(R.string.data_lose);
                } else {
                    // With no user record, the first tap only fetches it. setUser then opens the
                    // dialog once the record arrives.
                    if (userData == null) {
                        showLoadDialog();
                        getP().userInfo();
                    } else {
                        ShareAnnounceDialog.showDialog(this, announceDetail, userData);
                    }
                }
            }
        }
    }

    @OnClick({R.id.btn_reminder, R.id.btn_subscribe})
    public void reminderOperate() {
        // Both buttons toggle the same reminder, choosing cancel or set from the last loaded
        // subscription flag. They do nothing until the detail has loaded.
        if (!ButtonUtils.isFastDoubleClick() && announceDetail != null) {
            if (announceDetail.isSubscription()) {
                getP().cancelRemind(announceId);
            } else {
                getP().broadcastRemind(announceId);
            }
        }
    }

    public void remindSuccess() {
        toast(R.string.remind_success);
        // Reloading the detail refreshes the subscriber count and the button labels.
        requestData();
    }

    public void cancelSuccess() {
        toast(R.string.cancel_remind_success);
        requestData();
    }

    /**
     * Restarts the countdown from the announcement's start time, shifted by the offset between the
     * device clock and the server time sent with the detail.
     */
    private void handleCountDown(String currentTime) {
        // 解决时间不统一问题
        long timeDiff = 0;

        // Device clock minus server time. For example, a device 5 s ahead of the server gives
        // 5000. If the server time cannot be parsed, the offset stays 0.
        try {
            timeDiff = System.currentTimeMillis() - DateUtil.parseDate(currentTime, "yyyy-MM-dd HH:mm:ss").getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            // The offset is added to DateUtil.getDiffTime's result for the start time, and the sum
            // becomes the timer's length.
            long hasTime = DateUtil.getDiffTime(DateUtil.parseDate(announceDetail.getStartTime(), "yyyy-MM-dd HH:mm:ss")) + timeDiff;
            // With less than one second left, no timer starts and the labels keep their earlier
            // text.
            if (hasTime < 1000) return;
            // Every detail response reaches this point. Without the cancel, several timers would
            // write to the labels at once.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(hasTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Splits the remainder into clock parts. For example, 3,723,000 ms gives 1
                    // hour, 2 minutes and 3 seconds. The hour is taken modulo one day.
                    int hours = (int)((millisUntilFinished % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60));
                    int minutes = (int)((millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60));
                    int seconds = (int)(millisUntilFinished % (1000 * 60) / 1000);
                    tvHour.setText(getString(R.string.show_two_time, hours));
                    tvMinute.setText(getString(R.string.show_two_time, minutes));
                    tvSecond.setText(getString(R.string.show_two_time, seconds));
                }

                @Override
                public void onFinish() {
                    toast(R.string.group_buy_end);
                    // Reloads the detail once the countdown reaches zero.
                    requestData();
                }
            }.start();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the record for later taps and opens the share dialog at once, completing the share
     * tap that triggered the fetch.
     */
    public void setUser(UserModel user) {
        userData = user;
        ShareAnnounceDialog.showDialog(this, announceDetail, userData);
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start as well as on every return, so changes made on other screens are
        // shown.
        showLoadDialog();
        requestData();
    }
}
