/*
 * Activity that shows the card activation page through the shared embedded web base, with its own
 * title.
 */
package com.pingan.life.activity;

import com.pingan.life.R;
import com.pingan.life.activity.CommonEmbeddedWebViewActivity.EmbeddedWebItem;

public class CreditCardActivationActivity extends BaseEmbeddedWebViewActivity {

	@Override
	protected EmbeddedWebItem getEmbeddedWebItem() {
		return EmbeddedWebItem.CARD_ACTIVATION;
	}

	@Override
	protected int getTitleStringId() {
		return R.string.card_activation;
	}
}
