/*
 * Robolectric tests that drive the promotion screens of the app against the in-process test server
 * and its row store. Each test signs in as a fixture member id, launches or navigates to a screen,
 * polls with waitFor until asynchronous loads have filled views, then checks displayed text,
 * started activities, toasts and the store rows that actions wrote. The static helpers near the
 * top turn views into checkable values: they count adapter items, force layout so item views
 * exist, pull page fragments out of ViewPager adapters, fake swipe gestures and filter store
 * tables. The store is shared by all tests, so the two tests that add or edit rows undo their
 * changes in finally blocks.
 */
package com.mivivan.easyrent.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mivivan.common.utils.ACache;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.easyrent.AppTest;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.model.MemberTypeModel;
import com.mivivan.easyrent.ui.comeon.ComeOnListActivity;
import com.mivivan.easyrent.ui.common.MainActivity;
import com.mivivan.easyrent.ui.goods.GoodsDetailActivity;
import com.mivivan.easyrent.ui.mine.MineFragment;
import com.mivivan.easyrent.ui.project.ExtensionFragment;
import com.mivivan.easyrent.ui.project.MainProductActivity;
import com.mivivan.easyrent.ui.project.PersonExtensionActivity;
import com.mivivan.easyrent.ui.project.ProjectFragment;
import com.mivivan.easyrent.ui.project.StoreFragment;
import com.mivivan.easyrent.ui.project.activity.ActivityDetailActivity;
import com.mivivan.easyrent.ui.project.activity.ActivitySignActivity;
import com.mivivan.easyrent.ui.project.activity.MyActivitesActivity;
import com.mivivan.easyrent.ui.project.activity.MyActivityFragment;
import com.mivivan.easyrent.ui.project.detail.ProjectDetailActivity;
import com.mivivan.easyrent.ui.project.extensionType.ExtensionTypeActivity;
import com.mivivan.easyrent.ui.project.pClassify.ProjectClassifyActivity;
import com.mivivan.easyrent.ui.project.pClassify.pClassifyGoodsActivity;
import com.mivivan.easyrent.ui.rank.PersonRankActivity;
import com.mivivan.easyrent.ui.rank.TeamRankActivity;
import com.mivivan.easyrent.ui.task.GoodsSpreadActivity;
import com.mivivan.easyrent.ui.task.MyTaskActivity;
import com.mivivan.easyrent.ui.task.TaskActivity;
import com.mivivan.easyrent.ui.task.TaskDescriptionActivity;
import com.mivivan.easyrent.ui.team.InvitationMethodActivity;
import com.mivivan.easyrent.ui.team.MyInvitationActivity;
import com.mivivan.easyrent.ui.team.MyTeamActivity;
import com.mivivan.easyrent.ui.team.UpgradingRecordActivity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The base class supplies signIn, launch, waitFor, click, next, idle, recreate and the static
 * server used by every test.
 */
public class PromotionTest extends AppTest {

    // ---- helpers ----

    private static int count(RecyclerView rv) {
        // Returns 0 when the list or its adapter is not there yet, so waitFor conditions can poll
        // before a screen has finished loading without throwing.
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static RecyclerView list(Fragment f) {
        // Returns null until the fragment has a view, and count(null) is 0, so polling keeps
        // going. The cast throws ClassCastException for any page that is not a
        // BaseRefreshFragment.
        return f.getView() == null ? null : ((BaseRefreshFragment<?>) f).recyclerView;
    }

    /** The item view at pos, after a layout pass of the list. */
    private static View item(RecyclerView rv, int pos) {
        // A fixed 720 px width and a height of at most 8000 px give the list real bounds. Without
        // a layout pass a RecyclerView binds no view holders, and findViewHolderForAdapterPosition
        // would return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 720, rv.getMeasuredHeight());
        // scrollToPosition only takes effect on the next layout, which is why layout runs a second
        // time after it.
        rv.scrollToPosition(pos);
        rv.layout(0, 0, 720, rv.getMeasuredHeight());
        // Throws NullPointerException if pos is still not laid out, for example a position past
        // the adapter's count.
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the id is not a TextView and NullPointerException if the id
        // is not found under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Searches the whole decor view, so it also finds views inside fragments that are attached
        // to the activity.
        return text(a.getWindow().getDecorView(), id);
    }

    private static Fragment page(ViewPager vp, int i) {
        // Any other adapter type fails the cast. The test reads the returned fragment's view as
        // the page on screen, so it relies on getItem returning the attached instance each time. A
        // fresh instance would have no view, and list() would stay null.
        return vp.getAdapter() instanceof FragmentStatePagerAdapter
                ? ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(i) : ((FragmentPagerAdapter) vp.getAdapter()).getItem(i);
    }

    private static Fragment shown(FragmentActivity a, Class<?> cls) {
        // Only top-level fragments of the support manager are checked; child fragments of those
        // fragments are not searched.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The isHidden check skips tabs that are hidden rather than removed, so the result is
            // the tab currently showing. The first match wins.
            if (cls.isInstance(f) && !f.isHidden()) {
                return f;
            }
        }
        // Callers that go on to call getView on this result fail with NullPointerException when no
        // such fragment is showing.
        return null;
    }

    /** Drags a finger over the refresh layout: up asks for the next page, down refreshes. */
    private static void drag(View layout, int fromY, int toY) {
        // Both events are timed from the uptime clock so their down time and event time agree. The
        // up event comes 50 ms after the down.
        long t = SystemClock.uptimeMillis();
        // There are no MOVE events in between; only the down and up y values differ, at a fixed x
        // of 100. From 600 to 100 is an upward swipe, and from 100 to 600 is a downward pull.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    private static String toast() {
        // Null when no toast has been shown; personalExtensionCenterLoadsForTheMemberOnly relies
        // on that null.
        return ShadowToast.getTextOfLatestToast();
    }

    private static List<JsonObject> rows(String table, Predicate<JsonObject> test) {
        // The method reference adapts the java.util.function predicate to the parameter type that
        // store.where takes.
        return server.store.where(table, test::test);
    }

    private static Intent intent(Class<?> cls) {
        // An explicit intent on the application context, used where a screen needs extras such as
        // index, id or type before launch.
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    // ---- jobs ----
    @Test
    public void myTeamShowsSummaryAndMembersByTypeWithPaging() {
        // Member 1 is the fixture account with the five-person team checked below.
        signIn(1);
        MyTeamActivity a = launch(MyTeamActivity.class);
        ViewPager vp = a.findViewById(R.id.vp_content);
        // all, direct push, then one tab per member type
        waitFor("summary and member types", () -> text(a, R.id.tv_total).equals("5") && vp.getAdapter().getCount() == 7);
        assertEquals("1", text(a, R.id.tv_rank));
        // The trend chart's first data set holds three points for this member.
        assertEquals(3, ((LineChart) a.findViewById(R.id.lineChart)).getData().getDataSets().get(0).getEntryCount());
        // The all tab holds the five team members; the direct-push tab and the first member-type
        // tab hold two each.
        waitFor("tab lists", () -> count(list(page(vp, 0))) == 5 && count(list(page(vp, 1))) == 2 && count(list(page(vp, 2))) == 2);
        View newest = item(list(page(vp, 0)), 0);
        assertEquals("陈静", text(newest, R.id.tv_name));
        assertEquals("王芳", text(newest, R.id.tv_parent));
        // The fifth row of the all tab shows a child count of 3.
        assertEquals("3", text(item(list(page(vp, 0)), 4), R.id.tv_children));
        click(a.findViewById(R.id.tv_team_rank));
        assertTrue(next() instanceof TeamRankActivity);

        // a team of 23 comes in pages of 20
        List<JsonObject> joined = new ArrayList<>();
        // 23 rows are one more page of 3 beyond a full page of 20. The createDate day cycles
        // through 1 to 9 via 1 + i % 9; for example, i = 10 gives day 02.
        for (int i = 0; i < 23; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("nickName", "队员" + i);
            m.addProperty("inviterId", 907);
            m.addProperty("createDate", "2026-12-0" + (1 + i % 9) + " 10:00:00");
            // insert returns the stored row, which is kept so the finally block removes exactly
            // these rows.
            joined.add(server.store.insert("members", m));
        }
        // The store outlives this test, and personRankingNetAndLocal counts the whole members
        // table. Leftover rows would change its expected count, so removal runs even when an
        // assertion fails.
        try {
            // Member 907 is the inviter of all 23 new rows, so its team is exactly these members.
            signIn(907);
            MyTeamActivity b = launch(MyTeamActivity.class);
            ViewPager pages = b.findViewById(R.id.vp_content);
            waitFor("first page", () -> pages.getAdapter().getCount() == 7 && count(list(page(pages, 0))) == 20);
            BaseRefreshFragment<?> all = (BaseRefreshFragment<?>) page(pages, 0);
            // The list is moved to its last loaded row (index 19 of 20), and idle lets that settle
            // before the swipe.
            all.recyclerView.scrollToPosition(19);
            idle(100);
            // An upward drag on the refresh layout asks for the next page.
            drag(all.srlRefresh, 600, 100);
            // 20 rows from the first page plus the remaining 3 gives 23.
            waitFor("second page", () -> count(all.recyclerView) == 23);
        } finally {
            server.store.table("members").removeAll(joined);
        }
    }

    @Test
    public void myInvitationsTellDirectFromIndirect() {
        signIn(1);
        MyInvitationActivity a = launch(MyInvitationActivity.class);
        // Member 1 has five invitations; row 0 is indirect and row 3 is direct.
        waitFor("invitations", () -> count(a.recyclerView) == 5);
        assertEquals("陈静", text(item(a.recyclerView, 0), R.id.tv_user_name));
        assertEquals("间接邀请", text(item(a.recyclerView, 0), R.id.tv_type));
        assertEquals("直接邀请", text(item(a.recyclerView, 3), R.id.tv_type));
        // The invitation time is shown in the same yyyy-MM-dd HH:mm:ss form used by the store
        // rows.
        assertEquals("2026-10-03 10:30:00", text(item(a.recyclerView, 3), R.id.tv_time));
        click(a.findViewById(R.id.tv_invitation_method));
        assertTrue(next() instanceof ExtensionTypeActivity);
    }

    @Test
    public void inviteByPosterAndQrCodeAndOtherMethods() {
        signIn(1);
        ExtensionTypeActivity a = launch(ExtensionTypeActivity.class);
        // The code shown on screen is what the later goods-share test expects in the shared link.
        waitFor("invitation code", () -> text(a, R.id.invite_code).equals("EZ000001"));
        // A QR image is set once the code has loaded.
        assertNotNull(((ImageView) a.findViewById(R.id.iv_qr)).getDrawable());
        click(a.findViewById(R.id.tv_inviting));
        // The poster dialog is looked up by tag right after the click, and its view is read
        // without waiting.
        DialogFragment poster = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("InvitationDialog");
        assertEquals("易租用户", text(poster.getView(), R.id.tv_user_name));
        click(poster.getView().findViewById(R.id.iv_close));
        // a poster the system recreates closes
        click(a.findViewById(R.id.tv_inviting));
        ExtensionTypeActivity again = recreate(a);
        // After recreation no InvitationDialog fragment is left in the new activity's manager.
        assertNull(again.getSupportFragmentManager().findFragmentByTag("InvitationDialog"));
        click(again.findViewById(R.id.tv_scoped));
        // next() is cast to FragmentActivity, so it fails at once if the click started no such
        // screen.
        FragmentActivity methods = (FragmentActivity) next();
        assertTrue(methods instanceof InvitationMethodActivity);
        assertEquals("收益攻略", text(methods, R.id.tv_scoped));
    }

    @Test
    public void sharedGoodsLinkCarriesTheCodeThePromotionTabShowed() throws Exception {
        signIn(1);
        // The index extra 2 opens the mall on its promotion tab, whose view shows the member's
        // invitation code.
        View v = shown(launch(MainProductActivity.class, intent(MainProductActivity.class).putExtra("index", 2)), ExtensionFragment.class).getView();
        waitFor("extension center", () -> text(v, R.id.invitation_code).equals("邀请码：EZ000001"));
        // Goods id 2 is passed as a long and type as an int, the extra types the detail screen is
        // launched with here.
        GoodsDetailActivity detail = launch(GoodsDetailActivity.class, intent(GoodsDetailActivity.class).putExtra("id", 2L).putExtra("type", 1));
        waitFor("goods", () -> text(detail, R.id.tv_name).length() > 0);
        click(detail.findViewById(R.id.iv_share));
        // The share dialog is added asynchronously, so it is polled for by tag before its view is
        // read.
        waitFor("share", () -> detail.getSupportFragmentManager().findFragmentByTag("ShareGoodsDialog") != null);
        View share = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("ShareGoodsDialog")).requireView();
        // The QR drawable is expected to be a BitmapDrawable; the cast fails otherwise.
        Bitmap qr = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // getPixels fills one ARGB int per pixel, row by row, with the row stride equal to the
        // width.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // ZXing turns the pixels into luminance, binarizes them with HybridBinarizer and decodes
        // the QR text. decode throws when no code is found, which is why the test declares throws
        // Exception.
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // Only the query suffix is compared, so the host part of the link does not matter. The
        // link is passed as the failure message so a mismatch shows the decoded text.
        assertTrue(link, link.endsWith("?id=2&userId=1&userCode=EZ000001"));
    }

    @Test
    public void upgradeRecordsListAndChart() {
        // Member 901 has two upgrade records, and the chart shows one point per record.
        signIn(901);
        UpgradingRecordActivity a = launch(UpgradingRecordActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_list);
        waitFor("records", () -> count(rv) == 2);
        assertEquals("vip", text(item(rv, 0), R.id.tv_level));
        assertEquals("推广大使", text(item(rv, 1), R.id.tv_level));
        assertEquals(2, ((LineChart) a.findViewById(R.id.lineChart)).getData().getDataSets().get(0).getEntryCount());
    }

    @Test
    public void personRankingNetAndLocal() {
        signIn(901);
        PersonRankActivity a = launch(PersonRankActivity.class, intent(PersonRankActivity.class).putExtra("type", "net"));
        ViewPager vp = a.findViewById(R.id.vp_content);
        // The ranking lists every member, so the expected count is read from the members table at
        // run time rather than fixed.
        int members = server.store.table("members").size();
        waitFor("activation ranking", () -> count(list(page(vp, 0))) == members);
        assertEquals("刘洋", text(item(list(page(vp, 0)), 0), R.id.tv_user_name));
        assertEquals("经理", text(item(list(page(vp, 0)), 0), R.id.tv_level));
        // The local button starts a second PersonRankActivity, whose title and page 1 are checked.
        click(a.findViewById(R.id.tv_local));
        PersonRankActivity local = (PersonRankActivity) next();
        ViewPager pages = local.findViewById(R.id.vp_content);
        // On the local screen, the person list is on page 1 and has three rows.
        waitFor("local ranking", () -> count(list(page(pages, 1))) == 3);
        assertEquals("本地个人排行", text(local, R.id.tv_title));
        assertEquals("张明", text(item(list(page(pages, 1)), 0), R.id.tv_user_name));
        // The top local row shows a movement value of 2.
        assertEquals("2", text(item(list(page(pages, 1)), 0), R.id.tv_up_or_down));
    }

    @Test
    public void teamRankingBySizeAndPerformance() {
        signIn(1);
        TeamRankActivity a = launch(TeamRankActivity.class);
        ViewPager vp = a.findViewById(R.id.vp_content);
        // Both ranking tabs, team size and performance, list five teams.
        waitFor("team rankings", () -> count(list(page(vp, 0))) == 5 && count(list(page(vp, 1))) == 5);
        View first = item(list(page(vp, 0)), 0);
        assertEquals("张明", text(first, R.id.tv_name));
        assertEquals("3", text(first, R.id.tv_team));
        // Performance is shown as a double's text, so 13800 appears as 13800.0.
        assertEquals("13800.0", text(item(list(page(vp, 1)), 0), R.id.tv_team));
    }

    @Test
    public void goodsAndVideoTasksSortAndReceive() {
        // Member 902 starts with no task received; the row count below checks what one click
        // writes.
        signIn(902);
        TaskActivity a = launch(TaskActivity.class);
        ViewPager vp = a.findViewById(R.id.vp_content);
        waitFor("task lists", () -> count(list(page(vp, 0))) == 3 && count(list(page(vp, 1))) == 2);
        RecyclerView goods = list(page(vp, 0));
        // Before sorting, the top goods task shows a 50.0 reward with its currency prefix.
        assertEquals("奖励¥50.0", text(item(goods, 0), R.id.tv_reward));
        click(page(vp, 0).getView().findViewById(R.id.tv_sort));
        // The sort picker is a framework AlertDialog; an AndroidX or other dialog type would fail
        // this cast.
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks list position 1 with id 1 and a null view to pick the second option, and the
        // positive button then confirms it.
        picker.getListView().performItemClick(null, 1, 1);
        picker.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // The same RecyclerView object is re-read after the list is reloaded in the new order.
        waitFor("newest first", () -> text(item(goods, 0), R.id.tv_name).equals("家电以租代购项目"));
        click(item(goods, 0).findViewById(R.id.btn_spread));
        waitFor("share dialog", () -> page(vp, 0).getChildFragmentManager().findFragmentByTag("ShareTaskDialog") != null);
        // Exactly one memberTasks row must exist for member 902. The assertion expects the top row
        // after sorting to be task 3, and a second receive must not duplicate the row.
        assertEquals(1, rows("memberTasks", r -> r.get("memberId").getAsLong() == 902 && r.get("taskId").getAsLong() == 3).size());
    }

    @Test
    public void taskDetailReceivesAndEndedTaskIsRefused() {
        signIn(903);
        TaskActivity a = launch(TaskActivity.class);
        ViewPager vp = a.findViewById(R.id.vp_content);
        waitFor("video tasks", () -> count(list(page(vp, 1))) == 2);
        // Clicking the first video task row opens its detail screen, which next() returns.
        item(list(page(vp, 1)), 0).performClick();
        FragmentActivity detail = (FragmentActivity) next();
        waitFor("detail", () -> text(detail, R.id.tv_reward).equals("奖励¥8.0"));
        assertEquals("微单相机 A7", text(detail, R.id.tv_name));
        click(detail.findViewById(R.id.btn_now_spread));
        waitFor("share dialog", () -> detail.getSupportFragmentManager().findFragmentByTag("ShareTaskDialog") != null);
        assertEquals(1, rows("memberTasks", r -> r.get("memberId").getAsLong() == 903 && r.get("taskId").getAsLong() == 6).size());
        // Recreating the detail screen must not bring back the share dialog.
        assertNull(recreate(detail).getSupportFragmentManager().findFragmentByTag("ShareTaskDialog"));

        // Task 4 is opened directly by id; spreading it must be refused, and the check below looks
        // across all members.
        GoodsSpreadActivity ended = launch(GoodsSpreadActivity.class, intent(GoodsSpreadActivity.class).putExtra("id", 4L));
        waitFor("ended task", () -> text(ended, R.id.tv_name).equals("变频空调 1.5匹"));
        click(ended.findViewById(R.id.btn_now_spread));
        waitFor("refusal", () -> "任务已结束".equals(toast()));
        assertTrue(rows("memberTasks", r -> r.get("taskId").getAsLong() == 4).isEmpty());
    }

    @Test
    public void myTasksIncomeFilterAndDescription() {
        signIn(1);
        MyTaskActivity a = launch(MyTaskActivity.class);
        ViewPager vp = a.findViewById(R.id.vp_content);
        // The income page lists three rows; the spread page and the third page list one row each.
        waitFor("income and spread lists", () -> count(list(page(vp, 0))) == 3 && count(list(page(vp, 1))) == 1 && count(list(page(vp, 2))) == 1);
        View income = page(vp, 0).getView();
        // The income header shows three entries totalling 45.0.
        assertEquals("3", text(income, R.id.tv_num));
        assertEquals("¥45.0", text(income, R.id.tv_income));
        View spread = item(list(page(vp, 1)), 0);
        assertEquals("收益¥40.0", text(spread, R.id.tv_income));
        // The details button on a spread row switches to page 0 at once, as the synchronous
        // assertion below requires. It then narrows income to that task.
        click(spread.findViewById(R.id.btn_details));
        assertEquals(0, vp.getCurrentItem());
        // Filtering to that task leaves two of the three income rows.
        waitFor("filtered income", () -> text(income, R.id.tv_num).equals("2") && count(list(page(vp, 0))) == 2);
        assertEquals("数码租赁合伙人项目", text(income, R.id.tv_task_filter));
        click(a.findViewById(R.id.tv_task_explain));
        assertTrue(next() instanceof TaskDescriptionActivity);
    }

    @Test
    public void promotionMallReachedFromMineWithItsFiveTabs() {
        signIn(1);
        MainActivity main = launch(MainActivity.class);
        // The fifth bottom tab of the main screen shows iv_spread, which opens the promotion mall.
        click(main.findViewById(R.id.nav_fl_five));
        click(main.findViewById(R.id.iv_spread));
        MainProductActivity mall = (MainProductActivity) next();
        // The mall opens on ProjectFragment when no index extra is given.
        assertNotNull(shown(mall, ProjectFragment.class));
        // The arrays are parallel: tab i must show screens[i] and select the matching label;
        // reordering one breaks the check.
        int[] tabs = {R.id.nav_fl_two, R.id.nav_fl_three, R.id.nav_fl_four, R.id.nav_fl_five};
        Class<?>[] screens = {StoreFragment.class, ExtensionFragment.class,
                MyActivityFragment.class, MineFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(mall.findViewById(tabs[i]));
            assertNotNull(shown(mall, screens[i]));
            // The label id array is rebuilt on each pass and indexed with the same i as tabs.
            assertTrue(mall.findViewById(new int[]{R.id.nav_tv_two, R.id.nav_tv_three, R.id.nav_tv_four, R.id.nav_tv_five}[i]).isSelected());
        }
    }

    @Test
    public void projectHomeBannersNewGoodsAndSorting() {
        signIn(1);
        MainProductActivity a = launch(MainProductActivity.class);
        Fragment f = shown(a, ProjectFragment.class);
        RecyclerView all = list(f);
        // Both the new-goods strip and the full list hold six goods before sorting.
        waitFor("project home", () -> count(f.getView().findViewById(R.id.rv_new_goods)) == 6 && count(all) == 6);
        assertEquals(2, bannerCount(f.getView().findViewById(R.id.banner)));
        assertEquals("家电以租代购项目", text(item(all, 0), R.id.tv_name));
        f.getView().findViewById(R.id.rb_price).performClick(); // a radio button checks itself; the group hears it
        // After sorting by price, a different project comes first.
        waitFor("by price", () -> text(item(all, 0), R.id.tv_name).equals("相机体验店加盟"));
    }

    @Test
    public void storeShowsMenusHotGoodsAndRecommendations() {
        signIn(1);
        // Index 1 opens the mall on the store tab.
        MainProductActivity a = launch(MainProductActivity.class, intent(MainProductActivity.class).putExtra("index", 1));
        Fragment f = shown(a, StoreFragment.class);
        // Expected counts come from the store, so the test follows the fixture data instead of
        // fixed numbers.
        int projects = rows("goods", g -> g.get("type").getAsInt() == 2).size();
        int menus = rows("categories", c -> c.get("level").getAsInt() == 1).size();
        // The list holds at most one page of 20; for example, 6 projects give 6 rows, and 25 would
        // give 20.
        waitFor("store", () -> count(f.getView().findViewById(R.id.rv_menu)) == menus && count(list(f)) == Math.min(20, projects));
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.iv_three).getVisibility());
        assertEquals(2, bannerCount(f.getView().findViewById(R.id.banner)));
        // The main banner has two pages and the second banner has one.
        assertEquals(1, bannerCount(f.getView().findViewById(R.id.banner1)));
    }

    @Test
    public void projectCategoriesAndTheirGoods() {
        signIn(1);
        MainProductActivity a = launch(MainProductActivity.class, intent(MainProductActivity.class).putExtra("index", 1));
        click(shown(a, StoreFragment.class).getView().findViewById(R.id.tv_classify));
        ProjectClassifyActivity classify = (ProjectClassifyActivity) next();
        RecyclerView right = classify.findViewById(R.id.rv_right);
        // The left list holds three categories; the right list holds the two sub-categories of the
        // one selected.
        waitFor("categories", () -> count(classify.findViewById(R.id.rv_left)) == 3 && count(right) == 2);
        // Picks the second sub-category, whose name becomes the title of the goods screen.
        click(item(right, 1).findViewById(R.id.ll_name));
        pClassifyGoodsActivity goods = (pClassifyGoodsActivity) next();
        assertEquals("相机", text(goods, R.id.tv_title));
        ViewPager vp = goods.findViewById(R.id.vp_content);
        // That category has one tab holding one item.
        waitFor("goods of the category", () -> vp.getAdapter().getCount() == 1 && count(list(page(vp, 0))) == 1);
        assertEquals("微单相机 A7", text(item(list(page(vp, 0)), 0), R.id.tv_name));
    }

    @Test
    public void extensionCenterFiguresAdsAndShortcuts() {
        signIn(901);
        MainProductActivity a = launch(MainProductActivity.class, intent(MainProductActivity.class).putExtra("index", 2));
        View v = shown(a, ExtensionFragment.class).getView();
        // Both the member name and the banner must have loaded, since bannerCount is 0 until its
        // adapter is set.
        waitFor("extension center", () -> text(v, R.id.tv_name).equals("张明") && bannerCount(v.findViewById(R.id.banner)) == 2);
        assertEquals("团队人数：3", text(v, R.id.tv_team));
        assertEquals("直推人数：2", text(v, R.id.tv_dircet));
        assertEquals("¥1250.5", text(v, R.id.tv_cash));
        assertEquals(2, count(v.findViewById(R.id.rv_list)));
        assertEquals("1人", text(v, R.id.tv_num_one));
        // Parallel arrays: clicking shortcuts[i] must start screens[i].
        int[] shortcuts = {R.id.iv_avatar, R.id.iv_message, R.id.tv_dircet, R.id.iv_permission, R.id.ll_team_rank, R.id.ll_activate_integral};
        Class<?>[] screens = {PersonExtensionActivity.class, ComeOnListActivity.class, MyInvitationActivity.class,
                UpgradingRecordActivity.class, TeamRankActivity.class, PersonRankActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            click(v.findViewById(shortcuts[i]));
            // getNextStartedActivity removes the intent it returns, so each pass reads the start
            // caused by its own click.
            Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void personalExtensionCenterLoadsForTheMemberOnly() {
        signIn(1);
        PersonExtensionActivity a = launch(PersonExtensionActivity.class);
        // A downward pull from 100 to 600 starts a refresh, which is already underway right after
        // the drag.
        drag(a.srlRefresh, 100, 600);
        assertTrue(a.srlRefresh.isRefreshing());
        waitFor("refreshed", () -> !a.srlRefresh.isRefreshing());
        // A signed-in member gets no toast during the refresh.
        assertEquals(null, toast());
        // Removing the stored Authorization value signs the member out for the next launch.
        SharePreferenceUtil.remove(RuntimeEnvironment.getApplication(), "Authorization");
        launch(PersonExtensionActivity.class);
        waitFor("refusal", () -> "请先登录".equals(toast()));
    }

    @Test
    public void cheerListAndCheerBackOncePerDay() {
        signIn(1);
        ComeOnListActivity a = launch(ComeOnListActivity.class);
        // Three cheers are listed and counted in the header.
        waitFor("cheers", () -> count(a.recyclerView) == 3);
        assertEquals("累计加油：3", text(a, R.id.tv_total));
        // The third row is the cheer from member 901, the target checked below.
        View zhang = item(a.recyclerView, 2);
        assertEquals("张明", text(zhang, R.id.tv_name));
        // Today's date in the device's default zone is used as a prefix to match the store's
        // createDate text.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        click(zhang.findViewById(R.id.tv_cheer_up));
        // Exactly one cheer row from member 1 to 901 dated today is allowed.
        waitFor("cheered", () -> rows("cheers", c -> c.get("memberId").getAsLong() == 1 && c.get("targetId").getAsLong() == 901
                && c.get("createDate").getAsString().startsWith(today)).size() == 1);
        // The list is reloaded after cheering, so the row is looked up again instead of reusing
        // the old item view.
        waitFor("reloaded", () -> count(a.recyclerView) == 3);
        // A second cheer on the same day must be refused.
        click(item(a.recyclerView, 2).findViewById(R.id.tv_cheer_up));
        waitFor("second cheer refused", () -> "今天已经为TA加过油了".equals(toast()));
    }

    @Test
    public void trainingActivitiesByStatusAndMine() {
        signIn(1);
        // Index 3 opens the mall on the training activities tab, with three status pages of two
        // rows each.
        MainProductActivity a = launch(MainProductActivity.class, intent(MainProductActivity.class).putExtra("index", 3));
        Fragment f = shown(a, MyActivityFragment.class);
        ViewPager vp = f.getView().findViewById(R.id.vp_content);
        waitFor("activities", () -> count(list(page(vp, 0))) == 2 && count(list(page(vp, 1))) == 2 && count(list(page(vp, 2))) == 2);
        assertEquals("推广技巧线下培训", text(item(list(page(vp, 0)), 0), R.id.tv_goods_name)); // running ones only
        View first = item(list(page(vp, 1)), 0);
        assertEquals("主管进阶课程", text(first, R.id.tv_goods_name));
        assertEquals("对象：主管以上", text(first, R.id.tv_object));
        // The member types are cached before the activities screens are opened, in the form the
        // helper below stores them.
        memberTypesAsMineLeavesThem();
        click(f.getView().findViewById(R.id.tv_scoped));
        MyActivitesActivity mine = (MyActivitesActivity) next();
        waitFor("my activities", () -> count(mine.recyclerView) == 2);
        assertEquals("团队管理训练营", text(item(mine.recyclerView, 0), R.id.tv_goods_name));
    }

    @Test
    public void activityDetailSignUp() {
        signIn(902);
        MainProductActivity a = launch(MainProductActivity.class, intent(MainProductActivity.class).putExtra("index", 3));
        ViewPager vp = shown(a, MyActivityFragment.class).getView().findViewById(R.id.vp_content);
        waitFor("activities", () -> count(list(page(vp, 0))) == 2 && count(list(page(vp, 1))) == 2);
        // The second row of page 1 is a course for a higher level than member 902 holds; its
        // required level appears in participating_number.
        item(list(page(vp, 1)), 1).performClick();
        ActivityDetailActivity higher = (ActivityDetailActivity) next();
        waitFor("detail", () -> text(higher, R.id.participating_number).equals("推广大使"));
        ((EditText) higher.findViewById(R.id.et_name)).setText("李华");
        ((EditText) higher.findViewById(R.id.et_phone)).setText("13900000902");
        click(higher.findViewById(R.id.btn_submit));
        // Sign-up with a name and phone is still refused for the member's level.
        waitFor("level refused", () -> "会员等级不足，无法报名".equals(toast()));

        item(list(page(vp, 0)), 0).performClick();
        ActivityDetailActivity d = (ActivityDetailActivity) next();
        waitFor("detail", () -> text(d, R.id.tv_name).equals("推广技巧线下培训"));
        // Submitting with empty fields is refused straight away, so the toast is checked without
        // waiting.
        click(d.findViewById(R.id.btn_submit));
        assertEquals("请输入您的姓名", toast());
        ((EditText) d.findViewById(R.id.et_name)).setText("李华");
        ((EditText) d.findViewById(R.id.et_phone)).setText("13900000902");
        click(d.findViewById(R.id.btn_submit));
        waitFor("signed up", () -> "报名成功".equals(toast()));
        // A successful sign-up writes exactly one row for member 902 and training 1.
        assertEquals(1, rows("trainingSignUps", u -> u.get("memberId").getAsLong() == 902 && u.get("trainingId").getAsLong() == 1).size());
        item(list(page(vp, 0)), 0).performClick();
        ActivityDetailActivity again = (ActivityDetailActivity) next();
        waitFor("detail again", () -> text(again, R.id.tv_name).equals("推广技巧线下培训"));
        // Reopening the signed-up activity hides the submit button.
        assertEquals(View.GONE, again.findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void signInOnlyInTheHoursBeforeTheEnd() {
        signIn(1);
        memberTypesAsMineLeavesThem();
        MyActivitesActivity mine = launch(MyActivitesActivity.class);
        waitFor("my activities", () -> count(mine.recyclerView) == 2);
        // The intent started by the row click is captured and reused for both launches below.
        item(mine.recyclerView, 0).performClick();
        Intent open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivitySignActivity early = launch(ActivitySignActivity.class, open);
        waitFor("activity", () -> text(early, R.id.tv_name).equals("团队管理训练营"));
        assertEquals("已有2人报名", text(early, R.id.tv_index));
        // Sign-in before the allowed hours is refused straight away.
        click(early.findViewById(R.id.btn_submit));
        assertEquals("报名已截止", toast());
        // find returns the row the server reads from, so editing it changes what the next launch
        // loads.
        JsonObject training = server.store.find("trainings", 2);
        String end = training.get("activityEndTime").getAsString();
        // Moves the end to 90 minutes from now (90 × 60000 = 5,400,000 ms), in the same yyyy-MM-dd
        // HH:mm:ss form, so sign-in falls inside the hours before the end.
        training.addProperty("activityEndTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 90 * 60_000)));
        try {
            ActivitySignActivity a = launch(ActivitySignActivity.class, open);
            waitFor("activity", () -> text(a, R.id.tv_name).equals("团队管理训练营") && a.findViewById(R.id.btn_submit).isEnabled());
            click(a.findViewById(R.id.btn_submit));
            waitFor("signed in", () -> "签到成功".equals(toast()));
            // After a successful sign-in the button is disabled.
            assertFalse(a.findViewById(R.id.btn_submit).isEnabled());
            // get(0) throws if no sign-up row exists; the row's signIn field must be 1.
            assertEquals(1, rows("trainingSignUps", u -> u.get("memberId").getAsLong() == 1 && u.get("trainingId").getAsLong() == 2).get(0).get("signIn").getAsInt());
        } finally {
            // Restores the original end time so other tests see the fixture value.
            training.addProperty("activityEndTime", end);
        }
    }

    @Test
    public void projectDetailWithSpecDialog() {
        signIn(1);
        MainProductActivity a = launch(MainProductActivity.class, intent(MainProductActivity.class).putExtra("index", 1));
        RecyclerView rv = list(shown(a, StoreFragment.class));
        waitFor("store goods", () -> count(rv) > 0);
        // The share control on the first store row opens the project detail screen.
        click(item(rv, 0).findViewById(R.id.tv_share));
        ProjectDetailActivity d = (ProjectDetailActivity) next();
        click(d.findViewById(R.id.ll_spec));
        DialogFragment spec = (DialogFragment) d.getSupportFragmentManager().findFragmentByTag("SpecDialog");
        View v = spec.getView();
        click(v.findViewById(R.id.tv_add));
        click(v.findViewById(R.id.tv_add));
        click(v.findViewById(R.id.tv_reduce));
        // The assertion counts on a starting quantity of 1: 1, then 2, then 3 after two adds, and
        // back to 2 after one reduce.
        assertEquals("2", text(v, R.id.tv_num));
    }

    private static int bannerCount(View banner) {
        // Assumes the banner's first child is its ViewPager; any other layout fails the casts.
        ViewPager pager = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        // Returns 0 until the banner's adapter is set, so it can be polled.
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    /** The member types the Mine tab caches for the activity screens. */
    private static void memberTypesAsMineLeavesThem() {
        // blockingFirst waits for the first value of the service's stream, so the types are loaded
        // before the cache is written.
        List<MemberTypeModel> types = Api.getService().getUmsMemberType().blockingFirst().data;
        // The list is copied into an ArrayList so it can be cast to Serializable for ACache under
        // the memberType key.
        ACache.get(RuntimeEnvironment.getApplication()).put("memberType", (Serializable) new ArrayList<>(types));
    }
}
