// Stand-in for XDroidMvp's XPresent (not served): holds the view it is attached to.
package cn.droidlover.xdroidmvp.mvp;

public class XPresent<V> implements IPresent<V> {
    private V v;

    @Override
    public void attachV(V view) {
        v = view;
    }

    @Override
    public void detachV() {
        v = null;
    }

    protected V getV() {
        return v;
    }
}
