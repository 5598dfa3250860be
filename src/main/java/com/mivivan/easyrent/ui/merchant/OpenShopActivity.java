/*
 * Intro screen for opening a shop that has no presenter and whose only action leads to the
 * application form.
 */
package com.mivivan.easyrent.ui.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;

public class OpenShopActivity extends BaseReturnActivity {

    public static void instance(Context context) {
        Intent intent = new Intent(context, OpenShopActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.i_want_open_shop);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_shop;
    }

    @Override
    public Object newP() {
        return null;
    }

    /**
     * Opens the application screen and finishes this one, so going back from the form skips this
     * page.
     */
    @OnClick(R.id.btn_open)
    public void open() {
        if (!ButtonUtils.isFastDoubleClick()) {
            OpenShopApplyActivity.instance(context);
            finish();
        }
    }

}
