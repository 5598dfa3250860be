/*
 * Lazily builds and caches one Retrofit service shared by every caller. The base address is read
 * from shared preferences under "serviceAddress", with a built-in default when that entry is
 * empty. changeConfig drops the cached service so a changed address takes effect.
 */
package com.mivivan.easyrent.api;

import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.EasyRentApplication;

public class Api {

    private static volatile ApiService apiService;

    /**
     * The outer null check skips locking once built; the inner check stops two threads that both
     * saw null from creating two services.
     */
    public static ApiService getService() {
        ApiService service = apiService;
        if (service == null) {
            synchronized (Api.class) {
                if (apiService == null) {
                    String serviceAddress = SharePreferenceUtil.getString(EasyRentApplication.instance, "serviceAddress");
                    if (StringUtils.isEmpty(serviceAddress)) {
                        serviceAddress = "https://api.rental-service.example";
                    }

                    apiService = XApi.getInstance().getRetrofit(serviceAddress, true).create(ApiService.class);
                }
                service = apiService;
            }

        }

        return service;
    }

    /**
     * Does nothing if no service exists yet, since the next getService call will read the current
     * address anyway.
     */
    public static synchronized void changeConfig() {
        if (apiService != null) {
            apiService = null;
            getService();
        }
    }
}
