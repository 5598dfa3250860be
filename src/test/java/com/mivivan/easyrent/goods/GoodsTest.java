/*
 * Exercises the goods detail screen and the screens it leads to against the backend replacement.
 * It checks the texts shown, the activities started and the rows written to the backend store.
 * Screens are opened as the app opens them, through their static instance methods called from a
 * bare host activity, and each started activity is then built with next(). waitFor covers the
 * network replies. Lists are measured and laid out by hand before their rows are read, and bottom
 * sheets are found through their fragment tags. Some tests add or edit store rows first to set up
 * the case they check.
 */
package com.mivivan.easyrent.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.mivivan.common.utils.ACache;
import com.mivivan.easyrent.AppTest;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.ui.account.LoginActivity;
import com.mivivan.easyrent.ui.common.AlbumListActivity;
import com.mivivan.easyrent.ui.common.LookPictureActivity;
import com.mivivan.easyrent.ui.company.CompanyInfoActivity;
import com.mivivan.easyrent.ui.goods.GoodsCommentActivity;
import com.mivivan.easyrent.ui.goods.GoodsDetailActivity;
import com.mivivan.easyrent.ui.goods.GroupBuyListActivity;
import com.mivivan.easyrent.ui.merchant.OpenShopActivity;
import com.mivivan.easyrent.ui.merchant.OpenShopApplyActivity;
import com.mivivan.easyrent.ui.order.SureOrderActivity;
import com.mivivan.easyrent.ui.order.SureRentActivity;
import com.mivivan.easyrent.ui.rent.NowRentActivity;
import com.mivivan.easyrent.ui.shop.DepositPaymentActivity;
import com.mivivan.easyrent.ui.shop.ShopActivity;
import com.mivivan.easyrent.ui.shop.ShopEventActivity;
import com.mivivan.easyrent.ui.shop.ShopInfoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 26–36 and 100–105: goods detail and its actions, companies, shops, opening a shop. */
public class GoodsTest extends AppTest {
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Confirms the picker or dialog shown last. */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Presses the button directly, without click()'s 600 ms, then gives the dismissal and the
        // picker's work 100 ms to run.
        idle(100);
    }

    /** A screen to start others from, as the app's launchers need an activity context. */
    private static Activity host() {
        // A plain Activity taken through its whole lifecycle, used only as the context the app's
        // instance methods start screens from.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    private static int count(View root, int id) {
        RecyclerView rv = list(root, id);
        // Counts 0 while the list has no adapter yet, so a wait on the count can start before the
        // data arrives.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The row's view after a layout pass of the list. */
    private static View row(RecyclerView rv, int position) {
        // RecyclerView creates holders only for rows inside its laid-out area; 720×4000 px leaves
        // room for many rows. A row still outside it gives a null holder, and .itemView then
        // throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the list to its end and pulls it up, as a user asks for the next page. */
    private static void swipeUp(View refresh, RecyclerView rv) {
        // Brings the last row into place and lays it out, so the list is at its end before the
        // drag.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        row(rv, rv.getAdapter().getItemCount() - 1);
        long t = SystemClock.uptimeMillis();
        // A press at y 800 and a release at y 100 100 ms later on the refresh layout, with no MOVE
        // events between; the tests rely on this pair to ask for the next page.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 800, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    private static void clickForToast(View view, String toast) {
        // Reset first, so an older toast with the same text cannot end the wait early.
        ShadowToast.reset();
        click(view);
        waitFor("toast " + toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Intent nextIntent() {
        // Takes the next started intent off the queue; each call uses one up, so the next call
        // sees the one after it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertStarted(Class<?> cls) {
        Intent intent = nextIntent();
        assertNotNull(cls.getSimpleName() + " started", intent);
        // Compares class names because the intent carries only the component.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    /** The goods detail as a goods row opens it, once the detail has arrived. */
    private static GoodsDetailActivity openGoods(int type, long id, long matchingId) {
        // Starts the detail as a goods row would, builds it, and waits until the name is filled
        // in, which shows the detail reply is on screen.
        GoodsDetailActivity.instance(host(), type, id, matchingId);
        GoodsDetailActivity detail = (GoodsDetailActivity) next();
        waitFor("the goods detail", () -> !text(detail, R.id.tv_name).isEmpty());
        return detail;
    }

    private static DialogFragment dialog(FragmentActivity a, String tag) {
        // Waits until the fragment is added, then idles 100 ms so its view exists before
        // requireView is called.
        waitFor("dialog " + tag, () -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        idle(100);
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Taps a buy button of the detail: the spec dialog opens with the SKUs from the server. */
    private static DialogFragment specDialog(GoodsDetailActivity detail, int detailButton) {
        click(detail.findViewById(detailButton));
        return dialog(detail, "SelectSpecDialog");
    }

    private static List<JsonObject> rows(String table, String field, long value) {
        // has() keeps out rows without the field, because get() would return null for them.
        return server.store.where(table, r -> r.has(field) && r.get(field).getAsLong() == value);
    }

    @Test
    public void goodsDetailShowsGoodsSpecCommentsShopAndRecommendations() {
        GoodsDetailActivity detail = openGoods(1, 2, 0);
        // Goods 2 must show its name, its spec, a comment count of 3 and its shop.
        assertEquals("智能手机 X1 Pro", text(detail, R.id.tv_name));
        assertEquals("标准版", text(detail, R.id.tv_spec));
        assertEquals("买家评价(3)", text(detail, R.id.tv_comment_num));
        assertEquals("易租数码旗舰店", text(detail, R.id.tv_shop_name));
        // Recommendations come in a later reply, so they are waited for on their own.
        waitFor("recommended goods", () -> count(detail.getWindow().getDecorView(), R.id.rv_recommend) > 0);
        // With type 1 the rent button must stay hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_rent).getVisibility());

        // Id 999 must show the not-found toast and leave the name empty.
        GoodsDetailActivity missing = openGoodsExpectingError(999);
        assertTrue(text(missing, R.id.tv_name).isEmpty());
    }

    private static GoodsDetailActivity openGoodsExpectingError(long id) {
        ShadowToast.reset();
        // Uses the three-argument instance and waits for the toast, not for a name, because the
        // name stays empty for an unknown id.
        GoodsDetailActivity.instance(host(), 1, id);
        GoodsDetailActivity detail = (GoodsDetailActivity) next();
        waitFor("the error toast", () -> "商品不存在或已下架".equals(ShadowToast.getTextOfLatestToast()));
        return detail;
    }

    @Test
    public void collectGoodsNeedsLoginAndTogglesInTheStore() {
        GoodsDetailActivity guest = openGoods(1, 5, 0);
        // A guest who taps collect must be sent to the login screen.
        click(guest.findViewById(R.id.tv_collection));
        assertStarted(LoginActivity.class);

        signIn(1);
        GoodsDetailActivity detail = openGoods(1, 5, 0);
        View heart = detail.findViewById(R.id.tv_collection);
        // The heart's selected state shows whether the goods is collected.
        assertFalse(heart.isSelected());
        click(heart);
        waitFor("the collect answer", heart::isSelected);
        // There must be exactly one type 1 collection row for member 1 and goods 5.
        assertEquals(1, server.store.where("collections", c -> c.get("memberId").getAsLong() == 1
                && c.get("type").getAsInt() == 1 && c.get("objectId").getAsLong() == 5).size());
        // A fresh detail must read the collected state back from the server.
        assertTrue(openGoods(1, 5, 0).findViewById(R.id.tv_collection).isSelected());

        // Tapping again must remove the row; the check ignores the member, so no collection of
        // goods 5 may remain.
        click(heart);
        waitFor("the uncollect answer", () -> !heart.isSelected());
        assertTrue(server.store.where("collections", c -> c.get("type").getAsInt() == 1 && c.get("objectId").getAsLong() == 5).isEmpty());
    }

    @Test
    public void chooseSpecAndAddToCart() {
        signIn(1);
        GoodsDetailActivity detail = openGoods(1, 2, 0);
        // The spec sheet opened from the cart button of goods 2, which must list two SKUs.
        View sheet = specDialog(detail, R.id.btn_cart).requireView();
        assertEquals(2, count(sheet, R.id.rv_list));
        // Picks the second SKU row, whose id, 4, the cart row must carry.
        click(row(list(sheet, R.id.rv_list), 1));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.btn_cart).getVisibility());
        clickForToast(sheet.findViewById(R.id.btn_cart), "已加入购物车");
        List<JsonObject> carts = server.store.where("carts", c -> c.get("memberId").getAsLong() == 1 && c.get("productId").getAsLong() == 2);
        assertEquals(1, carts.size());
        assertEquals(4, carts.get(0).get("skuId").getAsLong());
        // The sheet must close after a successful add.
        assertEquals(null, detail.getSupportFragmentManager().findFragmentByTag("SelectSpecDialog"));
    }

    @Test
    public void buyNowGoesToOrderConfirmation() {
        signIn(2);
        GoodsDetailActivity detail = openGoods(1, 3, 0);
        View sheet = specDialog(detail, R.id.btn_buy).requireView();
        // Buy now must start order confirmation with a cart row's id in the string extra cartIds;
        // that row's SKU must be 5.
        click(sheet.findViewById(R.id.btn_buy));
        waitFor("the order confirmation", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = nextIntent();
        assertEquals(SureOrderActivity.class.getName(), intent.getComponent().getClassName());
        // parseLong needs a single id here; a list such as "1,2" would throw.
        long cartId = Long.parseLong(intent.getStringExtra("cartIds"));
        assertEquals(5, server.store.find("carts", cartId).get("skuId").getAsLong());
    }

    /** The ways of taking the goods the rent screen offers (its shop's pick-up address arrives on its own). */
    private static int pickOptions(Activity rent) {
        // Opens the pick-type picker, counts its rows and dismisses it, so it can be called again
        // and again inside waitFor.
        click(rent.findViewById(R.id.ll_pick_type));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        int options = picker.getListView().getAdapter().getCount();
        picker.dismiss();
        return options;
    }

    @Test
    public void rentNowWithSpecPeriodAndPickUp() {
        signIn(1);
        GoodsDetailActivity detail = openGoods(3, 8, 0);
        // The rent button of goods 8, opened with type 3, leads to the rent screen.
        click(detail.findViewById(R.id.btn_rent));
        NowRentActivity rent = (NowRentActivity) next();
        waitFor("the specs", () -> count(rent.getWindow().getDecorView(), R.id.rv_spec) == 2);
        assertEquals("¥199.0", text(rent, R.id.tv_price));
        // Settle must be disabled before the pick type and both dates are chosen.
        assertFalse(rent.findViewById(R.id.btn_settle).isEnabled());

        // The second option appears only once shop 1's pick-up address has arrived, so the count
        // is polled.
        waitFor("shop 1's pick-up address", () -> pickOptions(rent) == 2);
        click(rent.findViewById(R.id.ll_pick_type));
        // Chooses and confirms item 1; the parameters checked below must then show pickUpType 1.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        confirm();

        // Each date picker is confirmed with the date it shows first.
        click(rent.findViewById(R.id.ll_begin_time));
        confirm();
        click(rent.findViewById(R.id.ll_end_time));
        confirm();
        assertTrue(rent.findViewById(R.id.btn_settle).isEnabled());
        click(rent.findViewById(R.id.btn_settle));
        Intent intent = nextIntent();
        assertEquals(SureRentActivity.class.getName(), intent.getComponent().getClassName());
        // The rent parameters travel as a Serializable map under "data". assertEquals compares
        // boxed values, so pickUpType must be an Integer and skuId a Long.
        @SuppressWarnings("unchecked")
        java.util.Map<String, Object> params = (java.util.Map<String, Object>) intent.getSerializableExtra("data");
        assertEquals(1, params.get("pickUpType"));
        assertEquals(15L, params.get("skuId"));

        // Goods 10's rent screen must offer only one way of taking the goods; the extra idle lets
        // a late address reply arrive before counting.
        GoodsDetailActivity other = openGoods(3, 10, 0);
        click(other.findViewById(R.id.btn_rent));
        NowRentActivity rent2 = (NowRentActivity) next();
        waitFor("the specs", () -> count(rent2.getWindow().getDecorView(), R.id.rv_spec) == 2);
        idle(200);
        assertEquals("shop 2 has no pick-up address", 1, pickOptions(rent2));
    }

    @Test
    public void attributesListEveryAttributeType() {
        GoodsDetailActivity detail = openGoods(1, 2, 0);
        click(detail.findViewById(R.id.ll_attribute));
        View sheet = dialog(detail, "AttributeDialog").requireView();
        // The attribute sheet of goods 2 must list three rows, and row 1 must be named 屏幕.
        assertEquals(3, count(sheet, R.id.rv_list));
        assertEquals("屏幕", ((TextView) row(list(sheet, R.id.rv_list), 1).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void shareGoodsNeedsLoginAndShowsTheGoodsCard() {
        GoodsDetailActivity guest = openGoods(1, 2, 0);
        // A guest who taps share must be sent to the login screen.
        click(guest.findViewById(R.id.iv_share));
        assertStarted(LoginActivity.class);

        signIn(1);
        GoodsDetailActivity detail = openGoods(1, 2, 0);
        click(detail.findViewById(R.id.iv_share));
        DialogFragment share = dialog(detail, "ShareGoodsDialog");
        // The share card must carry the goods name.
        assertEquals("智能手机 X1 Pro", ((TextView) share.requireView().findViewById(R.id.tv_title)).getText().toString());
        // Choosing the friend target must close the share sheet.
        click(share.requireView().findViewById(R.id.tv_friend));
        assertEquals(null, detail.getSupportFragmentManager().findFragmentByTag("ShareGoodsDialog"));
    }

    @Test
    public void commentsPageByTwenty() {
        // Adds 21 comments for goods 7, one more than a page of 20, alternating between members 1
        // and 2 and dated on days 1 to 21 of one month.
        for (int i = 0; i < 21; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("productId", 7);
            c.addProperty("memberId", 1 + i % 2);
            c.addProperty("commentContent", "评价" + i);
            c.addProperty("images", "");
            c.addProperty("score", 5);
            c.addProperty("createDate", String.format("2026-12-%02d 10:00:00", i + 1));
            server.store.insert("goodsComments", c);
        }
        GoodsDetailActivity detail = openGoods(1, 7, 0);
        assertEquals("买家评价(21)", text(detail, R.id.tv_comment_num));
        click(detail.findViewById(R.id.tv_comment_num));
        GoodsCommentActivity comments = (GoodsCommentActivity) next();
        View root = comments.getWindow().getDecorView();
        waitFor("the first page", () -> count(root, R.id.rv_list) == 20);
        // 评价20, added last with the latest date, must head the first page.
        assertEquals("评价20", ((TextView) row(list(root, R.id.rv_list), 0).findViewById(R.id.tv_content)).getText().toString());
        // Pulling up must load the second page, bringing the list to 21 rows.
        swipeUp(comments.findViewById(R.id.srl_refresh), list(root, R.id.rv_list));
        waitFor("the second page", () -> count(root, R.id.rv_list) == 21);
    }

    @Test
    public void joinAnOpenGroupBuy() {
        signIn(1);
        // Goods 1 opened with matchingId 1 must show the group block with two open groups.
        GoodsDetailActivity detail = openGoods(1, 1, 1);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fl_group).getVisibility());
        View root = detail.getWindow().getDecorView();
        assertEquals(2, count(root, R.id.rv_group));

        click(detail.findViewById(R.id.tv_more_group));
        GroupBuyListActivity groups = (GroupBuyListActivity) next();
        waitFor("the open groups", () -> count(groups.getWindow().getDecorView(), R.id.rv_list) == 2);
        // The first group must read as a three-person group still two people short.
        assertEquals("3人团，还差2人成团", ((TextView) row(list(groups.getWindow().getDecorView(), R.id.rv_list), 0)
                .findViewById(R.id.tv_info)).getText().toString());

        // Joins the second group in the list.
        click(row(list(groups.getWindow().getDecorView(), R.id.rv_list), 1).findViewById(R.id.btn_join)); // 去参团
        // The list screen finishes with a result. Robolectric does not pass it back by itself, so
        // the test delivers it to the detail through the request the detail started for a result.
        assertTrue(groups.isFinishing());
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent,
                shadowOf(groups).getResultCode(), shadowOf(groups).getResultIntent());
        // The result must reopen the spec sheet with its join button showing.
        View sheet = dialog(detail, "SelectSpecDialog").requireView();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.btn_offered).getVisibility());
        click(sheet.findViewById(R.id.btn_offered));
        waitFor("the order confirmation", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Joining must pass the offer (matchingId 1) and the chosen group (matchingGroupId 2) to
        // order confirmation.
        Intent intent = nextIntent();
        assertEquals(SureOrderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getLongExtra("matchingId", 0));
        assertEquals(2, intent.getLongExtra("matchingGroupId", 0));
        // back on the detail, opening a group of one's own no longer joins that group
        click(sheet.findViewById(R.id.iv_close));
        idle(100);
        // Starting a group of one's own from the want-group button must hide the join button, so
        // the group chosen before is not used.
        View own = specDialog(detail, R.id.btn_want_group).requireView();
        assertEquals(View.GONE, own.findViewById(R.id.btn_offered).getVisibility());
        // a sheet the system recreates closes
        assertNull(recreate(detail).getSupportFragmentManager().findFragmentByTag("SelectSpecDialog"));
    }

    @Test
    public void goodsPicturesFullScreen() {
        // Gives goods 3 three banner pictures before its detail loads.
        server.store.find("goods", 3).addProperty("bannerPic", "/img/3a.png,/img/3b.png,/img/3c.png");
        GoodsDetailActivity detail = openGoods(1, 3, 0);
        // The banner's first child is taken as its ViewPager.
        ViewPager pager = (ViewPager) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0);
        // Selects item 1 and lays the pager out 720 px wide, so the current page's view sits at
        // left 720.
        pager.setCurrentItem(1);
        pager.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 720, 720);
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Finds the child at left 720, the view of the current item.
            if (pager.getChildAt(i).getLeft() == 720) {
                page = pager.getChildAt(i);
            }
        }
        click(page);
        LookPictureActivity pictures = (LookPictureActivity) next();
        // The viewer must open at the tapped picture, counted from 1, so 2/3.
        assertEquals("2/3", text(pictures, R.id.tv_index));
        ((ViewPager) pictures.findViewById(R.id.vp_content)).setCurrentItem(2);
        // Moving the viewer to item 2 must update the index to 3/3.
        assertEquals("3/3", text(pictures, R.id.tv_index));
    }

    @Test
    public void companyInfoWithProfileQualificationAndRecommendedGoods() {
        // Goods 201, opened with type 2, leads to the company screen through its store entry.
        GoodsDetailActivity detail = openGoods(2, 201, 0);
        click(detail.findViewById(R.id.tv_store));
        CompanyInfoActivity company = (CompanyInfoActivity) next();
        ViewPager pager = company.findViewById(R.id.vp_content);
        // The three tabs appear only after the reply, so the adapter count is polled.
        waitFor("the company tabs", () -> pager.getAdapter().getCount() == 3);
        // The profile's view exists only once its tab has been created, hence the null check
        // before reading it.
        waitFor("the profile", () -> company.findViewById(R.id.tv_company_name) != null
                && "易租数码科技有限公司".equals(text(company, R.id.tv_company_name)));
        assertEquals("2", text(company, R.id.tv_goods_number));
        assertEquals("科技园南区8栋101", text(company, R.id.tv_shop_address));
        assertEquals("4.9分", text(company, R.id.tv_multiple_score));
        // The third tab must list the company's two recommended goods.
        pager.setCurrentItem(2);
        waitFor("the recommended goods", () -> company.findViewById(R.id.rv_list) != null
                && count(company.getWindow().getDecorView(), R.id.rv_list) == 2);
    }

    @Test
    public void shopHomeListsGoodsAndCollectsTheShop() {
        signIn(1);
        ShopActivity.instance(host(), 2);
        ShopActivity shop = (ShopActivity) next();
        waitFor("the shop", () -> "家电生活馆".equals(text(shop, R.id.tv_shop_name)));
        // The expected count is taken from the store, so the test follows any change to the
        // store's data.
        int goods = rows("goods", "mchtId", 2).size();
        assertEquals("共" + goods + "件", text(shop, R.id.tv_goods_number));
        waitFor("the shop's goods", () -> count(shop.getWindow().getDecorView(), R.id.rv_list) == goods);
        assertEquals("收藏", text(shop, R.id.tv_collection));

        // Collecting the shop must add one type 2 row for shop 2 and change the label to 已收藏.
        click(shop.findViewById(R.id.tv_collection));
        waitFor("the collect answer", () -> "已收藏".equals(text(shop, R.id.tv_collection)));
        assertEquals(1, server.store.where("collections", c -> c.get("type").getAsInt() == 2 && c.get("objectId").getAsLong() == 2).size());
        ShopActivity.instance(host(), 2);
        ShopActivity again = (ShopActivity) next();
        // A reopened shop screen must read the collected state back from the server.
        waitFor("the collected shop", () -> "已收藏".equals(text(again, R.id.tv_collection)));
    }

    @Test
    public void shopInfoShowsIntroductionQualificationAndContact() {
        ShopActivity.instance(host(), 1);
        ShopActivity shop = (ShopActivity) next();
        waitFor("the shop", () -> "易租数码旗舰店".equals(text(shop, R.id.tv_shop_name)));
        click(shop.findViewById(R.id.tv_shop_info));
        ShopInfoActivity info = (ShopInfoActivity) next();
        // The title is checked at once; the introduction and the contact are checked only after
        // their replies arrive.
        assertEquals("易租数码科技有限公司", text(info, R.id.tv_title));
        waitFor("the introduction", () -> "易租数码科技有限公司".equals(text(info, R.id.tv_company_name)));
        assertEquals("科技园南区8栋101", text(info, R.id.tv_shop_address));
        waitFor("the contact", () -> "张经理".equals(text(info, R.id.tv_contact_people)));
        assertEquals("广东省深圳市南山区", text(info, R.id.tv_location_area));
        // The phone button must start an intent whose data is the tel: URI of the shop's number.
        click(info.findViewById(R.id.btn_phone));
        assertEquals("tel:0755-86000001", nextIntent().getData().toString());
    }

    private static TextView couponButton(View root, int position) {
        return row(list(root, R.id.rv_list), position).findViewById(R.id.btn_operate);
    }

    @Test
    public void shopCouponsAreClaimedOnce() {
        // Counts shop 1's coupons that end later than now. Comparing the strings works because
        // both sides use the same yyyy-MM-dd HH:mm:ss layout.
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        int running = server.store.where("coupons", c -> c.get("mchtId").getAsLong() == 1
                && c.get("endTime").getAsString().compareTo(now) > 0).size();
        ShopActivity.instance(host(), 1);
        ShopActivity shop = (ShopActivity) next();
        click(shop.findViewById(R.id.tv_shop_event));
        ShopEventActivity event = (ShopEventActivity) next();
        View root = event.getWindow().getDecorView();
        waitFor("the shop's running coupons", () -> count(root, R.id.rv_list) == running);
        // The case needs at least two running coupons.
        assertTrue(running > 1);
        // A guest who tries to claim must be asked to log in first.
        clickForToast(couponButton(root, 0), "请先登录");

        signIn(1);
        ShopEventActivity.instance(host(), 1);
        ShopEventActivity member = (ShopEventActivity) next();
        View again = member.getWindow().getDecorView();
        waitFor("the coupons for the member", () -> count(again, R.id.rv_list) == running);
        int free = 0;
        // Finds the first row whose button still offers 立即领取; rows the member already holds show
        // another label.
        while (!"立即领取".equals(couponButton(again, free).getText().toString())) {
            free++;
        }
        int claimed = rows("memberCoupons", "memberId", 1).size();
        // A final copy, since the lambda below cannot use the loop variable free.
        int position = free;
        // Claiming must add one memberCoupons row for member 1 and turn the button into 立即使用.
        clickForToast(couponButton(again, position), "领取成功");
        assertEquals(claimed + 1, rows("memberCoupons", "memberId", 1).size());
        waitFor("the claimed state", () -> "立即使用".equals(couponButton(again, position).getText().toString()));
        // Tapping 立即使用 must close the event screen.
        click(couponButton(again, position));
        assertTrue(member.isFinishing());
    }

    @Test
    public void openShopIntroLeadsToTheApplication() {
        OpenShopActivity intro = launch(OpenShopActivity.class);
        // The open button must start the application form and close the intro screen.
        click(intro.findViewById(R.id.btn_open));
        assertStarted(OpenShopApplyActivity.class);
        assertTrue(intro.isFinishing());
    }

    /**
     * Opens a picker and confirms the choice it shows first, once per level; the area picker takes
     * three, for province, city and district.
     */
    private static void pickFirst(Activity a, int id, int levels) {
        click(a.findViewById(id));
        for (int i = 0; i < levels; i++) {
            confirm();
        }
    }

    /** Chooses the ID card photo through the photo dialog's album entry and the album's answer. */
    private static void choosePhoto(OpenShopApplyActivity apply, int id, File photo) {
        click(apply.findViewById(id));
        // The photo dialog is taken as the last fragment added. Its album entry starts
        // AlbumListActivity, whose answer is delivered by hand: RESULT_OK with a one-element path
        // array under EXTRA_TEXT.
        Dialog chooser = ((DialogFragment) apply.getSupportFragmentManager().getFragments()
                .get(apply.getSupportFragmentManager().getFragments().size() - 1)).getDialog();
        click(chooser.findViewById(R.id.dialog_review_photo));
        Intent album = nextIntent();
        assertEquals(AlbumListActivity.class.getName(), album.getComponent().getClassName());
        shadowOf(apply).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra(Intent.EXTRA_TEXT, new String[]{photo.getPath()}));
    }

    @Test
    public void openShopApplicationWithAreaAndPhotos() throws Exception {
        signIn(1);
        // Reading the chosen photo needs storage permission, granted up front.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Three bytes make a file that exists; its content is not an image.
        File photo = new File(app().getCacheDir(), "id.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        OpenShopApplyActivity apply = launch(OpenShopApplyActivity.class);
        ((EditText) apply.findViewById(R.id.et_shop_name)).setText("小易数码");
        ((EditText) apply.findViewById(R.id.et_real_name)).setText("易小租");
        ((EditText) apply.findViewById(R.id.et_identify_number)).setText("44030519900101123");
        ((EditText) apply.findViewById(R.id.et_address)).setText("深圳市南山区科技园");
        pickFirst(apply, R.id.ll_shop_type, 1);
        // The areas must be cached under areaData before the area picker can open. The message
        // includes whatever toast was latest when the wait began.
        waitFor("the areas " + ShadowToast.getTextOfLatestToast(), () -> ACache.get(app()).getAsString("areaData") != null);
        pickFirst(apply, R.id.ll_location_city, 3);
        assertEquals("广东省深圳市南山区", text(apply, R.id.tv_location_city));
        choosePhoto(apply, R.id.iv_front, photo);
        // Open must stay disabled until both ID card photos are chosen.
        assertFalse(apply.findViewById(R.id.btn_open).isEnabled());
        choosePhoto(apply, R.id.iv_backdrop, photo);
        assertTrue(apply.findViewById(R.id.btn_open).isEnabled());

        // The 17-digit number is refused; the 18-digit one typed next is accepted.
        clickForToast(apply.findViewById(R.id.btn_open), "身份证号码格式不正确");
        ((EditText) apply.findViewById(R.id.et_identify_number)).setText("440305199001011234");
        clickForToast(apply.findViewById(R.id.btn_open), "提交成功");
        // The application must store area 440305, shop type 1 and the photo as a file: URI, then
        // the deposit screen must start and the form close.
        JsonObject application = rows("mchtApplies", "memberId", 1).get(0);
        assertEquals(440305, application.get("areaId").getAsLong());
        assertEquals(1, application.get("type").getAsInt());
        assertTrue(application.get("legalIdCardPositive").getAsString().startsWith("file:"));
        assertStarted(DepositPaymentActivity.class);
        assertTrue(apply.isFinishing());
    }

    @Test
    public void payTheShopDeposit() {
        signIn(2);
        DepositPaymentActivity pay = launch(DepositPaymentActivity.class);
        // Paying must be refused while the member has no shop application.
        clickForToast(pay.findViewById(R.id.btn_go_pay), "请先提交开店申请");

        // Inserted straight into the store; the id read back below is the one insert gave it.
        JsonObject application = new JsonObject();
        application.addProperty("memberId", 2);
        application.addProperty("status", 0);
        application.addProperty("depositStatus", 0);
        server.store.insert("mchtApplies", application);
        click(pay.findViewById(R.id.tv_wechat));
        assertTrue(pay.findViewById(R.id.tv_wechat).isSelected());
        // Paying with WeChat selected must write a payment with source 5, pay type 1, the
        // application as its object and status 0.
        click(pay.findViewById(R.id.btn_go_pay));
        waitFor("the deposit payment", () -> !rows("payments", "memberId", 2).isEmpty());
        JsonObject payment = rows("payments", "memberId", 2).get(0);
        assertEquals(5, payment.get("source").getAsInt());
        assertEquals(1, payment.get("payType").getAsInt());
        assertEquals(application.get("id").getAsLong(), payment.get("objectId").getAsLong());
        assertEquals(0, payment.get("status").getAsInt());
        assertFalse("unpaid: the screen stays", pay.isFinishing());
    }
}
