/*
 * A report screen that only sets its title and layout, and creates no presenter.
 */
package com.mivivan.easyrent.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.ui.live.present.ReportPresent;

public class ReportActivity extends BaseReturnActivity<ReportPresent> {

    public static void instance(Context context) {
        context.startActivity(new Intent(context, ReportActivity.class));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.report);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public ReportPresent newP() {
        // Returns null, so this screen has no presenter; nothing in this class calls getP().
        return null;
    }
}
