/*
 * Drives the rent order, after-sale service and address screens under Robolectric against the
 * in-process server store that the test base exposes as server.store. Before each test the store
 * is refilled from the seed and member 1 is signed in, so one test's inserts, deletes and status
 * changes never reach another. The helpers reach the views a user would touch: the page of a
 * ViewPager tab, a RecyclerView row after a forced layout, a dialog fragment by tag, and the
 * intent an activity started. Each test then checks both the text shown on screen and the store
 * rows the action wrote.
 */
package com.mivivan.easyrent.rent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.mivivan.common.dialog.CommonAlertDialogFragment;
import com.mivivan.common.dialog.LoadingDialogFragment;
import com.mivivan.easyrent.AppTest;
import com.mivivan.easyrent.R;
import com.mivivan.common.utils.ACache;
import com.mivivan.easyrent.ui.address.AddressActivity;
import com.mivivan.easyrent.ui.address.EditAddressActivity;
import com.mivivan.easyrent.ui.common.MainActivity;
import com.mivivan.easyrent.ui.order.AfterSaleActivity;
import com.mivivan.easyrent.ui.order.AfterSaleApplyActivity;
import com.mivivan.easyrent.ui.order.ApplyBarterActivity;
import com.mivivan.easyrent.ui.order.ApplyRefundActivity;
import com.mivivan.easyrent.ui.order.ApplyReplenishActivity;
import com.mivivan.easyrent.ui.order.ArbitrationActivity;
import com.mivivan.easyrent.ui.order.PaymentActivity;
import com.mivivan.easyrent.ui.order.RentOrderActivity;
import com.mivivan.easyrent.ui.order.RentOrderDetailActivity;
import com.mivivan.easyrent.ui.order.SureBuyOutActivity;
import com.mivivan.easyrent.ui.order.ServiceDetailActivity;
import com.mivivan.easyrent.ui.order.ServiceFlowActivity;
import com.mivivan.easyrent.ui.order.SureRentActivity;
import com.mivivan.easyrent.ui.rent.RentBuyOutActivity;
import com.mivivan.easyrent.ui.rent.RentRefundActivity;
import com.mivivan.easyrent.ui.rent.RentRenewalActivity;
import com.mivivan.easyrent.widget.SelectBarterDialog;
import com.mivivan.easyrent.widget.SelectReasonDialog;
import com.mivivan.easyrent.widget.VerificationCodeDialog;
import com.mivivan.server.Store;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 56–73: rent orders and their actions, after-sale services, addresses. */
public class RentOrderTest extends AppTest {
    /**
     * Shorthand for the Robolectric application, used to build intents and to resolve string
     * resources into the text a toast must match.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Every test starts from the seed, signed in as member 1. */
    @Before
    public void freshStore() {
        // The tables are cleared before the seed is copied in, so rows that an earlier test
        // inserted, such as extra lease orders or new addresses, are dropped rather than merged
        // with the seed.
        server.store.tables.clear();
        server.store.tables.putAll(Store.load().tables);
        signIn(1);
    }

    /**
     * Only for views that are TextViews or subclasses such as EditText; any other view type throws
     * a ClassCastException here.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * A screen is either an activity, read through its window's decor view, or a fragment, read
     * through its own view, which is null until the fragment has created one.
     */
    private static View root(Object screen) {
        return screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : ((Fragment) screen).getView();
    }

    /**
     * Reads from the live store, so every call sees what the server last wrote; tests assert null
     * here after a delete.
     */
    private static JsonObject row(String table, long id) {
        return server.store.find(table, id);
    }

    /**
     * leaseOrderStatus is the number the status tabs are keyed on: rentOrders opens tab status -
     * 1, so status 4 is on tab 3 and status 11 on tab 10.
     */
    private static int status(long leaseOrderId) {
        return row("leaseOrders", leaseOrderId).get("leaseOrderStatus").getAsInt();
    }

    /**
     * Every list screen and list fragment used here keeps its rows in a RecyclerView with the id
     * rv_list.
     */
    private static RecyclerView list(Object screen) {
        return root(screen).findViewById(R.id.rv_list);
    }

    private static int count(Object screen) {
        RecyclerView rv = list(screen);
        // A list whose adapter is not set yet counts as empty, so waits on a count keep waiting
        // instead of throwing while data loads.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The list's row view after a layout pass. */
    private static View item(Object screen, int position) {
        // Shortcut for a screen's rv_list.
        return item(list(screen), position);
    }

    private static View item(RecyclerView rv, int position) {
        // Robolectric does not lay views out by itself; measuring at exactly 720 by 8000 pixels
        // and laying out makes the RecyclerView bind the rows that fit, otherwise
        // findViewHolderForAdapterPosition returns null and the itemView read throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 8000);
        // Only rows bound in this pass have a holder, so a far position needs scrollToPosition
        // first, as the paging test does for position 19.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The page of a tabbed screen (ViewPager vp_content) at the index. */
    private static Fragment tab(Activity a, int index) {
        // Every tabbed screen here (rent orders, after-sale, the return screen) holds its pages in
        // a ViewPager with the id vp_content.
        ViewPager pager = a.findViewById(R.id.vp_content);
        // The cast assumes a FragmentPagerAdapter, and the callers read views from the returned
        // fragment, so they rely on getItem handing back the page the pager shows rather than an
        // unattached new fragment.
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    private static void clickForToast(View view, String toast) {
        // Clearing the last toast first keeps a toast from an earlier step with the same text from
        // satisfying the wait before this click has had its effect.
        ShadowToast.reset();
        click(view);
        waitFor("toast " + toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Resolves a string resource so the toast is matched in whatever text the resources hold.
     */
    private static void clickForToast(View view, int toast) {
        clickForToast(view, app().getString(toast));
    }

    private static DialogFragment dialog(FragmentActivity a, String tag) {
        // The tag is looked up in the activity's own fragment manager; a dialog shown from a
        // fragment's child manager, such as the delete confirm on the order list, is read through
        // that fragment instead.
        waitFor("dialog " + tag, () -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        // The pause after the fragment appears lets it create its dialog and view, since callers
        // go on to getDialog or requireView.
        idle(100);
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Pulls the list up past its end, as a user asks for the next page. */
    private static void swipeUp(View refresh) {
        // Both events share the down time, as MotionEvent.obtain needs, with the up 100 ms later.
        long t = SystemClock.uptimeMillis();
        // The touch goes down at y 800 and up at y 100, a 700 pixel pull upward on the refresh
        // layout that wraps the list.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 800, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** My rent orders, as the mine tab's rent order entry opens them, with the tab of the status loaded. */
    private static RentOrderActivity rentOrders(int status, int expected) {
        // launch builds the screen directly instead of clicking through the mine tab; the waitFor
        // argument says which tab must be loaded before the screen is returned.
        RentOrderActivity a = launch(RentOrderActivity.class);
        // Tab index is status - 1: status 1 is tab 0, status 4 is tab 3, status 7 is tab 6.
        waitFor("orders of status " + status, () -> count(tab(a, status - 1)) == expected);
        return a;
    }

    /**
     * Walks the mine tab's entries: the rent order entry must start the order list with all its
     * tabs loaded and no loading dialog left behind, and tool rows 7 and 9 must start the
     * after-sale and address screens.
     */
    @Test
    public void mineTabOpensRentOrdersAfterSalesAndAddresses() {
        MainActivity main = launch(MainActivity.class);
        // nav_fl_five is the bottom tab that holds the rent order link and the tools list.
        click(main.findViewById(R.id.nav_fl_five));
        click(main.findViewById(R.id.tv_rent_order));
        // started consumes the intent the click fired and checks its class; launch then builds the
        // activity from that very intent.
        RentOrderActivity orders = launch(RentOrderActivity.class, started(RentOrderActivity.class));
        // Member 1's seed has one unpaid order on tab 0 and two orders in use on tab 3.
        waitFor("the tabs loaded", () -> count(tab(orders, 0)) == 1 && count(tab(orders, 3)) == 2);
        // Any LoadingDialogFragment still attached after loading means a loading dialog was never
        // dismissed.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            assertFalse("a loading dialog is left", f instanceof LoadingDialogFragment);
        }
        // The tools list sits in the main activity's own view tree, so it is found there rather
        // than on the order screen.
        RecyclerView tools = main.findViewById(R.id.rv_tools);
        click(item(tools, 7));
        started(AfterSaleActivity.class);
        click(item(tools, 9));
        started(AddressActivity.class);
    }

    /**
     * Checks the row contents of the unpaid tab, that another member's order stays out of the
     * list, the empty view of a tab with no orders, and that the list loads 20 orders a page and
     * fetches the rest on a pull past its end.
     */
    @Test
    public void rentOrdersAreListedByStatusAndPaged() {
        // Twenty-one copies of order 8, each given status 12, fill the tab at index 11; with 20 a
        // page that is one full page plus one row.
        for (int i = 0; i < 21; i++) {
            // deepCopy keeps the copies apart from order 8's seed row, which addProperty would
            // otherwise change.
            JsonObject copy = row("leaseOrders", 8).deepCopy();
            copy.addProperty("leaseOrderStatus", 12);
            server.store.insert("leaseOrders", copy);
        }
        RentOrderActivity a = rentOrders(1, 1);
        View unpaid = item(tab(a, 0), 0);
        assertEquals("待付款", text(unpaid, R.id.tv_status));
        assertEquals("智能手机 X1 月租", text(unpaid, R.id.tv_name));
        // The period reads from 00:00 of the first day to 24:00 of the last, the form the end
        // times in this store take.
        assertEquals("2026-12-20 00:00至2027-01-18 24:00", text(unpaid, R.id.tv_rent_time));
        // An unpaid order offers pay but not delete.
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.btn_pay).getVisibility());
        assertEquals(View.GONE, unpaid.findViewById(R.id.btn_delete).getVisibility());
        // another member's order in use is not mine
        waitFor("orders in use", () -> count(tab(a, 3)) == 2);
        // Tab 4 is status 5, which member 1's seed has no order in, so the empty view shows
        // instead of the list.
        waitFor("an empty tab", () -> root(tab(a, 4)).findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);

        // 21 orders waiting for a comment come in pages of 20
        Fragment waiting = tab(a, 11);
        waitFor("first page", () -> count(waiting) == 20);
        // Scrolling to the last row of the first page, then binding it, puts the list at its end,
        // which the pull for the next page needs.
        list(waiting).scrollToPosition(19);
        item(waiting, 19);
        swipeUp(root(waiting).findViewById(R.id.srl_refresh));
        // 20 + 1 = 21 once the second page is appended to the first.
        waitFor("second page", () -> count(waiting) == 21);
    }

    /**
     * Runs each action the order rows offer and checks the new status in the store: cancel, remind
     * shipment, confirm receipt, confirm the deposit return, delete after a confirm, and showing
     * the pick-up code.
     */
    @Test
    public void rentOrderActionsChangeTheOrderAndShowOnTheNextRead() {
        RentOrderActivity a = rentOrders(1, 1);
        // Cancelling unpaid order 1 moves it to status 11, so the list of unpaid orders is left
        // empty.
        clickForToast(item(tab(a, 0), 0).findViewById(R.id.btn_cancel), R.string.cancel_order_success);
        assertEquals(11, status(1));
        waitFor("the cancelled order gone", () -> count(tab(a, 0)) == 0);

        View shipping = item(tab(a, 1), 0);
        // The first reminder on order 2 sets remindFlag to 1.
        clickForToast(shipping.findViewById(R.id.btn_remind), R.string.remind_shipment_success);
        assertEquals(1, row("leaseOrders", 2).get("remindFlag").getAsInt());
        // The second reminder is answered with a different toast text because remindFlag is
        // already set.
        clickForToast(shipping.findViewById(R.id.btn_remind), "已提醒卖家发货，请耐心等待");

        // Confirmed receipt moves order 3 from status 3 to 4, in use.
        clickForToast(item(tab(a, 2), 0).findViewById(R.id.btn_receipt), R.string.confirm_receipt_success);
        assertEquals(4, status(3));
        // Confirming the deposit return of order 6 moves it from status 7 to 12.
        clickForToast(item(tab(a, 6), 0).findViewById(R.id.btn_confirm), R.string.return_deposit_success);
        assertEquals(12, status(6));

        // Tab 10 is status 11, the closed orders; its first row is order 7.
        Fragment closed = tab(a, 10);
        // a delete given up leaves the order and no loading dialog
        click(item(closed, 0).findViewById(R.id.btn_delete));
        // The confirm dialog is shown from the list fragment's child fragment manager, under the
        // tag GoodsOrderFragment.
        CommonAlertDialogFragment giveUp = (CommonAlertDialogFragment) closed.getChildFragmentManager()
                .findFragmentByTag("GoodsOrderFragment");
        // The negative button gives the delete up; no request goes out and no loading dialog may
        // stay open.
        click(giveUp.getDialog().findViewById(com.mivivan.common.R.id.btn_negative));
        idle(100);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            assertFalse("a loading dialog is left", f instanceof LoadingDialogFragment);
        }
        assertNotNull(row("leaseOrders", 7));
        click(item(closed, 0).findViewById(R.id.btn_delete));
        CommonAlertDialogFragment confirm = (CommonAlertDialogFragment) closed.getChildFragmentManager()
                .findFragmentByTag("GoodsOrderFragment");
        // The positive button sends the delete, which removes the order's row from the store.
        clickForToast(confirm.getDialog().findViewById(com.mivivan.common.R.id.btn_positive), R.string.delete_order_success);
        assertNull(row("leaseOrders", 7));

        // an order in use shows the code to hand the shop at an in-store return
        click(item(tab(a, 3), 0).findViewById(R.id.btn_pick_code));
        // The code dialog is tagged with its class's simple name.
        DialogFragment code = dialog(a, VerificationCodeDialog.class.getSimpleName());
        assertEquals("310004", text(code.getView(), R.id.tv_code));
    }

    /**
     * Opens the detail of the order awaiting receipt, checks its fields, confirms receipt from the
     * detail and sees the status change, then checks that an order picked up at the shop shows the
     * shop's contact as its receiver.
     */
    @Test
    public void rentOrderDetailShowsTheOrder() {
        // Status 3 is tab 2, with one order (order 3).
        RentOrderActivity a = rentOrders(3, 1);
        click(item(tab(a, 2), 0));
        RentOrderDetailActivity detail = (RentOrderDetailActivity) next();
        // The order number is empty until the detail request answers, so it marks the detail as
        // loaded.
        waitFor("the detail", () -> !text(root(detail), R.id.tv_order_no).isEmpty());
        View d = root(detail);
        assertEquals("ZL20261201000003", text(d, R.id.tv_order_no));
        assertEquals("待收货", text(d, R.id.tv_status));
        assertEquals("【深圳市】快件已到达南山科技园营业点", text(d, R.id.tv_status_tip));
        assertEquals("广东省深圳市南山区科技园南区1栋1001", text(d, R.id.tv_address));
        // The total deposit is shown as a float with one decimal place after the currency sign.
        assertEquals("¥378.0", text(d, R.id.tv_total_deposit));
        assertEquals(View.VISIBLE, d.findViewById(R.id.btn_receipt).getVisibility());
        clickForToast(d.findViewById(R.id.btn_receipt), R.string.confirm_receipt_success);
        // After the receipt the detail reloads and shows the in-use status text.
        waitFor("the order in use", () -> "租赁中".equals(text(d, R.id.tv_status)));

        // an order picked up at the shop shows the shop's address
        waitFor("orders in use", () -> count(tab(a, 3)) == 2);
        click(item(tab(a, 3), 1));
        View pickedUp = root(next());
        // For a shop pick-up order the receiver line holds the shop contact's name and phone
        // number rather than the member's.
        waitFor("the shop's address", () -> "张经理 13900000001".equals(text(pickedUp, R.id.tv_receiver)));
    }

    /** The next activity the app starts, once it has started one. */
    private static Intent started(Class<?> cls) {
        // peekNextStartedActivity only looks; the wait ends as soon as any activity has been
        // started.
        waitFor(cls.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the queue, so each call checks one start
        // and the next call sees the one after it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A null intent is mapped to null so the comparison fails with a message instead of
        // throwing.
        assertEquals(cls.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** Confirms the picker dialog's choice at the index. */
    private static void pick(int index) {
        // The picker is the last dialog shown, a single-choice AlertDialog; the area picker shows
        // a new one per level, so each call answers the newest.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // A single click only marks the item; the positive button is what confirms the choice.
        shadowOf(picker).clickOnItem(index);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Buys out two rented items: order 4 holds the full deposit of 458, so nothing is left to pay
     * and it becomes bought out at once; order 5 was rented without a deposit, so the 198 price
     * goes to the cashier and the order stays in use until paid.
     */
    @Test
    public void rentedItemIsBoughtOutWithItsDepositOrAtTheCashier() {
        RentOrderActivity a = rentOrders(4, 2);
        // order 4 holds the whole deposit of 458, which buys the item
        click(item(tab(a, 3), 0).findViewById(R.id.btn_buy_out));
        // next is taken here as the activity just started from the order list.
        RentBuyOutActivity buyOut = (RentBuyOutActivity) next();
        assertEquals("智能手机 X1 月租", text(root(buyOut), R.id.tv_name));
        click(buyOut.findViewById(R.id.btn_settle));
        SureBuyOutActivity sure = (SureBuyOutActivity) next();
        waitFor("the buy-out figures", () -> !text(root(sure), R.id.tv_pay_money).isEmpty());
        assertEquals("¥458.0", text(root(sure), R.id.tv_deposit));
        // 458 deposit held against a 458 price leaves 0.0 to pay.
        assertEquals("¥0.0", text(root(sure), R.id.tv_pay_money));
        clickForToast(sure.findViewById(R.id.btn_submit), R.string.buy_out_success);
        // Status 9 is set immediately because no payment is due.
        assertEquals(9, status(4));

        // order 5 was rented free of deposit: the price is paid at the cashier
        click(item(tab(a, 3), 1).findViewById(R.id.btn_buy_out));
        click(next().findViewById(R.id.btn_settle));
        SureBuyOutActivity rest = (SureBuyOutActivity) next();
        waitFor("the buy-out figures", () -> "¥198.0".equals(text(root(rest), R.id.tv_pay_money)));
        click(rest.findViewById(R.id.btn_submit));
        // The payment screen receives the 198 to pay as the float extra amount.
        assertEquals(198f, started(PaymentActivity.class).getFloatExtra("amount", 0), 0.001);
        // The buy-out amount is written on the order before payment, while its status is still 4,
        // in use.
        assertEquals(198, row("leaseOrders", 5).get("buyoutAmount").getAsInt());
        assertEquals(4, status(5));
    }

    /**
     * Returns rented goods: order 4 by courier, which needs a courier and a tracking number, and
     * order 5 at the shop; both move to status 5, and the store records the tracking number or
     * returnType 0.
     */
    @Test
    public void rentedGoodsGoBackByExpressOrInStore() {
        RentOrderActivity a = rentOrders(4, 2);
        click(item(tab(a, 3), 0).findViewById(R.id.btn_return_rent));
        RentRefundActivity refund = (RentRefundActivity) next();
        // Tab 0 of the return screen is the courier return; tab 1 is the in-store return.
        View express = root(tab(refund, 0));
        waitFor("the order", () -> "ZL20261201000004".equals(text(express, R.id.tv_order_no)));
        waitFor("the shop's return address", () -> "售后部 13900000011".equals(text(express, R.id.tv_user)));
        View confirm = express.findViewById(R.id.btn_confirm);
        type(express, R.id.et_logistics_number, "SF1234567890");
        // A tracking number alone does not enable submit; a courier must also be chosen.
        assertFalse("a courier is needed", confirm.isEnabled());
        // The couriers arrive asynchronously, so the click is repeated until the click produces
        // the picker dialog.
        waitFor("the couriers", () -> {
            click(express.findViewById(R.id.ll_express));
            return ShadowDialog.getLatestDialog() instanceof AlertDialog;
        });
        pick(1);
        assertEquals("中通快递", text(express, R.id.tv_company_name));
        clickForToast(confirm, R.string.submit_success);
        // The courier return moves order 4 from in use (4) to status 5.
        assertEquals(5, status(4));
        assertEquals("SF1234567890", row("leaseOrders", 4).get("returnTrackingNo").getAsString());

        // order 5 is handed in at the shop
        View store = root(tab(launch(RentRefundActivity.class, new Intent(app(), RentRefundActivity.class).putExtra("leaseOrderId", 5L)), 1));
        waitFor("the shop's return address", () -> "售后部 13900000011".equals(text(store, R.id.tv_user)));
        clickForToast(store.findViewById(R.id.btn_confirm), R.string.submit_success);
        assertEquals(5, status(5));
        // returnType 0 marks the in-store return.
        assertEquals(0, row("leaseOrders", 5).get("returnType").getAsInt());
    }

    /**
     * Arbitration can be asked on an order whose deposit has been returned: order 6, status 7,
     * moves to 10 and the reason is stored on a new arbitrations row; the server refuses order 4,
     * still in use, and leaves its status as it was.
     */
    @Test
    public void arbitrationIsAskedOnTheDepositReturned() {
        RentOrderActivity a = rentOrders(7, 1);
        View disputed = item(tab(a, 6), 0);
        assertEquals(View.VISIBLE, disputed.findViewById(R.id.ll_deposit).getVisibility());
        click(disputed.findViewById(R.id.btn_arbitration));
        ArbitrationActivity arbitration = (ArbitrationActivity) next();
        View submit = arbitration.findViewById(R.id.btn_submit);
        // Submit stays disabled until a reason is typed.
        assertFalse(submit.isEnabled());
        type(root(arbitration), R.id.et_reason, "划痕出租前已有");
        clickForToast(submit, R.string.apply_success);
        assertEquals(10, status(6));
        // The first arbitration row holds the reason typed as applicationDescription.
        assertEquals("划痕出租前已有", row("arbitrations", 1).get("applicationDescription").getAsString());

        // an order in use has no deposit returned to dispute
        Activity other = launch(ArbitrationActivity.class, new Intent(app(), ArbitrationActivity.class).putExtra("leaseOrderId", 4L));
        type(root(other), R.id.et_reason, "押金");
        clickForToast(other.findViewById(R.id.btn_submit), "当前订单状态不可申请仲裁");
        assertEquals(4, status(4));
    }

    /** The confirm screen with the parameters the rent-now screen gives it. */
    private static SureRentActivity openSureRent(String begin, String end) {
        // The parameters travel as one HashMap in the extra data; times use the yyyy-MM-dd
        // HH:mm:ss form and an end at 24:00:00 closes the last day.
        HashMap<String, Object> params = new HashMap<>();
        params.put("productId", 8L);
        params.put("skuId", 15L);
        params.put("quantity", "1");
        params.put("beginTime", begin);
        params.put("endTime", end);
        // pickUpType 0 is the delivery case, which needs an address; the member without one is
        // refused for it.
        params.put("pickUpType", 0);
        params.put("mchtId", 1L);
        return launch(SureRentActivity.class, new Intent(app(), SureRentActivity.class).putExtra("data", params));
    }

    /** The confirm screen once its quote has arrived. */
    private static SureRentActivity sureRent(String begin, String end) {
        // The quote is loaded after the screen opens; an empty pay total means it has not arrived.
        SureRentActivity sure = openSureRent(begin, end);
        waitFor("the quote", () -> !text(root(sure), R.id.tv_pay_money).isEmpty());
        return sure;
    }

    private static List<JsonObject> leases(long memberId) {
        // Filters the live store, so the count grows as soon as the server inserts a lease.
        return server.store.where("leaseOrders", o -> o.get("memberId").getAsLong() == memberId);
    }

    /**
     * Gets a quote and submits it: 59 days cost two months of 199, so 398, plus the 458 deposit
     * makes 856. Then the server refuses an end before the start, and a member without an address
     * is stopped before anything is inserted.
     */
    @Test
    public void rentOrderIsQuotedAndSubmitted() {
        // January 1 to the end of February 28: 59 days, two months of 199; the deposit is 458
        SureRentActivity sure = sureRent("2027-01-01 00:00:00", "2027-02-28 24:00:00");
        View v = root(sure);
        assertEquals("¥398.0", text(v, R.id.tv_rent_total));
        assertEquals("¥458.0", text(v, R.id.tv_deposit));
        assertEquals("¥856.0", text(v, R.id.tv_pay_money));
        assertEquals("张三 13800000001", text(v, R.id.tv_user));
        // balance typed in is taken off, and the balance toggle leaves it out again
        type(v, R.id.et_balance, "100");
        ((EditText) v.findViewById(R.id.et_balance)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor("balance used", () -> "¥756.0".equals(text(v, R.id.tv_pay_money)));
        // Toggling the balance off brings the pay total back to 856.
        click(v.findViewById(R.id.tv_balance));
        waitFor("balance left out", () -> "¥856.0".equals(text(v, R.id.tv_pay_money)));
        click(sure.findViewById(R.id.btn_submit));
        // Member 1 has 8 leases in the seed, so the new one makes 9 and is the last, at index 8.
        waitFor("the new order", () -> leases(1).size() == 9);
        assertEquals(856f, started(PaymentActivity.class).getFloatExtra("amount", 0), 0.001);
        JsonObject order = leases(1).get(8);
        // A submitted order starts unpaid, status 1, until the cashier is paid.
        assertEquals(1, order.get("leaseOrderStatus").getAsInt());
        // Ordering quantity 1 leaves sku 15 with a stock of 49.
        assertEquals(49, row("skus", 15).get("stock").getAsInt());

        // the server refuses a period that ends before it begins
        ShadowToast.reset();
        // The period runs from the 5th to the end of the 1st, so its end is before its start.
        openSureRent("2027-01-05 00:00:00", "2027-01-01 24:00:00");
        waitFor("the refusal", () -> "结束时间须晚于开始时间".equals(ShadowToast.getTextOfLatestToast()));

        // a member without an address cannot have the goods delivered
        signIn(1001);
        SureRentActivity none = sureRent("2027-01-01 00:00:00", "2027-01-30 24:00:00");
        clickForToast(none.findViewById(R.id.btn_submit), R.string.please_select_address);
        assertTrue(leases(1001).isEmpty());
    }

    /**
     * Picks another address for an order: the confirm screen opens the address list for a result
     * with type 1, a row tap finishes the list with the picked address, and the order is inserted
     * with that address.
     */
    @Test
    public void addressIsPickedForAnOrder() {
        SureRentActivity sure = sureRent("2027-01-01 00:00:00", "2027-01-30 24:00:00");
        click(sure.findViewById(R.id.ll_address));
        ShadowActivity.IntentForResult request = shadowOf(sure).getNextStartedActivityForResult();
        // type 1 is the extra that makes the list return a picked address instead of opening it
        // for editing.
        assertEquals(1, request.intent.getIntExtra("type", 0));
        // The list is built from the very intent the confirm screen asked for, so it sees the same
        // extras.
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class, request.intent).setup().get();
        waitFor("my addresses", () -> count(list) == 3);
        click(item(list, 2));
        assertTrue(list.isFinishing());
        // The list's result intent is handed back by hand, since Robolectric does not route
        // results between activities on its own.
        shadowOf(sure).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // The confirm screen reads the result asynchronously, hence the pause before its receiver
        // line is read.
        idle(1000);
        assertEquals("李四 13800000009", text(root(sure), R.id.tv_user));
        click(sure.findViewById(R.id.btn_submit));
        waitFor("the new order", () -> leases(1).size() == 9);
        assertEquals("天河路100号", leases(1).get(8).get("receiverAddress").getAsString());
    }

    /**
     * Lists member 1's three addresses with the default first, makes the third one default, which
     * moves it to the top and clears the old default, then deletes a row after the confirm.
     */
    @Test
    public void addressesAreListedMadeDefaultAndDeleted() {
        AddressActivity list = launch(AddressActivity.class);
        waitFor("my addresses", () -> count(list) == 3);
        assertTrue(item(list, 0).findViewById(R.id.tv_default).isSelected());
        assertEquals("广东省广州市天河区天河路100号", text(item(list, 2), R.id.tv_address));
        // Making the third row default sets defaultFlag 1 on address 602 and 0 on 601, and the
        // reload puts 602 first.
        click(item(list, 2).findViewById(R.id.tv_default));
        waitFor("the new default first", () -> "李四".equals(text(item(list, 0), R.id.tv_name)));
        assertEquals(1, row("addresses", 602).get("defaultFlag").getAsInt());
        assertEquals(0, row("addresses", 601).get("defaultFlag").getAsInt());

        // After the reorder the row at index 1 is address 604, which the delete removes.
        click(item(list, 1).findViewById(R.id.tv_delete));
        // The delete confirm is shown from the activity's fragment manager under the tag
        // AddressActivity.
        CommonAlertDialogFragment confirm = (CommonAlertDialogFragment) dialog(list, "AddressActivity");
        click(confirm.getDialog().findViewById(com.mivivan.common.R.id.btn_positive));
        waitFor("two addresses", () -> count(list) == 2);
        assertNull(row("addresses", 604));
    }

    /**
     * Adds an address through the three-level area picker and then edits another from the list;
     * the server refuses a phone number it cannot accept and saves a valid one without touching
     * the area.
     */
    @Test
    public void addressIsAddedWithTheAreaPickerAndEdited() {
        EditAddressActivity add = launch(EditAddressActivity.class);
        // The area tree is cached under areaData; the picker can only show levels once it is
        // there.
        waitFor("the areas", () -> ACache.get(app()).getAsString("areaData") != null);
        View v = root(add);
        type(v, R.id.et_receiver, "赵六");
        type(v, R.id.et_phone, "13600000006");
        type(v, R.id.et_address, "华强北路1号");
        click(v.findViewById(R.id.tv_area));
        // The three picks are province, city and district, each confirmed in its own dialog.
        pick(0);
        pick(0);
        pick(1);
        assertEquals("广东省深圳市福田区", text(v, R.id.tv_area));
        clickForToast(v.findViewById(R.id.btn_save), R.string.save_success);
        // The seed's addresses end at 604, so the new one is 605.
        JsonObject saved = row("addresses", 605);
        // The saved areaId is that of the district picked last.
        assertEquals(440304, saved.get("areaId").getAsLong());
        assertEquals("赵六", saved.get("recName").getAsString());

        // edited from the list; a wrong phone number is refused by the server
        AddressActivity list = launch(AddressActivity.class);
        // Three seed addresses plus the one just added make 4.
        waitFor("my addresses", () -> count(list) == 4);
        click(item(list, 2).findViewById(R.id.tv_edit));
        View edit = root(next());
        assertEquals("王五", text(edit, R.id.et_receiver));
        type(edit, R.id.et_phone, "1234");
        // The server's refusal comes back as the toast.
        clickForToast(edit.findViewById(R.id.btn_save), "请输入正确的手机号码");
        type(edit, R.id.et_phone, "13700000009");
        clickForToast(edit.findViewById(R.id.btn_save), R.string.save_success);
        assertEquals("13700000009", row("addresses", 604).get("recPhone").getAsString());
        // The edit sends the address's existing area back unchanged, so areaName still holds the
        // seeded district.
        assertEquals("东城区", row("addresses", 604).get("areaName").getAsString());
    }

    /** Orders that can have a service, on the after-sale screen's first tab, as the mine tab's entry opens it. */
    private static Fragment serviceable(AfterSaleActivity a, int expected) {
        // The first tab lists orders that can have a service; member 1's seed has five of them.
        Fragment apply = tab(a, 0);
        waitFor("orders that can have a service", () -> count(apply) == expected);
        return apply;
    }

    /** The after-sale type choice for the first goods of the order at the index. */
    private static AfterSaleApplyActivity chooseType(int order) {
        AfterSaleActivity a = launch(AfterSaleActivity.class);
        // Each order row nests its own rv_list of goods, and item lays that inner list out as
        // well.
        View row = item(serviceable(a, 5), order);
        // btn_service on the first goods row opens the choice of service type.
        click(item((RecyclerView) row.findViewById(R.id.rv_list), 0).findViewById(R.id.btn_service));
        return (AfterSaleApplyActivity) next();
    }

    /** The apply form the type row opens, once the shop's return address has arrived. */
    private static Activity applyForm(int order, int typeRow) {
        AfterSaleApplyActivity type = chooseType(order);
        click(type.findViewById(typeRow));
        Activity form = next();
        // The shop's return address arrives after the form opens, and an empty receiver line means
        // it has not.
        waitFor("the return address", () -> !text(root(form), R.id.tv_user).isEmpty());
        return form;
    }

    /** Chooses the reason at the index in the reason sheet. */
    private static void reason(FragmentActivity form, int index) {
        click(form.findViewById(R.id.ll_reason));
        // The reason sheet is tagged with its class's simple name.
        View sheet = dialog(form, SelectReasonDialog.class.getSimpleName()).requireView();
        click(item((RecyclerView) sheet.findViewById(R.id.rv_list), index));
        // A row tap only marks a reason; the sure button applies it to the form.
        click(sheet.findViewById(R.id.btn_sure));
    }

    private static JsonObject lastService() {
        // Reads the last row, so it relies on the store appending each new after-sale row at the
        // end of its table.
        List<JsonObject> rows = server.store.table("afterSales");
        return rows.get(rows.size() - 1);
    }

    /**
     * The order at index 0 opens the type screen with its goods and shop, and each of its three
     * type rows starts its own form; member 2, whose orders are unpaid, unshipped or cancelled,
     * gets the empty view.
     */
    @Test
    public void ordersThatCanHaveAServiceOfferTheServiceTypes() {
        AfterSaleApplyActivity type = chooseType(0);
        assertEquals("变频空调 1.5匹", text(root(type), R.id.tv_goods_name));
        assertEquals("家电生活馆", text(root(type), R.id.tv_shop_name));
        click(type.findViewById(R.id.ll_refund));
        // Each started call consumes one started intent, so the three checks match the three
        // clicks in order.
        started(ApplyRefundActivity.class);
        click(type.findViewById(R.id.ll_barter));
        started(ApplyBarterActivity.class);
        click(type.findViewById(R.id.ll_replenish));
        started(ApplyReplenishActivity.class);

        // unpaid, unshipped and cancelled orders have none
        signIn(2);
        AfterSaleActivity other = launch(AfterSaleActivity.class);
        waitFor("an empty list", () -> root(tab(other, 0)).findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
    }

    /**
     * Applies for a refund on the order at index 2 with a reason, a note and two photos, and
     * checks the new after-sale row; a second refund for the same goods is refused.
     */
    @Test
    public void refundIsAppliedForOnceForTheSameGoods() throws Exception {
        ApplyRefundActivity form = (ApplyRefundActivity) applyForm(2, R.id.ll_refund);
        assertEquals("智能手机 X1", text(root(form), R.id.tv_goods_name));
        // Without a reason, the form's toast text is the reason field's hint.
        clickForToast(form.findViewById(R.id.btn_submit), ((TextView) form.findViewById(R.id.tv_reason)).getHint().toString());
        reason(form, 2);
        assertEquals("质量问题", text(root(form), R.id.tv_reason));
        type(root(form), R.id.et_reason, "无法开机");
        // two album photos are inserted after the add slot
        RecyclerView photos = form.findViewById(R.id.rv_list);
        // insertions records the ranges inserted into the photo list's adapter from now on.
        List<String> inserted = insertions(photos);
        // The album needs read permission, which Robolectric denies until it is granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Row 0 is the add slot; tapping it opens the photo dialog, and its album option starts
        // the picker.
        click(item(photos, 0).findViewById(R.id.iv_img));
        click(dialog(form, "PhotoDialogFragment").getDialog().findViewById(R.id.dialog_review_photo));
        // The album's answer is faked: the started intent comes back with two temporary file paths
        // as a string array in EXTRA_TEXT.
        shadowOf(form).receiveResult(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(Intent.EXTRA_TEXT, new String[]{File.createTempFile("photo", ".png").getPath(), File.createTempFile("photo", ".png").getPath()}));
        // Two separate insertions, one for each photo, are recorded.
        assertEquals("[1+1, 2+1]", inserted.toString());
        clickForToast(form.findViewById(R.id.btn_submit), R.string.apply_success);
        JsonObject service = lastService();
        // Type 1 is the refund; the refund is the goods' full price of 2999.0.
        assertEquals(1, service.get("type").getAsInt());
        assertEquals(607, service.get("orderDtlId").getAsLong());
        assertEquals(2999.0, service.get("actualRefundAmount").getAsDouble(), 0.001);
        assertEquals("无法开机", service.get("memberNote").getAsString());

        ApplyRefundActivity again = (ApplyRefundActivity) applyForm(2, R.id.ll_refund);
        reason(again, 0);
        // The goods already have a service in progress, so the server answers with a refusal
        // toast.
        clickForToast(again.findViewById(R.id.btn_submit), "该商品已在售后中，请勿重复申请");
    }

    /**
     * Applies for an exchange to the second of the goods' two specs; the spec sheet open during a
     * recreate must not come back, and without a chosen spec the hint is shown as the toast.
     */
    @Test
    public void exchangeIsAppliedForAnotherSpec() {
        ApplyBarterActivity first = (ApplyBarterActivity) applyForm(0, R.id.ll_barter);
        click(first.findViewById(R.id.ll_barter));
        dialog(first, SelectBarterDialog.class.getSimpleName());
        // a sheet the system recreates closes
        ApplyBarterActivity form = recreate(first);
        assertNull(form.getSupportFragmentManager().findFragmentByTag(SelectBarterDialog.class.getSimpleName()));
        reason(form, 0);
        clickForToast(form.findViewById(R.id.btn_submit), ((TextView) form.findViewById(R.id.tv_barter)).getHint().toString());
        click(form.findViewById(R.id.ll_barter));
        View sheet = dialog(form, SelectBarterDialog.class.getSimpleName()).requireView();
        // The specs load after the sheet opens; the goods offer two.
        waitFor("the specs", () -> ((RecyclerView) sheet.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 2);
        click(item((RecyclerView) sheet.findViewById(R.id.rv_list), 1));
        click(sheet.findViewById(R.id.btn_sure));
        assertEquals("高配版", text(root(form), R.id.tv_barter));
        clickForToast(form.findViewById(R.id.btn_submit), R.string.apply_success);
        JsonObject service = lastService();
        // Type 2 is the exchange; skuId 8 is the spec picked at index 1.
        assertEquals(2, service.get("type").getAsInt());
        assertEquals(8, service.get("skuId").getAsLong());
        assertEquals("尺码或规格不合适", service.get("reason").getAsString());
    }

    /**
     * Asks for missing parts on the order at index 1: two dresses were bought and one is already
     * in a service, so asking for 2 is refused and 1 is accepted.
     */
    @Test
    public void missingPartsAreAskedForWithinWhatIsNotInServiceYet() {
        AfterSaleApplyActivity type = chooseType(1);
        click(type.findViewById(R.id.ll_replenish));
        ApplyReplenishActivity form = (ApplyReplenishActivity) next();
        // The count starts at 1.
        assertEquals("1", text(root(form), R.id.tv_num));
        // The reasons load asynchronously, so the row is clicked until the sheet is attached.
        waitFor("the reasons", () -> {
            click(form.findViewById(R.id.ll_reason));
            return form.getSupportFragmentManager().findFragmentByTag(SelectReasonDialog.class.getSimpleName()) != null;
        });
        View sheet = dialog(form, SelectReasonDialog.class.getSimpleName()).requireView();
        // Confirming without a tap keeps the sheet's first reason, which is stored on the service.
        click(sheet.findViewById(R.id.btn_sure));
        // one of the two dresses is already waiting to be sent again
        click(form.findViewById(R.id.tv_add));
        clickForToast(form.findViewById(R.id.btn_submit), "申请数量超过可申请数量");
        // Back to 1, within what can be asked.
        click(form.findViewById(R.id.tv_reduce));
        clickForToast(form.findViewById(R.id.btn_submit), R.string.apply_success);
        JsonObject service = lastService();
        // Type 3 is the replenish; afterSaleNum holds the count of 1.
        assertEquals(3, service.get("type").getAsInt());
        assertEquals(1, service.get("afterSaleNum").getAsInt());
        assertEquals("配件缺失", service.get("reason").getAsString());
    }

    /**
     * The in-progress tab holds two services and the record tab one; only the first in progress
     * can be cancelled, and cancelling it sets status 6 and moves it to the record.
     */
    @Test
    public void myServicesAreListedAndOneIsCancelled() {
        AfterSaleActivity a = launch(AfterSaleActivity.class);
        // Tab 1 is the services in progress, tab 2 the past ones.
        Fragment processing = tab(a, 1);
        Fragment record = tab(a, 2);
        waitFor("services in progress", () -> count(processing) == 2);
        waitFor("past services", () -> count(record) == 1);
        View open = item(processing, 0);
        assertEquals("退款", text(open, R.id.tv_type));
        assertEquals("售后处理中", text(open, R.id.tv_status));
        // The second service in progress offers no cancel.
        assertEquals(View.GONE, item(processing, 1).findViewById(R.id.btn_cancel).getVisibility());
        click(open.findViewById(R.id.btn_cancel));
        // The wait ends only once both lists have reloaded: 1 + 1 = 2 in the record and 2 - 1 = 1
        // in progress.
        waitFor("the cancelled service in the record", () -> count(record) == 2 && count(processing) == 1);
        assertEquals(6, row("afterSales", 1).get("status").getAsInt());
    }

    /**
     * The detail of a service shows its number, type and contact and opens its two-step flow; a
     * service of another member is refused.
     */
    @Test
    public void serviceDetailShowsItsProgress() {
        AfterSaleActivity a = launch(AfterSaleActivity.class);
        Fragment processing = tab(a, 1);
        waitFor("services in progress", () -> count(processing) == 2);
        click(item(processing, 1));
        ServiceDetailActivity detail = (ServiceDetailActivity) next();
        // The service number is empty until the detail arrives.
        waitFor("the detail", () -> !text(root(detail), R.id.tv_service_no).isEmpty());
        assertEquals("SH20261214000003", text(root(detail), R.id.tv_service_no));
        assertEquals("补发", text(root(detail), R.id.tv_service_type));
        assertEquals("易租用户", text(root(detail), R.id.tv_link_name));
        click(detail.findViewById(R.id.ll_step));
        ServiceFlowActivity flow = (ServiceFlowActivity) next();
        waitFor("the steps", () -> count(flow) == 2);

        // another member's service is not shown
        ShadowToast.reset();
        // Service 4 belongs to another member, so the server answers that it does not exist.
        launch(ServiceDetailActivity.class, new Intent(app(), ServiceDetailActivity.class).putExtra("id", 4L));
        waitFor("the refusal", () -> "服务单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Renews order 4 from its current end for about a month, checks the quote of 238.8 with no
     * deposit, then pays it from the balance, surviving a recreate of the pay dialog, and sees the
     * order reach status 8 with a new end.
     */
    @Test
    public void rentIsRenewedFromTheEndOfTheLease() {
        // The end is set to ten days from today so the renewal start is a known future date.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 10);
        String endDay = new SimpleDateFormat("yyyy-MM-dd").format(end.getTime());
        // The store's order 4 gets that day at noon as its end.
        row("leaseOrders", 4).addProperty("endTime", endDay + " 12:00:00");
        RentOrderActivity a = rentOrders(4, 2);
        click(item(tab(a, 3), 0).findViewById(R.id.btn_rerent));
        RentRenewalActivity renewal = (RentRenewalActivity) next();
        waitFor("the goods", () -> !text(root(renewal), R.id.tv_price).isEmpty());
        // The renewal starts on the day the lease ends.
        assertEquals(endDay, text(root(renewal), R.id.tv_begin_time));
        // a month later: the end day is the 29th day after the start
        click(renewal.findViewById(R.id.ll_end_time));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The calendar now moves from the start day to 29 days later.
        end.add(Calendar.DAY_OF_MONTH, 29);
        picker.updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        click(renewal.findViewById(R.id.btn_settle));
        SureRentActivity sure = (SureRentActivity) next();
        waitFor("the quote", () -> !text(root(sure), R.id.tv_pay_money).isEmpty());
        // A renewal asks for no deposit, since the lease already holds one.
        assertEquals("¥238.8", text(root(sure), R.id.tv_rent_total));
        assertEquals("¥0.0", text(root(sure), R.id.tv_deposit));
        click(sure.findViewById(R.id.btn_submit));
        Intent cashier = started(PaymentActivity.class);
        assertEquals(238.8f, cashier.getFloatExtra("amount", 0), 0.001);
        // The renewal row stays at status 0 until it is paid.
        assertEquals(0, row("leaseRenewals", 1).get("status").getAsInt());

        // paid from the balance, the lease runs on to the new end
        PaymentActivity first = launch(PaymentActivity.class, cashier);
        // Choosing the balance and paying opens the confirm dialog tagged ECRPayDialog.
        click(first.findViewById(R.id.tv_balance));
        click(first.findViewById(R.id.btn_go_pay));
        dialog(first, "ECRPayDialog");
        // a balance dialog the system recreates closes
        PaymentActivity pay = recreate(first);
        assertNull(pay.getSupportFragmentManager().findFragmentByTag("ECRPayDialog"));
        click(pay.findViewById(R.id.tv_balance));
        click(pay.findViewById(R.id.btn_go_pay));
        DialogFragment confirm = dialog(pay, "ECRPayDialog");
        click(confirm.getDialog().findViewById(R.id.btn_sure));
        // Paying the renewal moves order 4 to status 8.
        waitFor("the renewal paid", () -> status(4) == 8);
        // The new end is stored as a whole day, closing at 24:00:00.
        assertTrue(row("leaseOrders", 4).get("endTime").getAsString().endsWith(" 24:00:00"));
        // The balance left after the renewal is taken.
        assertEquals(1041.7, row("accounts", 1).get("balance").getAsDouble(), 0.001);
    }
}
