package com.pingan.life;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.pingan.life.activity.LoginActivity;
import com.pingan.life.activity.NewMainActivity;
import com.pingan.life.activity.SplashActivity;
import com.pingan.life.manager.UserManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import standin.AppServer;
import standin.ChatServer;

/**
 * Starts the app as a phone would, under Robolectric (the host): the stand-in servers run, SplashActivity
 * launches, the main looper runs its timer, and each screen the app starts is launched in turn. On the
 * introduction the user taps the page's picture, as a new user does to enter the app. Prints each screen
 * reached and saves a picture of the last under target/screens/. With -Dstandin.user=loginName:password (a
 * sign-in of the stand-in's data, e.g. xiaoming:ming2014) the user then signs in from the card tab; the host
 * plays the browser for the sign-in page (StandinBrowser).
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(AppTestRunner.class)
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
		String user = System.getProperty("standin.user");
		if (user != null && screen instanceof NewMainActivity) {
			signIn(lastStarted, user);
		}
		save(screen);
	}

	private static ActivityController<? extends Activity> lastStarted;

	/** The card tab's login entry, the sign-in page, and back on the main screen with the result. */
	private static void signIn(ActivityController<? extends Activity> main, String user) throws IOException {
		main.get().findViewById(R.id.tab_title2).performClick();
		main.get().findViewById(R.id.my_account_avatar_second).performClick();
		ShadowActivity.IntentForResult started = shadowOf(main.get()).getNextStartedActivityForResult();
		main.pause();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started.intent).setup().get();
		String[] name = user.split(":", 2);
		boolean taken = StandinBrowser.signIn((WebView) login.findViewById(R.id.login_webView), name[0], name[1]);
		System.out.println("Started: LoginActivity; signed in: " + (taken && UserManager.INSTANCE.isLogin()));
		shadowOf(main.get()).receiveResult(started.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
		main.resume();
		for (int i = 0; i < 100 && UserManager.INSTANCE.getUserName().length() == 0; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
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
				lastStarted = Robolectric.buildActivity(cls, next).setup();
				current = lastStarted.get();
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
