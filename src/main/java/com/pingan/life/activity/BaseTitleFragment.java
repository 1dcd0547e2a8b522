/*
 * Provides a TitleBar as the base fragment's title bar and routes title text, visibility, back
 * clicks and extra views to it. It also reports page start and stop to TCAgent with the title
 * text. titleBar is set only in getTitleBar during onCreateView, so each helper here must be
 * called after that point.
 */
package com.pingan.life.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pingan.life.R;
import com.pingan.life.view.TitleBar;
import com.tendcloud.tenddata.TCAgent;

/**
 * 普通界面Fragment基类
 *
 */
public abstract class BaseTitleFragment extends BaseFragment {
		
	private TitleBar titleBar = null;
	
	@Override
	protected abstract View getContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState);

	@Override
	protected Drawable getBackgroundDrawable() {
		return getResources().getDrawable(R.drawable.home_page_bg);
	}

	
	@Override
	public void onStart() {
		super.onStart();
		// onStart and onStop each read the title text at that moment, so the start and end names
		// match only if the title is unchanged in between.
		TCAgent.onPageStart(getActivity(), titleBar.getTitleText());
	}

	@Override
	public void onStop() {
		super.onStop();
		TCAgent.onPageEnd(getActivity(), titleBar.getTitleText());
	}

	protected void setTitle(int id) {
		titleBar.setTitle(id);
	}
	
	protected void showTitle(boolean showOrNot) {
		titleBar.setVisibility(showOrNot ? View.VISIBLE : View.GONE);
	}
	
	protected void setOnBackClickLister(View.OnClickListener l) {
		titleBar.setOnBackClickLister(l);
	}

	@Override
	protected View getTitleBar(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		titleBar = new TitleBar(getActivity());
		return titleBar;
	}


	protected void addCustomView(View view,RelativeLayout.LayoutParams params) {
		titleBar.addCustomView(view,params);
	}
	

}
