/*
 * Fragment that shows the card application query page through the embedded web fragment base, with
 * its title.
 */
package com.pingan.life.activity;

import com.pingan.life.R;
import com.pingan.life.activity.CommonEmbeddedWebViewActivity.EmbeddedWebItem;

public class CreditCardApplyQueryFragment extends BaseEmbeddedWebViewFragment {

	@Override
	protected EmbeddedWebItem getEmbeddedWebItem() {
		return EmbeddedWebItem.CARD_APPLY_QUERY;
	}

	@Override
	protected int getTitleStringId() {
		return R.string.card_apply_query;
	}
}
