/*
 * Shares text and an image to the Weibo client, first authorizing through Weibo SSO when no valid
 * token is saved. The calls must come in order: regTOWeibo sets the static weiboAPI, initWeibo
 * sets the activity and the SSO handler, and only then can share be called. share stores the
 * content, checks the network, the client install and the saved token, and then either starts
 * authorization or posts message 10001. authListener saves a new valid token and posts the same
 * message, and the handler answers it with sendMultiMessage. Problems go to the optional
 * WeiboShareListener, while SinaWeiboResponseActivity handles the client's result using weiboAPI.
 */
package com.pingan.common.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.pingan.common.tools.CommonHelper;
import com.pingan.common.tools.LogsPrinter;
import com.sina.weibo.sdk.WeiboSDK;
import com.sina.weibo.sdk.api.IWeiboAPI;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.sso.SsoHandler;

public class SinaWeiboShare {

    /**
     * Transaction id for the next send. share overwrites it each time, and null means a timestamp
     * is used instead.
     */
    String transaction = null;
    /**
     * Content of the latest share call; a null part is left out of the message.
     */
    ImageObject imageObject;
    TextObject textObject;
    Activity activity;
    private SsoHandler ssoHandler;
    private Weibo weibo;
    /**
     * Set by regTOWeibo and also read by SinaWeiboResponseActivity; it stays null until
     * registration.
     */
    public static IWeiboAPI weiboAPI;
    /**
     * Last token read or obtained; share reloads it from storage on every call.
     */
    public static Oauth2AccessToken accessToken;

    WeiboShareListener listener;

    private static SinaWeiboShare instance = null;

    /**
     * Created with the looper of the thread that first calls getInstance, so sendMultiMessage runs
     * on that thread. Only message 10001 is acted on.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            LogsPrinter.debugInfo("VC", "sendMessage");
            switch (msg.what) {
            case 10001: {
                LogsPrinter.debugInfo("VC", "sendMessage");
                sendMultiMessage();
            }
                break;

            default:
                break;
            }
            return false;
        }
    });

    private SinaWeiboShare() {

    }

    /**
     * 将文字和图片一起发送到微博客户端
     */
    private void sendMultiMessage() {
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // 未指定 transaction 时以当前时间作为标识
        request.transaction = transaction == null ? String.valueOf(System.currentTimeMillis()) : transaction;
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // Null parts are left unset, so a text-only or image-only share sends just that part.
        if (imageObject != null) {
            weiboMessage.imageObject = imageObject;
        }
        if (textObject != null) {
            weiboMessage.textObject = textObject;
        }
        request.multiMessage = weiboMessage;
        // Sent from the activity passed to initWeibo.
        weiboAPI.sendRequest(activity, request);
    }

    public static SinaWeiboShare getInstance() {
        // Created on first call; every caller then shares this one instance and its content
        // fields.
        if (instance == null) {
            instance = new SinaWeiboShare();
        }
        return instance;
    }

    /**
     * 将应用注册到微博客户端
     */
    public static void regTOWeibo(Context context, String appkey) {
        // Must run before share and before SinaWeiboResponseActivity receives a result, because
        // both use weiboAPI.
        weiboAPI = WeiboSDK.createWeiboAPI(context, appkey,false);
        weiboAPI.registerApp();
    }

    public void initWeibo(Activity activity, String key, String uri, String scope) {
        this.activity = activity;
        weibo = Weibo.getInstance(key, uri, scope);
        // The SSO handler is bound to this activity; onSsoResult does nothing before this call.
        ssoHandler = new SsoHandler(this.activity, weibo);
    }

    public void onSsoResult(int requestCode, int resultCode, Intent data) {
        if (ssoHandler != null) {
            // Passes activity-result values to the SSO handler that share started for
            // authorization.
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    public void setWeiboShareListener(WeiboShareListener listener) {
        this.listener = listener;
    }

    public void share(Bitmap bitmap) {
        share(null, bitmap, null);
    }

    public void share(String text) {
        share(text, null, null);
    }

    public void share(String text, Bitmap bitmap) {
        share(text, bitmap, null);
    }

    public void share(String text, Bitmap bitmap, String transaction) {
        // Each share call replaces all three content fields, so nothing from an earlier call is
        // resent: share(bitmap) sends no text even if text was shared before.
        if (text == null) {
            textObject = null;
        } else {
            textObject = new TextObject();
            textObject.text = text;
        }

        if (bitmap == null) {
            imageObject = null;
        } else {
            imageObject = new ImageObject();
            imageObject.setImageObject(bitmap);
        }

        this.transaction = transaction;

        LogsPrinter.debugInfo("VC", "authorize times");
        // The saved token is read first; with none saved it has an empty token and an expiry of 0.
        accessToken = AccessTokenKeeper.readAccessToken(activity);
        // No network is checked first, then a missing client. Each is reported to the listener if
        // one is set and ends the share; without a listener the share simply stops.
        if (!CommonHelper.isNetworkAvailable(activity)) {
            if (listener != null) {
                listener.onNetWarningInfo();
            }
        } else if (!weiboAPI.isWeiboAppInstalled()) {
            if (listener != null) {
                listener.onWeiboUninstalled();
            }
        } else {
            // An invalid token starts SSO authorization, and sending then waits for authListener.
            // A valid token posts 10001, so the send happens on the handler's next turn rather
            // than inside this call.
            if (!accessToken.isSessionValid()) {
                LogsPrinter.debugInfo("VC", "accessToken is not validate: expires_in = " + accessToken);
                ssoHandler.authorize(authListener);
            } else {
                LogsPrinter.debugInfo("VC", "accessToken is still validate: expires_in = "
                        + accessToken.getExpiresTime());
                handler.sendEmptyMessage(10001);
            }
        }
    }

    /**
     * Errors and cancel go to the listener when one is set. onComplete saves the new token and
     * sends only when it is valid; an invalid token ends the share with no callback.
     */
    private WeiboAuthListener authListener = new WeiboAuthListener() {

        @Override
        public void onWeiboException(WeiboException exception) {
            if (listener != null) {
                listener.onWeiboAuthException(exception.getMessage());
            }
        }

        @Override
        public void onError(WeiboDialogError error) {
            if (listener != null) {
                listener.onWeiboAuthError(error.getMessage());
            }
        }

        @Override
        public void onComplete(Bundle values) {
            accessToken = Oauth2AccessToken.parseAccessToken(values);
            if (accessToken.isSessionValid()) {
                AccessTokenKeeper.keepAccessToken(activity, accessToken);
                handler.sendEmptyMessage(10001);
            }
        }

        @Override
        public void onCancel() {
            if (listener != null) {
                listener.onWeiboAuthCancel();
            }
        }
    };

    /**
     * Reports only the reasons a share did not start; the client's result comes back through
     * SinaWeiboResponseActivity instead.
     */
    public interface WeiboShareListener {

        public void onNetWarningInfo();

        public void onWeiboUninstalled();

        public void onWeiboAuthException(String error);

        public void onWeiboAuthError(String error);

        public void onWeiboAuthCancel();
    }
}
