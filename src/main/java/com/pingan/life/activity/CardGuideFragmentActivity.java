/*
 * Plain FragmentActivity that only sets the card_guide_activity layout as its content and has no
 * state or handlers of its own.
 */
package com.pingan.life.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.pingan.life.R;

/**
 * 保障卡使用指南界面
 */
public class CardGuideFragmentActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.card_guide_activity);
	}

}
