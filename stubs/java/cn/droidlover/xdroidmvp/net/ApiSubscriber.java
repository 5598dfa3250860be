// Stand-in for XDroidMvp's ApiSubscriber (not served): turns any failure into a NetError for onFail.
package cn.droidlover.xdroidmvp.net;

import com.google.gson.JsonParseException;

import java.io.IOException;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class ApiSubscriber<T extends IModel> extends ResourceSubscriber<T> {

    @Override
    public void onError(Throwable e) {
        NetError error;
        if (e instanceof NetError) {
            error = (NetError) e;
        } else if (e instanceof JsonParseException) {
            error = new NetError(e.getMessage(), NetError.ParseError, e);
        } else if (e instanceof IOException) {
            // no readable message: the screen shows its own "network error" text
            error = new NetError(null, NetError.NoConnectError, e);
        } else {
            error = new NetError(e.getMessage(), NetError.OtherError, e);
        }
        onFail(error);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onFail(NetError error);
}
