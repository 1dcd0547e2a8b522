package com.pingan.life;

import android.app.Activity;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
	@Test
	public void probe() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		String which = System.getProperty("probe.layout");
		int id = a.getResources().getIdentifier(which, "layout", a.getPackageName());
		LayoutInflater.from(a).inflate(id, null);
	}
}
