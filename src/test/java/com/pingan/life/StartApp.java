package com.pingan.life;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.pingan.life.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.AppServer;
import standin.ChatServer;

/**
 * Starts the app as a phone would, under Robolectric (the host): the stand-in servers run, SplashActivity
 * launches, the main looper runs its timer, and each screen the app starts is launched in turn. On the
 * introduction the user taps the page's picture, as a new user does to enter the app. Prints each screen
 * reached and saves a picture of the last under target/screens/.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		AppServer.start();
		ChatServer.start();
		Activity screen = launch(Robolectric.buildActivity(SplashActivity.class).setup().get());
		if (screen.getClass().getSimpleName().equals("IntroductionActivity")) {
			screen.findViewById(R.id.viewpager_item_page_image).performClick();
			screen = launch(screen);
		}
		save(screen);
	}

	/** Runs the main looper and launches every activity the app starts; returns the last one. */
	private static Activity launch(Activity current) {
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next == null) {
				System.out.println("Screen reached: " + current.getClass().getSimpleName());
				return current;
			}
			try {
				Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
				System.out.println("Started: " + cls.getSimpleName());
				current = Robolectric.buildActivity(cls, next).setup().get();
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	private static void save(Activity screen) throws Exception {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		View root = screen.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		File file = new File(dir, screen.getClass().getSimpleName() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture saved: " + file.getPath());
	}
}
