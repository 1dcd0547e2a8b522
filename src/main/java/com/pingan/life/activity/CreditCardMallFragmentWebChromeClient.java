/*
 * Chrome client for CreditCardMallFragment. Progress updates go straight to the base
 * WebChromeClient with no extra handling.
 */
package com.pingan.life.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class CreditCardMallFragmentWebChromeClient extends
        WebChromeClient {

    final CreditCardMallFragment fragment;

    CreditCardMallFragmentWebChromeClient(
            final CreditCardMallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}
