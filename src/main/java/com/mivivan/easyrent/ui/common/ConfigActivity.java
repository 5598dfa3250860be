/*
 * Lets the user edit the server address kept in shared preferences under "serviceAddress".
 * initData fills the field with the stored value. save writes the trimmed text back, calls
 * Api.changeConfig, confirms with a toast and closes the screen.
 */
package com.mivivan.easyrent.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.base.BaseReturnActivity;

/**
 * Server address setting: stores "serviceAddress", which Api reads, and rebuilds the service.
 */
public class ConfigActivity extends BaseReturnActivity {

    @BindView(R.id.et_address)
    EditText etAddress;

    /**
     * Opens the screen with no extras; the address shown always comes from preferences.
     */
    public static void instance(Context context) {
        context.startActivity(new Intent(context, ConfigActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_config;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.server_config);
        // When nothing has been stored yet, the field shows whatever SharePreferenceUtil returns
        // for a missing key.
        etAddress.setText(SharePreferenceUtil.getString(context, "serviceAddress"));
    }

    @OnClick(R.id.btn_save)
    public void save() {
        // A tap is ignored whenever ButtonUtils.isFastDoubleClick reports true, so nothing below
        // runs for it.
        if (ButtonUtils.isFastDoubleClick()) return;
        // The text is trimmed before storing, so " host " is kept as "host"; an all-blank field is
        // stored as an empty string.
        SharePreferenceUtil.putString(context, "serviceAddress", etAddress.getText().toString().trim());
        // Runs after the new value is stored, so Api.changeConfig works from the address just
        // saved.
        Api.changeConfig();
        toast(R.string.save_success);
        finish();
    }
}
