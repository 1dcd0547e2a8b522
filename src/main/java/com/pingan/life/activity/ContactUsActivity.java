/*
 * Contact page: sets the title, shows a back button that closes the page, and gives the
 * call-center and complaint rows one shared click listener.
 */
package com.pingan.life.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pingan.life.R;

public class ContactUsActivity extends BaseActivity {
	/**
	 * One listener instance serves both rows, so it must tell them apart by the clicked view.
	 */
	private View.OnClickListener clickListener = new ContactUsClickListener(this);

	@Override
	protected int initPageLayoutID() {
		return R.layout.page_contact_us;
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		((TextView) findViewById(R.id.tv_title)).setText(R.string.contact_us);
		View leftButton = findViewById(R.id.title_back_button);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(new ContactUsFinishListener(this));

		findViewById(R.id.rl_call_center).setOnClickListener(clickListener);
		findViewById(R.id.rl_complaint).setOnClickListener(clickListener);
	}

}
