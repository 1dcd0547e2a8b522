/*
 * Drives the avatar change from the More tab and also tests the crop screen on its own. The first
 * test signs in and taps the camera choice. It writes a JPEG where the camera intent's
 * EXTRA_OUTPUT points and answers RESULT_OK. It then builds the CropImageActivity that main
 * started, saves, and hands its result code back to main by hand. Last, it polls until the toast,
 * the view's tag and a 64x64 drawable all agree. The other tests start the crop screen on a file
 * made by photo and check that save rewrites it as a square while cancel leaves it alone.
 */
package com.pingan.life.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.pingan.life.AppTestRunner;
import com.pingan.life.R;
import com.pingan.life.activity.NewMainActivity;
import com.pingan.life.cropImage.CropImageActivity;
import com.pingan.life.manager.UserManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import standin.AppServer;

/** Changing the avatar: camera, crop to a square, upload, the new picture shown. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarTest {

	/**
	 * AppServer is started once for the class; the upload and the AppServer.url check in the first
	 * test depend on it.
	 */
	@BeforeClass
	public static void server() {
		AppServer.start();
	}

	/** A 96x64 picture at path, as a camera leaves it. */
	private static void photo(String path) throws IOException {
		// At 96x64 the shorter side is 64, so a square cut from this picture can be at most 64x64,
		// which is the size the tests expect after a crop.
		Bitmap picture = Bitmap.createBitmap(96, 64, Bitmap.Config.RGB_565);
		picture.eraseColor(0xFF3366CC);
		// The path the camera intent names may sit in a directory that does not exist yet; mkdirs
		// does nothing when it already exists.
		new File(path).getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(path)) {
			picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
	}

	@Test
	public void aCameraPictureIsCroppedUploadedAndShown() throws IOException {
		// External storage is mounted and given free blocks before the tab is built, ahead of any
		// tap that writes a picture.
		More.storageCard();
		// A signed-in user is needed: MoreTabTest shows that a signed-out tap on the picture row
		// leads to LoginActivity instead.
		UserManager.INSTANCE.saveLoginInfo("token", More.CLIENT, "P1");
		NewMainActivity main = More.tab().get();
		// Despite its id, this row shows the picture chooser panel; MoreTabTest checks that
		// ll_picture_bottom becomes visible.
		main.findViewById(R.id.rl_More_Change_Password).performClick();
		main.findViewById(R.id.tv_upload_picture_from_camera).performClick();
		ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// receiveResult below passes null data, so the picture reaches the app only through this
		// file; it must exist before the answer is delivered.
		photo(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);

		ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
		// Robolectric records started activities but does not run them, so the crop screen is
		// built from the captured intent.
		CropImageActivity cropScreen = More.start(CropImageActivity.class, crop.intent);
		cropScreen.findViewById(R.id.crop_save).performClick();
		// The crop screen's result code is relayed to main under crop.intent, so main's result
		// handling sees the crop's answer.
		shadowOf(main).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), null);

		final ImageView avatar = (ImageView) main.findViewById(R.id.iv_More_Avatar);
		// Upload and image loading finish asynchronously, so More.waitFor idles the looper for up
		// to ten seconds until three things hold: the success toast is latest, the view's tag
		// equals the stored avatar, and the drawable is the square.
		More.waitFor(() -> More.text(R.string.update_avatar_success).equals(More.toast())
				&& UserManager.INSTANCE.getAvater().equals(avatar.getTag()) && square(avatar.getDrawable()));
		// The stored avatar must start with AppServer's avatar address for More.CLIENT.
		assertTrue(UserManager.INSTANCE.getAvater().startsWith(AppServer.url("img/avatar_" + More.CLIENT)));
	}

	/** The stand-in's copy of the upload, loaded into the view: the 64x64 square. */
	private static boolean square(Drawable drawable) {
		// Only a BitmapDrawable can be measured here; null or any other drawable makes the check
		// false, so the wait goes on.
		return drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getWidth() == 64
				&& ((BitmapDrawable) drawable).getBitmap().getHeight() == 64;
	}

	@Test
	public void cropCutsTheMiddleSquareIntoTheSameFile() throws IOException {
		More.storageCard();
		// The file sits on the mounted external storage; the crop is expected to write its result
		// back to this same path.
		String path = new File(android.os.Environment.getExternalStorageDirectory(), "pick.jpg").getPath();
		photo(path);
		Intent intent = new Intent().putExtra("STRING_IMAGE_PATH", path).putExtra("BOOL_USE_SQUARE_IMAGE", true);
		CropImageActivity crop = More.start(CropImageActivity.class, intent);
		crop.findViewById(R.id.crop_save).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
		// Decoding the same path shows the crop overwrote the source: 96x64 in, 64x64 out.
		Bitmap cropped = BitmapFactory.decodeFile(path);
		assertEquals(64, cropped.getWidth());
		assertEquals(64, cropped.getHeight());
	}

	@Test
	public void cancellingTheCropLeavesThePicture() throws IOException {
		More.storageCard();
		String path = new File(android.os.Environment.getExternalStorageDirectory(), "pick.jpg").getPath();
		photo(path);
		Intent intent = new Intent().putExtra("STRING_IMAGE_PATH", path).putExtra("BOOL_USE_SQUARE_IMAGE", true);
		CropImageActivity crop = More.start(CropImageActivity.class, intent);
		crop.findViewById(R.id.crop_cancel).performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
		// A width still 96 shows the file was not rewritten on cancel.
		assertEquals(96, BitmapFactory.decodeFile(path).getWidth());
	}
}
