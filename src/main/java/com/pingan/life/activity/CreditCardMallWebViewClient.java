/*
 * WebView client for CreditCardMallActivity that intercepts three kinds of URL. The mall's root
 * address is blocked from loading, so the current page stays. A callback URL on the app's own
 * scheme with no query finishes the activity. An sms link becomes an SMS compose intent, with its
 * part normalised by SDK level before the phone and body are split out. Page and error callbacks
 * keep default behaviour.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URI;

final class CreditCardMallWebViewClient extends WebViewClient {

    final CreditCardMallActivity activity;

    CreditCardMallWebViewClient(
            final CreditCardMallActivity activity) {
        this.activity = activity;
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
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true with no other action keeps the WebView on its current page for these two
        // exact addresses.
        if (url.equals("http://m.bank.example/xinyongka/")
                || url.equals("http://m.bank.example/xinyongka")) {
            return true;
        } else {
            try {
                URI uri = new URI(url);
                // Checked before the sms case, inside the same try, so a parse failure skips both.
                if (uri.getScheme().equals("pinganlife")
                        && uri.getHost().endsWith("callback")) {
                    String query = uri.getQuery();
                    if (query == null || query.length() == 0) {
                        activity.finish();
                        return true;
                    }
                }
                if (uri.getScheme().equals("sms")) {
                    String to = null;
                    String body = null;
                    String phone = null;
                    // On SDK 11 and later, a part with no question mark gets an empty body
                    // appended. Example: sms:12345 becomes 12345?body=, giving phone 12345 and
                    // body empty.
                    if (Build.VERSION.SDK_INT >= 11) {
                        to = uri.getSchemeSpecificPart();
                        if (to.indexOf("?") < 0) {
                            to = to + "?body=";
                        }
                    } else {
                        // Below SDK 11, a fixed body suffix is always appended, so a question mark
                        // is always present.
                        to = uri.getSchemeSpecificPart() + "?body=MAHM";
                    }
                    // Each branch above ensures a question mark exists, so the phone is the text
                    // before the first one. The body is the text after the first body=; if the
                    // link already had a body, any appended suffix stays in it.
                    phone = to.substring(0, to.indexOf("?"));
                    // the value after the 'body='
                    body = to.indexOf("body=") < 0 ? "" : to.substring(to.indexOf("body=") + 5);
                    Uri smsto = Uri.parse("smsto:" + phone);
                    Intent intent = new Intent(Intent.ACTION_SENDTO, smsto);
                    intent.putExtra("sms_body", body);
                    activity.startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                // Any exception, including a URL with no scheme, is printed, and the URL goes to
                // default loading.
                System.out.println(e.getMessage());
            }

            // Reached for URLs matching neither case, and for a callback that has a query.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

}
