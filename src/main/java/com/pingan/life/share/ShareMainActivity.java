/*
 * Screen that wires share buttons to the Sina Weibo and WeChat helpers and reports what happens.
 * process sets up the Weibo app settings, the button click handlers and one event listener per
 * helper. Weibo results come back to the activity through onActivityResult and onNewIntent, and
 * finally reach onResponse, which shows a dialog.
 */
package com.pingan.life.share;

import android.content.Intent;
import android.os.Bundle;

import com.pingan.common.share.SinaWeiboShare;
import com.pingan.common.share.WXShare;
import com.pingan.common.tools.LogsPrinter;
import com.pingan.life.R;
import com.pingan.life.activity.BaseActivity;
import com.sina.weibo.sdk.api.BaseResponse;
import com.sina.weibo.sdk.api.IWeiboHandler;

public class ShareMainActivity extends BaseActivity implements IWeiboHandler.Response {

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_share_main;
    }


    /**
     * Sets up both share helpers and their buttons. The three WeChat buttons share one
     * WXShareEventListener, registered before them, which reports install, version and network
     * problems.
     */
    @Override
    protected void process(Bundle savedInstanceState) {

        // 初始化新浪微博（最后一个参数为申请的授权范围）
        SinaWeiboShare.getInstance().initWeibo(this, "YOUR_WEIBO_APP_KEY", "http://redirect.example/callback",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog");
        // 分享按钮
        findViewById(R.id.tv_main_share_sina).setOnClickListener(new WeiboShareClickListener(this));

        // 初始化微信分享
        WXShare.getInstance().setWXShareListener(new WXShareEventListener(this));
        findViewById(R.id.tv_main_share_wx).setOnClickListener(new WXSessionImageShareClickListener(this));
        findViewById(R.id.tv_main_share_wx_local_img).setOnClickListener(new WXLocalImageShareClickListener(this));
        findViewById(R.id.tv_main_share_wx_net_img).setOnClickListener(new WXNetImageShareClickListener(this));

        SinaWeiboShare.getInstance().setWeiboShareListener(new WeiboShareEventListener(this));
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        LogsPrinter.debugInfo("VC", "baseResponse.errMsg = " + baseResponse.errMsg);
        // Any errCode other than 0, 1 or 2 is only logged above and shows no dialog.
        switch (baseResponse.errCode) {
            case 0:
                // 分享成功
                dialogTools.showOneButtonAlertDialog("share success", ShareMainActivity.this, false);
                break;

            case 1:
                // 取消分享
                dialogTools.showOneButtonAlertDialog("share cancel", ShareMainActivity.this, false);
                break;
            case 2:
                // 分享失败
                dialogTools.showOneButtonAlertDialog("share fail", ShareMainActivity.this, false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Hands activity results to the Weibo helper so its single sign-on flow can finish.
        SinaWeiboShare.getInstance().onSsoResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this new intent; without it the next line would read
        // the intent that first started the activity.
        setIntent(intent);

        SinaWeiboShare.weiboAPI.responseListener(getIntent(), ShareMainActivity.this);
    }
}
