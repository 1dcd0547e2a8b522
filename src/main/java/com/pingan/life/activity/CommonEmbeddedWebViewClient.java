/*
 * WebView client for CommonEmbeddedWebViewActivity that shows the activity's loading popup when a
 * page starts and dismisses it when the page finishes. It also intercepts three kinds of URL. A
 * custom-scheme launch link opens another app's launcher activity, falling back to a fixed web
 * page. One http host is redirected to a fixed tracked address. A callback URL on the app's own
 * scheme closes the activity when it has no query; otherwise, after a signature check, it stores
 * login info and reloads the current page with the token. Everything else gets default WebView
 * loading.
 */
package com.pingan.life.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pingan.life.manager.UserManager;

import java.net.URI;
import java.util.Map;

final class CommonEmbeddedWebViewClient extends WebViewClient {

    final CommonEmbeddedWebViewActivity activity;

    CommonEmbeddedWebViewClient(
            final CommonEmbeddedWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Pairs with onPageStarted, so each page load is bracketed by showing and dismissing the
        // loading popup.
        activity.dismissLoadingPopupWindow();
    }

    @Override
    public void onPageStarted(WebView view, String url,
            Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.showLoadingPopupWindow();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            // The launch link is checked by prefix, so any path or query after the prefix is
            // ignored.
            if (url.startsWith("pinganlife://com.pingan.pawlt")) {
                try {
                    Intent intent = new Intent();
                    // The explicit component targets a specific activity in another package. It is
                    // started in a new task, as a launcher would.
                    ComponentName cmp = new ComponentName(
                            "com.pingan.wanlitong",
                            "com.pingan.wanlitong.WelcomeActivity");
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://www.rewards.example/xzd"));
                    activity.startActivity(intent);
                }
                // Returning true stops the WebView from loading the launch link itself, whichever
                // intent was used.
                return true;
            } else if (url.startsWith("http://cp.rewards.example")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://cp.rewards.example/?track=0002261101103001"));
                activity.startActivity(intent);
                return true;
            } else {
                // URI parsing can throw on malformed input, and getScheme or getHost can be null.
                // Any such exception is caught below and the URL falls to default loading.
                URI uri = new URI(url);
                if (uri.getScheme().equals("pinganlife")
                        && uri.getHost().endsWith("callback")) {
                    String query = uri.getQuery();
                    // A callback with no query, or an empty one, simply closes the activity.
                    if (query == null || query.length() == 0) {
                        activity.finish();
                        return true;
                    } else {
                        // The signed text is rebuilt in a fixed field order, not taken from the
                        // raw query. Example: query clientNo=1&toaPartyNo=2&token=t&sign=s yields
                        // clientNo=1&toaPartyNo=2&token=t, which is checked against s. A missing
                        // field is appended as the text null.
                        Map<String, String> map = CommonEmbeddedWebViewActivity.getMapForUriQuery(query);
                        String clientNo = map.get("clientNo");
                        String toaPartyNo = map.get("toaPartyNo");
                        String token = map.get("token");
                        String sign = map.get("sign");
                        StringBuilder sb = new StringBuilder();
                        sb.append("clientNo");
                        sb.append("=");
                        sb.append(clientNo);
                        sb.append("&");
                        sb.append("toaPartyNo");
                        sb.append("=");
                        sb.append(toaPartyNo);
                        sb.append("&");
                        sb.append("token");
                        sb.append("=");
                        sb.append(token);
                        // When the signature check fails, nothing is saved and the callback URL
                        // goes to default loading.
                        if (CommonEmbeddedWebViewActivity.checkSign(sb.toString(), sign)) {
                            UserManager.INSTANCE.saveLoginInfo(token,
                                    clientNo, toaPartyNo);
                            // The activity's current URL is reloaded with the token added, not the
                            // callback URL. Login info is saved first so other screens see it.
                            view.loadUrl(CommonEmbeddedWebViewActivity.appendToken(activity.currentUrl, token));
                            return true;
                        }
                    }
                }
            }

        } catch (Exception e) {
        }
        // Reached for unmatched URLs, a failed signature check, or any exception above.
        return super.shouldOverrideUrlLoading(view, url);
    }

}
