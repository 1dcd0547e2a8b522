/*
 * Hosts a screen defined only by its layout: onCreate sets R.layout.test_fragment and does nothing
 * else.
 */
package com.pingan.life.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.pingan.life.R;

public class HelpCenterFragmentActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_fragment);
	}
}
