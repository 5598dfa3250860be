/*
 * An intro screen for becoming a merchant anchor, whose only action opens the anchor application
 * screen and closes itself.
 */
package com.mivivan.easyrent.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.ui.live.present.OpenAnchorPresent;

public class OpenAnchorActivity extends BaseReturnActivity<OpenAnchorPresent> {

    public static void instance(Context context) {
        context.startActivity(new Intent(context, OpenAnchorActivity.class));
    }

    @Override
    public OpenAnchorPresent newP() {
        return new OpenAnchorPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.open_merchant_anchor);
    }

    @OnClick(R.id.btn_open)
    public void apply() {
        // The fast-double-click guard is keyed by the button id, so a quick second tap does not
        // open the application screen twice. finish() removes this screen, so Back does not return
        // to it.
        if (!ButtonUtils.isFastDoubleClick(R.id.btn_open)) {
            ApplyAnchorActivity.instance(context);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_anchor;
    }
}
