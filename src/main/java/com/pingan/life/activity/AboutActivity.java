/*
 * Shows the About screen: a title bar with a back button, two menu rows sharing one click
 * listener, and the installed app's version name.
 */
package com.pingan.life.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pingan.life.R;

public class AboutActivity extends BaseActivity {
	/**
	 * Reads this package's versionName from PackageManager; if the lookup fails, an empty string
	 * is shown.
	 */
	private String getVersionName() {
		String versionName = "";
		try {
			PackageManager manager = getPackageManager();
			PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionName;
	}

	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_setting_about;
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		TextView textView = (TextView) findViewById(R.id.tv_title_bar);
		textView.setText(R.string.about);
		View backView = findViewById(R.id.iv_title_bar_back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(new AboutBackClickListener(AboutActivity.this));

		findViewById(R.id.ll_about_pingan_life).setOnClickListener(clickListener);
		findViewById(R.id.ll_about_download_app).setOnClickListener(clickListener);

		TextView versionText = (TextView) findViewById(R.id.tv_version);
		String versionName = getVersionName();
		versionText.setText(versionName);
	}

	/**
	 * Initialized with the instance, before process runs, so both rows receive the same listener
	 * object.
	 */
	private View.OnClickListener clickListener = new AboutClickListener(this);
}
