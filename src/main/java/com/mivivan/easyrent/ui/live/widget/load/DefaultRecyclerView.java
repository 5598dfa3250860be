/*
 * Builds a paged list wrapped in a pull-to-refresh layout: a pull calls mP.refreshLoad(), while
 * the list's next-page callback calls mP.load(). initView inflates the layout and links the
 * refresh layout to the list, initData takes the presenter from the subclass and builds an
 * HttpHelper around a LocalLoadHelper on the refresh layout, and load state callbacks are
 * forwarded to that helper. The adapter and an optional item decoration are attached together, and
 * recycleAdapter drops them so the next getAdapter builds them anew. initView must run before
 * initData and initListener, since both read the views it finds.
 */
package com.mivivan.easyrent.ui.live.widget.load;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.ui.live.widget.BaseView;
import com.mivivan.easyrent.ui.live.widget.IAdapterHelp;
import com.mivivan.easyrent.ui.live.widget.help.HttpHelper;
import com.mivivan.easyrent.ui.live.widget.help.LocalLoadHelper;
import com.mivivan.easyrent.ui.live.widget.inf.IHttpPresenter;
import com.mivivan.easyrent.ui.live.widget.inf.ILoadData;
import com.mivivan.easyrent.ui.live.widget.inf.ILoadViewState;
import com.mivivan.easyrent.ui.live.widget.load.inf.IRecyclerLoadView;
import com.mivivan.easyrent.ui.live.widget.recyclerview.ItemClickRecyclerView;
import com.mivivan.easyrent.ui.live.widget.recyclerview.LoadRecyclerView;
import com.mivivan.easyrent.ui.live.widget.recyclerview.inf.INextLoadCallBack;

public abstract class DefaultRecyclerView extends BaseView implements IRecyclerLoadView {
    protected LoadRecyclerView mRecyclerView;
    /**
     * Declared as the local subclass, so the view at swrf_ly must be of that type for the cast in
     * initView to succeed.
     */
    protected LocalDefaultSwipeRefreshLayout mSrfly;
    protected IAdapterHelp mAdapter;
    protected HttpHelper mHttpHelper;
    protected IHttpPresenter mP;
    /**
     * Added to the list each time an adapter is attached and removed again by recycleAdapter.
     */
    protected RecyclerView.ItemDecoration itemDecoration;
    /**
     * Only read in initView, so setDefaultLayoutManager has to be called before it to take effect.
     */
    private RecyclerView.LayoutManager manager;


    public DefaultRecyclerView(Context context) {
        super(context);
    }

    public DefaultRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initListener() {
        // Pull-to-refresh goes to refreshLoad, while the next-page callback below goes to load;
        // both read mP when they fire.
        mSrfly.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mP.refreshLoad();
            }
        });

        mRecyclerView.preparaLoad(new INextLoadCallBack() {
            @Override
            public void loadNextPage() {
                mP.load();
            }
        },getPreloadNum());
    }

    @Override
    public void initView() {

        LayoutInflater.from(getContext()).inflate(R.layout.base_list_refresh_view, this);
        // Both casts throw ClassCastException if the inflated layout holds other view types at
        // these ids.
        mSrfly = (LocalDefaultSwipeRefreshLayout) findViewById(R.id.swrf_ly);
        mRecyclerView = (LoadRecyclerView) findViewById(R.id.recycler_view_list);
        if (manager == null) manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        // Links the list to the refresh layout as its child view.
        mSrfly.setChildView(mRecyclerView);
    }

    public void setOnItemClick(ItemClickRecyclerView.IOnItemCilick cilick) {
        mRecyclerView.setOnItemClick(cilick);
    }

    public void setOnItemLongCilick(ItemClickRecyclerView.IOnItemLongCilick cilick) {
        mRecyclerView.setOnItemLongCilick(cilick);
    }

    @Override
    public void initData() {
        // Overwrites any presenter set earlier through setHttpPresenter.
        mP = getIHttpPresenter();
        // Unlike the next-page-only variant, this always builds a new helper and discards any
        // earlier one.
        mHttpHelper = new HttpHelper(getLocalLoadHelper(), new ILoadData() {
            @Override
            public void loadData(int falg) {
                mP.load();
            }
        });

    }
    public void setDefaultLayoutManager(RecyclerView.LayoutManager manager){
        this.manager = manager;
    }
    public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration){
        this.itemDecoration = itemDecoration;
    }

    public void recycleAdapter(){
        // Removing the decoration here means a rebuild in getAdapter does not add the same
        // decoration a second time; the old adapter stays on the list until a new one is attached.
        if(mRecyclerView != null && itemDecoration != null) mRecyclerView.removeItemDecoration(itemDecoration);
        mAdapter = null;
    }

    @Override
    public IAdapterHelp getAdapter() {
        // Built lazily once; the cast needs the adapter to be a RecyclerView.Adapter as well.
        if (mAdapter == null) {
            mAdapter = getRecyclerViewAdapter();
            mRecyclerView.setAdapter((RecyclerView.Adapter) mAdapter);
            // A decoration set after this point is not added until the adapter is recycled and
            // rebuilt.
            if(itemDecoration != null) mRecyclerView.addItemDecoration(itemDecoration);
        }
        return mAdapter;
    }

    public void addHeaderView(View headView){
       mRecyclerView.addHeaderView(headView);
    }
    public void removeHeaderView(){
       mRecyclerView.removeHeaderView();
    }
    public void addFootView(View rootView){
        mRecyclerView.addFootView(rootView);
    }

    @Override
    public ILoadViewState getIILoadViewState() {
        // In this variant load state is reported through the refresh layout, not the list.
        return mSrfly;
    }

    @Override
    public void firdata() {
        mHttpHelper.firstdata();
    }

    public void scrollToPosition(int pos){
       mRecyclerView.scrollToPosition(pos);
    }

    public void setIsLoadingMore(boolean isLoading){
        // Null-checked, so it can be called before initView without failing.
        if(mRecyclerView!= null) mRecyclerView.setIsLoadingMore(isLoading);
    }
    public abstract IAdapterHelp getRecyclerViewAdapter();
    public abstract IHttpPresenter getIHttpPresenter();
    /**
     * Default of 5, passed to preparaLoad in initListener; subclasses override it to change the
     * value.
     */
    public int getPreloadNum(){
        return 5;
    }

    @Override
    public void onLoadStart() {
        // These four forwards throw NullPointerException until initData has created mHttpHelper.
        mHttpHelper.onLoadStart();
    }

    @Override
    public void onLoadFailed() {
        mHttpHelper.onLoadFailed();
    }

    @Override
    public void onLoadEmpty() {
        mHttpHelper.onLoadEmpty();
    }

    @Override
    public void onLoadSuccess() {
        mHttpHelper.onLoadSuccess();
    }

    public LocalLoadHelper getLocalLoadHelper() {
        // mSrfly is captured now, so initView must run first; the retry handler looks up
        // mHttpHelper at click time.
        LocalLoadHelper localLoadHelper = new LocalLoadHelper(getContext(), mSrfly, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHttpHelper.firstdata();
            }
        });
        return localLoadHelper;
    }

    public void setHttpPresenter(IHttpPresenter p) {
        mP = p;
    }

    public void setAdapterHelp(IAdapterHelp adapter) {
        // Ignored while an adapter is attached; after recycleAdapter it accepts a new one and
        // re-adds the decoration.
        if(mAdapter == null){
            mAdapter = adapter;
            mRecyclerView.setAdapter((RecyclerView.Adapter) mAdapter);
            if(itemDecoration != null) mRecyclerView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Returns the same view as getIILoadViewState, typed as a SwipeRefreshLayout.
     */
    public SwipeRefreshLayout getSwipeRefreshLayout(){
        return mSrfly;
    }

}
