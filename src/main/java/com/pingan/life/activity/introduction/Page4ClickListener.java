/*
 * Handles a tap on the last page's image. It marks the introduction as shown in shared
 * preferences, opens the main activity and finishes the introduction activity.
 */
package com.pingan.life.activity.introduction;

import android.content.Intent;
import android.view.View;

import com.pingan.life.activity.NewMainActivity;
import com.pingan.life.manager.SharedPreferencesManager;

final class Page4ClickListener implements View.OnClickListener {
	final Page4Fragment fragment;

	Page4ClickListener(Page4Fragment fragment) {
		this.fragment = fragment;
	}

	public final void onClick(View view) {
		SharedPreferencesManager.INSTANCE.setIsIntroductionShown(true);
		Intent intent = new Intent(this.fragment.getActivity(), NewMainActivity.class);
		this.fragment.startActivity(intent);
		this.fragment.getActivity().finish();
	}
}
