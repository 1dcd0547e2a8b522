/*
 * Fragment version of the account page; it returns the same title and the same ACCOUNT_INFO item
 * to BaseEmbeddedWebViewFragment.
 */
package com.pingan.life.activity;

import com.pingan.life.R;
import com.pingan.life.activity.CommonEmbeddedWebViewActivity.EmbeddedWebItem;

/**
 * “我的账户”：嵌入的WebView版本
 */
public class MyAccountFragment extends BaseEmbeddedWebViewFragment {
	@Override
	protected int getTitleStringId() {
		return R.string.my_account;
	}

	@Override
	protected EmbeddedWebItem getEmbeddedWebItem() {
		return EmbeddedWebItem.ACCOUNT_INFO;
	}
}
