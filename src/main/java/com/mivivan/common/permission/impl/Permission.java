package com.mivivan.common.permission.impl;

import android.content.Context;

import com.mivivan.common.permission.listener.PreRequesListener;

/**
 * Builder for one permission request; each setter returns the builder so calls chain before
 * request starts it.
 */
public interface Permission {
    //set request code
    Permission requestCode(int code);

    //set permissions what you request
    Permission permissions(String... permissions);

    //pre request your permissions, like showing some description dialog
    Permission preRequest(PreRequesListener preRequesListener);

    //start the request
    void request(Context context);

    //start the request with an extra flag
    void request(Context context, boolean autoJump);

}
