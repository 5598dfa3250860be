/*
 * Opens merchant web pages in a WebView with JavaScript and DOM storage on. initData keeps the url
 * from the intent, shows a loading dialog and asks the presenter for the member's details. Only
 * when setUser gets a non-null user does the page load. Back steps through the page history before
 * closing the screen.
 */
package com.mivivan.easyrent.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.ui.common.present.MerchantPresent;

/**
 * Merchant center: the merchant web pages, opened once the member's details confirm the session.
 */
public class MerchantActivity extends BaseReturnActivity<MerchantPresent> {

    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Loaded only from setUser; null when the intent has no "url" extra.
     */
    String url;

    public static void instance(Context context, String url) {
        Intent intent = new Intent(context, MerchantActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant;
    }

    @Override
    public MerchantPresent newP() {
        return new MerchantPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.merchant_center);
        url = getIntent().getStringExtra("url");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // With a WebViewClient set, links open inside this view instead of being handed to another
        // app.
        webView.setWebViewClient(new WebViewClient());
        showLoadDialog();
        // Page loading waits for this request's answer in setUser.
        getP().userInfo();
    }

    public void setUser(UserModel user) {
        // With a null user the page is never loaded.
        if (user != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page while the WebView has history, and closes the screen only
        // after that.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
