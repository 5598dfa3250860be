/*
 * Drives the sign-in, register, password reset and log-out screens against the backend
 * replacement. It checks both the toasts the screens show and the tokens and rows the backend
 * store holds afterwards. Helpers type into fields, click and wait for a given toast, read the SMS
 * code the store recorded for a phone, and map the stored token back to a member id. WeChat is
 * simulated by building WXEntryActivity and passing it a SendAuth answer made in the test.
 */
package com.mivivan.easyrent.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.mivivan.common.dialog.CommonAlertDialogFragment;
import com.mivivan.common.utils.ACache;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.easyrent.AppTest;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.ui.account.BindActivity;
import com.mivivan.easyrent.ui.account.ForgetPasswordActivity;
import com.mivivan.easyrent.ui.account.LoginActivity;
import com.mivivan.easyrent.ui.account.RegisterActivity;
import com.mivivan.easyrent.ui.mine.AccountSettingActivity;
import com.mivivan.easyrent.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 5–11: password, SMS and WeChat login, bind phone, register, reset password, log out. */
public class AccountTest extends AppTest {
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Sets the text directly, without key events; text watchers on the field still run.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks and waits for the toast the answer shows. */
    private static void clickForToast(Activity a, int id, String toast) {
        // Reset first, so a toast with the same text left by an earlier step cannot end the wait
        // at once.
        ShadowToast.reset();
        click(a.findViewById(id));
        waitFor("toast " + toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Asks for a code for the phone; the server prints it and the countdown starts. */
    private static String smsCode(Activity a, String phone) {
        type(a, R.id.et_phone, phone);
        click(a.findViewById(R.id.tv_code));
        // The disabled code button shows the request was accepted; the code is then read from the
        // store, not from the screen.
        waitFor("the code countdown", () -> !a.findViewById(R.id.tv_code).isEnabled());
        return server.store.smsCodes.get(phone);
    }

    /**
     * Returns a six-digit code that differs from the real one: 000000, or 111111 when the real
     * code is 000000.
     */
    private static String wrong(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }

    private static long signedInMember() {
        // Maps the stored token through the store's token table and requires the stored id to
        // agree, so both parts of a login must be written.
        String token = SharePreferenceUtil.getString(app(), "Authorization");
        Long id = token == null ? null : server.store.tokens.get(token);
        assertEquals(id, SharePreferenceUtil.getLong(app(), "id", -1));
        return id;
    }

    private static JsonObject member(String phone) {
        // The first member with this phone; an empty result makes get(0) throw.
        return server.store.where("members", m -> phone.equals(m.get("phone").getAsString())).get(0);
    }

    @Test
    public void passwordLogin() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_username, "ezuser");
        type(login, R.id.et_password, "1234567");
        // A wrong password must show the error toast and leave no token stored.
        clickForToast(login, R.id.btn_login, "用户名或密码错误");
        assertNull(SharePreferenceUtil.getString(app(), "Authorization"));

        type(login, R.id.et_password, "123456");
        clickForToast(login, R.id.btn_login, "登录成功");
        // A successful login closes the login screen.
        assertTrue(login.isFinishing());
        assertEquals(1, signedInMember());
        // The account cached in ACache must carry the member's nickname.
        assertEquals("易租用户", ((UserModel) ACache.get(app()).getAsObject("account")).getNickName());
    }

    @Test
    public void smsLoginWithCountryPicker() {
        LoginActivity login = launch(LoginActivity.class);
        // Switches from password login to SMS login, which shows the code-login block.
        click(login.findViewById(R.id.tv_login_type));
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_code_login).getVisibility());

        click(login.findViewById(R.id.tv_country_code));
        waitFor("the country picker", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker offers five regions; choosing item 1 and confirming must put +852 into the
        // country field.
        assertEquals(5, picker.getListView().getAdapter().getCount());
        shadowOf(picker).clickOnItem(1);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("+852", text(login, R.id.tv_country_code));

        type(login, R.id.et_phone, "13911112222");
        // A phone with no account is refused before any code is sent, so the code button stays
        // enabled for another try.
        clickForToast(login, R.id.tv_code, "该手机号未注册");
        assertTrue(login.findViewById(R.id.tv_code).isEnabled());

        // A phone with an account gets a code; the wrong one is tried first, then the right one.
        String code = smsCode(login, "13800000001");
        type(login, R.id.et_code, wrong(code));
        clickForToast(login, R.id.btn_login, "验证码错误");
        type(login, R.id.et_code, code);
        clickForToast(login, R.id.btn_login, "登录成功");
        assertEquals(1, signedInMember());
    }

    @Test
    public void weChatRefusedWithoutWeChatApp() {
        LoginActivity login = launch(LoginActivity.class);
        // When the WeChat app cannot be opened, the login is refused and the login screen stays
        // open with no token.
        clickForToast(login, R.id.tv_wechat_login, "无法打开微信，请确认已安装微信");
        assertFalse(login.isFinishing());
        assertNull(SharePreferenceUtil.getString(app(), "Authorization"));
    }

    /** WeChat's answer to a sign-in the user agreed to, as the SDK hands it to WXEntryActivity. */
    private static void weChatAnswers(String code) {
        // errCode keeps its default of 0, which is ERR_OK, so this answer counts as agreed.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // The activity is built first so onCreate runs as it would when WeChat starts it; onResp
        // is then called directly with the prepared answer.
        launch(WXEntryActivity.class).onResp(resp);
    }

    @Test
    public void weChatBindPhoneThenLogin() {
        LoginActivity login = launch(LoginActivity.class);
        // Clicked first, so the login screen has asked for a sign-in before the answer arrives.
        click(login.findViewById(R.id.tv_wechat_login));
        weChatAnswers("wx-auth-7");
        // A WeChat code not yet bound to any member must lead to a newly started screen, the bind
        // screen.
        waitFor("the bind screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        BindActivity bind = (BindActivity) next();

        String code = smsCode(bind, "13900000011");
        type(bind, R.id.et_code, code);
        clickForToast(bind, R.id.btn_bind, "绑定成功");
        // Binding must return RESULT_OK, store the WeChat code as the member's openId and sign
        // that member in.
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        JsonObject member = member("13900000011");
        assertEquals("wx-auth-7", member.get("openId").getAsString());
        assertEquals(member.get("id").getAsLong(), signedInMember());

        // With the token removed, the same WeChat code must now sign the bound member in directly
        // and close the login screen.
        SharePreferenceUtil.remove(app(), "Authorization");
        weChatAnswers("wx-auth-7");
        waitFor("the WeChat login", login::isFinishing);
        assertEquals(member.get("id").getAsLong(), signedInMember());
    }

    @Test
    public void register() {
        LoginActivity login = launch(LoginActivity.class);
        click(login.findViewById(R.id.tv_register));
        RegisterActivity reg = (RegisterActivity) next();
        type(reg, R.id.et_phone, "13800000002");
        // A phone that is already registered is refused when asking for a code.
        clickForToast(reg, R.id.tv_code, "该手机号已注册");

        type(reg, R.id.et_username, "newbie");
        type(reg, R.id.et_code, smsCode(reg, "13900000022"));
        type(reg, R.id.et_password, "abc123");
        type(reg, R.id.et_check_password, "abc124");
        type(reg, R.id.et_invitation_code, "EZ009999");
        // Each submit must fail for the next remaining error, in this order: agreement not
        // accepted, passwords differ, unknown invitation code. Each error is fixed before the next
        // submit.
        clickForToast(reg, R.id.btn_register, "请先阅读并同意服务协议和隐私政策");
        click(reg.findViewById(R.id.tv_agreement));
        clickForToast(reg, R.id.btn_register, "两次输入的密码不一致");
        type(reg, R.id.et_check_password, "abc123");
        clickForToast(reg, R.id.btn_register, "邀请码不存在");
        type(reg, R.id.et_invitation_code, "EZ000002");
        clickForToast(reg, R.id.btn_register, "注册成功");
        assertTrue(reg.isFinishing());

        JsonObject member = member("13900000022");
        assertEquals("newbie", member.get("userName").getAsString());
        // The invitation code EZ000002 must link the new member to inviter 2; the password is
        // expected to be stored as typed.
        assertEquals(2, member.get("inviterId").getAsLong());
        assertEquals("abc123", member.get("password").getAsString());
    }

    @Test
    public void resetPassword() {
        LoginActivity login = launch(LoginActivity.class);
        click(login.findViewById(R.id.tv_forget_password));
        ForgetPasswordActivity forget = (ForgetPasswordActivity) next();
        // The code is requested on the reset screen itself, for a registered phone.
        String code = smsCode(forget, "13800000002");
        type(forget, R.id.et_code, wrong(code));
        type(forget, R.id.et_password, "newpass");
        type(forget, R.id.et_check_password, "newpass");
        clickForToast(forget, R.id.btn_submit, "验证码错误");
        // A wrong code must leave the old password in the store unchanged.
        assertEquals("654321", member("13800000002").get("password").getAsString());

        type(forget, R.id.et_code, code);
        clickForToast(forget, R.id.btn_submit, "密码重置成功");
        assertTrue(forget.isFinishing());
        assertEquals("newpass", member("13800000002").get("password").getAsString());
    }

    @Test
    public void logout() {
        // Stores a token and an id as a login would, so the settings screen opens signed in.
        signIn(1);
        AccountSettingActivity setting = launch(AccountSettingActivity.class);
        click(setting.findViewById(R.id.btn_logout));
        // The confirmation is found through its fragment tag; its positive button comes from the
        // common module's layout, hence com.mivivan.common.R.
        DialogFragment dialog = (DialogFragment) setting.getSupportFragmentManager()
                .findFragmentByTag(CommonAlertDialogFragment.FRAGMENT_TAG);
        click(dialog.getDialog().findViewById(com.mivivan.common.R.id.btn_positive));

        assertNull(SharePreferenceUtil.getString(app(), "Authorization"));
        // The -1 passed as default comes back only when no id is stored, so logging out must have
        // removed it.
        assertEquals(-1L, (long) SharePreferenceUtil.getLong(app(), "id", -1));
        assertTrue(setting.isFinishing());
        // Logging out must start the login screen.
        assertTrue(next() instanceof LoginActivity);
        AccountSettingActivity again = launch(AccountSettingActivity.class);
        // A fresh settings screen with nobody signed in must hide the logout button.
        assertEquals(View.GONE, again.findViewById(R.id.btn_logout).getVisibility());
    }
}
