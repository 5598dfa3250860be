package com.mivivan.common.permission.listener;

/**
 * Callback form of the three annotated outcomes, each reporting the request code it belongs to.
 */
public interface PermissionResultListener {

    /**
     * Permission request was granted.
     *
     * @param requestCode request code of the request
     */
    void onGrand(int requestCode);

    /**
     * Permission request was denied.
     *
     * @param requestCode        request code of the request
     * @param deniedPermissions denied permissions list
     */
    void onDined(int requestCode, String[] deniedPermissions);

    /**
     * Permission request was denied with NEVER ASK AGAIN
     *
     * @param requestCode         request code of the request
     * @param noShowPermissions ignore list
     */
    void onNoShowRationable(int requestCode, String[] noShowPermissions);


}
