/*
 * Title-bar fragment that adds a navigation-menu icon to the bar once the base view is built. Taps
 * go to NaviMenuClickListener, and showNaviMenu here just finishes the host activity.
 */
package com.pingan.life.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pingan.life.LifeApplication;
import com.pingan.life.R;

public abstract class BaseNaviFragment extends BaseTitleFragment {
	
	protected void showNaviMenu() {
		getActivity().finish();
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// super builds the title bar first; addCustomView below needs that bar to exist.
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		ImageView naviView = new ImageView(getActivity());
		naviView.setImageResource(R.drawable.navi_menu_selector);
		naviView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		naviView.setPadding(LifeApplication.dip2Px(18), LifeApplication.dip2Px(0), LifeApplication.dip2Px(18), LifeApplication.dip2Px(0));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		params.height = LifeApplication.dip2Px(45);
		naviView.setOnClickListener(new NaviMenuClickListener(this));
		
		addCustomView(naviView, params);

		return rootView;
	}
	
	/**
	 * Returning false means this fragment leaves the back key unhandled.
	 */
	protected boolean onBackPressed() {
		return false;
	}
	
	
}
