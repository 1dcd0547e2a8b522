package com.pingan.common.imagecache;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class ViewTracker {
	final CacheManager manager;
	/**
	 * Weak references let tracked views be garbage collected while still listed. The set is
	 * read and filled from the UI thread and the image worker threads at once.
	 */
	Set<WeakReference<View>> viewRefs;

	ViewTracker(CacheManager manager) {
		this.manager = manager;
		viewRefs = Collections.newSetFromMap(new ConcurrentHashMap<WeakReference<View>, Boolean>());
	}

}
