/*
 * Chrome client for LoginActivity's web view; progress updates are only handed on to the
 * WebChromeClient superclass, so its default handling applies.
 */
package com.pingan.life.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 浏览器客户端监听
 * 
 */
final class LoginActivityWebChromeClient extends WebChromeClient {

    final LoginActivity activity;

    LoginActivityWebChromeClient(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(final WebView view, final int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}
