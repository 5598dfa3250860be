/*
 * Robolectric tests that drive the Mine area of the app against the in-process BackendServer held
 * in the inherited server field. Then they check both the screens and the rows in server.store.
 * Each test opens a screen through the helpers: from the Mine tab, its settings page or its tool
 * grid. It types into fields, clicks, and waits for a toast, a list count or a view state before
 * it asserts. Results are awaited with waitFor conditions rather than assumed right after a click.
 * The @Before method replaces the server before each test, so data one test writes does not reach
 * another.
 */
package com.mivivan.easyrent.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.JsonObject;
import com.mivivan.common.dialog.CommonAlertDialogFragment;
import com.mivivan.common.dialog.LoadingDialogFragment;
import com.mivivan.common.photo.PhotoDialogFragment;
import com.mivivan.common.utils.ACache;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.easyrent.AppTest;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.ui.account.LoginActivity;
import com.mivivan.easyrent.ui.address.AddressActivity;
import com.mivivan.easyrent.ui.adapter.ToolAdapter;
import com.mivivan.easyrent.ui.collection.FootprintFragment;
import com.mivivan.easyrent.ui.collection.GoodsCollectionFragment;
import com.mivivan.easyrent.ui.collection.ShopCollectionFragment;
import com.mivivan.easyrent.ui.collection.VideoCollectionFragment;
import com.mivivan.easyrent.ui.common.AlbumListActivity;
import com.mivivan.easyrent.ui.common.BrowserActivity;
import com.mivivan.easyrent.ui.common.ConfigActivity;
import com.mivivan.easyrent.ui.common.MainActivity;
import com.mivivan.easyrent.ui.common.MerchantActivity;
import com.mivivan.easyrent.ui.merchant.OpenShopActivity;
import com.mivivan.easyrent.ui.mine.CertificationActivity;
import com.mivivan.easyrent.ui.mine.FeedbackActivity;
import com.mivivan.easyrent.ui.mine.IntegralDetailsFragment;
import com.mivivan.easyrent.ui.mine.MineFragment;
import com.mivivan.easyrent.ui.mine.MyBillActivity;
import com.mivivan.easyrent.ui.mine.MyCouponFragment;
import com.mivivan.easyrent.ui.mine.PersonalInfoActivity;
import com.mivivan.easyrent.ui.mine.QuickLoginActivity;
import com.mivivan.easyrent.ui.mine.UpdateAvatarActivity;
import com.mivivan.easyrent.ui.mine.UpdatePasswordActivity;
import com.mivivan.easyrent.ui.mine.UpdatePhoneActivity;
import com.mivivan.easyrent.ui.mine.WithdrawDetailsActivity;
import com.mivivan.server.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 74–99: collections, footprint, the Mine home, settings, coupons and the wallet. */
public class MineTest extends AppTest {
    /**
     * Returns the Robolectric application. Tests use it to resolve string resources and to read
     * SharePreferenceUtil and ACache.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** These jobs change the store: each test starts from the seed. */
    @Before
    public void freshStore() throws Exception {
        // The current server is stopped and the field cleared before pointAppAtServer runs.
        // Several tests here uncollect, insert invoices or change passwords. Without a fresh
        // start, counts such as the 3 collected goods or 2 invoices would drift between tests.
        server.stop();
        server = null;
        pointAppAtServer();
    }

    // ---- helpers ----
    private static String text(View root, int id) {
        // Throws NullPointerException if the id is missing under root, and ClassCastException if
        // that view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches from the decor view, so ids inside fragments hosted by the activity are found too.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Sets the text directly rather than sending key events. Text watchers on the field still run,
     * which is what enables submit buttons in several tests.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Resetting ShadowToast first stops an identical toast from an earlier step from passing the
     * wait. Only the latest toast is compared, so a later, different toast keeps the wait going.
     */
    private static void clickForToast(View view, String toast) {
        ShadowToast.reset();
        click(view);
        waitFor("toast " + toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Looks up the view by id in the activity and delegates to the view overload.
     */
    private static void clickForToast(Activity a, int id, String toast) {
        clickForToast(a.findViewById(id), toast);
    }

    /**
     * The cast to T is unchecked, so the caller's declared type decides the type. A mismatch
     * surfaces as a ClassCastException where the result is assigned, not here.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(View view) {
        click(view);
        return (T) next();
    }

    /**
     * A RecyclerView with no adapter yet counts as zero rows, so waits can begin before the screen
     * attaches its adapter.
     */
    private static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /**
     * Always looks for R.id.rv_list under the given root. The wait needs the exact count, so a
     * list with more rows than expected also keeps it waiting.
     */
    private static RecyclerView waitForList(View root, int items) {
        RecyclerView rv = root.findViewById(R.id.rv_list);
        waitFor(items + " rows", () -> count(rv) == items);
        return rv;
    }

    /** The row's view after a layout pass. */
    private static View item(RecyclerView rv, int position) {
        // Rows get view holders only after a measure and layout pass. The exact 720 by 6000 size
        // gives the list room to lay out rows further down, such as position 2. A row that is not
        // laid out gets null from findViewHolderForAdapterPosition, and that fails here with
        // NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 6000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The counter advances only for fragments of cls, because the && stops before i++ on other
     * types. So index is the position among matching fragments only. For example, index 4 of
     * MyCouponFragment is the fifth coupon tab. The cast of host throws if it is not a
     * FragmentActivity.
     */
    private static <T extends Fragment> T fragment(Activity host, Class<T> cls, int index) {
        int i = 0;
        for (Fragment f : ((FragmentActivity) host).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && i++ == index) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " #" + index);
    }

    /** Waits until the screen's loading dialog has closed (its answer has arrived). */
    private static void settled(Activity a) {
        // Also passes at once if no loading dialog was ever added, so callers rely on the request
        // having started by the time they call it.
        waitFor("the answer", () -> ((FragmentActivity) a).getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof LoadingDialogFragment));
    }

    /** Chooses an option in the picker shown last. */
    private static void pick(int index) {
        // Waits for the newest dialog to be a showing AlertDialog. It then selects the item by
        // index, confirms with the positive button and idles briefly so the screen can apply the
        // choice or open its next picker.
        waitFor("a picker", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(picker).clickOnItem(index);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    /** Asks for a code to the phone the screen shows, as the member does; the server prints it. */
    private static String sms(Activity a) {
        // Clicking tv_code asks for a code, and the disabled button marks the countdown as
        // started. The code is then read from server.store.smsCodes under the exact phone text
        // shown. It is null if the server stored it under another key.
        String phone = text(a, R.id.tv_phone);
        click(a.findViewById(R.id.tv_code));
        waitFor("the code countdown", () -> !a.findViewById(R.id.tv_code).isEnabled());
        return server.store.smsCodes.get(phone);
    }

    /**
     * Returns a six-digit code that always differs from the given one: "000000" unless the code is
     * "000000", in which case "111111".
     */
    private static String wrong(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }

    /** The Mine tab of the home screen, for a member (0: signed out). */
    private static MineFragment mine(long memberId) {
        // Only a positive id signs in. With 0 the tab opens signed out and no wait is done, so
        // callers idle for themselves.
        if (memberId > 0) {
            signIn(memberId);
        }
        // nav_fl_five is clicked to switch the home screen to the Mine tab, and the first
        // MineFragment in the manager is taken.
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.nav_fl_five));
        MineFragment mine = fragment(main, MineFragment.class, 0);
        if (memberId > 0) {
            // A visible tv_status is taken as the sign that the member's data has arrived.
            waitFor("the member", () -> mine.getView().findViewById(R.id.tv_status).getVisibility() == View.VISIBLE);
        }
        return mine;
    }

    private static <T extends Activity> T fromMine(long memberId, int id) {
        // Signs in the given member, opens the Mine tab, clicks the view with this id and returns
        // the activity that starts.
        return open(mine(memberId).getView().findViewById(id));
    }

    /** A tool of the Mine home's grid, by its type. */
    private static <T extends Activity> T tool(int type) {
        // Always signs in member 1. Tools are found by their type value rather than their
        // position, so reordering the grid does not change which screen opens. For example, type 6
        // opens FeedbackActivity here.
        RecyclerView tools = mine(1).getView().findViewById(R.id.rv_tools);
        ToolAdapter adapter = (ToolAdapter) tools.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getType() == type) {
                // item() lays out the grid first, so the tool's row view exists before it is
                // clicked.
                return open(item(tools, i));
            }
        }
        // Reached only if no tool in the grid has the requested type.
        throw new AssertionError("no tool " + type);
    }

    private static <T extends Activity> T fromSettings(int id) {
        // Signs in member 1, opens settings through iv_setting, then clicks the entry with this
        // id.
        return open(fromMine(1, R.id.iv_setting).findViewById(id));
    }

    /** Picks a photo in the album for the view, as the album hands it back. */
    private static void albumPhoto(Activity a, int viewId) throws Exception {
        // Grants read access to storage so the photo dialog can go on to the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(a.findViewById(viewId));
        PhotoDialogFragment dialog = fragment(a, PhotoDialogFragment.class, 0);
        click(dialog.getView().findViewById(com.mivivan.common.R.id.dialog_review_photo));
        // The screen must start the album for a result. The assertion then checks that it targets
        // AlbumListActivity before a result is faked.
        ShadowActivity.IntentForResult album = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(AlbumListActivity.class.getName(), album.intent.getComponent().getClassName());
        // Writes four bytes into a temporary .jpg, so that a real file exists at the path handed
        // back.
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // Delivers RESULT_OK for the album intent, with the path as a one-element String array in
        // EXTRA_TEXT. The screen reads the chosen photo from that array.
        shadowOf(a).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().putExtra(Intent.EXTRA_TEXT, new String[]{photo.getPath()}));
        idle(100);
    }

    private static JsonObject member(long id) {
        // Looks up the row with this id in the store's members table.
        return server.store.find("members", id);
    }

    private static JsonObject account(long memberId) {
        // Takes the first accounts row of the member and throws IndexOutOfBoundsException if there
        // is none.
        return server.store.where("accounts", r -> r.get("memberId").getAsLong() == memberId).get(0);
    }

    private static int rows(String table, long memberId) {
        // Counts the rows of any table whose memberId matches. Used to check that inserts
        // happened, or did not.
        return server.store.where(table, r -> r.get("memberId").getAsLong() == memberId).size();
    }

    private static int collections(long memberId, int type) {
        // The tests pass type 1 for goods, 2 for shops and 3 for videos.
        return server.store.where("collections", r -> r.get("memberId").getAsLong() == memberId
                && r.get("type").getAsInt() == type).size();
    }

    // ---- 74–77: collections and footprint ----
    @Test
    public void collectedGoodsSearchAndUncollect() {
        // Member 1 starts with 3 collected goods, and the newest is expected first.
        Activity collection = fromMine(1, R.id.ll_goods_collection);
        View tab = fragment(collection, GoodsCollectionFragment.class, 0).getView();
        RecyclerView rv = waitForList(tab, 3);
        assertEquals("连衣裙 春款", text(item(rv, 0), R.id.tv_name));

        // The search term is typed, then tv_operate on the tab runs the search. It narrows the
        // list to the single camera row.
        type(collection, R.id.et_search, "相机");
        click(tab.findViewById(R.id.tv_operate));
        waitFor("the search", () -> count(rv) == 1);
        assertEquals("微单相机 A7", text(item(rv, 0), R.id.tv_name));
        click(item(rv, 0).findViewById(R.id.iv_close));
        // Uncollecting the only match empties the list and shows ll_empty. The store keeps the
        // other 2 goods collections (3 - 1).
        waitFor("the goods uncollected", () -> count(rv) == 0);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(2, collections(1, 1));
    }

    /** Opens the collection tab and uncollects its first (newest) row. */
    private static void uncollectFirst(int clicked, Class<? extends Fragment> tabClass, int type) {
        // Precondition: member 1 has exactly 2 collections of this type, so after removing the
        // first the list has 1 row and the store 1 row.
        Activity collection = fromMine(1, clicked);
        RecyclerView rv = waitForList(fragment(collection, tabClass, 0).getView(), 2);
        click(item(rv, 0).findViewById(R.id.iv_close));
        waitFor("one row left", () -> count(rv) == 1);
        assertEquals(1, collections(1, type));
    }

    @Test
    public void collectedShopsUncollect() {
        // Checks that the removed row was shop 3, the newest of member 1's 2 shop collections.
        uncollectFirst(R.id.ll_shop_collection, ShopCollectionFragment.class, 2);
        assertTrue(server.store.where("collections", c -> c.get("objectId").getAsLong() == 3 && c.get("type").getAsInt() == 2).isEmpty());
    }

    @Test
    public void collectedVideosUncollect() {
        // Uncollecting video 1102 must also lower its collectNum, down to 0 here.
        uncollectFirst(R.id.ll_video_collection, VideoCollectionFragment.class, 3);
        assertTrue(server.store.where("collections", c -> c.get("objectId").getAsLong() == 1102 && c.get("type").getAsInt() == 3).isEmpty());
        assertEquals(0, server.store.find("videos", 1102).get("collectNum").getAsInt());
    }

    @Test
    public void footprintNewestFirst() {
        // Three footprint rows, with the most recent visit at position 0 and the oldest at 2.
        Activity collection = fromMine(1, R.id.ll_footprint);
        RecyclerView rv = waitForList(fragment(collection, FootprintFragment.class, 0).getView(), 3);
        assertEquals("智能手机 X1 Pro", text(item(rv, 0), R.id.tv_name));
        assertEquals("变频空调 1.5匹", text(item(rv, 2), R.id.tv_name));
    }

    // ---- 78: the Mine home ----
    @Test
    public void mineHomeShowsMemberCountsAndAds() {
        // Checks the seeded member 1 values. tv_deposit shows the phone with its middle digits
        // masked. The amounts show Java's double formatting, so 1280.5 gets no trailing zero and
        // 12860 gets ".0".
        View mine = mine(1).getView();
        assertEquals("ezuser", text(mine, R.id.tv_name));
        assertEquals("138****0001", text(mine, R.id.tv_deposit));
        assertEquals("3", text(mine, R.id.tv_collection_goods));
        assertEquals("2", text(mine, R.id.tv_collection_shop));
        assertEquals("2", text(mine, R.id.tv_collection_video));
        assertEquals("3", text(mine, R.id.tv_my_footprint));
        assertEquals("2", text(mine, R.id.tv_coupon));
        assertEquals("¥1280.5", text(mine, R.id.tv_fund));
        assertEquals("¥12860.0", text(mine, R.id.tv_total_bonus));
        assertEquals(app().getString(R.string.not_real_name_certification), text(mine, R.id.tv_status));
        waitFor("the ads", () -> mine.findViewById(R.id.iv_two_banner).getVisibility() == View.VISIBLE);
        RecyclerView goods = mine.findViewById(R.id.rv_list);
        waitFor("recommended goods", () -> count(goods) > 0);
        // The member types are cached in ACache as a list. Waiting for the cache entry first keeps
        // the size check from reading null.
        waitFor("the member types", () -> ACache.get(app()).getAsObject("memberType") != null);
        assertEquals(5, ((List<?>) ACache.get(app()).getAsObject("memberType")).size());
    }

    @Test
    public void mineHomeSignedOutAsksToLogIn() {
        // Without a member there is nothing to wait for, so the test idles to let the screen load
        // before it checks that tv_status stays hidden.
        View mine = mine(0).getView();
        idle(500);
        assertEquals(View.GONE, mine.findViewById(R.id.tv_status).getVisibility());
        // Opening the fund page while signed out must lead to LoginActivity instead.
        click(mine.findViewById(R.id.ll_fund));
        assertEquals(LoginActivity.class, next().getClass());
    }

    // ---- 79–85: settings ----
    @Test
    public void accountSettingsOpenEachSetting() {
        Activity setting = fromMine(1, R.id.iv_setting);
        // ids[i] pairs with screens[i], so both arrays must keep the same length and order.
        int[] ids = {R.id.tv_personal_info, R.id.tv_quick_login, R.id.tv_my_address, R.id.tv_update_phone,
                R.id.tv_update_avatar, R.id.tv_update_password, R.id.tv_certification, R.id.tv_bill_info,
                R.id.tv_service, R.id.tv_config};
        Class<?>[] screens = {PersonalInfoActivity.class, QuickLoginActivity.class, AddressActivity.class,
                UpdatePhoneActivity.class, UpdateAvatarActivity.class, UpdatePasswordActivity.class,
                CertificationActivity.class, MyBillActivity.class, FeedbackActivity.class, ConfigActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(setting.findViewById(ids[i]));
            // getNextStartedActivity removes the intent from the queue, so each check sees only
            // the intent its own click started.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        click(setting.findViewById(R.id.tv_hot_line));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The hot line only fills the dialer through ACTION_DIAL. The number is compared as
        // written.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-0000000", dial.getDataString());
    }

    @Test
    public void editPersonalInfo() {
        PersonalInfoActivity info = fromMine(1, R.id.ll_user);
        // The seeded nickname must show before editing, or the save would race the load.
        waitFor("the member", () -> "易租用户".equals(text(info, R.id.et_nick_name)));
        // A single space must count as empty, so the screen trims before it checks.
        type(info, R.id.et_nick_name, " ");
        clickForToast(info, R.id.btn_save, "请输入昵称");

        type(info, R.id.et_nick_name, "租客小王");
        click(info.findViewById(R.id.tv_gender));
        // Gender option 1 shows "女" and is stored as gender 2, one more than the picker index.
        pick(1);
        assertEquals("女", text(info, R.id.tv_gender));
        click(info.findViewById(R.id.tv_area));
        // The area is chosen through three pickers in a row, each taking its first option.
        pick(0);
        pick(0);
        pick(0);
        assertFalse(text(info, R.id.tv_area).isEmpty());
        clickForToast(info, R.id.btn_save, app().getString(R.string.save_success));
        JsonObject member = member(1);
        assertEquals("租客小王", member.get("nickName").getAsString());
        assertEquals(2, member.get("gender").getAsInt());
        // The area label must begin with the saved province name, and the saved areaId must be
        // positive.
        assertTrue(text(info, R.id.tv_area).startsWith(member.get("provinceName").getAsString()));
        assertTrue(member.get("areaId").getAsLong() > 0);
    }

    @Test
    public void changeAvatarPresetThenFromAlbum() throws Exception {
        UpdateAvatarActivity avatar = fromSettings(R.id.tv_update_avatar);
        // Waits for the preset avatars to load before clicking row 1.
        settled(avatar);
        click(item(avatar.findViewById(R.id.rv_list), 1));
        // The preset at row 1 saves a headPic ending in "/two.png".
        waitFor("the preset saved", () -> member(1).get("headPic").getAsString().endsWith("/two.png"));

        albumPhoto(avatar, R.id.iv_avatar);
        waitFor("the photo saved", () -> member(1).get("headPic").getAsString().endsWith(".jpg"));
        // The uploaded photo is saved as a URI whose path must point to an existing file.
        assertTrue(new File(android.net.Uri.parse(member(1).get("headPic").getAsString()).getPath()).exists());
    }

    @Test
    public void changePasswordWithSmsCode() {
        Activity a = fromSettings(R.id.tv_update_password);
        waitFor("the phone", () -> "13800000001".equals(text(a, R.id.tv_phone)));
        String code = sms(a);
        // The wrong code still enables the button, because the code is only checked by the server.
        type(a, R.id.et_code, wrong(code));
        type(a, R.id.et_password, "abc123");
        type(a, R.id.et_check_password, "abc123");
        assertTrue(a.findViewById(R.id.btn_update).isEnabled());
        clickForToast(a, R.id.btn_update, "验证码错误");
        // The rejected attempt must leave the seeded password unchanged.
        assertEquals("123456", member(1).get("password").getAsString());

        type(a, R.id.et_code, code);
        clickForToast(a, R.id.btn_update, app().getString(R.string.update_password_success));
        assertEquals("abc123", member(1).get("password").getAsString());
        // A successful change must drop every token of member 1 on the server and the stored
        // Authorization header, then return to login.
        assertFalse(server.store.tokens.containsValue(1L));
        assertNull(SharePreferenceUtil.getString(app(), "Authorization"));
        assertTrue(next() instanceof LoginActivity);
    }

    @Test
    public void changePhoneWithOldAndNewCodes() {
        Activity a = fromSettings(R.id.tv_update_phone);
        waitFor("the phone", () -> "13800000001".equals(text(a, R.id.tv_phone)));
        String oldCode = sms(a);
        type(a, R.id.et_code, oldCode);
        // 13800000002 already belongs to another member. The request gets that new phone's code,
        // yet submit is still refused as already registered.
        type(a, R.id.et_new_phone, "13800000002");
        click(a.findViewById(R.id.tv_new_code));
        waitFor("the new code", () -> server.store.smsCodes.containsKey("13800000002"));
        type(a, R.id.et_new_code, server.store.smsCodes.get("13800000002"));
        clickForToast(a, R.id.btn_submit, "该手机号已注册");

        type(a, R.id.et_new_phone, "13900000077");
        click(a.findViewById(R.id.tv_new_code));
        waitFor("the new code", () -> server.store.smsCodes.containsKey("13900000077"));
        type(a, R.id.et_new_code, server.store.smsCodes.get("13900000077"));
        click(a.findViewById(R.id.tv_country_code));
        // Country code option 1 is "+852". It is saved with the phone and shown in
        // tv_country_code.
        pick(1);
        assertEquals("+852", text(a, R.id.tv_country_code));
        clickForToast(a, R.id.btn_submit, app().getString(R.string.update_phone_success));
        assertEquals("13900000077", member(1).get("phone").getAsString());
        assertEquals("+852", member(1).get("countryCode").getAsString());
        // After the phone change the member is sent back to LoginActivity.
        assertTrue(next() instanceof LoginActivity);
    }

    @Test
    public void realNameCertification() throws Exception {
        // Tapping the status on the Mine tab opens the certification screen.
        CertificationActivity c = fromMine(1, R.id.tv_status);
        waitFor("the phone", () -> "13800000001".equals(text(c, R.id.tv_phone)));
        assertEquals(app().getString(R.string.not_real_name_certification), text(c, R.id.tv_status));
        type(c, R.id.et_real_name, "王易租");
        // A 14-character number is refused. The 18-character one that follows, ending in X, is
        // accepted.
        type(c, R.id.et_identify_number, "44030019900101");
        albumPhoto(c, R.id.iv_front);
        albumPhoto(c, R.id.iv_backdrop);
        type(c, R.id.et_code, sms(c));
        assertTrue(c.findViewById(R.id.btn_submit).isEnabled());
        assertEquals("提交", text(c, R.id.btn_submit)); // not a status before anything is sent
        clickForToast(c, R.id.btn_submit, "身份证号码格式不正确");

        type(c, R.id.et_identify_number, "44030019900101567X");
        clickForToast(c, R.id.btn_submit, app().getString(R.string.submit_success));
        // A new certification row waits for review with status 0. Its second photo comes from the
        // album as a .jpg.
        JsonObject row = server.store.where("certifications", r -> r.get("memberId").getAsLong() == 1).get(0);
        assertEquals(0, row.get("identityReviewStatus").getAsInt());
        assertTrue(row.get("identityPhotoB").getAsString().endsWith(".jpg"));

        // Opening the screen again must load the saved record: status authenticating, the name
        // filled in, and submit hidden.
        CertificationActivity again = launch(CertificationActivity.class);
        waitFor("the record", () -> app().getString(R.string.authenticating).equals(text(again, R.id.tv_status)));
        assertEquals("王易租", text(again, R.id.et_real_name));
        assertEquals(View.GONE, again.findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void unbindWeChatQuickLogin() {
        QuickLoginActivity a = fromSettings(R.id.tv_quick_login);
        // Member 1 starts with one quick-login binding, WeChat.
        RecyclerView rv = waitForList(a.getWindow().getDecorView(), 1);
        assertEquals(app().getString(R.string.wechat), text(item(rv, 0), R.id.tv_name));
        click(item(rv, 0).findViewById(R.id.tv_unbind));
        // Unbinding asks for confirmation in a CommonAlertDialogFragment, found by its tag. Its
        // positive button is pressed inside the dialog.
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(CommonAlertDialogFragment.FRAGMENT_TAG);
        click(dialog.getDialog().findViewById(com.mivivan.common.R.id.btn_positive));
        waitFor("the empty list", () -> count(rv) == 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_empty).getVisibility());
        // Confirming must remove openId from the member row and leave the empty view showing.
        assertFalse(member(1).has("openId"));
    }

    // ---- 86–91: invoices, feedback, Q&A, agreements, server address, inviter ----
    @Test
    public void invoiceTitlesAddAndEdit() {
        MyBillActivity bills = fromSettings(R.id.tv_bill_info);
        // Member 1 starts with 2 invoice titles.
        RecyclerView rv = waitForList(bills.getWindow().getDecorView(), 2);
        Activity add = open(bills.findViewById(R.id.btn_add));
        type(add, R.id.et_personal_name, "王五");
        type(add, R.id.et_phone, "13900000001");
        // With name and phone only, submit stays disabled. The email completes the form.
        assertFalse(add.findViewById(R.id.btn_submit).isEnabled());
        assertEquals("提交", text(add, R.id.btn_submit));
        type(add, R.id.et_email, "wangwu@example.com");
        clickForToast(add, R.id.btn_submit, app().getString(R.string.submit_success));
        assertEquals(3, rows("invoices", 1));

        // List row 1 is invoice 2. Editing it must update companyName in place, so the count stays
        // at 3.
        Activity edit = open(item(rv, 1).findViewById(R.id.tv_edit));
        waitFor("the invoice", () -> "易租科技有限公司".equals(text(edit, R.id.et_enterprise)));
        type(edit, R.id.et_enterprise, "易租网络科技有限公司");
        clickForToast(edit, R.id.btn_submit, app().getString(R.string.submit_success));
        assertEquals("易租网络科技有限公司", server.store.find("invoices", 2).get("companyName").getAsString());
        assertEquals(3, rows("invoices", 1));
    }

    @Test
    public void sendFeedback() {
        FeedbackActivity a = tool(6);
        settled(a);
        click(a.findViewById(R.id.tv_type));
        // Type option 1, "商品问题", is stored as typeId 2.
        pick(1);
        assertEquals("商品问题", text(a, R.id.tv_type));
        type(a, R.id.et_content, "希望增加更多相机");
        assertTrue(a.findViewById(R.id.btn_submit).isEnabled());
        clickForToast(a, R.id.btn_submit, app().getString(R.string.submit_success));
        // Reading row 0 assumes the seed has no feedback rows, so the only row is the one just
        // sent.
        JsonObject row = server.store.table("feedbacks").get(0);
        assertEquals(2, row.get("typeId").getAsInt());
        assertEquals(1, row.get("memberId").getAsInt());
    }

    @Test
    public void questionsAndAnswers() {
        Activity a = tool(13);
        // Tool 13 lists 3 questions, and the withdrawal question comes first.
        RecyclerView rv = waitForList(a.getWindow().getDecorView(), 3);
        assertEquals("如何申请提现？", text(item(rv, 0), R.id.tv_name));
    }

    @Test
    public void agreementsOpenInBrowser() {
        Activity setting = fromMine(1, R.id.iv_setting);
        // Each agreement opens BrowserActivity on a local asset page. The loaded URL is read from
        // the shadow WebView.
        BrowserActivity browser = open(setting.findViewById(R.id.tv_service_agreement));
        assertEquals(app().getString(R.string.service_protocol), text(browser, R.id.tv_title));
        assertEquals("file:///android_asset/ServiceAgreement.html", shadowOf((WebView) browser.findViewById(R.id.web_view)).getLastLoadedUrl());
        browser = open(setting.findViewById(R.id.tv_private_agreement));
        assertEquals("file:///android_asset/PrivateAgreement.html", shadowOf((WebView) browser.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void serverAddressSettingTakesEffect() throws Exception {
        // A second server is started, and the finally block stops it even when an assertion fails.
        BackendServer other = BackendServer.start();
        try {
            ConfigActivity config = fromSettings(R.id.tv_config);
            // Copying the tokens keeps the current sign-in valid on the new server. The extra copy
            // of invoice 1 gives 3 invoices there, not the 2 of the first server.
            other.store.tokens.putAll(server.store.tokens);
            other.store.insert("invoices", server.store.find("invoices", 1).deepCopy());
            assertEquals(server.baseUrl(), text(config, R.id.et_address));
            type(config, R.id.et_address, other.baseUrl());
            clickForToast(config, R.id.btn_save, app().getString(R.string.save_success));
            assertEquals(other.baseUrl(), SharePreferenceUtil.getString(app(), "serviceAddress"));
            // Reaching 3 rows shows that a newly opened screen sends its requests to the saved
            // address.
            waitForList(launch(MyBillActivity.class).getWindow().getDecorView(), 3);
        } finally {
            other.stop();
        }
    }

    @Test
    public void bindInviterByCodeOrPhone() {
        Activity a = tool(12);
        // EZ000001 is refused as the member's own code. EZ000002 binds member 2.
        type(a, R.id.et_code, "EZ000001");
        clickForToast(a, R.id.btn_sure, "不能绑定自己为邀请人");
        type(a, R.id.et_code, "EZ000002");
        clickForToast(a, R.id.btn_sure, app().getString(R.string.bind_success));
        assertEquals(2, member(1).get("inviterId").getAsLong());

        // The inviter is removed from the member row so a second binding can be tried, and the
        // code field is cleared so the phone is used instead.
        member(1).remove("inviterId");
        type(a, R.id.et_code, "");
        type(a, R.id.et_phone, "13800000001");
        clickForToast(a, R.id.btn_sure, "不能绑定自己为邀请人");
        type(a, R.id.et_phone, "13911110000");
        clickForToast(a, R.id.btn_sure, "邀请人不存在");
        type(a, R.id.et_phone, "13800000002");
        clickForToast(a, R.id.btn_sure, app().getString(R.string.bind_success));
        assertEquals(2, member(1).get("inviterId").getAsLong());
        // A repeated bind, once an inviter is set, is refused with its own toast.
        clickForToast(a, R.id.btn_sure, "已绑定邀请人");
    }

    // ---- 92–99: coupons, wallet, merchant center ----
    @Test
    public void myCouponsByStatus() {
        Activity a = fromMine(1, R.id.ll_coupon);
        // Tab 0 holds usable coupons and tab 4 invalid ones. Each has 2 rows.
        View usable = fragment(a, MyCouponFragment.class, 0).getView();
        View invalid = fragment(a, MyCouponFragment.class, 4).getView();
        waitForList(usable, 2);
        RecyclerView rv = waitForList(invalid, 2);
        assertEquals(View.GONE, usable.findViewById(R.id.ll_empty).getVisibility());
        // Among invalid coupons, row 0 is labelled used and row 1, the platform coupon, expired.
        assertEquals(app().getString(R.string.used), text(item(rv, 0), R.id.btn_operate));
        assertEquals("平台无门槛5元", text(item(rv, 1), R.id.tv_name));
        assertEquals(app().getString(R.string.expired), text(item(rv, 1), R.id.btn_operate));
    }

    @Test
    public void balanceAndWithdrawRecords() {
        Activity fund = fromMine(1, R.id.ll_fund);
        // The fund page lists 4 rows. It shows the total balance 1280.5 apart from the 1000.0 that
        // can be withdrawn.
        waitForList(fund.getWindow().getDecorView(), 4);
        assertEquals("¥1280.5", text(fund, R.id.tv_balance));
        assertEquals("¥1000.0", text(fund, R.id.tv_enable_balance));
        Activity records = open(fund.findViewById(R.id.btn_withdraw));
        RecyclerView rv = waitForList(records.getWindow().getDecorView(), 3);
        // Three withdrawal records, the newest still waiting for audit.
        assertEquals(app().getString(R.string.waiting_audit), text(item(rv, 0), R.id.tv_status));
    }

    @Test
    public void applyForWithdrawal() {
        signIn(1);
        Activity a = open(launch(WithdrawDetailsActivity.class).findViewById(R.id.btn_apply));
        waitFor("the phone", () -> "13800000001".equals(text(a, R.id.tv_phone)));
        // 1000.01 is just above the 1000.0 that can be withdrawn, so the server refuses it as too
        // little balance.
        type(a, R.id.et_amount, "1000.01");
        click(a.findViewById(R.id.iv_alipay));
        type(a, R.id.et_alipay_account, "user@alipay.example");
        type(a, R.id.et_code, sms(a));
        // the real name, typed last, is enough to enable submit
        type(a, R.id.et_real_name, "易租用户");
        assertTrue(a.findViewById(R.id.btn_submit).isEnabled());
        assertEquals("提交", text(a, R.id.btn_submit));
        clickForToast(a, R.id.btn_submit, "可提现余额不足");

        // 100 is accepted. Withdrawals grow from 3 to 4, the withdrawable amount drops from 1000
        // to 900, and the balance from 1280.5 to 1180.5. A fifth balance detail row is added.
        type(a, R.id.et_amount, "100");
        clickForToast(a, R.id.btn_submit, app().getString(R.string.apply_success));
        assertEquals(4, rows("withdrawals", 1));
        assertEquals(900.0, account(1).get("canWithdrawBalance").getAsDouble(), 0.001);
        assertEquals(1180.5, account(1).get("balance").getAsDouble(), 0.001);
        assertEquals(5, rows("balanceDetails", 1));
    }

    @Test
    public void bonusDetailsWithChart() {
        Activity a = fromMine(1, R.id.ll_bonus);
        // The list and chart share 4 bonus records. The chart's first point is 860.
        waitForList(a.getWindow().getDecorView(), 4);
        ILineDataSet set = ((LineChart) a.findViewById(R.id.lineChart)).getData().getDataSets().get(0);
        assertEquals(4, set.getEntryCount());
        assertEquals(860f, set.getEntryForIndex(0).getY(), 0.001);
    }

    @Test
    public void integralDetailsByKind() {
        Activity a = fromMine(1, R.id.ll_integral);
        // Seven integral records. The details screen has three tabs of 2 rows each, and kinds[i]
        // gives the type label of row 1 on tab i.
        waitForList(a.getWindow().getDecorView(), 7);
        assertEquals("300.0积分", text(a, R.id.tv_active_integral));
        Activity details = open(a.findViewById(R.id.ll_activate_integral));
        int[] kinds = {R.string.activate_points, R.string.personal_performance_integral, R.string.consume_integral};
        for (int i = 0; i < 3; i++) {
            RecyclerView rv = waitForList(fragment(details, IntegralDetailsFragment.class, i).getView(), 2);
            assertEquals(app().getString(kinds[i]), text(item(rv, 1), R.id.tv_type));
        }
    }

    @Test
    public void passDetailsFiltered() {
        Activity a = fromMine(1, R.id.ll_assets);
        // Four pass records. Type option 2 keeps the 2 award rows, and time option 1 then leaves
        // none.
        RecyclerView rv = waitForList(a.getWindow().getDecorView(), 4);
        assertEquals("5600.0通证", text(a, R.id.tv_pass));
        click(a.findViewById(R.id.tv_type));
        pick(2);
        waitFor("the award rows", () -> count(rv) == 2);
        assertEquals(app().getString(R.string.award_settle), text(a, R.id.tv_type));
        click(a.findViewById(R.id.tv_time));
        pick(1);
        waitFor("no award in a week", () -> count(rv) == 0);
    }

    @Test
    public void transferPassToWallet() {
        signIn(1);
        // Opening PassDetailsActivity directly needs the earlier signIn, as the Mine tab is
        // skipped.
        Activity pass = launch(com.mivivan.easyrent.ui.mine.PassDetailsActivity.class);
        Activity wallet = open(pass.findViewById(R.id.btn_transfer));
        waitForList(wallet.getWindow().getDecorView(), 2);
        // The wallet shows 3000.0 that can be moved, with 2 past transfers listed.
        assertEquals("¥3000.0", text(wallet, R.id.tv_amount));
        Activity a = open(wallet.findViewById(R.id.btn_apply));
        waitFor("the phone", () -> "13800000001".equals(text(a, R.id.tv_phone)));
        type(a, R.id.et_code, sms(a));
        type(a, R.id.et_number, "100");
        type(a, R.id.et_wallet, "not-a-wallet");
        assertEquals("提交", text(a, R.id.btn_submit));
        // An address in a wrong format is refused before anything is stored.
        clickForToast(a, R.id.btn_submit, "钱包地址格式不正确");
        type(a, R.id.et_wallet, "0x00000000000000000000000000000000000000b2");
        clickForToast(a, R.id.btn_submit, app().getString(R.string.apply_success));
        // A valid address adds a third transfer and lowers the amount that can be moved from 3000
        // to 2900.
        assertEquals(3, rows("walletTransfers", 1));
        assertEquals(2900.0, account(1).get("canWithdrawUniversalCurrency").getAsDouble(), 0.001);
    }

    @Test
    public void merchantCenterForShopOwnerOnly() {
        // Member 2 opens the merchant center. The URL ends with the stored Authorization value
        // after "Bearer" is removed, and the WebView must load exactly that URL.
        MerchantActivity merchant = fromMine(2, R.id.tv_change);
        String url = merchant.getIntent().getStringExtra("url");
        assertTrue(url.endsWith("token=" + SharePreferenceUtil.getString(app(), "Authorization").replace("Bearer", "")));
        WebView web = merchant.findViewById(R.id.web_view);
        waitFor("the merchant pages", () -> url.equals(shadowOf(web).getLastLoadedUrl()));

        // For member 1, signed in again by fromMine, the same entry opens OpenShopActivity
        // instead.
        assertTrue(fromMine(1, R.id.tv_change) instanceof OpenShopActivity);
    }
}
