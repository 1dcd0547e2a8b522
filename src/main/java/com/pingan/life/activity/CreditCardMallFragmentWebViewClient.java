/*
 * WebView client for CreditCardMallFragment that intercepts three kinds of URL. The mall's root
 * address, with or without a trailing slash, opens the fragment's navigation menu instead of
 * loading. An sms link becomes an SMS compose intent. A callback URL on the app's own scheme with
 * no query finishes the host activity. A load error shows the fragment's title; all other URLs get
 * default loading.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URI;
import java.net.URISyntaxException;

final class CreditCardMallFragmentWebViewClient extends
        WebViewClient {

    final CreditCardMallFragment fragment;

    CreditCardMallFragmentWebViewClient(
            final CreditCardMallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url,
            Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {
        // The title is shown before default error handling, so the header stays visible when the
        // page fails to load.
        fragment.showTitle(true);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Only these two exact strings match; a query or extra path falls through to normal
        // loading.
        if (url.equals("http://m.bank.example/xinyongka/")
                || url.equals("http://m.bank.example/xinyongka")) {
            fragment.showNaviMenu();
            return true;
        } else {
            try {
                URI uri = new URI(url);
                // Any exception in this block, including a URL with no scheme, is caught, and the
                // URL moves on to the callback check.
                if (uri.getScheme().equals("sms")) {
                    String to = uri.getSchemeSpecificPart();
                    int queryStart = to.indexOf("?");
                    // The phone number is everything before the first question mark. Example:
                    // sms:12345?body=hi gives scheme part 12345?body=hi and phone 12345; sms:12345
                    // gives phone 12345.
                    String phone = queryStart < 0 ? to : to.substring(0, queryStart);
                    // the value after the 'body='
                    int bodyStart = to.indexOf("body=");
                    // The body is everything after the first body= in the part, so later
                    // parameters stay in it. Example: 12345?body=a&x=b gives a&x=b; with no body=
                    // it is empty.
                    String body = bodyStart < 0 ? "" : to.substring(bodyStart + 5);
                    Uri smsto = Uri.parse("smsto:" + phone);
                    Intent intent = new Intent(Intent.ACTION_SENDTO, smsto);
                    intent.putExtra("sms_body", body);
                    fragment.startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
            }

            try {
                URI uri = new URI(url);
                // Only a callback with a missing or empty query is handled here; one with a query
                // falls to default loading.
                if (uri.getScheme().equals("pinganlife")
                        && uri.getHost().endsWith("callback")) {
                    String query = uri.getQuery();
                    if (query == null || query.length() == 0) {
                        fragment.getActivity().finish();
                        return true;
                    }
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

            // Reached for every URL not handled above, including a callback that has a query.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

}
