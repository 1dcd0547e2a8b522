/*
 * Click handler that opens the navigation menu by calling showNaviMenu on the fragment it was
 * built with.
 */
package com.pingan.life.activity;

import android.view.View;

final class NaviMenuClickListener implements View.OnClickListener {
	final BaseNaviFragment fragment;
	NaviMenuClickListener(final BaseNaviFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onClick(final View v) {
		fragment.showNaviMenu();
	}
}
