// Stand-in for TalkingData's TCAgent analytics SDK: nothing is sent anywhere; each page start, page
// end and event is kept, in order, in the lists below.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TCAgent {

	public static final List<String> PAGE_STARTS = new ArrayList<String>();
	public static final List<String> PAGE_ENDS = new ArrayList<String>();
	public static final List<String> EVENTS = new ArrayList<String>();

	private static boolean initialized;
	private static boolean reportUncaughtExceptions;

	public static void init(Context context) {
		initialized = true;
	}

	public static boolean isInitialized() {
		return initialized;
	}

	public static void setReportUncaughtExceptions(boolean report) {
		reportUncaughtExceptions = report;
	}

	public static boolean isReportUncaughtExceptions() {
		return reportUncaughtExceptions;
	}

	public static void onPageStart(Context context, String page) {
		PAGE_STARTS.add(page);
	}

	public static void onPageEnd(Context context, String page) {
		PAGE_ENDS.add(page);
	}

	public static void onEvent(Context context, String eventId) {
		EVENTS.add(eventId);
	}
}
