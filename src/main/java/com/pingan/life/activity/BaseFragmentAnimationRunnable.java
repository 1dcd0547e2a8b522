/*
 * Runnable that starts the fragment's loading animation only when it is not already running, so
 * repeated posts leave a running animation alone.
 */
package com.pingan.life.activity;

final class BaseFragmentAnimationRunnable implements Runnable {
	
	final BaseFragment fragment;
	
	BaseFragmentAnimationRunnable(final BaseFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void run() {
		if(fragment.loadingAnimation.isRunning() == false) {
			fragment.loadingAnimation.start();
		}
	}
}
