package com.pingan.common.imagecache;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

final class ViewTracker {
	final CacheManager manager;
	/**
	 * Weak references let tracked views be garbage collected while still listed.
	 */
	Set<WeakReference<View>> viewRefs;

	ViewTracker(CacheManager manager) {
		this.manager = manager;
		viewRefs = new HashSet<WeakReference<View>>();
	}

}
