/*
 * Sets the version description layout and wires its back button; nothing else is set up.
 */
package com.pingan.life.activity;

import android.os.Bundle;

import com.pingan.life.R;

public class VersionDescriptionActivity extends BaseActivity {

	@Override
	protected int initPageLayoutID() {
		return R.layout.layout_version_description;
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		findViewById(R.id.back_btn).setOnClickListener(
				new VersionDescriptionBackClickListener(this));
	}
}
