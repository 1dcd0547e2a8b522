package com.pingan.common.tools;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录存活的页面，用于退出应用和判断是否从后台返回
 */
public final class ActivityManagerTool {
	private static final ActivityManagerTool INSTANCE = new ActivityManagerTool();

	private final List<Activity> activities = new ArrayList<Activity>();

	private ActivityManagerTool() {
	}

	public static ActivityManagerTool getActivityManager() {
		return INSTANCE;
	}

	public List<Activity> getActivities() {
		return activities;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	public void finishAll() {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
		activities.clear();
	}
}
