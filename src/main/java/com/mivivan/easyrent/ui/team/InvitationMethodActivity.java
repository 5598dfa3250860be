/*
 * Shows a static screen built only from its layout, opened through instance(). It has no presenter
 * and loads no data.
 */
package com.mivivan.easyrent.ui.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseActivity;

public class InvitationMethodActivity extends BaseActivity {


    public static void instance(Context context) {
        // Starts the screen with a plain intent that carries no extras.
        context.startActivity(new Intent(context, InvitationMethodActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatus(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation_method;
    }

    @Override
    public Object newP() {
        // Returns null because this screen creates no presenter.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

}
