/*
 * Robolectric tests that drive the rent and buy homes, their lists, category screens, search,
 * events and news through real activities and fragments, against the shared server whose store is
 * reloaded before each test. Each test seeds or edits rows in server.store, launches a screen,
 * taps views, and checks adapter counts, texts, toasts and started intents. The helpers at the end
 * find fragments in MainActivity's tabs or in ViewPager pages, lay out RecyclerView rows so they
 * can be tapped, answer picker dialogs, and fake a user's pull-up for the next page on a
 * SmartRefreshLayout. Tests rely on freshStore having run first, since many of them remove, rename
 * or add rows.
 */
package com.mivivan.easyrent.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.easyrent.AppTest;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.CouponModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.model.ShopModel;
import com.mivivan.easyrent.ui.adapter.CouponAdapter;
import com.mivivan.easyrent.ui.adapter.MarketShopAdapter;
import com.mivivan.easyrent.ui.account.LoginActivity;
import com.mivivan.easyrent.ui.buy.BuyFragment;
import com.mivivan.easyrent.ui.buy.BuyGoodsListFragment;
import com.mivivan.easyrent.ui.buy.CouponFragment;
import com.mivivan.easyrent.ui.buy.GoodShopActivity;
import com.mivivan.easyrent.ui.buy.GroupBuyingFragment;
import com.mivivan.easyrent.ui.buy.NewGoodsActivity;
import com.mivivan.easyrent.ui.buy.PromotionActivity;
import com.mivivan.easyrent.ui.classify.ClassifyActivity;
import com.mivivan.easyrent.ui.classify.ClassifyGoodsActivity;
import com.mivivan.easyrent.ui.classify.ClassifyGoodsFragment;
import com.mivivan.easyrent.ui.common.MainActivity;
import com.mivivan.easyrent.ui.event.EventActivity;
import com.mivivan.easyrent.ui.event.RuleActivity;
import com.mivivan.easyrent.ui.goods.GoodsDetailActivity;
import com.mivivan.easyrent.ui.goods.GroupBuyDetailActivity;
import com.mivivan.easyrent.ui.market.LocalMarketActivity;
import com.mivivan.easyrent.ui.mine.MineFragment;
import com.mivivan.easyrent.ui.news.NewsActivity;
import com.mivivan.easyrent.ui.news.NewsDetailsActivity;
import com.mivivan.easyrent.ui.news.NewsListFragment;
import com.mivivan.easyrent.ui.order.GoodsOrderActivity;
import com.mivivan.easyrent.ui.rent.RentFragment;
import com.mivivan.easyrent.ui.search.SearchActivity;
import com.mivivan.easyrent.ui.search.SearchFragment;
import com.mivivan.easyrent.ui.shop.ShopActivity;
import com.mivivan.server.Store;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 12–25, 128–130: the rent and buy homes, their lists, classify, search, events and news. */
public class MallTest extends AppTest {

    /**
     * Replaces every table of the shared store with a freshly loaded copy. Clearing first also
     * drops tables a previous test created that the loaded store lacks, so edits such as the goods
     * removals below never leak into another test.
     */
    @Before
    public void freshStore() {
        server.store.tables.clear();
        server.store.tables.putAll(Store.load().tables);
    }

    // ---- rent home
    @Test
    public void rentHomeShowsBannersMenusNewGoodsAndShopsOfTheIndustry() {
        // Waiting on the local shop list is the signal that the home answer has been bound; the
        // other lists come from that same wait and are asserted directly after it.
        View rent = tab(launch(MainActivity.class), 0, RentFragment.class).getView();
        waitFor("rent home", () -> count(rent, R.id.rv_local_shop) == 2);
        assertEquals("数码电器", text(rent, R.id.tv_industry));
        assertEquals(2, banners(rent.findViewById(R.id.banner)));
        assertEquals(3, count(rent, R.id.rv_menu)); // 手机数码, 家用电器 and "all"
        assertEquals(4, count(rent, R.id.rv_new_goods));
        assertEquals(2, count(rent, R.id.rv_good_shop)); // the recommended rent shops
        // Position 2 is the third menu row, the "all" entry per the count comment above;
        // getIntExtra defaults to 0, so a missing extra fails the type 3 check.
        click(item(rent.findViewById(R.id.rv_menu), 2));
        Intent all = started(ClassifyActivity.class);
        assertEquals(3, all.getIntExtra("type", 0));
    }

    // ---- rent goods list, paging, refresh and "change"
    @Test
    public void rentGoodsPageOnLoadMoreAndRefreshFromPageOne() {
        // Twenty recommended copies of goods row 8 with ids 100 to 119 fill a whole first page of
        // 20; the recommended list reaches 23 once the second page is added.
        for (int i = 0; i < 20; i++) {
            addGoods(8, i, true);
        }
        RentFragment f = tab(launch(MainActivity.class), 0, RentFragment.class);
        waitFor("first page", () -> count(f.recyclerView) == 20);
        loadMore(f.srlRefresh);
        waitFor("second page", () -> count(f.recyclerView) == 23);
        // Removes the five rows with ids 100 to 104, so a refresh that restarts from page one must
        // show 23 − 5 = 18 rows; an appending reload would show more.
        server.store.table("goods").removeIf(g -> g.get("id").getAsLong() >= 100 && g.get("id").getAsLong() < 105);
        server.store.find("goods", 11).addProperty("productName", "滚筒洗衣机 新款月租"); // tells the new home answer apart
        // Refresh reloads both the recommended list and the home; the renamed row 11 on top of the
        // new-goods list proves the home answer was fetched again, not kept.
        f.srlRefresh.autoRefresh();
        RecyclerView newRent = f.getView().findViewById(R.id.rv_new_goods);
        waitFor("refreshed page 1 and home", () -> count(f.recyclerView) == 18
                && "滚筒洗衣机 新款月租".equals(this.<GoodsModel>data(newRent).get(0).getProductName()));
        // Remembers the first id of the shown batch so the "change" tap can be shown to bring a
        // different batch of 6.
        long first = this.<GoodsModel>data(newRent).get(0).getId();
        click(f.getView().findViewById(R.id.tv_change_rent));
        waitFor("next batch", () -> data(newRent).size() == 6 && this.<GoodsModel>data(newRent).get(0).getId() != first);
    }

    // ---- switch industry
    @Test
    public void switchingIndustryReloadsTheHomeAndIsRemembered() {
        RentFragment f = tab(launch(MainActivity.class), 0, RentFragment.class);
        View rent = f.getView();
        waitFor("rent home", () -> count(rent, R.id.rv_new_goods) == 4);
        click(rent.findViewById(R.id.tv_industry));
        // Picks the second industry option in the picker; the label and the smaller menu,
        // new-goods and recommended lists must all follow.
        pick(1);
        assertEquals("服装鞋包", text(rent, R.id.tv_industry));
        waitFor("industry 2", () -> count(rent, R.id.rv_new_goods) == 1 && count(rent, R.id.rv_menu) == 2
                && count(f.recyclerView) == 0); // no recommended rent goods there
        // The chosen industry is stored under "industryId" in SharedPreferences; the next launch
        // of MainActivity is expected to read it instead of asking again.
        assertEquals(2L, (long) SharePreferenceUtil.getLong(RuntimeEnvironment.getApplication(), "industryId"));
        // A second MainActivity launch, with no picker involved, must come up on the saved
        // industry.
        View again = tab(launch(MainActivity.class), 0, RentFragment.class).getView();
        waitFor("saved industry", () -> "服装鞋包".equals(text(again, R.id.tv_industry)) && count(again, R.id.rv_new_goods) == 1);
    }

    // ---- local market, after signing in on the login screen (no restart)
    @Test
    public void localMarketListsShopsOfTheCityThenAllSortedByHotness() {
        // Gives member 2 an area before anything loads, so the local market opened after signing
        // in can list the shops for that area.
        server.store.find("members", 2).addProperty("areaId", 440305); // the area set in the member's info
        MainActivity main = launch(MainActivity.class);
        // While signed out, the user row on the Mine tab opens the login screen; next() returns
        // the activity that was started.
        click(tab(main, 4, MineFragment.class).getView().findViewById(R.id.ll_user));
        LoginActivity login = (LoginActivity) next();
        ((EditText) login.findViewById(R.id.et_username)).setText("xiaozu");
        ((EditText) login.findViewById(R.id.et_password)).setText("654321");
        click(login.findViewById(R.id.btn_login));
        // The login screen finishing marks a successful sign-in; main is still the same instance,
        // so the rent tab is reselected without a restart.
        waitFor("signed in", login::isFinishing);
        View rent = tab(main, 0, RentFragment.class).getView();
        waitFor("rent home", () -> count(rent, R.id.rv_local_shop) == 2);
        click(rent.findViewById(R.id.rl_local_shop));
        LocalMarketActivity market = (LocalMarketActivity) next();
        waitFor("shops of 440300", () -> count(market.recyclerView) == 2);
        // tv_type widens the list from the member's city to all shops, 2 to 3 rows; tv_hot then
        // re-sorts so shop 3 comes first.
        click(market.findViewById(R.id.tv_type));
        waitFor("all shops", () -> count(market.recyclerView) == 3);
        click(market.findViewById(R.id.tv_hot));
        waitFor("hot first", () -> shop(market.recyclerView, 0).getId() == 3);
        assertEquals("潮流服饰", text(item(market.recyclerView, 0), R.id.tv_name));
    }

    // ---- buy home
    @Test
    public void buyHomeShowsBannersMenusEventsShopsGoodsAndTabs() {
        // buyTab has already waited for the menu and good-shop lists, so the other parts of the
        // buy home are bound and checked at once.
        View buy = buyTab().getView();
        assertEquals(2, banners(buy.findViewById(R.id.banner)));
        assertEquals(7, count(buy, R.id.rv_menu)); // five fixed entries and the two running events
        assertEquals(6, count(buy, R.id.rv_list));
        assertEquals(2, count(buy, R.id.rv_good_shop));
        assertEquals(View.VISIBLE, buy.findViewById(R.id.ll_task).getVisibility());
        ViewPager tabs = buy.findViewById(R.id.vp_content);
        // One page per goods tab; page 2's title is read from the adapter rather than from the tab
        // strip.
        assertEquals(3, tabs.getAdapter().getCount());
        assertEquals("服饰鞋包", tabs.getAdapter().getPageTitle(2));
    }

    // ---- buy goods per tab, paging
    @Test
    public void buyGoodsTabsListTheirCategoryAndPage() {
        // Twenty copies of goods row 1, not recommended, share that row's category, so they all
        // land in the first tab: 20 rows on page one and 23 after paging.
        for (int i = 0; i < 20; i++) {
            addGoods(1, i, false);
        }
        BuyFragment buy = buyTab();
        BuyGoodsListFragment first = (BuyGoodsListFragment) page(buy.getView().findViewById(R.id.vp_content), 0);
        waitFor("category 1 goods", () -> count(first.recyclerView) == 20);
        loadMore(first.srlRefresh);
        waitFor("second page", () -> count(first.recyclerView) == 23);
        ViewPager pager = buy.getView().findViewById(R.id.vp_content);
        pager.setCurrentItem(2);
        // Gives the pager time to settle on page 2 before page() asks the adapter for that
        // fragment.
        idle(300);
        BuyGoodsListFragment third = (BuyGoodsListFragment) page(pager, 2);
        waitFor("category 3 goods", () -> count(third.recyclerView) == 2);
    }

    // ---- new goods with category, time and sort filters
    @Test
    public void newGoodsFilterByCategoryTimeAndSort() {
        // Menu entry 0 of the buy home opens the new-goods screen; the first row being id 7 shows
        // newest-first ordering.
        NewGoodsActivity a = (NewGoodsActivity) openBuyMenu(0);
        waitFor("all new buy goods", () -> count(a.recyclerView) == 7);
        assertEquals(7, this.<GoodsModel>data(a.recyclerView).get(0).getId()); // newest first
        click(a.findViewById(R.id.tv_classify));
        pick(0);
        waitFor("手机数码 goods", () -> count(a.recyclerView) == 3);
        click(a.findViewById(R.id.tv_sort));
        pick(1);
        waitFor("best sellers first", () -> this.<GoodsModel>data(a.recyclerView).get(0).getId() == 1);
        // Moves goods row 2 two days into the past, formatted like the store's other dates, so the
        // one-week filter below has exactly one row to return.
        server.store.find("goods", 2).addProperty("createDate", LocalDateTime.now().minusDays(2)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        click(a.findViewById(R.id.tv_time));
        pick(1);
        // text() takes a root view, so the activity's decor view is passed to reach tv_time.
        assertEquals("一周内", text(a.getWindow().getDecorView(), R.id.tv_time));
        waitFor("put up within a week", () -> count(a.recyclerView) == 1);
    }

    // ---- good shops
    @Test
    public void goodShopsListsTheRecommendedShops() {
        GoodShopActivity a = (GoodShopActivity) openBuyMenu(1);
        waitFor("recommended shops", () -> count(a.recyclerView) == 2);
        // The first row is checked by its shown name; tapping the second must start ShopActivity
        // with that shop's mchtId of 3.
        assertEquals("易租数码旗舰店", text(item(a.recyclerView, 0), R.id.tv_name));
        click(item(a.recyclerView, 1));
        assertEquals(3L, started(ShopActivity.class).getLongExtra("mchtId", 0));
    }

    // ---- claim coupons
    @Test
    public void claimingACouponNeedsAMemberAndThenShowsItAsClaimed() {
        // Menu entry 3 opens PromotionActivity; its coupon list lives in a CouponFragment found
        // among the activity's fragments.
        PromotionActivity a = (PromotionActivity) openBuyMenu(3);
        CouponFragment f = (CouponFragment) fragment(a, CouponFragment.class);
        waitFor("coupons", () -> count(f.recyclerView) > 0);
        assertEquals(-1, coupon(f, 4)); // expired
        // Coupon rows are located by id rather than by fixed position, so the test holds whatever
        // order the server returns them in.
        int shopCoupon = coupon(f, 1), soldOut = coupon(f, 2);
        click(item(f.recyclerView, shopCoupon).findViewById(R.id.btn_operate));
        // Tapped while signed out, the coupon's button must only ask for a login, leaving no claim
        // row.
        waitFor("login asked", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));

        signIn(1);
        click(item(f.recyclerView, shopCoupon).findViewById(R.id.btn_operate));
        waitFor("claimed", () -> "立即使用".equals(text(item(f.recyclerView, shopCoupon), R.id.btn_operate)));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // Exactly one memberCoupons row for member 1 and coupon 1 after the claim.
        assertEquals(1, claims(1, 1));
        click(item(f.recyclerView, shopCoupon).findViewById(R.id.btn_operate));
        assertEquals(1L, started(ShopActivity.class).getLongExtra("mchtId", 0)); // a claimed coupon leads to its shop

        // Setting coupon 2's total to 0 after the list has loaded keeps the row visible, so the
        // tap reaches the server and is refused there; no claim row may appear.
        server.store.find("coupons", 2).addProperty("total", 0);
        click(item(f.recyclerView, soldOut).findViewById(R.id.btn_operate));
        waitFor("sold out", () -> "优惠券已领完".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, claims(1, 2));
    }

    /**
     * Linear scan of the CouponAdapter's rows for the one with this id; returns its adapter
     * position, or −1 when the coupon is not listed, as with coupon 4 above.
     */
    private static int coupon(CouponFragment f, long id) {
        List<CouponModel> rows = ((CouponAdapter) f.recyclerView.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Counts memberCoupons rows for one member and coupon pair: 1 after a single claim, 0 when the
     * claim was refused.
     */
    private static int claims(long memberId, long couponId) {
        return server.store.where("memberCoupons", m -> m.get("memberId").getAsLong() == memberId
                && m.get("couponId").getAsLong() == couponId).size();
    }

    // ---- group-buy goods
    @Test
    public void groupBuyTabListsRunningGroupBuysAndOpensTheGoods() {
        // Menu entry 4 opens the same PromotionActivity as entry 3 but already on page 1, the
        // group-buy tab.
        PromotionActivity a = (PromotionActivity) openBuyMenu(4);
        assertEquals(1, ((ViewPager) a.findViewById(R.id.vp_content)).getCurrentItem());
        GroupBuyingFragment f = (GroupBuyingFragment) fragment(a, GroupBuyingFragment.class);
        waitFor("group buys", () -> count(f.recyclerView) == 3);
        assertEquals("智能手机 X1", text(item(f.recyclerView, 0), R.id.tv_name));
        click(item(f.recyclerView, 1));
        Intent detail = started(GoodsDetailActivity.class);
        // A group-buy row opens the goods detail with both the goods id and the group-buy's
        // matchingId, here 4 and 2.
        assertEquals(4L, detail.getLongExtra("id", 0));
        assertEquals(2L, detail.getLongExtra("matchingId", 0));
    }

    // ---- a group-buy's detail page, from the tip of the member's order waiting for its group
    @Test
    public void waitingGroupTipOpensTheGroupBuyDetailWithRecommendedGoods() {
        // Signing in before launch lets the Mine tab's goods-order entry open the member's orders.
        signIn(1);
        MainActivity main = launch(MainActivity.class);
        click(tab(main, 4, MineFragment.class).getView().findViewById(R.id.tv_goods_order));
        GoodsOrderActivity orders = (GoodsOrderActivity) next();
        // tl_menus' first child holds the tab views; its child 1 is the second tab, matching page
        // 1 of vp_content, which is read next.
        click(((ViewGroup) ((ViewGroup) orders.findViewById(R.id.tl_menus)).getChildAt(0)).getChildAt(1)); // 待成团
        // page() waits until the fragment's view exists, so rv_list can be found on it at once.
        RecyclerView waiting = page(orders.findViewById(R.id.vp_content), 1).getView().findViewById(R.id.rv_list);
        waitFor("waiting group orders", () -> count(waiting) == 1);
        click(item(waiting, 0).findViewById(R.id.tv_group_tip));
        GroupBuyDetailActivity detail = (GroupBuyDetailActivity) next();
        waitFor("recommended goods", () -> count(detail.recyclerView) == 3);
    }

    // ---- category tree
    @Test
    public void categoryTreeShowsChildrenOfTheChosenCategory() {
        // The classify entry of the buy home opens the category tree; the left list holds the top
        // categories and the right list the children of the selected one.
        click(buyTab().getView().findViewById(R.id.tv_classify));
        ClassifyActivity a = (ClassifyActivity) next();
        RecyclerView left = a.findViewById(R.id.rv_left), right = a.findViewById(R.id.rv_right);
        waitFor("tree", () -> count(left) == 3 && count(right) == 2);
        assertEquals("手机", text(item(right, 0), R.id.tv_name));
        // Choosing the second top category must replace the right-hand children, whose first row
        // becomes 空调.
        click(item(left, 1));
        waitFor("家用电器 children", () -> "空调".equals(text(item(right, 0), R.id.tv_name)));
        // Only ll_name inside the child row is tapped; it starts ClassifyGoodsActivity with the
        // child's id 22 and level 2.
        click(item(right, 1).findViewById(R.id.ll_name));
        Intent goods = started(ClassifyGoodsActivity.class);
        assertEquals(22L, goods.getLongExtra("id", 0));
        assertEquals(2, goods.getIntExtra("level", 0));
    }

    // ---- goods of a category, one tab per sub-category
    @Test
    public void categoryGoodsHaveATabPerSubCategory() {
        // Menu row 0 on the rent home opens a top category; its goods screen gets one tab per
        // sub-category, 2 here.
        View rent = tab(launch(MainActivity.class), 0, RentFragment.class).getView();
        waitFor("menu", () -> count(rent, R.id.rv_menu) == 3);
        click(item(rent.findViewById(R.id.rv_menu), 0));
        ClassifyGoodsActivity a = (ClassifyGoodsActivity) next();
        ViewPager pager = a.findViewById(R.id.vp_content);
        waitFor("sub-category tabs", () -> pager.getAdapter().getCount() == 2);
        assertEquals("相机", pager.getAdapter().getPageTitle(1));
        ClassifyGoodsFragment phones = (ClassifyGoodsFragment) page(pager, 0);
        waitFor("rent phones", () -> count(phones.recyclerView) == 1);
        assertEquals(View.GONE, phones.getView().findViewById(R.id.ll_empty).getVisibility());

        // Launching directly with a level-2 leaf id yields a single tab and a hidden tab strip,
        // since there is nothing to choose between.
        Intent leaf = new Intent(RuntimeEnvironment.getApplication(), ClassifyGoodsActivity.class)
                .putExtra("type", 1).putExtra("id", 32L).putExtra("name", "箱包").putExtra("level", 2);
        ClassifyGoodsActivity bags = launch(ClassifyGoodsActivity.class, leaf);
        ViewPager one = bags.findViewById(R.id.vp_content);
        waitFor("single tab", () -> one.getAdapter().getCount() == 1);
        assertEquals(View.GONE, bags.findViewById(R.id.tl_menus).getVisibility());
        ClassifyGoodsFragment only = (ClassifyGoodsFragment) page(one, 0);
        waitFor("bags", () -> count(only.recyclerView) == 1);

        // the sort labels reorder the grid: hot sales first, then by price
        Intent phonesLeaf = new Intent(RuntimeEnvironment.getApplication(), ClassifyGoodsActivity.class)
                .putExtra("type", 1).putExtra("id", 11L).putExtra("name", "手机").putExtra("level", 2);
        // A second leaf, phones, has two goods; the default order puts X1 first, and tapping the
        // price label must put X1 Pro first.
        ViewPager phonesPager = launch(ClassifyGoodsActivity.class, phonesLeaf).findViewById(R.id.vp_content);
        waitFor("phones tab", () -> phonesPager.getAdapter().getCount() == 1);
        ClassifyGoodsFragment sorted = (ClassifyGoodsFragment) page(phonesPager, 0);
        waitFor("phones", () -> count(sorted.recyclerView) == 2);
        assertEquals("智能手机 X1", text(item(sorted.recyclerView, 0), R.id.tv_name));
        click(sorted.getView().findViewById(R.id.tv_price));
        waitFor("by price", () -> "智能手机 X1 Pro".equals(text(item(sorted.recyclerView, 0), R.id.tv_name)));
    }

    // ---- search with hot and history words
    @Test
    public void searchFindsGoodsAndShopsAndCountsHotWords() {
        // Search is opened from the rent home; the goods tab's SearchFragment holds the hot and
        // history word lists.
        View rent = tab(launch(MainActivity.class), 0, RentFragment.class).getView();
        click(rent.findViewById(R.id.tv_search));
        SearchActivity a = (SearchActivity) next();
        SearchFragment goodsTab = (SearchFragment) fragment(a, SearchFragment.class);
        RecyclerView hot = goodsTab.getView().findViewById(R.id.rv_hot);
        waitFor("hot words", () -> count(hot) == 3);
        EditText input = a.findViewById(R.id.et_search);
        // With no text typed, the search action shows the field's hint as a toast instead of
        // sending an empty query.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(input.getHint().toString(), ShadowToast.getTextOfLatestToast()); // an empty query is not sent

        // Tapping a hot word runs that search and records it once in the history list.
        click(item(hot, 0)); // 手机
        RecyclerView results = a.findViewById(R.id.rv_list);
        waitFor("rent phones", () -> count(results) == 1);
        assertEquals(1, count(goodsTab.getView(), R.id.rv_history));
        input.setText("洗衣机");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("rent washer", () -> this.<GoodsModel>data(results).get(0).getId() == 11);
        // tv_change reloads the hot words, which now number 4 because the typed search word was
        // counted.
        click(goodsTab.getView().findViewById(R.id.tv_change));
        waitFor("counted search word", () -> count(hot) == 4);

        ((ViewPager) a.findViewById(R.id.vp_content)).setCurrentItem(1);
        idle(300);
        // results is the activity's one list; after moving to the shop tab its adapter may be
        // absent for a moment, hence the null check before reading shop 3.
        input.setText("服饰");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("shop found", () -> results.getAdapter() != null && count(results) == 1
                && shop(results, 0).getId() == 3);
    }

    // ---- an event's floors and rules
    @Test
    public void eventShowsItsFloorsAndRules() {
        // Menu entry 5 is the first running event, after the five fixed entries; the screen shows
        // its two floors and title.
        EventActivity a = (EventActivity) openBuyMenu(5);
        waitFor("floors", () -> count(a.findViewById(R.id.rv_list)) == 2);
        assertEquals("数码焕新节", text(a.getWindow().getDecorView(), R.id.tv_title));
        click(a.findViewById(R.id.tv_rule));
        RuleActivity rule = (RuleActivity) next();
        assertTrue(text(rule.getWindow().getDecorView(), R.id.tv_explain_content).startsWith("活动期间指定数码商品"));

        // An event id the store lacks must end in the "活动不存在" toast rather than an empty screen.
        launch(EventActivity.class, new Intent(RuntimeEnvironment.getApplication(), EventActivity.class).putExtra("id", 9L));
        waitFor("unknown event", () -> "活动不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- news by type, paging
    @Test
    public void newsListsEachTypeNewestFirstAndPages() {
        // Twenty copies of article 6 with seconds 10 to 29 are newer than the seeded rows of that
        // type, giving a full first page of 20 and a second page of 1.
        for (int i = 0; i < 20; i++) {
            JsonObject row = server.store.find("articles", 6).deepCopy();
            row.addProperty("createDate", "2026-01-01 00:00:" + (10 + i));
            server.store.insert("articles", row);
        }
        NewsActivity a = openNews();
        ViewPager pager = a.findViewById(R.id.vp_content);
        waitFor("news types", () -> pager.getAdapter().getCount() == 3);
        NewsListFragment first = (NewsListFragment) page(pager, 0);
        waitFor("行业资讯", () -> count(first.recyclerView) == 3);
        assertEquals("家电租赁服务升级", text(item(first.recyclerView, 0), R.id.tv_name));
        pager.setCurrentItem(2);
        idle(300);
        NewsListFragment third = (NewsListFragment) page(pager, 2);
        waitFor("租赁知识 page 1", () -> count(third.recyclerView) == 20);
        // Captures the adapter's insert notices from here on; after paging, the string is expected
        // to hold one entry, "20+1", a single row added after the 20 shown rather than a reload.
        List<String> inserted = insertions(third.recyclerView);
        loadMore(third.srlRefresh);
        waitFor("租赁知识 page 2", () -> count(third.recyclerView) == 21);
        assertEquals("[20+1]", inserted.toString());
    }

    // ---- news detail, like and unlike
    @Test
    public void newsDetailCountsTheVisitAndTogglesTheMembersLike() {
        // openNews signs in member 1 first, which the like toggling below needs.
        NewsActivity list = openNews();
        waitFor("news", () -> ((ViewPager) list.findViewById(R.id.vp_content)).getAdapter().getCount() == 3);
        NewsListFragment first = (NewsListFragment) page(list.findViewById(R.id.vp_content), 0);
        waitFor("行业资讯", () -> count(first.recyclerView) == 3);
        click(item(first.recyclerView, 2));
        NewsDetailsActivity a = (NewsDetailsActivity) next();
        View root = a.getWindow().getDecorView();
        waitFor("detail", () -> "共享租赁市场持续增长".equals(text(root, R.id.tv_name)));
        // The shown visit count is read once the detail has loaded, so it includes this visit.
        assertEquals("121", text(root, R.id.tv_look));
        assertEquals("1", text(root, R.id.tv_praise));
        click(a.findViewById(R.id.rl_praise));
        waitFor("liked", () -> "2".equals(text(root, R.id.tv_praise)));
        // Liking adds member 1's row beside the one already stored, 2 likes for article 1;
        // unliking removes member 1's row again.
        assertEquals(2, server.store.where("articleLikes", l -> l.get("articleId").getAsLong() == 1).size());
        click(a.findViewById(R.id.rl_praise));
        waitFor("unliked", () -> "1".equals(text(root, R.id.tv_praise)));
        assertTrue(server.store.where("articleLikes", l -> l.get("memberId").getAsLong() == 1).isEmpty());

        // Dropping the stored Authorization value makes the app treat the user as signed out, so
        // the like tap only asks for a login.
        SharePreferenceUtil.remove(a, "Authorization");
        click(a.findViewById(R.id.rl_praise));
        waitFor("login asked", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- helpers

    /** A copy of goods row `from` with a new id, put up now, recommended or not. */
    private static void addGoods(long from, int i, boolean recommend) {
        // deepCopy keeps the source row untouched; new ids start at 100, the name gets the index,
        // and the seconds field 10 + i orders the copies, e.g. i = 0 gives :10 and i = 19 gives
        // :29, so later copies are newer.
        JsonObject row = server.store.find("goods", from).deepCopy();
        row.addProperty("id", 100 + i);
        row.addProperty("productName", row.get("productName").getAsString() + " " + i);
        row.addProperty("createDate", "2026-01-01 00:00:" + (10 + i));
        // Goods rows are added with their chosen id; the recommendation row refers to that id as
        // targetId.
        server.store.table("goods").add(row);
        if (recommend) {
            JsonObject r = new JsonObject();
            r.addProperty("kind", "goods");
            r.addProperty("targetId", 100 + i);
            server.store.insert("recommends", r);
        }
    }

    /**
     * The unchecked cast holds because fragment() only returns an instance of cls; idle(100) lets
     * the tab switch attach the fragment first.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(MainActivity main, int index, Class<T> cls) {
        main.setSelected(index);
        idle(100);
        return (T) fragment(main, cls);
    }

    /**
     * Searches only the activity's top-level support fragments and returns the first instance of
     * cls; when none is found the AssertionError fails the test.
     */
    private static Fragment fragment(FragmentActivity a, Class<? extends Fragment> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Each call launches a new MainActivity and taps the second navigation entry, then waits for
     * the menu of 7 and the 2 good shops.
     */
    private static BuyFragment buyTab() {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.nav_fl_two));
        BuyFragment buy = (BuyFragment) fragment(main, BuyFragment.class);
        waitFor("buy home", () -> count(buy.getView(), R.id.rv_menu) == 7 && count(buy.getView(), R.id.rv_good_shop) == 2);
        return buy;
    }

    /** Taps the buy home's menu entry and returns the screen it opened. */
    private static Activity openBuyMenu(int position) {
        // Positions used here: 0 new goods, 1 good shops, 3 and 4 promotions, 5 the first event.
        click(item(buyTab().getView().findViewById(R.id.rv_menu), position));
        return next();
    }

    /**
     * Signs member 1 in, opens the fifth navigation tab, and taps tools row 4, which starts the
     * news screen.
     */
    private static NewsActivity openNews() {
        signIn(1);
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.nav_fl_five));
        click(item(main.findViewById(R.id.rv_tools), 4));
        return (NewsActivity) next();
    }

    private static Fragment page(ViewPager pager, int index) {
        // instantiateItem returns the pager's fragment for that page, adding it if needed; the
        // wait ensures its view exists before callers look inside it.
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        waitFor("page " + index, () -> f.getView() != null);
        return f;
    }

    private static int count(View root, int id) {
        return count((RecyclerView) root.findViewById(id));
    }

    /**
     * A list with no adapter yet counts as 0, so waits can start before any answer has arrived.
     */
    private static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> data(RecyclerView rv) {
        return ((QuickAdapter<T>) rv.getAdapter()).getData();
    }

    /**
     * Only valid on lists whose adapter is a MarketShopAdapter, the shop lists of the local market
     * and search.
     */
    private static ShopModel shop(RecyclerView rv, int position) {
        return ((MarketShopAdapter) rv.getAdapter()).getItem(position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Looks through the banner's direct children for its ViewPager and returns that page count, or
     * 0 when no direct child is one.
     */
    private static int banners(View banner) {
        for (int i = 0; i < ((ViewGroup) banner).getChildCount(); i++) {
            if (((ViewGroup) banner).getChildAt(i) instanceof ViewPager) {
                return ((ViewPager) ((ViewGroup) banner).getChildAt(i)).getAdapter().getCount();
            }
        }
        return 0;
    }

    /** The row's view, after laying the list out around that row. */
    private static View item(RecyclerView rv, int position) {
        // Scrolling alone does not bind rows in a test without a real layout pass, so the list is
        // measured and laid out at 1080 by 1920 to create the holder; a null holder fails the
        // test.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " laid out", holder);
        return holder.itemView;
    }

    /** Chooses the option of the open picker and confirms it. */
    private static void pick(int index) {
        // Waits until the latest dialog is a showing AlertDialog, selects the row, then confirms
        // with the positive button; idle(600) lets the dialog close and the request start.
        waitFor("picker", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(index);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(600);
    }

    /** Scrolls the list to its end and swipes up, as a user asks for the next page. */
    private static void loadMore(SmartRefreshLayout srl) {
        // The refresh layout's first child is its scrolling content; a RecyclerView goes to its
        // last row, a NestedScrollView to the bottom of its child.
        View content = srl.getChildAt(0);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).scrollToPosition(count((RecyclerView) content) - 1);
        } else if (content instanceof NestedScrollView) {
            content.scrollTo(0, ((NestedScrollView) content).getChildAt(0).getHeight());
        }
        idle(100);
        // A down at y 1500 and an up 50 ms later at y 100 make a 1400-pixel upward swipe from the
        // list's end, the gesture that asks for the next page.
        srl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 1500, 0));
        srl.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /**
     * getNextStartedActivity takes the next intent from the application's queue of started
     * activities; it must exist and name cls, and is returned so callers can check its extras.
     */
    private static Intent started(Class<? extends Activity> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("an activity was started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
