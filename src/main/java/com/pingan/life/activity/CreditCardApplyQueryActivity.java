/*
 * Activity that shows the card application query page through the embedded web base, with its
 * title.
 */
package com.pingan.life.activity;

import com.pingan.life.R;
import com.pingan.life.activity.CommonEmbeddedWebViewActivity.EmbeddedWebItem;

public class CreditCardApplyQueryActivity extends BaseEmbeddedWebViewActivity {

	@Override
	protected EmbeddedWebItem getEmbeddedWebItem() {
		return EmbeddedWebItem.CARD_APPLY_QUERY;
	}

	@Override
	protected int getTitleStringId() {
		return R.string.card_apply_query;
	}
}
