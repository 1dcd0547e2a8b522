package com.pingan.common.slidingmenu.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.pingan.common.base.AbsBaseActivity;
import com.pingan.common.slidingmenu.SlidingMenu;

/**
 * 带侧滑菜单的页面基类：setContentView 的内容放在 SlidingMenu 的上层，setBehindContentView 的内容放在背后。
 */
public abstract class SlidingFragmentActivity extends AbsBaseActivity {

	private SlidingMenu slidingMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// AbsBaseActivity.onCreate 里就会 setContentView 并执行 process，侧滑菜单须先建好
		slidingMenu = new SlidingMenu(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void setContentView(int layoutResID) {
		setContentView(getLayoutInflater().inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		setContentView(view, null);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		slidingMenu.setContent(view);
		if (slidingMenu.getParent() == null) {
			super.setContentView(slidingMenu, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	public void setBehindContentView(int layoutResID) {
		setBehindContentView(getLayoutInflater().inflate(layoutResID, null));
	}

	public void setBehindContentView(View view) {
		slidingMenu.setMenu(view);
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}

	public void showMenu() {
		slidingMenu.showMenu();
	}
}
