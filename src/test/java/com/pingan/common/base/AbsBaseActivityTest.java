/*
 * Drives AbsBaseActivity through a subclass that records each hook and notice in calls. The tests
 * check the order of onCreate's hooks and how baseHandlers maps a message's arg1 to the warning or
 * the dialog. They also check that ReflectionUtils reads and writes Constants fields by name.
 */
package com.pingan.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.pingan.life.AppTestRunner;
import com.pingan.common.nethelper.NetHeaders;
import com.pingan.common.tools.ReflectionUtils;
import com.pingan.life.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The page template and the network layer's notices; the reflective settings the start reads. */
@RunWith(AppTestRunner.class)
public class AbsBaseActivityTest {

	/**
	 * NetworkPathTest reuses Page as a screen that records notices instead of showing anything.
	 */
	public static class Page extends AbsBaseActivity {
		public final List<String> calls = new ArrayList<String>();

		@Override
		protected int initPageLayoutID() {
			calls.add("layout");
			return R.layout.activity_splash;
		}

		@Override
		protected void initPageView() {
			calls.add("view");
		}

		@Override
		protected void initPageViewListener() {
			calls.add("listener");
		}

		@Override
		protected void process(Bundle savedInstanceState) {
			// This records whether the content view exists when process runs; the first test
			// expects it to.
			calls.add(findViewById(android.R.id.content) == null ? "process without content" : "process");
		}

		@Override
		public void showDialog() {
			calls.add("dialog");
		}

		@Override
		public void showNetWarningInfo() {
			calls.add("warning");
		}
	}

	@Test
	public void onCreateSetsTheLayoutThenRunsTheHooksInOrder() {
		Page page = Robolectric.buildActivity(Page.class).create().get();
		assertEquals("[layout, view, listener, process]", page.calls.toString());
		assertNotNull(page.dialogTools);
	}

	@Test
	public void networkNoticesReachTheWarningOrTheDialog() {
		Page page = Robolectric.buildActivity(Page.class).setup().get();
		// This drops the entries setup left, so only the notices sent below are counted.
		page.calls.clear();
		for (int arg1 : new int[] { 1, 2, 3 }) {
			Message msg = page.baseHandlers.obtainMessage();
			msg.arg1 = arg1;
			page.baseHandlers.sendMessage(msg);
		}
		shadowOf(Looper.getMainLooper()).idle();
		// Once idle has run the queued messages, arg1 values 1 and 3 end in the warning and 2 in
		// the dialog, in send order.
		assertEquals("[warning, dialog, warning]", page.calls.toString());
	}

	@Test
	public void constantsAreReadAndWrittenByName() {
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		assertEquals("test", ReflectionUtils.getConstantsValueFromName(pkg, "common.Constants.ENVIRONMENT"));
		// The cookie written through the field name shows up as the Cookie header; finally empties
		// the field again so later tests see no cookie.
		ReflectionUtils.setConstantsValueFromName(pkg, "common.Constants.Set_Cookie", "sid=1");
		try {
			assertEquals("sid=1", NetHeaders.getHeaders(RuntimeEnvironment.getApplication()).get("Cookie"));
		} finally {
			ReflectionUtils.setConstantsValueFromName(pkg, "common.Constants.Set_Cookie", "");
		}
	}
}
