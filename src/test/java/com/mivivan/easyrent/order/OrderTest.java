/*
 * Robolectric tests that drive the app's buy flow (cart, order confirmation, cashier, order lists
 * and order detail) against the fake server's Store of JSON tables. Each test starts from a
 * freshly loaded store and usually signs in member 1 before launching a screen. It then clicks
 * views and waits until a toast, a list's row count or a store row shows the expected result. The
 * helpers find a screen's own views while skipping the rows inside lists. They also lay out lists
 * so row holders exist, take started intents off the queue until they reach a wanted class, and
 * build the intents for the confirmation and cashier screens.
 */
package com.mivivan.easyrent.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mivivan.common.dialog.CommonAlertDialogFragment;
import com.mivivan.common.dialog.LoadingDialogFragment;
import com.mivivan.common.toast.ToastManager;
import com.mivivan.easyrent.AppTest;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.AddressModel;
import com.mivivan.easyrent.model.BillModel;
import com.mivivan.easyrent.ui.account.LoginActivity;
import com.mivivan.easyrent.ui.adapter.OrderEvaluateAdapter;
import com.mivivan.easyrent.ui.address.AddressActivity;
import com.mivivan.easyrent.ui.cart.CartActivity;
import com.mivivan.easyrent.ui.cart.CartFragment;
import com.mivivan.easyrent.ui.common.MainActivity;
import com.mivivan.easyrent.ui.live.dlg.HzbProductListDialog;
import com.mivivan.easyrent.ui.mine.MyBillActivity;
import com.mivivan.easyrent.ui.chat.ChatActivity;
import com.mivivan.easyrent.ui.order.BuySuccessActivity;
import com.mivivan.easyrent.ui.order.GoodsOrderActivity;
import com.mivivan.easyrent.ui.order.GoodsOrderDetailActivity;
import com.mivivan.easyrent.ui.order.LogisticsActivity;
import com.mivivan.easyrent.ui.order.OrderEvaluateActivity;
import com.mivivan.easyrent.ui.order.PaymentActivity;
import com.mivivan.easyrent.ui.order.PendingPayOrderDetailActivity;
import com.mivivan.easyrent.ui.order.SelectCouponActivity;
import com.mivivan.easyrent.ui.order.SureOrderActivity;
import com.mivivan.server.Store;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 37–55: the cart, confirming, placing and paying buy orders, and the buy orders' lists, states and detail. */
public class OrderTest extends AppTest {

    @Before
    public void freshStore() {
        // The tables and singles maps of the existing server.store are cleared and refilled rather
        // than replaced, so anything that holds that store sees the reset data. Without this, rows
        // that one test inserts, deletes or edits (for example, deleting cart 601) would carry
        // into the next test.
        Store fresh = Store.load();
        server.store.tables.clear();
        server.store.tables.putAll(fresh.tables);
        server.store.singles.clear();
        server.store.singles.putAll(fresh.singles);
        // The toast manager is released here as well, next to the store reset, before each test.
        ToastManager.release();
    }

    // ---- helpers ----

    private static JsonObject row(String table, long id) {
        // Tests rely on this being null once a row is removed; for example, they assert that
        // row("carts", 601) is null after a delete.
        return server.store.find(table, id);
    }

    private static long num(String table, long id, String field) {
        // This throws a NullPointerException if the row or the field is missing, so it is used
        // only on rows the test expects to exist.
        return row(table, id).get(field).getAsLong();
    }

    /** The member's account with this balance and pass. */
    private static void account(long memberId, double balance, double pass) {
        // Only the member's first account row is used. A new empty row is inserted when the member
        // has none. Because calling this again updates that same row, a test can change the
        // balance partway through, as the address test does when it sets 950.
        List<JsonObject> rows = server.store.where("accounts", a -> a.get("memberId").getAsLong() == memberId);
        JsonObject account = rows.isEmpty() ? server.store.insert("accounts", new JsonObject()) : rows.get(0);
        account.addProperty("memberId", memberId);
        account.addProperty("balance", balance);
        // The pass amount is stored under the universalCurrency field.
        account.addProperty("universalCurrency", pass);
    }

    private static String toast() {
        // This gives an empty string instead of null before any toast has been shown, so the
        // equals checks inside waitFor conditions can run from the start.
        return ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast().toString();
    }

    private static String text(View root, int id) {
        // Plain findViewById can also match a view inside a list row, so this form is used on a
        // row's own view or on a known root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The screen's own view of the id (list rows may use the same ids). */
    @SuppressWarnings("unchecked")
    private static <T extends View> T view(View root, int id) {
        // The id is checked before the descent rule, so a RecyclerView can itself be returned;
        // only its children are skipped.
        if (root.getId() == id) {
            return (T) root;
        }
        // The search is depth-first and does not go into RecyclerView children. Ids repeated in
        // rows, such as the nested rv_list inside cart shop rows or tv_status in order rows,
        // therefore never shadow the screen's own view.
        for (int i = 0; !(root instanceof RecyclerView) && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = view(((ViewGroup) root).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        // Null when no match is found, and callers then cast it straight away. A wrong id shows up
        // as a NullPointerException or a ClassCastException at the call site.
        return null;
    }

    private static <T extends View> T view(Activity activity, int id) {
        // The search starts at the window's decor view, so it covers the whole activity, including
        // its bars.
        return view(activity.getWindow().getDecorView(), id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    private static int count(RecyclerView rv) {
        // This is 0 until an adapter is set, which lets waitFor(count > 0) wait for the first
        // load.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static RecyclerView list(Fragment fragment) {
        // The first rv_list that findViewById meets in the fragment's view tree.
        return fragment.getView().findViewById(R.id.rv_list);
    }

    /** The list's item at pos, laid out. */
    private static View item(RecyclerView rv, int pos) {
        // The list is measured at exactly 1080x8000 and laid out so its adapter binds holders for
        // the rows that fit. A position with no bound holder gives null, and .itemView then
        // throws. Every call lays the list out again, so rows reflect the latest data.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The goods line at pos of the cart's shop at shop. */
    private static View cartLine(Fragment tab, int shop, int pos) {
        return item(item(list(tab), shop).findViewById(R.id.rv_list), pos);
    }

    /** The activity of the class the app starts (others started before it are passed over). */
    private static Intent started(Class<?> cls) {
        // A one-slot array carries the intent out of the lambda.
        Intent[] found = new Intent[1];
        waitFor(cls.getSimpleName() + " started", () -> {
            Intent intent;
            // Each intent taken here leaves the queue, including those for other classes. A later
            // started() call for an activity that was skipped here will therefore not find it.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static <T extends Activity> T open(Class<T> cls) {
        // The started intent is relaunched as-is, so its extras (order ids, amounts) reach the
        // opened screen.
        return launch(cls, started(cls));
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls, String arg, int value) {
        // This gathers the top-level fragments plus one level of their child fragments; deeper
        // fragments are not searched.
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            all.addAll(f.getChildFragmentManager().getFragments());
        }
        for (Fragment f : all) {
            // With arg null, the first fragment of the class matches. Otherwise the argument must
            // equal value, and a missing argument reads as -1. With Fragment.class, the argument
            // alone decides which tab is chosen; for example, type 1 is the buy tab and type 2 is
            // the group tab.
            if (cls.isInstance(f) && (arg == null || f.getArguments() != null && f.getArguments().getInt(arg, -1) == value)) {
                return cls.cast(f);
            }
        }
        // Failing with an AssertionError reports a missing screen part as a test failure instead
        // of a null.
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The cart (CartActivity) of member 1, loaded, in edit mode when asked; answers the tab of the type. */
    private Fragment cart(CartActivity activity, int type, boolean edit) {
        Fragment tab = fragment(activity, Fragment.class, "type", type);
        // The tab must have rows before edit mode is switched on, so tests that select lines right
        // afterwards find them bound.
        waitFor("cart", () -> count(list(tab)) > 0);
        if (edit) {
            click(activity.findViewById(R.id.tv_operate));
        }
        return tab;
    }

    private Fragment cart(int type, boolean edit) {
        // Signing in comes before the launch, so the cart loads member 1's lines.
        signIn(1);
        return cart(launch(CartActivity.class), type, edit);
    }

    private static GoodsOrderActivity orders() {
        signIn(1);
        return launch(GoodsOrderActivity.class);
    }

    /** The order list's tab of the status, loaded. */
    private static Fragment tab(GoodsOrderActivity activity, int status) {
        // The status argument picks the tab. Because this waits for at least one row, it cannot be
        // used on a tab that is expected to be empty.
        Fragment tab = fragment(activity, Fragment.class, "status", status);
        waitFor("orders " + status, () -> count(list(tab)) > 0);
        return tab;
    }

    private static SureOrderActivity confirm(String cartIds) {
        signIn(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SureOrderActivity.class);
        // cartIds is a comma-separated list of cart line ids, in the same form the cart's settle
        // button sends ("601,602").
        intent.putExtra("cartIds", cartIds);
        SureOrderActivity activity = launch(SureOrderActivity.class, intent);
        // The total field starting with the currency sign is the sign that the quote has loaded.
        // Checks made before this would read placeholder text.
        waitFor("order", () -> text(activity, R.id.tv_total_goods).startsWith("¥"));
        return activity;
    }

    private static void type(Activity activity, int id, String value) {
        EditText field = activity.findViewById(id);
        // Focus, then text, then the done action are sent in the order a keyboard would send them,
        // and idle gives the screen time to requote. Tests still wait on the total afterwards.
        field.requestFocus();
        field.setText(value);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle(100);
    }

    private static PaymentActivity cashier(long combineOrderId) {
        signIn(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class);
        intent.putExtra("id", combineOrderId);
        // The amount is taken from the stored combined order's payAmount, as a float. An unknown
        // id throws here, before the screen is launched.
        intent.putExtra("amount", (float) row("combineOrders", combineOrderId).get("payAmount").getAsDouble());
        intent.putExtra("type", 1);
        return launch(PaymentActivity.class, intent);
    }

    /** Chooses the balance on the cashier, goes to pay and confirms the balance payment. */
    private static void confirmBalancePay(PaymentActivity pay) {
        // The balance is chosen before go-pay is pressed. Without it, the default method is used;
        // the alipay case in the payment test shows this.
        click(view(pay, R.id.tv_balance));
        click(view(pay, R.id.btn_go_pay));
        DialogFragment[] ecr = new DialogFragment[1];
        // Both the fragment tagged ECRPayDialog and its Dialog must exist, because the dialog is
        // created after the fragment is added. Clicking before that would throw.
        waitFor("balance dialog", () -> (ecr[0] = (DialogFragment) pay.getSupportFragmentManager().findFragmentByTag("ECRPayDialog")) != null
                && ecr[0].getDialog() != null);
        click(ecr[0].getDialog().findViewById(R.id.btn_sure));
    }

    // ---- the cart ----

    @Test
    public void cartTabAsksForSignInThenListsBothTabsAndRefreshes() {
        // Not signed in yet, so the cart tab is expected to send the user to LoginActivity
        // instead.
        click(launch(MainActivity.class).findViewById(R.id.nav_fl_four));
        started(LoginActivity.class);

        signIn(1);
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.nav_fl_four));
        CartFragment cart = fragment(main, CartFragment.class, null, 0);
        Fragment buy = fragment(main, Fragment.class, "type", 1);
        Fragment group = fragment(main, Fragment.class, "type", 2);
        // Both tabs are waited on together, because each loads its own list on its own.
        waitFor("both tabs", () -> count(list(buy)) == 3 && count(list(group)) == 2);
        ViewPager pager = cart.getView().findViewById(R.id.vp_content);
        assertEquals("购买商品(3)", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("拼团商品(2)", pager.getAdapter().getPageTitle(1).toString());
        assertEquals("易租数码旗舰店", text(item(list(buy), 0), R.id.tv_name));

        // A copy of cart 603 that points at sku 10 is inserted as a new line. The pull-to-refresh
        // then has to raise the buy tab title from 3 to 4.
        JsonObject line = row("carts", 603).deepCopy();
        line.addProperty("skuId", 10);
        server.store.insert("carts", line);
        ((SmartRefreshLayout) cart.getView().findViewById(R.id.srl_refresh)).autoRefresh();
        waitFor("refreshed", () -> "购买商品(4)".equals(pager.getAdapter().getPageTitle(0).toString()));
    }

    @Test
    public void quantityButtonsChangeTheLineWithinTheStock() {
        Fragment buy = cart(1, false);
        click(cartLine(buy, 0, 0).findViewById(R.id.tv_add));
        waitFor("quantity 2", () -> num("carts", 601, "quantity") == 2 && "2".equals(text(cartLine(buy, 0, 0), R.id.tv_num)));

        // With stock lowered to 2 and the quantity already 2, the next add must be refused, and
        // the stored quantity must stay 2.
        row("skus", 5).addProperty("stock", 2);
        click(cartLine(buy, 0, 0).findViewById(R.id.tv_add));
        waitFor("stock message", () -> "库存不足".equals(toast()));
        assertEquals(2, num("carts", 601, "quantity"));

        click(cartLine(buy, 0, 0).findViewById(R.id.iv_delete));
        waitFor("line gone", () -> row("carts", 601) == null && count(list(buy)) == 2);
    }

    @Test
    public void deleteRemovesTheSelectedLinesOnly() {
        Fragment buy = cart(1, true);
        click(buy.getView().findViewById(R.id.btn_delete));
        // Pressing delete with nothing selected is refused with a toast, straight away without a
        // wait.
        assertEquals("请选择要删除的内容", toast());

        click(item(list(buy), 0).findViewById(R.id.iv_check));
        click(cartLine(buy, 1, 0).findViewById(R.id.iv_check));
        click(buy.getView().findViewById(R.id.btn_delete));
        waitFor("deleted", () -> "删除成功".equals(toast()) && count(list(buy)) == 1);
        assertNull(row("carts", 601));
        assertNull(row("carts", 602));
        assertNotNull(row("carts", 603));
    }

    @Test
    public void collectingSelectedLinesCollectsTheirGoodsOnce() {
        Fragment buy = cart(1, true);
        click(buy.getView().findViewById(R.id.btn_add_collection));
        assertEquals("请选择收藏", toast());

        click(cartLine(buy, 0, 0).findViewById(R.id.iv_check));
        click(buy.getView().findViewById(R.id.btn_add_collection));
        waitFor("collected", () -> "收藏成功".equals(toast()));
        // The toast count is saved here, so the second collect waits for any new toast. The check
        // after it then shows the goods were not collected twice: exactly one collections row for
        // member 1, type 1, object 3.
        int shown = ShadowToast.shownToastCount();
        click(buy.getView().findViewById(R.id.btn_add_collection));
        waitFor("collected again", () -> ShadowToast.shownToastCount() > shown);
        assertEquals(1, server.store.where("collections", c -> c.get("memberId").getAsLong() == 1
                && c.get("type").getAsInt() == 1 && c.get("objectId").getAsLong() == 3).size());
        assertNotNull("the line stays in the cart", row("carts", 601));
    }

    @Test
    public void settleOpensTheConfirmationWithTheSelectedLines() {
        Fragment buy = cart(1, false);
        click(buy.getView().findViewById(R.id.btn_settle));
        assertEquals("请选择要结算的商品", toast());

        click(item(list(buy), 0).findViewById(R.id.iv_check));
        click(cartLine(buy, 1, 0).findViewById(R.id.iv_check));
        assertEquals("¥7597.0", text(buy.getView(), R.id.tv_money));
        click(buy.getView().findViewById(R.id.btn_settle));
        assertEquals("601,602", started(SureOrderActivity.class).getStringExtra("cartIds"));
    }

    @Test
    public void liveRoomGoodsListOpensTheCartWithItsBackArrow() {
        signIn(1);
        // A bare FragmentActivity hosts the live-room goods dialog. The app theme is set after
        // setup so the dialog's views can inflate with it.
        FragmentActivity room = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        room.setTheme(R.style.AppTheme);
        HzbProductListDialog goods = new HzbProductListDialog(room, new ArrayList<>(), "", false, 0);
        goods.show();
        click(goods.findViewById(R.id.iv_shopping_cart));
        CartActivity cart = open(CartActivity.class);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.iv_back).getVisibility());
        // The group tab (type 2) of the cart that was opened has 2 rows, the same as in the
        // main-screen cart.
        assertEquals(2, count(list(cart(cart, 2, false))));
    }

    // ---- confirming, placing and paying ----

    @Test
    public void confirmationShowsTheDefaultAddressTotalsAndDeductions() {
        account(1, 1000, 5000);
        SureOrderActivity order = confirm("601,602");
        assertTrue(text(order, R.id.tv_user).contains("张三"));
        assertEquals("广东省深圳市南山区科技园南区1栋101", text(order, R.id.tv_address));
        assertEquals("¥7597.0", text(order, R.id.tv_pay_money));
        assertEquals(2, count(view(order, R.id.rv_goods)));

        type(order, R.id.et_balance, "100");
        // Using 100 of balance takes 7597 down to 7497.
        waitFor("balance used", () -> "¥7497.0".equals(text(order, R.id.tv_pay_money)));
        type(order, R.id.et_pass, "100");
        // A pass amount of 100 takes a further 10 off, from 7497 to 7487.
        waitFor("pass used", () -> "¥7487.0".equals(text(order, R.id.tv_pay_money)));
        type(order, R.id.et_balance, "5000");
        assertEquals("余额抵扣超出可用额度", toast());
        // Asking for 5000 of balance is refused, and the field shows 900.0 instead of the value
        // typed.
        assertEquals("900.0", text(order, R.id.et_balance));

        BillModel bill = new BillModel();
        bill.setId(7);
        bill.setHead(1);
        bill.setContentType(1);
        click(view(order, R.id.ll_bill));
        // Robolectric does not return results between activities, so the MyBillActivity result is
        // handed to the confirmation screen by hand, using the started intent.
        shadowOf(order).receiveResult(started(MyBillActivity.class), Activity.RESULT_OK, new Intent().putExtra("data", bill));
        idle(100);
        // A bill with head 1 and contentType 1 is shown as the goods-category, company label.
        assertEquals("商品类别-企业", text(order, R.id.tv_bill));

        // a picked address stays over the next quote
        click(view(order, R.id.ll_address));
        AddressModel picked = new Gson().fromJson(row("addresses", 602), AddressModel.class);
        account(1, 950, 5000); // so that the new quote can be told from the last one
        shadowOf(order).receiveResult(started(AddressActivity.class), Activity.RESULT_OK, new Intent().putExtra("data", picked));
        // The available-balance label changing to ¥50.0 shows that the quote after the address
        // pick has arrived. The next check then shows the picked address was kept.
        waitFor("requoted", () -> "可用余额¥50.0".equals(text(order, R.id.tv_balance)));
        assertEquals("广东省广州市天河区天河路100号", text(order, R.id.tv_address));
    }

    @Test
    public void placingTheOrderEmptiesThoseLinesAndOpensTheCashier() {
        account(1, 1000, 0);
        SureOrderActivity order = confirm("601,602");
        type(order, R.id.et_balance, "100");
        waitFor("balance used", () -> "¥7497.0".equals(text(order, R.id.tv_pay_money)));
        click(view(order, R.id.btn_submit));
        Intent cashier = started(PaymentActivity.class);
        // The cashier receives 7497, the total after the 100 balance deduction.
        assertEquals(7497f, cashier.getFloatExtra("amount", 0), 0.001);
        JsonObject combine = row("combineOrders", cashier.getLongExtra("id", 0));
        assertEquals(1, combine.get("status").getAsInt());
        assertEquals(100, combine.get("balanceDeduction").getAsDouble(), 0.001);
        assertEquals(2, server.store.where("subOrders", s -> s.get("combineOrderId").equals(combine.get("id"))).size());
        assertNull(row("carts", 601));
        assertNull(row("carts", 602));
        assertNotNull(row("carts", 603));
        // Placing the order lowers sku 11's stock to 48.
        assertEquals(48, num("skus", 11, "stock"));
        assertTrue(order.isFinishing());
    }

    @Test
    public void placingNeedsAnAddressAndLinesStillInTheCart() {
        SureOrderActivity order = confirm("603");
        // The line is removed after the quote has loaded, so only the submit step can notice that
        // it is gone.
        server.store.remove("carts", 603);
        click(view(order, R.id.btn_submit));
        waitFor("message", () -> "购物车商品不存在".equals(toast()));
        assertFalse(order.isFinishing());

        server.store.table("addresses").clear();
        SureOrderActivity noAddress = confirm("601");
        click(view(noAddress, R.id.btn_submit));
        assertEquals("请选择收货地址", toast());
        // The count of status-1 combined orders for member 1 stays at the seeded 2, so neither
        // refused submit created an order.
        assertEquals(2, server.store.where("combineOrders", c -> c.get("memberId").getAsLong() == 1 && c.get("status").getAsInt() == 1).size());
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaidAndTheBalancePaysIt() {
        PaymentActivity pay = cashier(601);
        assertEquals("¥5998.0", text(pay, R.id.tv_money));
        click(view(pay, R.id.btn_go_pay));
        // Alipay is the default method and fails in this environment, and the order stays unpaid.
        waitFor("alipay answer", () -> "支付失败！".equals(toast()));
        click(view(pay, R.id.tv_wechat));
        click(view(pay, R.id.btn_go_pay));
        // Paying by WeChat only records a payment request of payType 1. The combined order's
        // status stays 1, and the cashier stays open.
        waitFor("wechat request", () -> server.store.where("payments", p -> p.get("payType").getAsInt() == 1).size() == 1);
        assertEquals(1, num("combineOrders", 601, "status"));
        assertFalse(pay.isFinishing());

        account(1, 100, 0);
        confirmBalancePay(pay);
        // A balance of 100 is short of 5998, so the payment is refused.
        waitFor("short balance", () -> "余额不足".equals(toast()));

        account(1, 10000, 0);
        confirmBalancePay(pay);
        waitFor("paid", () -> pay.isFinishing());
        assertEquals(601, started(BuySuccessActivity.class).getLongExtra("id", 0));
        assertEquals(2, num("combineOrders", 601, "status"));
        assertEquals(2, num("subOrders", 602, "subOrderStatus"));
        // After payment: 10000 − 5998 = 4002. The combined order moves to status 2, and so does
        // each sub-order checked here.
        assertEquals(4002, server.store.where("accounts", a -> a.get("memberId").getAsLong() == 1).get(0).get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void paidGroupOrderStartsATeamAndWaitsForIt() {
        account(1, 10000, 0);
        signIn(1);
        // A matchingId next to the cart line makes this a group order, quoted at the group price
        // of ¥2799.0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SureOrderActivity.class)
                .putExtra("cartIds", "604").putExtra("matchingId", 1L);
        SureOrderActivity order = launch(SureOrderActivity.class, intent);
        waitFor("group price", () -> "¥2799.0".equals(text(order, R.id.tv_pay_money)));
        click(view(order, R.id.btn_submit));
        PaymentActivity pay = open(PaymentActivity.class);
        confirmBalancePay(pay);
        waitFor("paid", () -> pay.isFinishing());
        // The newest sub-order of member 1 (highest id) is the one this payment has just created.
        JsonObject sub = server.store.where("subOrders", o -> o.get("memberId").getAsLong() == 1).stream()
                .max((a, b) -> Long.compare(a.get("id").getAsLong(), b.get("id").getAsLong())).get();
        assertEquals(8, sub.get("subOrderStatus").getAsInt());
        JsonObject team = row("matchingGroups", sub.get("matchingGroupId").getAsLong());
        // Paying starts a team of 3 with one place taken, and the sub-order waits at status 8.
        assertEquals(1, team.get("lockTeamNumber").getAsInt());
        assertEquals(3, team.get("teamNumber").getAsInt());
    }

    @Test
    public void purchaseSuccessShowsThePaymentAndLeadsToTheOrders() {
        signIn(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuySuccessActivity.class).putExtra("id", 603L).putExtra("type", 1);
        BuySuccessActivity done = launch(BuySuccessActivity.class, intent);
        waitFor("summary", () -> "¥9598.0".equals(text(done, R.id.tv_pay_money)));
        assertEquals("张三", text(done, R.id.tv_receive_info));
        assertEquals("13800000001", text(done, R.id.tv_link_phone));
        waitFor("recommended goods", () -> count(view(done, R.id.rv_list)) > 0);
        click(view(done, R.id.btn_look_order));
        // The look-order button opens the order list at index 2.
        assertEquals(2, started(GoodsOrderActivity.class).getIntExtra("index", 0));
    }

    // ---- my buy orders ----

    @Test
    public void orderTabsListTheOrdersOfTheirStateAndPage() {
        GoodsOrderActivity orders = orders();
        assertEquals(2, count(list(tab(orders, 1))));
        // Pairs of {tab status, expected row count} for the seeded sub-orders.
        int[][] expected = {{8, 1}, {2, 1}, {3, 2}, {4, 2}, {5, 1}, {6, 1}, {7, 1}};
        for (int[] e : expected) {
            assertEquals("status " + e[0], e[1], count(list(tab(orders, e[0]))));
        }
        assertEquals("待收货", text(item(list(tab(orders, 3)), 0), R.id.tv_status));

        for (int i = 0; i < 20; i++) {
            // Twenty copies of closed order 609 give the closed tab 21 rows, one more than the
            // page size this test expects.
            server.store.insert("subOrders", row("subOrders", 609).deepCopy());
        }
        Fragment closed = tab(orders, 5);
        SmartRefreshLayout refresh = closed.getView().findViewById(R.id.srl_refresh);
        refresh.autoRefresh();
        waitFor("first page", () -> count(list(closed)) == 20);
        list(closed).scrollToPosition(19);
        idle(100);
        // A drag from y 900 up to y 100 over the refresh layout, with the list scrolled to its
        // end, pulls up to load more. The second page adds the 21st row.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 900, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
        waitFor("second page", () -> count(list(closed)) == 21);
    }

    @Test
    public void listActionsCancelRemindReceiveAndDeleteOnlyInTheirState() {
        GoodsOrderActivity orders = orders();
        Fragment pending = tab(orders, 1);
        click(item(list(pending), 0).findViewById(R.id.btn_cancel));
        waitFor("cancelled", () -> "订单已取消".equals(toast()) && count(list(pending)) == 1);
        assertEquals(5, num("combineOrders", 601, "status"));
        assertEquals(5, num("subOrders", 602, "subOrderStatus"));
        // Cancelling combined order 601 sets it and its sub-order 602 to status 5, and gives the
        // stock back: sku 3 returns to 51.
        assertEquals(51, num("skus", 3, "stock"));

        Fragment toShip = tab(orders, 2);
        click(item(list(toShip), 0).findViewById(R.id.btn_remind));
        waitFor("reminded", () -> "已提醒卖家发货".equals(toast()));
        assertEquals(1, num("subOrders", 604, "remindDeliverNum"));

        Fragment shipped = tab(orders, 3);
        click(item(list(shipped), 0).findViewById(R.id.btn_receipt));
        // Receiving sub-order 605 sets it to status 4 and removes it from the to-receive list.
        waitFor("received", () -> "已确认收货".equals(toast()) && count(list(shipped)) == 1);
        assertEquals(4, num("subOrders", 605, "subOrderStatus"));

        Fragment closed = tab(orders, 5);
        // a delete given up leaves no loading dialog
        click(item(list(closed), 0).findViewById(R.id.btn_delete));
        // The confirmation dialog is added to the tab's child fragment manager under the tag
        // "GoodsOrderFragment".
        CommonAlertDialogFragment giveUp = (CommonAlertDialogFragment) closed.getChildFragmentManager().findFragmentByTag("GoodsOrderFragment");
        click(giveUp.getDialog().findViewById(com.mivivan.common.R.id.btn_negative));
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            assertFalse("a loading dialog is left", f instanceof LoadingDialogFragment);
        }
        click(item(list(closed), 0).findViewById(R.id.btn_delete));
        CommonAlertDialogFragment sure = (CommonAlertDialogFragment) closed.getChildFragmentManager().findFragmentByTag("GoodsOrderFragment");
        click(sure.getDialog().findViewById(com.mivivan.common.R.id.btn_positive));
        waitFor("deleted", () -> "订单已删除".equals(toast()));
        // Deleting only marks the buyer's side (buyerDeleteStatus 1); the row stays in the store.
        assertEquals(1, num("subOrders", 609, "buyerDeleteStatus"));

        // a button of a list that is no longer current is refused with the server's word
        row("subOrders", 604).addProperty("subOrderStatus", 3);
        // The remind list still shows 604 as to-ship. The store now says it is shipped, so the
        // server's refusal message is shown.
        click(item(list(toShip), 0).findViewById(R.id.btn_remind));
        waitFor("refused", () -> "订单当前状态不能提醒发货".equals(toast()));
    }

    @Test
    public void orderDetailShowsTheOrderAndItsNewStateAfterReceipt() {
        GoodsOrderActivity orders = orders();
        click(item(list(tab(orders, 3)), 0));
        GoodsOrderDetailActivity detail = open(GoodsOrderDetailActivity.class);
        waitFor("detail", () -> "S2026000605".equals(text(detail, R.id.tv_order_no)));
        assertEquals("待收货", text(detail, R.id.tv_status));
        assertTrue(text(detail, R.id.tv_receiver).contains("张三"));
        assertEquals("顺丰速运", text(detail, R.id.tv_shipping_method));
        assertEquals(1, count(view(detail, R.id.rv_goods)));
        click(view(detail, R.id.btn_receipt));
        // Receipt on the detail screen reloads it, and the status changes from to-receive to
        // to-evaluate.
        waitFor("received", () -> "待评价".equals(text(detail, R.id.tv_status)));
    }

    @Test
    public void pendingPaymentDetailPaysOrCancelsTheWholeOrder() {
        GoodsOrderActivity orders = orders();
        click(item(list(tab(orders, 1)), 0));
        PendingPayOrderDetailActivity detail = open(PendingPayOrderDetailActivity.class);
        waitFor("detail", () -> "C2026000601".equals(text(detail, R.id.tv_order_no)));
        assertEquals("¥5998.0", text(detail, R.id.tv_pay_money));
        assertEquals(2, count(view(detail, R.id.rv_list)));
        click(view(detail, R.id.btn_pay));
        // Paying from the detail passes the whole combined order's 5998 to the cashier.
        assertEquals(5998f, started(PaymentActivity.class).getFloatExtra("amount", 0), 0.01);

        click(view(detail, R.id.btn_cancel));
        waitFor("cancelled", () -> "订单已取消".equals(toast()));
        assertEquals(5, num("combineOrders", 601, "status"));
        click(view(detail, R.id.btn_cancel));
        // A second cancel of the now-cancelled order is refused by the server.
        waitFor("refused", () -> "订单当前状态不能取消".equals(toast()));
    }

    @Test
    public void logisticsListsTheTracesNewestFirstOnceShipped() {
        GoodsOrderActivity orders = orders();
        click(item(list(tab(orders, 3)), 0).findViewById(R.id.btn_logistics));
        LogisticsActivity logistics = open(LogisticsActivity.class);
        RecyclerView traces = view(logistics, R.id.rv_list);
        waitFor("traces", () -> count(traces) == 3);
        assertEquals("顺丰速运", text(logistics, R.id.tv_freighter));
        assertEquals("SF1234567890", text(logistics, R.id.tv_waybill_number));
        // Row 0 holds the newest trace.
        assertEquals("【深圳市】快递员正在派件", text(item(traces, 0), R.id.tv_logistics));

        // Order 604 has not been shipped, so no traces exist and a toast says so.
        Intent notShipped = new Intent(RuntimeEnvironment.getApplication(), LogisticsActivity.class).putExtra("orderId", 604L);
        launch(LogisticsActivity.class, notShipped);
        waitFor("message", () -> "暂无物流信息".equals(toast()));
    }

    @Test
    public void evaluationNeedsTheScoresAndIsMadeOnce() throws Exception {
        GoodsOrderActivity orders = orders();
        click(item(list(tab(orders, 7)), 0).findViewById(R.id.btn_evaluate));
        OrderEvaluateActivity evaluate = open(OrderEvaluateActivity.class);
        RecyclerView goods = view(evaluate, R.id.rv_list);
        waitFor("goods", () -> count(goods) == 1);
        RatingBar shop = view(evaluate, R.id.rb_shop);
        ((RatingBar) view(evaluate, R.id.rb_goods)).setRating(5);
        // A shop score of 0 counts as missing, so the evaluation is refused while the goods score
        // is 5.
        shop.setRating(0);
        click(view(evaluate, R.id.btn_evaluate));
        waitFor("message", () -> "请为商品、商家和物流评分".equals(toast()));

        shop.setRating(4);
        ((RatingBar) view(evaluate, R.id.rb_logistics)).setRating(5);
        ((EditText) item(goods, 0).findViewById(R.id.et_content)).setText("很好用");
        File photo = File.createTempFile("photo", ".jpg");
        // A small temporary file stands in for the photo; it is handed over through onPhotograph
        // as the camera result would be.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        evaluate.onPhotograph(photo.getPath());
        click(view(evaluate, R.id.btn_evaluate));
        waitFor("evaluated", () -> evaluate.isFinishing());
        assertEquals("评价成功", toast());
        JsonObject comment = server.store.where("goodsComments", c -> c.has("subOrderId") && c.get("subOrderId").getAsLong() == 607).get(0);
        assertEquals("很好用", comment.get("commentContent").getAsString());
        assertFalse(comment.get("images").getAsString().isEmpty());
        // A successful evaluation stores the comment with its text and images, and sets
        // commentFlag 1 on sub-order 607.
        assertEquals(1, num("subOrders", 607, "commentFlag"));

        launch(OrderEvaluateActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderEvaluateActivity.class).putExtra("subOrderId", 607L));
        // Opening the evaluation again for 607 is refused, because it has been evaluated once
        // already.
        waitFor("refused", () -> "该订单不能评价".equals(toast()));
    }

    @Test
    public void evaluationKeepsEachGoodsScoreWhenPhotosAreAdded() throws Exception {
        // A second goods line for sub-order 607, under another name, gives the evaluation two
        // goods rows.
        JsonObject second = server.store.where("orders", l -> l.get("subOrderId").getAsLong() == 607).get(0).deepCopy();
        second.addProperty("productName", "手机壳");
        server.store.insert("orders", second);
        GoodsOrderActivity orders = orders();
        click(item(list(tab(orders, 7)), 0).findViewById(R.id.btn_evaluate));
        OrderEvaluateActivity evaluate = open(OrderEvaluateActivity.class);
        RecyclerView goods = view(evaluate, R.id.rv_list);
        waitFor("goods", () -> count(goods) == 2);
        ((RatingBar) item(goods, 0).findViewById(R.id.rb_goods)).setRating(3);
        File photo = File.createTempFile("photo", ".jpg");
        evaluate.onPhotograph(photo.getPath());
        // Idle time lets the photo be handled and the rows bound again before the next click.
        idle(1000);
        // This clicks the image slot of goods row 1, so the next photo goes to that row.
        click(item((RecyclerView) item(goods, 1).findViewById(R.id.rv_list), 0).findViewById(R.id.iv_img));
        evaluate.onPhotograph(photo.getPath());
        idle(1000);
        // Adding photos to either row must leave row 0's score of 3 in the adapter data.
        assertEquals(3f, ((OrderEvaluateAdapter) goods.getAdapter()).getData().get(0).getScore(), 0f);
    }

    @Test
    public void groupOrderInvitationShowsTheGroupAndItsShareCannotGoOut() {
        GoodsOrderActivity orders = orders();
        View order = item(list(tab(orders, 8)), 0);
        // This is the tip for a 3-person group that still needs 1 more member, taken from the
        // seeded team.
        assertEquals("3人团，还差1人成团", text(order, R.id.tv_group_tip));
        click(view(order, R.id.btn_invite));
        DialogFragment share = (DialogFragment) orders.getSupportFragmentManager().findFragmentByTag("ShareGroupDialog");
        assertEquals("智能手机 X1", text(share.getDialog().getWindow().getDecorView(), R.id.tv_title));
        assertEquals("3人团，还差1人成团", text(share.getDialog().getWindow().getDecorView(), R.id.tv_group_tip));
        click(share.getDialog().findViewById(R.id.tv_friend));
        // Choosing the friend target closes the share card, so its fragment is no longer added.
        assertFalse(share.isAdded());
        // the order's detail tells the same group
        click(order);
        GoodsOrderDetailActivity detail = open(GoodsOrderDetailActivity.class);
        waitFor("detail", () -> "待成团".equals(text(detail, R.id.tv_status)));
        assertEquals("3人团，还差1人成团", text(detail, R.id.tv_status_tip));
        // a share card the system recreates closes
        click(view(order, R.id.btn_invite));
        // When the system recreates the activity, a share card that was open does not come back.
        assertNull(recreate(orders).getSupportFragmentManager().findFragmentByTag("ShareGroupDialog"));
    }

    @Test
    public void merchantChatOpensForTheShopOfTheOrder() {
        GoodsOrderActivity orders = orders();
        click(item(list(tab(orders, 1)), 0));
        PendingPayOrderDetailActivity detail = open(PendingPayOrderDetailActivity.class);
        RecyclerView shops = view(detail, R.id.rv_list);
        waitFor("shops", () -> count(shops) == 2);
        click(item(shops, 0).findViewById(R.id.ll_link_service));
        ChatInfo chat = (ChatInfo) started(ChatActivity.class).getSerializableExtra("data");
        assertEquals("易租数码科技有限公司", chat.getChatName());
        // The chat opens for the shop row's merchant, with its name and an id of "2".
        assertEquals("2", chat.getId());
    }

    @Test
    public void chosenPlatformCouponReducesTheOrderAndIsUsedUp() {
        account(1, 0, 0);
        // the member holds one platform coupon (¥10 off, no threshold) and one of another merchant
        server.store.table("memberCoupons").removeIf(m -> m.get("memberId").getAsLong() == 1);
        for (long coupon : new long[]{3, 2}) {
            JsonObject held = new JsonObject();
            held.addProperty("memberId", 1);
            held.addProperty("couponId", coupon);
            held.addProperty("status", 0);
            held.addProperty("createDate", "2026-12-01 10:00:00");
            server.store.insert("memberCoupons", held);
        }
        SureOrderActivity order = confirm("601,602");
        // Only coupon 3 applies to this order, so one usable coupon is shown.
        assertEquals("1张可用", text(order, R.id.tv_coupon));
        click(view(order, R.id.ll_coupon));
        Intent pick = started(SelectCouponActivity.class);
        SelectCouponActivity coupons = launch(SelectCouponActivity.class, pick);
        Fragment usable = fragment(coupons, Fragment.class, "type", 0);
        waitFor("coupons", () -> count(list(usable)) == 1);
        click(usable.getView().findViewById(R.id.btn_sure));
        assertTrue(coupons.isFinishing());
        // As with the bill, the coupon screen's own result code and intent are passed back to the
        // confirmation screen by hand.
        shadowOf(order).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        idle(100);
        // The coupon's 10 off takes 7597 down to 7587.
        waitFor("coupon applied", () -> "¥7587.0".equals(text(order, R.id.tv_pay_money)));
        click(view(order, R.id.btn_submit));
        started(PaymentActivity.class);
        // Submitting the order marks coupon 3 as used (status 1).
        assertEquals(1, server.store.where("memberCoupons", m -> m.get("couponId").getAsLong() == 3).get(0).get("status").getAsInt());
    }
}
