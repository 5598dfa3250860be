/*
 * Shows the store home screen: two image carousels, a five-column category grid, up to three
 * featured product images and a two-column paged list of all goods, inside a pull-to-refresh
 * container from the base fragment. initData wires the views and adapters with empty data, then
 * asks the presenter for the first goods page and for the header data. setData fills the header
 * sections from a StoreModel. setDataList fills or extends the goods list and advances page while
 * more items remain. The page counter is state shared by requestData, initData and setDataList.
 */
package com.mivivan.easyrent.ui.project;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.model.BannerModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.CategoryModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.model.StoreModel;
import com.mivivan.easyrent.ui.adapter.AllProjectAdapter;
import com.mivivan.easyrent.ui.adapter.BestAndRecommendPAdapter;
import com.mivivan.easyrent.ui.adapter.StoreMenuAdapter;
import com.mivivan.easyrent.ui.goods.GoodsDetailActivity;
import com.mivivan.easyrent.ui.project.pClassify.ProjectClassifyActivity;
import com.mivivan.easyrent.ui.project.present.StorePresent;
import com.mivivan.easyrent.ui.search.SearchActivity;
import com.mivivan.easyrent.utils.GlideImageLoader;
import com.mivivan.easyrent.utils.ImageUtil;
import com.mivivan.easyrent.utils.SchemeUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class StoreFragment extends BaseRefreshFragment<StorePresent> {

    @BindView(R.id.tv_classify)
    TextView mIvClasify;
    @BindView(R.id.ll_top)
    LinearLayout mllTop;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.banner1)
    Banner banner1;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.iv_one)
    ImageView mIvOne;
    @BindView(R.id.iv_two)
    ImageView mIvTwo;
    @BindView(R.id.iv_three)
    ImageView mIvThree;
    @BindView(R.id.rv_menu)
    RecyclerView mRvMenu;
    @BindView(R.id.tv_best_more)
    TextView mTvBestMore;
    @BindView(R.id.rv_new_goods)
    RecyclerView mRvNewGoods;
    @BindView(R.id.tv_recommend_more)
    TextView mTvRecommendMore;
    @BindView(R.id.rv_good_shop)
    RecyclerView mRvGoodShop;

    /**
     * Empty list given to the top carousel before any data arrives; setData swaps in a new list of
     * pictures instead of filling this one.
     */
    private List<String> images = new ArrayList<>();
    StoreMenuAdapter menuAdapter;
    AllProjectAdapter adapter;
    BestAndRecommendPAdapter newGoodsAdapter;
    BestAndRecommendPAdapter recommendAdapter;
    private List<GoodsModel> bestGoods = new ArrayList<>();
    private List<GoodsModel> recommendGoods = new ArrayList<>();
    private List<GoodsModel> otherGoods = new ArrayList<>();
    private List<CategoryModel> classifys = new ArrayList<>();

    private List<BannerModel> topAdverts = new ArrayList<>();
    /**
     * Single ad shown by the second carousel; setData stores it, and tapping that carousel reads
     * its link.
     */
    private BannerModel middleAdvertisingList;

    @Override
    protected void requestData() {
        // Requests whichever goods page the shared page counter currently holds, so the result
        // depends on where setDataList left that counter.
        getP().getList(page);
    }

    @Override
    public StorePresent newP() {
        return new StorePresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fixNav(mllTop);
        // Hooks the base fragment's refresh and load-more listeners to the layout's refresh
        // container.
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        //轮播图1
        banner.setImageLoader(new GlideImageLoader());
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(6);
        // The carousel starts on the empty list; setData later sets the ad pictures and restarts
        // it.
        banner.setImages(images);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {


            }
        });
        //轮播图2
        banner1.setImageLoader(new GlideImageLoader());
        banner1.isAutoPlay(true);
        banner1.setDelayTime(5000);
        banner1.setIndicatorGravity(0);
        banner1.start();
        // Opens the link of the ad that setData stored in middleAdvertisingList.
        banner1.setOnBannerListener(position -> {
            SchemeUtil.parseUrl(context, middleAdvertisingList.getLinkValue());
        });
        //分类
        GridLayoutManager manager = new GridLayoutManager(context, 5);
        menuAdapter = new StoreMenuAdapter();
        mRvMenu.setLayoutManager(manager);
        mRvMenu.setAdapter(menuAdapter);
        // Nested scrolling is turned off on each inner list so the outer scrolling container
        // handles the scroll instead.
        mRvMenu.setNestedScrollingEnabled(false);
        //新品速递
        LinearLayoutManager bestManager = new LinearLayoutManager(context);
        bestManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        newGoodsAdapter = new BestAndRecommendPAdapter();
        mRvNewGoods.setLayoutManager(bestManager);
        mRvNewGoods.setAdapter(newGoodsAdapter);
        mRvNewGoods.setNestedScrollingEnabled(false);
        //精选店铺
        LinearLayoutManager shopManager = new LinearLayoutManager(context);
        shopManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendAdapter = new BestAndRecommendPAdapter();
        mRvGoodShop.setLayoutManager(shopManager);
        mRvGoodShop.setAdapter(recommendAdapter);
        mRvGoodShop.setNestedScrollingEnabled(false);
        //所有商品
        GridLayoutManager manager1 = new GridLayoutManager(context, 2);
        adapter = new AllProjectAdapter();
        recyclerView.setLayoutManager(manager1);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        // Binds the category grid to the still-empty list so it can render before setData supplies
        // real categories.
        menuAdapter.setData(classifys);

        // Two requests start together, one for the first goods page and one for the header data;
        // setDataList and setData each call finishLoad to end the loading state.
        showLoadDialog();
        getP().getList(page);
        getP().getData();
    }

    /**
     * Updates each header section only when its data is present and non-empty, so a missing part
     * leaves what was shown before.
     */
    public void setData(StoreModel data) {
        finishLoad();
        if (data.getTopAdvertisingList()!=null&&data.getTopAdvertisingList().size()>0){
            topAdverts = data.getTopAdvertisingList();
            List<String> list = new ArrayList<>();
            for (BannerModel site : topAdverts) {
                list.add(site.getAdPic());
            }
            //设置轮播图的数据
            banner.setImages(list);
            //开始轮播图的渲染
            banner.start();
        }
        if (data.getAdvertisingVO()!=null){
            middleAdvertisingList = data.getAdvertisingVO();
            List<String> list = new ArrayList<>();
            list.add(middleAdvertisingList.getAdPic());
            //设置轮播图的数据
            banner1.setImages(list);
            //开始轮播图的渲染
            banner1.start();
        }
        if (data.getCategoriesLvOne()!=null&&data.getCategoriesLvOne().size()>0){
            classifys = data.getCategoriesLvOne();
            menuAdapter.setData(classifys);
        }
        if (data.getProductList()!=null&&data.getProductList().size()>0){
            // All three slots are hidden first and shown again one per product, so fewer than
            // three products leave the rest invisible but still taking space; with two products,
            // mIvOne and mIvTwo show and mIvThree stays hidden.
            mIvOne.setVisibility(View.INVISIBLE);
            mIvTwo.setVisibility(View.INVISIBLE);
            mIvThree.setVisibility(View.INVISIBLE);
            // Index 0 goes to mIvOne, index 1 to mIvTwo and every later index to mIvThree, so with
            // five products mIvThree ends up with the picture and click target of the fifth.
            for (int i = 0; i < data.getProductList().size(); i++) {
                if (i==0){
                    mIvOne.setVisibility(View.VISIBLE);
                    ImageUtil.showImage(context,data.getProductList().get(i).getProductPic(),mIvOne);
                    // The loop index is copied into a final local because the click listener can
                    // capture only an effectively final variable; the product id is read from data
                    // when the image is tapped.
                    int finalI = i;
                    mIvOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            GoodsDetailActivity.instance(context, 1, data.getProductList().get(finalI).getId());
                        }
                    });
                }else if (i==1){
                mIvTwo.setVisibility(View.VISIBLE);
                ImageUtil.showImage(context,data.getProductList().get(i).getProductPic(),mIvTwo);
                    int finalI1 = i;
                    mIvTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GoodsDetailActivity.instance(context, 1, data.getProductList().get(finalI1).getId());
                    }
                });
                }else {
                mIvThree.setVisibility(View.VISIBLE);
                ImageUtil.showImage(context,data.getProductList().get(i).getProductPic(),mIvThree);
                    int finalI2 = i;
                    mIvThree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GoodsDetailActivity.instance(context, 1, data.getProductList().get(finalI2).getId());
                    }
                });
                }
            }
        }
    }

    /**
     * Replaces the list on page 1 and appends on later pages, then compares the adapter count with
     * the server total. With a total of 25 and ten items per page, pages 1 and 2 leave fewer than
     * 25 shown and advance page to 2 and 3. Page 3 reaches 25 and marks that there is no more
     * data.
     */
    public void setDataList(BasePageModel<GoodsModel> model) {
        finishLoad();
        if (page == 1) {
            adapter.setData(model.getList());
        } else {
            adapter.appendData(model.getList());
        }
        if (adapter.getItemCount()<model.getTotal()){
            page++;
            srlRefresh.finishLoadMore();
        }else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @OnClick(R.id.tv_search)
    public void search() {
        // isFastDoubleClick filters rapid repeat taps so that one tap opens one search screen.
        if (!ButtonUtils.isFastDoubleClick()) {
            SearchActivity.instance(context, 2);
        }
    }

    @OnClick(R.id.tv_classify)
    public void classify() {
        if (!ButtonUtils.isFastDoubleClick()) {
            ProjectClassifyActivity.instance(context);
        }
    }
}
