/*
 * Share screen whose layout has an install-address row and a back view, each given a listener
 * built with the activity; a static helper replaces the clipboard text through the legacy
 * android.text ClipboardManager.
 */
package com.pingan.life.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;

import com.pingan.life.R;

public class ShareActivity extends BaseActivity {

	static void copyToClipboard(String text, Context context) {
		((ClipboardManager) context.getSystemService("clipboard")).setText(text);
	}

	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_share;
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		findViewById(R.id.share_install_address).setOnClickListener(new ShareAppClickListener(this));
		findViewById(R.id.back_view).setOnClickListener(new ShareActivityFinishListener(this));
	}

}
