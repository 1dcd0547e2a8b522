/*
 * Base fragment that wraps each subclass view in a FrameLayout root, stacking an optional title
 * bar above the content, and lays a loading view over that root on demand. onCreateView must run
 * before showLoadingPopupWindow, because the loading view is added to rootLayout. The loading view
 * is inflated once and after that only switched between visible and gone. Auto-logout is turned
 * off on creation, so a subclass that needs it calls setNeedAutoLogout(true) from getContentView,
 * which runs later.
 */
package com.pingan.life.activity;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pingan.life.R;

public abstract class BaseFragment extends Fragment {
	private FrameLayout rootLayout = null;
	AnimationDrawable loadingAnimation;
	private LayoutInflater inflater;
	
	/**
	 * The flag is passed on only when the host activity is a BaseActivity; otherwise the call does
	 * nothing.
	 */
	protected void setNeedAutoLogout(boolean isNeedAutoLogout) {
		if (getActivity() instanceof BaseActivity) {
			((BaseActivity) getActivity()).setNeedAutoLogout(isNeedAutoLogout);
		}
	}


	/**
	 * 当前页面布局
	 */
	protected abstract View getContentView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState);
	

	protected Drawable getBackgroundDrawable() {
		return null;
	}

	protected View getTitleBar(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		return null;
	}


	
	protected void dismissLoadingPopupWindow() {
		if(loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
	}
	
	private View loadingView;
	
	/**
	 * On the first call the loading view is inflated and added to the root, and its background is
	 * taken as the animation. Later calls reuse it. On every call a BaseFragmentAnimationRunnable
	 * is posted to the root's queue instead of running at once.
	 */
	protected void showLoadingPopupWindow() {
		if(loadingView == null) {
			if(inflater == null) {
				inflater = LayoutInflater.from(getActivity());
			}
			loadingView = inflater.inflate(R.layout.base_loading_view, null);
			rootLayout.addView(loadingView);
			ImageView loadingImage = (ImageView) loadingView.findViewById(R.id.imageview_loading_animation);
			loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
		}
		loadingView.setVisibility(View.VISIBLE);
		rootLayout.post(new BaseFragmentAnimationRunnable(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The flag is reset to false here. A subclass's getContentView, called below, can switch
		// it back on.
		setNeedAutoLogout(false);
		this.inflater = inflater;
		this.rootLayout = new FrameLayout(getActivity());
		this.rootLayout.setBackgroundDrawable(getBackgroundDrawable());
		View titleBar = getTitleBar(inflater, container, savedInstanceState);
		if(titleBar != null) {
			LinearLayout layout = new LinearLayout(getActivity());
			layout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layout.addView(titleBar,lp);

			View contentView = getContentView(inflater, container, savedInstanceState);
			lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);

			layout.addView(contentView,lp);
			
			rootLayout.addView(layout);
		}
		else{
			View contentView = getContentView(inflater, container, savedInstanceState);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			rootLayout.addView(contentView,lp);
		}
		return rootLayout;
	}
	

	@Override
	public void onDestroy() {
		dismissLoadingPopupWindow();
		super.onDestroy();
	}


	
}
