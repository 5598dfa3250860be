/*
 * Shows the product home page: two ad banners, a three-column grid of new products, a sort
 * selector and a two-column paged grid of all products. initData configures the banners, grids and
 * sort listener, then calls requestData. requestData asks ProductPresent for home content and for
 * a product page built from page and orderBy. setData fills the banners and the new-product grid.
 * setList replaces or appends products and advances page. Changing the sort resets page to 1 and
 * reloads. The back, classify and search views navigate, and classify and search are debounced.
 */
package com.mivivan.easyrent.ui.project;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.model.BannerModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.model.ProductHomeModel;
import com.mivivan.easyrent.ui.adapter.AllProjectAdapter;
import com.mivivan.easyrent.ui.adapter.NewGoodsAdapter;
import com.mivivan.easyrent.ui.classify.ClassifyGoodsActivity;
import com.mivivan.easyrent.ui.project.present.ProductPresent;
import com.mivivan.easyrent.ui.search.SearchActivity;
import com.mivivan.easyrent.utils.GlideImageLoader;
import com.mivivan.easyrent.utils.SchemeUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @desc 项目
 */
public class ProjectFragment extends BaseRefreshFragment<ProductPresent> {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_top)
    LinearLayout mllTop;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_new_goods)
    RecyclerView rvNewGoods;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tv_classify)
    TextView llClassify;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.banner1)
    Banner banner1;
    AllProjectAdapter adapter;
    NewGoodsAdapter newGoodsAdapter;
    private List<GoodsModel> newGoods = new ArrayList<>();
    private List<GoodsModel> allGoods = new ArrayList<>();
    private List<String> images = new ArrayList<>();
    /**
     * Ad lists are kept from the last non-empty home response so banner clicks can map a position
     * back to its link.
     */
    private List<BannerModel> topAdvertisingList;
    private List<BannerModel> middleAdvertisingList;
    private List<GoodsModel> newProductList;
    /**
     * The sort code sent as orderBy starts at 5, the same code the participants button selects.
     */
    private int orderBy = 5;
    private RadioGroup.OnCheckedChangeListener radioGrouplisten = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The loading dialog is shown before the switch, for whichever button was checked.
            showLoadDialog();
            switch (group.getCheckedRadioButtonId()) {

                // The buttons send these sort codes: 4 for launch time, 5 for participants, 2 for
                // price.
                case R.id.rb_launch_time:
                    orderBy = 4;
                    // page must return to 1 so that setList replaces the grid instead of appending
                    // the new order after the old rows.
                    page = 1;
                    allGoods.clear();
                    requestData();
                    break;

                case R.id.rb_number_of_participants:
                    orderBy = 5;
                    page = 1;
                    allGoods.clear();
                    requestData();
                    break;

                case R.id.rb_price:
                    orderBy = 2;
                    page = 1;
                    allGoods.clear();
                    requestData();
                    break;

                default:
                    break;
            }
        }
    };


    @Override
    public ProductPresent newP() {
        return new ProductPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fixNav(mllTop);
        // Paging starts at 1 so the first setList call replaces the grid's contents instead of
        // appending.
        page = 1;
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置是否自动轮播
        banner.isAutoPlay(true);
        //设置轮播间隔时间
        banner.setDelayTime(5000);

        //设置指示器小圆点位置
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        //添加监听
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
               // position indexes topAdvertisingList. setData builds the banner images from that
               // same list in order, so each position lines up with its link.
               SchemeUtil.parseUrl(context,topAdvertisingList.get(position).getLinkValue());
            }
        });

        //设置图片加载器
        banner1.setImageLoader(new GlideImageLoader());
        //设置是否自动轮播
        banner1.isAutoPlay(true);
        //设置轮播间隔时间
        banner1.setDelayTime(5000);

        //设置指示器小圆点位置
        banner1.setIndicatorGravity(0);
        //banner设置方法全部调用完毕时最后调用
        banner1.start();
        //添加监听
        banner1.setOnBannerListener(position -> {
            // The middle banner maps positions to links the same way, through
            // middleAdvertisingList.
            SchemeUtil.parseUrl(context,middleAdvertisingList.get(position).getLinkValue());
        });
        rg.setOnCheckedChangeListener(radioGrouplisten);
        // New products show three per row; the all-products grid below shows two.
        GridLayoutManager lm = new GridLayoutManager(context, 3);
        newGoodsAdapter = new NewGoodsAdapter();
        rvNewGoods.setLayoutManager(lm);
        rvNewGoods.setAdapter(newGoodsAdapter);
        // Nested scrolling is turned off for this grid, and also for the all-products grid below.
        rvNewGoods.setNestedScrollingEnabled(false);


        GridLayoutManager lm1 = new GridLayoutManager(context, 2);
        adapter = new AllProjectAdapter();
        // The paged all-products grid uses the base class's recyclerView, not a field bound in
        // this class.
        recyclerView.setLayoutManager(lm1);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Loads as soon as setup ends. Both banners were started with no images, and setData fills
        // them.
        showLoadDialog();
        requestData();
    }

    @Override
    protected void requestData() {
        // Each call asks for both home content and a product page. Sort changes and later pages
        // therefore repeat the home request too.
        getP().getData();
        HashMap<String, Object> map = new HashMap<>();
        // pageSize 10, type 2 and timeType 0 are fixed; only pageNum and orderBy change between
        // calls.
        map.put("pageNum", page);
        map.put("pageSize", 10);
        map.put("orderBy", orderBy);
        map.put("type", 2);
        map.put("timeType", 0);
        getP().productList(map);
    }


    /**
     * Fills both adapters with ten identical sample items. Each pass of the loop re-sets the whole
     * growing list on both adapters.
     */
    private void testdata() {
        for (int i = 0; i < 10; i++) {
            GoodsModel goodsModel = new GoodsModel();
            goodsModel.setProductPic("http://ww1.sinaimg.cn/large/0065oQSqly1fs1vq7vlsoj30k80q2ae5.jpg");
            goodsModel.setProductName("商品商品商品商品的换分行符会");
            goodsModel.setMarketPrice(100);
            newGoods.add(goodsModel);
            allGoods.add(goodsModel);
            newGoodsAdapter.setData(newGoods);
            adapter.setData(allGoods);
        }
    }

    @OnClick(R.id.iv_back)
    public void Back() {
        // Hands off to the host activity's back handling.
        context.onBackPressed();
    }

    @OnClick(R.id.tv_classify)
    public void classify() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        // Opens the classification screen with the arguments 2, 0L, the project-classification
        // title and 1.
        ClassifyGoodsActivity.instance(context, 2, 0L, getString(R.string.Project_classification), 1);
    }

    @OnClick(R.id.tv_search)
    public void search() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        SearchActivity.instance(context, 2);
    }

    /**
     * Worked example with a total of 25 and pages of 10. Page 1 sets 10 items; 10 is below 25, so
     * page becomes 2. Page 2 appends to 20, and page becomes 3. Page 3 appends 5; 25 is not below
     * 25, so loading is marked as finished and page stays 3.
     */
    public void setList(BasePageModel<GoodsModel> pageModel) {
        if (page==1){
            // Page 1 replaces the data, so a refresh or sort change discards rows from earlier
            // pages.
            adapter.setData(pageModel.getList());
        }else {
            adapter.appendData(pageModel.getList());
        }
        // The comparison uses the adapter's total item count, so rows already shown count toward
        // the server total.
        if (adapter.getItemCount() < pageModel.getTotal()) {
            page++;
            srlRefresh.finishLoadMore();
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    public void setNewList(List<GoodsModel> newList) {
        finishLoad();
    }

    public void setData(ProductHomeModel productHomeModel) {
        // Each banner is replaced only when its list is non-null and non-empty. Otherwise the
        // previous images and ad list stay, and click positions still match.
        if (productHomeModel.getTopAdvertisingList() != null && productHomeModel.getTopAdvertisingList().size() > 0) {
            topAdvertisingList = productHomeModel.getTopAdvertisingList();
            List<String> urlList = new ArrayList<>();
            for (BannerModel model : topAdvertisingList) {
                urlList.add(model.getAdPic());
            }
            // Auto-play stops before the new images are set, and start rebuilds the banner with
            // the new pictures.
            banner.stopAutoPlay();
            banner.setImages(urlList);
            banner.start();
        }

        if (productHomeModel.getMiddleAdvertisingList() != null && productHomeModel.getMiddleAdvertisingList().size() > 0) {
            middleAdvertisingList = productHomeModel.getMiddleAdvertisingList();
            List<String> urlList = new ArrayList<>();
            for (BannerModel model : middleAdvertisingList) {
                urlList.add(model.getAdPic());
            }
            banner1.stopAutoPlay();
            banner1.setImages(urlList);
            banner1.start();
        }
        // The new-product grid is always set from the response, with no empty check, unlike the
        // two banners.
        newProductList = productHomeModel.getNewProductList();
        newGoodsAdapter.setData(newProductList);
        finishLoad();
    }

}
