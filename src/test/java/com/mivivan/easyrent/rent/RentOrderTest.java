package com.mivivan.easyrent.rent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.mivivan.common.dialog.CommonAlertDialogFragment;
import com.mivivan.easyrent.AppTest;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.ui.order.RentOrderActivity;
import com.mivivan.easyrent.ui.order.RentOrderDetailActivity;
import com.mivivan.easyrent.widget.VerificationCodeDialog;
import com.mivivan.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 56–73: rent orders and their actions, after-sale services, addresses. */
public class RentOrderTest extends AppTest {
    private static final Context APP = RuntimeEnvironment.getApplication();

    /** Every test starts from the seed, and signed in as member 1. */
    @Before
    public void freshStore() {
        server.store.tables.clear();
        server.store.tables.putAll(Store.load().tables);
        signIn(1);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View root(Object screen) {
        return screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : ((Fragment) screen).getView();
    }

    private static JsonObject row(String table, long id) {
        return server.store.find(table, id);
    }

    private static int status(long leaseOrderId) {
        return row("leaseOrders", leaseOrderId).get("leaseOrderStatus").getAsInt();
    }

    private static RecyclerView list(Object screen) {
        return root(screen).findViewById(R.id.rv_list);
    }

    private static int count(Object screen) {
        RecyclerView rv = list(screen);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The list's row view after a layout pass. */
    private static View item(Object screen, int position) {
        RecyclerView rv = list(screen);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 8000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The page of a tabbed screen (ViewPager vp_content) at the index. */
    private static Fragment tab(Activity a, int index) {
        ViewPager pager = a.findViewById(R.id.vp_content);
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    private static void clickForToast(View view, String toast) {
        ShadowToast.reset();
        click(view);
        waitFor("toast " + toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void clickForToast(View view, int toast) {
        clickForToast(view, APP.getString(toast));
    }

    private static DialogFragment dialog(FragmentActivity a, String tag) {
        waitFor("dialog " + tag, () -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        idle(100);
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Pulls the list up past its end, as a user asks for the next page. */
    private static void swipeUp(View refresh) {
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 800, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** My rent orders, as the mine tab's rent order entry opens them, with the tab of the status loaded. */
    private static RentOrderActivity rentOrders(int status, int expected) {
        RentOrderActivity a = launch(RentOrderActivity.class);
        waitFor("orders of status " + status, () -> count(tab(a, status - 1)) == expected);
        return a;
    }

    @Test
    public void rentOrdersAreListedByStatusAndPaged() {
        for (int i = 0; i < 21; i++) {
            JsonObject copy = row("leaseOrders", 8).deepCopy();
            copy.addProperty("leaseOrderStatus", 12);
            server.store.insert("leaseOrders", copy);
        }
        RentOrderActivity a = rentOrders(1, 1);
        View unpaid = item(tab(a, 0), 0);
        assertEquals("待付款", text(unpaid, R.id.tv_status));
        assertEquals("智能手机 X1 月租", text(unpaid, R.id.tv_name));
        assertEquals("2026-12-20 00:00至2027-01-18 24:00", text(unpaid, R.id.tv_rent_time));
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.btn_pay).getVisibility());
        assertEquals(View.GONE, unpaid.findViewById(R.id.btn_delete).getVisibility());
        // another member's order in use is not mine
        waitFor("orders in use", () -> count(tab(a, 3)) == 2);
        waitFor("an empty tab", () -> root(tab(a, 4)).findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);

        // 21 orders waiting for a comment come in pages of 20
        Fragment waiting = tab(a, 11);
        waitFor("first page", () -> count(waiting) == 20);
        list(waiting).scrollToPosition(19);
        item(waiting, 19);
        swipeUp(root(waiting).findViewById(R.id.srl_refresh));
        waitFor("second page", () -> count(waiting) == 21);
    }

    @Test
    public void rentOrderActionsChangeTheOrderAndShowOnTheNextRead() {
        RentOrderActivity a = rentOrders(1, 1);
        clickForToast(item(tab(a, 0), 0).findViewById(R.id.btn_cancel), R.string.cancel_order_success);
        assertEquals(11, status(1));
        waitFor("the cancelled order gone", () -> count(tab(a, 0)) == 0);

        View shipping = item(tab(a, 1), 0);
        clickForToast(shipping.findViewById(R.id.btn_remind), R.string.remind_shipment_success);
        assertEquals(1, row("leaseOrders", 2).get("remindFlag").getAsInt());
        clickForToast(shipping.findViewById(R.id.btn_remind), "已提醒卖家发货，请耐心等待");

        clickForToast(item(tab(a, 2), 0).findViewById(R.id.btn_receipt), R.string.confirm_receipt_success);
        assertEquals(4, status(3));
        clickForToast(item(tab(a, 6), 0).findViewById(R.id.btn_confirm), R.string.return_deposit_success);
        assertEquals(12, status(6));

        Fragment closed = tab(a, 10);
        click(item(closed, 0).findViewById(R.id.btn_delete));
        CommonAlertDialogFragment confirm = (CommonAlertDialogFragment) closed.getChildFragmentManager()
                .findFragmentByTag("GoodsOrderFragment");
        clickForToast(confirm.getDialog().findViewById(com.mivivan.common.R.id.btn_positive), R.string.delete_order_success);
        assertNull(row("leaseOrders", 7));

        // an order in use shows the code to hand the shop at an in-store return
        click(item(tab(a, 3), 0).findViewById(R.id.btn_pick_code));
        DialogFragment code = dialog(a, VerificationCodeDialog.class.getSimpleName());
        assertEquals("310004", text(code.getView(), R.id.tv_code));
    }

    @Test
    public void rentOrderDetailShowsTheOrder() {
        RentOrderActivity a = rentOrders(3, 1);
        click(item(tab(a, 2), 0));
        RentOrderDetailActivity detail = (RentOrderDetailActivity) next();
        waitFor("the detail", () -> !text(root(detail), R.id.tv_order_no).isEmpty());
        View d = root(detail);
        assertEquals("ZL20261201000003", text(d, R.id.tv_order_no));
        assertEquals("待收货", text(d, R.id.tv_status));
        assertEquals("【深圳市】快件已到达南山科技园营业点", text(d, R.id.tv_status_tip));
        assertEquals("广东省深圳市南山区科技园南区1栋1001", text(d, R.id.tv_address));
        assertEquals("¥378.0", text(d, R.id.tv_total_deposit));
        assertEquals(View.VISIBLE, d.findViewById(R.id.btn_receipt).getVisibility());
        clickForToast(d.findViewById(R.id.btn_receipt), R.string.confirm_receipt_success);
        waitFor("the order in use", () -> "租赁中".equals(text(d, R.id.tv_status)));
    }
}
