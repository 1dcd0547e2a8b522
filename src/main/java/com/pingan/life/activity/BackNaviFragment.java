/*
 * Base fragment that adds a back button to the BaseTitleFragment title bar; showNaviMenu finishes
 * the host activity.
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

public abstract class BackNaviFragment extends BaseTitleFragment {

	/**
	 * By default the back key is reported as not handled; subclasses can override this to return
	 * true.
	 */
	protected boolean onBackPressed() {
		return false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		ImageView naviMenuBtn = new ImageView(getActivity());
		naviMenuBtn.setImageResource(R.drawable.btn_back);
		naviMenuBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		// 18dp of horizontal padding widens the tap area without enlarging the icon; the height is
		// fixed at 45dp and the button is centred vertically.
		naviMenuBtn.setPadding(LifeApplication.dip2Px(18), LifeApplication.dip2Px(0), LifeApplication.dip2Px(18), LifeApplication.dip2Px(0));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		params.height = LifeApplication.dip2Px(45);

		naviMenuBtn.setOnClickListener(new BackNaviMenuClickListener(this));
		addCustomView(naviMenuBtn, params);
		return rootView;
	}
	
	protected void showNaviMenu(){
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }
}
