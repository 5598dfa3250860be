package com.mivivan.easyrent;

import android.app.Application;

import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.common.permission.CommonPermission;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.common.utils.StringUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.TUIKit;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Sets up what every screen relies on: the context Api reads its settings with, the request
 * header carrying the stored login token, the permission checker, the chat kit and the WeChat API
 * used to pay.
 */
public class EasyRentApplication extends Application {
    public static EasyRentApplication instance;
    public static IWXAPI mWxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        CommonPermission.init(this);
        TUIKit.init(this, 0);
        XApi.registerProvider(() -> new Interceptor[]{chain -> {
            Request.Builder builder = chain.request().newBuilder();
            String token = SharePreferenceUtil.getString(instance, "Authorization");
            if (StringUtils.isNotEmpty(token)) {
                builder.header("Authorization", token);
            }
            return chain.proceed(builder.build());
        }});
        // The WeChat app id comes with each pay request, so the API is created without one.
        mWxApi = WXAPIFactory.createWXAPI(this, null);
    }
}
