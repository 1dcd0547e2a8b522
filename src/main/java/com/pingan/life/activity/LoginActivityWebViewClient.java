/*
 * Watches navigation in the login web view and turns a signed callback URL into a saved login.
 * Page start, finish and error events only go to the superclass; shouldOverrideUrlLoading does the
 * work.
 */
package com.pingan.life.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pingan.life.manager.UserManager;

import java.net.URI;
import java.util.Map;

/**
 * 浏览器客户端监听
 * 
 */
final class LoginActivityWebViewClient extends WebViewClient {

    final LoginActivity activity;

    LoginActivityWebViewClient(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final void onReceivedError(final WebView view, final int errorCode,
            final String description, final String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        try {
            URI uri = new URI(url);
            if (uri.getScheme().equals("pinganlife") && uri.getHost().endsWith("callback")) {
                String query = uri.getQuery();
                // A callback with no query closes the login screen without setting a result.
                if (query == null || query.length() == 0) {
                    activity.finish();
                    return true;
                }
                Map<String, String> queryData = CommonEmbeddedWebViewActivity.getMapForUriQuery(query);
                String clientNo = queryData.get("clientNo");
                String toaPartyNo = queryData.get("toaPartyNo");
                String token = queryData.get("token");
                String sign = queryData.get("sign");
                // The signed text is rebuilt in a fixed order: clientNo=1, toaPartyNo=2, token=t
                // gives clientNo=1&toaPartyNo=2&token=t, which is checked against sign.
                if (CommonEmbeddedWebViewActivity.checkSign("clientNo=" + clientNo + "&toaPartyNo=" + toaPartyNo + "&token=" + token, sign)) {
                    // Only a passing check saves the login and returns RESULT_OK; a failed check
                    // falls through to default loading.
                    UserManager.INSTANCE.saveLoginInfo(token, clientNo, toaPartyNo);
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
