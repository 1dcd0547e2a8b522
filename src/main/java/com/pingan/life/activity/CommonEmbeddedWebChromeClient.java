/*
 * Chrome client for CommonEmbeddedWebViewActivity. Progress updates go straight to the base
 * WebChromeClient with no extra handling.
 */
package com.pingan.life.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class CommonEmbeddedWebChromeClient extends
        WebChromeClient {

    final CommonEmbeddedWebViewActivity activity;

    CommonEmbeddedWebChromeClient(
            final CommonEmbeddedWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}
