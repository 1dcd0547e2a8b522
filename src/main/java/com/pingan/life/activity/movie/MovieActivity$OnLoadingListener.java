package com.pingan.life.activity.movie;

/**
 * Lets a tab ask its host to show or hide the loading popup.
 */
public interface MovieActivity$OnLoadingListener {
	
	public void showLoading();		
	public void dismissLoading();
	
}
