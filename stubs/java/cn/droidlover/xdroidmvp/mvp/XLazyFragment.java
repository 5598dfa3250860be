// Stand-in for XDroidMvp's XLazyFragment (not served): inflates the layout, binds ButterKnife to it,
// creates the presenter on first use and fills the view once it exists.
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.trello.rxlifecycle3.components.support.RxFragment;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class XLazyFragment<P extends IPresent> extends RxFragment implements IView<P> {

    protected Activity context;
    private P p;

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        if (ctx instanceof Activity) {
            context = (Activity) ctx;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getLayoutId() <= 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(getLayoutId(), container, false);
        KnifeKit.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs as soon as the view exists, whether or not the fragment is visible; the
        // library's XLazyFragment puts off building its content until the fragment becomes visible
        // to the user.
        initData(savedInstanceState);
    }

    public P getP() {
        if (p == null) {
            p = newP();
            if (p != null) {
                p.attachV(this);
            }
        }
        return p;
    }

    public void showLoadDialog() {
    }

    public void closeLoadDialog() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (p != null) {
            p.detachV();
        }
    }
}
