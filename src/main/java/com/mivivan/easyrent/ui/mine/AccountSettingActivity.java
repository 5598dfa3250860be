/*
 * Shows the account settings screen: each row opens another screen, the hotline row opens the
 * phone dialer, and the logout button asks for confirmation before signing out. No presenter is
 * used, so all the work runs in the activity. ButterKnife binds the three view fields and the
 * click handlers through @BindView and @OnClick. initData hides the logout button when no
 * Authorization value is stored, and most navigation handlers return early on a fast repeated tap.
 */
package com.mivivan.easyrent.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.mivivan.common.dialog.CommonAlertDialogFragment;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.ui.address.AddressActivity;
import com.mivivan.easyrent.ui.common.BrowserActivity;
import com.mivivan.easyrent.ui.common.ConfigActivity;
import com.mivivan.easyrent.ui.common.MainActivity;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

/**
 * @DESCRIPTION 账户设置
 */

public class AccountSettingActivity extends BaseReturnActivity {

    @BindView(R.id.tv_config)
    TextView tvConfig;
    @BindView(R.id.btn_logout)
    Button btnLogout;
    @BindView(R.id.tv_hot_line)
    TextView tvHotLine;

    public static void instance(Context cxt) {
        cxt.startActivity(new Intent(cxt, AccountSettingActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_setting;
    }

    @Override
    public Object newP() {
        // There is no presenter for this screen, and all actions are handled directly in the
        // activity.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.account_setting);

        // An empty stored Authorization string is taken to mean the user is logged out. The logout
        // button is then set to GONE, so it is removed from the layout rather than only hidden.
        if (StringUtils.isEmpty(SharePreferenceUtil.getString(context, "Authorization"))){
            btnLogout.setVisibility(View.GONE);
        }

        // The string resource is formatted with the hotline number and then parsed as HTML, so
        // markup inside the resource renders as styling. hotLine dials the same number string.
        tvHotLine.setText(Html.fromHtml(getString(R.string.show_user_hot_line, "400-0000000")));
    }

    @OnClick(R.id.tv_personal_info)
    public void personalInfo() {
        if (ButtonUtils.isFastDoubleClick())
            return;
        PersonalInfoActivity.instance(context);
    }

    @OnClick(R.id.tv_quick_login)
    public void quickLogin() {
        if (ButtonUtils.isFastDoubleClick())
            return;
        QuickLoginActivity.instance(context);
    }

    @OnClick(R.id.tv_my_address)
    public void address() {
        if (ButtonUtils.isFastDoubleClick())
            return;
        AddressActivity.instance(context);
    }

    @OnClick(R.id.tv_update_phone)
    public void updatePhone() {
        if (ButtonUtils.isFastDoubleClick())
            return;
        UpdatePhoneActivity.instance(context);
    }

    @OnClick(R.id.tv_update_avatar)
    public void updateAvatar() {
        if (ButtonUtils.isFastDoubleClick())
            return;
        UpdateAvatarActivity.instance(context);
    }

    @OnClick(R.id.tv_update_password)
    public void updatePassword() {
        if (ButtonUtils.isFastDoubleClick())
            return;
        UpdatePasswordActivity.instance(context);
    }

    @OnClick(R.id.tv_certification)
    public void certification() {
        if (ButtonUtils.isFastDoubleClick())
            return;
        CertificationActivity.instance(context);
    }

    @OnClick(R.id.tv_bill_info)
    public void billInfo() {
        if (ButtonUtils.isFastDoubleClick())
            return;
        MyBillActivity.instance(context);
    }

    @OnClick(R.id.tv_service_agreement)
    public void serviceAgreement() {
        // Opens a bundled HTML page from the app's assets in BrowserActivity. This handler and
        // privateAgreement have no fast-double-click check.
        BrowserActivity.instance(context, getString(R.string.service_protocol), "file:///android_asset/ServiceAgreement.html");
    }

    @OnClick(R.id.tv_private_agreement)
    public void privateAgreement() {
        BrowserActivity.instance(context, getString(R.string.privacy_policy), "file:///android_asset/PrivateAgreement.html");
    }

    @OnClick(R.id.tv_service)
    public void service() {
        // This handler passes the row's id to isFastDoubleClick, while the other guarded handlers
        // call the no-argument form.
        if (ButtonUtils.isFastDoubleClick(R.id.tv_service))
            return;

        Router.newIntent(context).to(FeedbackActivity.class).launch();
    }

    @OnClick(R.id.tv_hot_line)
    public void hotLine() {
        // ACTION_DIAL only opens the dialer with the tel: URI prefilled and the user still starts
        // the call, so no call permission is involved.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-0000000")));
    }

    @OnClick(R.id.tv_config)
    public void config() {
        if (ButtonUtils.isFastDoubleClick())
            return;
        ConfigActivity.instance(context);
    }

    @OnClick(R.id.btn_logout)
    public void logout() {
        if (ButtonUtils.isFastDoubleClick())
            return;
        // The dialog is not cancelable, so it closes only through its sure or cancel button. The
        // cancel button is given no listener.
        new CommonAlertDialogFragment.Builder(context)
                .setTitle(R.string.logout)
                .setMessage(R.string.tip_logout)
                .setPositiveButtonText(R.string.sure, new CommonAlertDialogFragment.OnAlertDialogFragmentClick() {
                    @Override
                    public void onClick(int which) {
                        // Confirming runs four steps in order: a local broadcast with action
                        // action_logout for in-app receivers, MainActivity.logout with true, a
                        // TUIKit logout whose success and error callbacks are empty so its result
                        // is ignored, and finally finish to close this screen.
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action_logout"));
                        MainActivity.logout(context, true);
                        //退出腾讯云
                        TUIKit.logout(new IUIKitCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                            }
                            @Override
                            public void onError(String module, int code, String desc) {
                            }
                        });
                        finish();
                    }
                })
                .setNegativeButtonText(R.string.cancel, null)
                .setCancelable(false)
                .create()
                .show(getSupportFragmentManager(), CommonAlertDialogFragment.FRAGMENT_TAG);
    }
}
