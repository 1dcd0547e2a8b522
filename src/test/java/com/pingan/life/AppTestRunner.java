package com.pingan.life;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowLooper;

/**
 * Robolectric's runner, which shares the stand-in servers between sandboxes and after each test lets the app's
 * work still on its way (server replies, pictures) land on the main looper while that test's screens exist,
 * instead of in the next test.
 */
public class AppTestRunner extends RobolectricTestRunner {

	public AppTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	/** The stand-in servers are loaded once, outside the sandboxes, so tests of either graphics mode share them. */
	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("standin.")
				.doNotAcquirePackage("com.google.gson.").build();
	}

	@Override
	protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
		try {
			Class.forName(AppTestRunner.class.getName(), true, bootstrappedMethod.getDeclaringClass().getClassLoader())
					.getMethod("settle").invoke(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		super.afterTest(method, bootstrappedMethod);
	}

	/** Runs the main looper until nothing has arrived for 300 ms (3 s at most); what late work throws is ignored. */
	public static void settle() throws InterruptedException {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		long quietSince = System.currentTimeMillis();
		long end = quietSince + 3000;
		while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 300) {
			if (!looper.isIdle()) {
				quietSince = System.currentTimeMillis();
				try {
					looper.idle();
				} catch (RuntimeException lateWorkOfAFinishedTest) {
					// the test has already checked what it checks
				}
			}
			Thread.sleep(10);
		}
	}
}
