// Stand-in for XDroidMvp's IView (not served): a screen names its layout, creates its presenter and fills itself.
package cn.droidlover.xdroidmvp.mvp;

import android.os.Bundle;

public interface IView<P> {
    int getLayoutId();

    P newP();

    void initData(Bundle savedInstanceState);
}
