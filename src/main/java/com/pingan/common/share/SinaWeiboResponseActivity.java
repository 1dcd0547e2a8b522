/*
 * Blank white activity that receives the Weibo client's share result. Both onCreate and
 * onNewIntent hand the current intent to SinaWeiboShare.weiboAPI, which answers through
 * onResponse, so regTOWeibo must have run first. onResponse shows a toast for error codes 0, 1 and
 * 2 and then always closes the activity.
 */
package com.pingan.common.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Toast;

import com.pingan.common.tools.LogsPrinter;
import com.sina.weibo.sdk.api.BaseResponse;
import com.sina.weibo.sdk.api.IWeiboHandler;

public class SinaWeiboResponseActivity extends Activity implements IWeiboHandler.Response {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A plain white view fills the screen while the result is handled.
		View v = new View(this);
		v.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		v.setBackgroundColor(Color.WHITE);
		setContentView(v);
		/**
		 * 接收微客户端博请求的数据。
		 * 当微博客户端唤起当前应用并进行分享时，该方法被调用。
		 * 
		 * @see {@link IWeiboHandler.Response}
		 */
		SinaWeiboShare.weiboAPI.responseListener(getIntent(), this);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// 接收微客户端博请求的数据。当微博客户端唤起当前应用并进行分享时，执行该方法，然后调用{@link IWeiboHandler.Response#onResponse}
		setIntent(intent);
		SinaWeiboShare.weiboAPI.responseListener(getIntent(), this);
	}
	
	@Override
	public void onResponse(BaseResponse baseResp) {
	    LogsPrinter.debugInfo("VC", "baseResponse.errMsg = "+baseResp.errMsg);
	    String text = null;
		// Codes other than 0, 1 and 2 leave text null, so no toast is shown, but the activity
		// still finishes.
		switch (baseResp.errCode) {
		case 0:
		     text = "分享成功！";
			break;
		case 1:
		     text = "用户取消分享！";
			break;
		case 2:
		     text = baseResp.errMsg+":分享失败！";
			break;
		}
        if(text!=null){
            Toast.makeText(this, text, Toast.LENGTH_LONG).show();
        }

		finish();
	}
}
