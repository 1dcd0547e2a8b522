/*
 * Configures the embedded web screen base class with the MOBILE_RECHARGE item and the
 * mobile_recharge title string.
 */
package com.pingan.life.activity;

import com.pingan.life.R;

public class MobileRechargeActivity extends BaseEmbeddedWebViewActivity {


	@Override
	protected CommonEmbeddedWebViewActivity.EmbeddedWebItem getEmbeddedWebItem() {
		return CommonEmbeddedWebViewActivity.EmbeddedWebItem.MOBILE_RECHARGE;
	}

	@Override
	protected int getTitleStringId() {
		return R.string.mobile_recharge;
	}

}
