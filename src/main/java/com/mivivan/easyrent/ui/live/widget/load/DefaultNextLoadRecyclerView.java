/*
 * Builds a paged list without pull-to-refresh. initView inflates the list layout and installs a
 * layout manager, initData takes the presenter from the subclass and builds an HttpHelper around a
 * LocalLoadHelper, and initListener has the list call mP.load() through its next-page callback.
 * Load state callbacks are forwarded to the HttpHelper, and a click on the helper's retry view
 * restarts through firstdata. initView must run before initData and initListener, because both
 * read mRecyclerView, and initData must run before any onLoad call or firdata, which dereference
 * mHttpHelper.
 */
package com.mivivan.easyrent.ui.live.widget.load;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public abstract class DefaultNextLoadRecyclerView extends BaseView implements IRecyclerLoadView {

    protected LoadRecyclerView mRecyclerView;
    protected IAdapterHelp mAdapter;
    protected HttpHelper mHttpHelper;
    /**
     * Read at call time by every load callback, so replacing it through setIHttpPresenter also
     * redirects later page loads.
     */
    protected IHttpPresenter mP;

    /**
     * Null until setDefaultLayoutManager; only read in initView, so a manager set after that is
     * never applied.
     */
    private RecyclerView.LayoutManager manager;


    public DefaultNextLoadRecyclerView(Context context) {
        super(context);
    }

    @Override
    public void initListener() {
        // The count from getPreloadNum is handed to the list together with the callback; its
        // meaning is defined by LoadRecyclerView.
        mRecyclerView.preparaLoad(new INextLoadCallBack() {
            @Override
            public void loadNextPage() {
                mP.load();
            }
        },getPreloadNum());
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.base_list_view, this);
        mRecyclerView = (LoadRecyclerView) findViewById(R.id.recycler_view_list);
        // Falls back to a vertical LinearLayoutManager only when no manager was set beforehand.
        if (manager == null) manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
    }

    public void setOnItemClick(ItemClickRecyclerView.IOnItemCilick cilick) {
        mRecyclerView.setOnItemClick(cilick);
    }

    @Override
    public void initData() {
        // Overwrites any presenter set earlier through setIHttpPresenter.
        mP = getIHttpPresenter();

        // Skipped when setLocalLoadHelper already built a helper, so a custom helper supplied
        // before initData is kept.
        if (mHttpHelper == null) {
            mHttpHelper = new HttpHelper(getLocalLoadHelper(), new ILoadData() {
                @Override
                public void loadData(int falg) {
                    mP.load();
                }
            });

        }
    }
    public void setDefaultLayoutManager(RecyclerView.LayoutManager manager){
        this.manager = manager;
    }

    @Override
    public IAdapterHelp getAdapter() {
        // Built once, on first request; the cast needs the subclass adapter to also be a
        // RecyclerView.Adapter, or it throws ClassCastException.
        if (mAdapter == null) {
            mAdapter = getRecyclerViewAdapter();
            mRecyclerView.setAdapter((RecyclerView.Adapter) mAdapter);
        }
        return mAdapter;
    }

    public void addHeaderView(View headView){
       mRecyclerView.addHeaderView(headView);
    }
    public void addFootView(View rootView){
        mRecyclerView.addFootView(rootView);
    }

    @Override
    public ILoadViewState getIILoadViewState() {
        // The list itself reports load state here, whereas the pull-to-refresh variant hands back
        // its refresh layout.
        return mRecyclerView;
    }

    @Override
    public void firdata() {
        mHttpHelper.firstdata();
    }


    public abstract IAdapterHelp getRecyclerViewAdapter();
    public abstract IHttpPresenter getIHttpPresenter();
    /**
     * Default of 5; subclasses override it to change the value passed to preparaLoad.
     */
    public int getPreloadNum(){
        return 5;
    }


    @Override
    public void onLoadStart() {
        // Like the three forwards below, this throws NullPointerException if initData has not yet
        // created mHttpHelper.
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
        // mRecyclerView is captured as it is now, so it is null unless initView ran first;
        // mHttpHelper in the click handler is looked up at click time.
        LocalLoadHelper localLoadHelper = new LocalLoadHelper(getContext(), mRecyclerView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHttpHelper.firstdata();
            }
        });
        return localLoadHelper;
    }

    public void setIAdapterHelp(IAdapterHelp adapter) {
        // Ignored once an adapter is attached, whether by getAdapter or by an earlier call.
        if(mAdapter == null){
            mAdapter = adapter;
            mRecyclerView.setAdapter((RecyclerView.Adapter) mAdapter);
        }
    }

    public void setIHttpPresenter(IHttpPresenter p) {
        mP = p;
    }

    public void setLocalLoadHelper(LocalLoadHelper localLoadHelper) {
        // Always replaces the current helper, unlike initData, which keeps an existing one.
        mHttpHelper = new HttpHelper(localLoadHelper, new ILoadData() {
            @Override
            public void loadData(int falg) {
                mP.load();
            }
        });
    }

}
