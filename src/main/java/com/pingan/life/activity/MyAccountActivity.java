/*
 * Shows the account information embedded web page titled my_account by returning these two values
 * to BaseEmbeddedWebViewActivity.
 */
package com.pingan.life.activity;

import com.pingan.life.R;
import com.pingan.life.activity.CommonEmbeddedWebViewActivity.EmbeddedWebItem;

/**
 * 说明  : 我的账户界面
 */
public class MyAccountActivity extends BaseEmbeddedWebViewActivity {
	@Override
	protected int getTitleStringId() {
		return R.string.my_account;
	}
	
	@Override
	protected EmbeddedWebItem getEmbeddedWebItem() {
		return EmbeddedWebItem.ACCOUNT_INFO;
	}
}
