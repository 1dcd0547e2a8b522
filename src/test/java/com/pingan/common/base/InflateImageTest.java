/*
 * Checks ImageView loading through NewMainActivity.inflateImage. The placeholder resource is set
 * at once, and the picture fetched from AppServer replaces it later on the main looper. A second
 * request for the same URL gets the very same Bitmap straight away. The file also covers the
 * background form and loading a PNG file by path.
 */
package com.pingan.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pingan.life.AppTestRunner;
import com.pingan.life.R;
import com.pingan.life.activity.NewMainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.Supplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import standin.AppServer;
import standin.Pictures;

/** Pictures set on views through inflateImage: placeholder first, then the picture, then the cached one. */
@RunWith(AppTestRunner.class)
public class InflateImageTest {

	@BeforeClass
	public static void server() {
		// The server is started once for the class, and the tests reach it through Pictures.url.
		AppServer.start();
	}

	private static ImageView newView(NewMainActivity main) {
		ImageView view = new ImageView(main);
		// Attaching the view to the activity's content gives it a window and a 32×32 size.
		main.addContentView(view, new ViewGroup.LayoutParams(32, 32));
		return view;
	}

	/** Runs the main looper until the view shows a downloaded picture. */
	private static Bitmap picture(Supplier<Drawable> shown) throws InterruptedException {
		// Polls for up to 10 s, every 20 ms, idling the main looper so posted results reach the
		// view; a drawable made from ic_launcher is still the placeholder and is skipped.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
			Drawable drawable = shown.get();
			if (drawable instanceof BitmapDrawable && shadowOf(drawable).getCreatedFromResId() != R.drawable.ic_launcher) {
				return ((BitmapDrawable) drawable).getBitmap();
			}
		}
		throw new AssertionError("no picture arrived");
	}

	@Test
	public void pictureComesFromTheServerThenFromTheCache() throws InterruptedException {
		NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
		// nanoTime makes the URL new each run, so no earlier test's cache can answer it.
		String url = Pictures.url("inflate_" + System.nanoTime());
		ImageView first = newView(main);
		main.inflateImage(url, first, R.drawable.ic_launcher);
		// The placeholder is checked before the looper has run at all.
		assertEquals(R.drawable.ic_launcher, shadowOf(first.getDrawable()).getCreatedFromResId());
		Bitmap fetched = picture(first::getDrawable);
		assertEquals(64, fetched.getWidth());

		ImageView second = newView(main);
		main.inflateImage(url, second, R.drawable.ic_launcher);
		// This is checked without running the looper; the same Bitmap object shows it came from
		// memory rather than a new download.
		assertSame(fetched, ((BitmapDrawable) second.getDrawable()).getBitmap());
	}

	@Test
	public void backgroundFormSetsThePictureAsBackground() throws InterruptedException {
		NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
		ImageView view = newView(main);
		main.inflateImage(Pictures.url("inflate_bg_" + System.nanoTime()), view, R.drawable.ic_launcher, true);
		assertEquals(64, picture(view::getBackground).getWidth());
	}

	@Test
	public void localFormLoadsAFileFromMountedStorage() throws InterruptedException, IOException {
		// The state is set before the activity is built, so the activity starts with storage
		// reported as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
		File file = new File(main.getCacheDir(), "local_" + System.nanoTime() + ".png");
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		ImageView view = newView(main);
		main.inflateImageLocal(file.getPath(), view, R.drawable.ic_launcher);
		// The width of 20 matches the bitmap written above, which tells it apart from the 64-wide
		// server picture.
		assertEquals(20, picture(view::getDrawable).getWidth());
	}
}
