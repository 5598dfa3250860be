// Stand-in for XDroidMvp's network provider hook (not served): the interceptors XApi adds to its OkHttp client.
package cn.droidlover.xdroidmvp.net;

import okhttp3.Interceptor;

public interface NetProvider {
    Interceptor[] configInterceptors();
}
