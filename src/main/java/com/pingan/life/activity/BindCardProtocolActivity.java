/*
 * Agreement screen with a back button, the agreement title, and the agreement text from a string
 * resource rendered as HTML through Html.fromHtml.
 */
package com.pingan.life.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pingan.life.R;

public class BindCardProtocolActivity extends BaseActivity {

	@Override
	protected int initPageLayoutID() {
		return R.layout.view_bind_card_protocol;
	}

	@Override
	protected void process(Bundle arg1) {
		// Auto-logout is turned on for this screen, as in BindCardActivity.
		setNeedAutoLogout(true);
		ImageView backButton = (ImageView) findViewById(R.id.imageview_title_bar_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new BindCardProtocolBackListener(this));
		
		((TextView)findViewById(R.id.textview_title)).setText(R.string.bind_card_agreement_title);
		((TextView)findViewById(R.id.textview_bind_card_protocol)).setText(Html.fromHtml(getString(R.string.bind_card_agreement_content)));
	}

}
