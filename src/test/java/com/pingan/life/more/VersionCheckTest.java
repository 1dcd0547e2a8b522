/*
 * Sets the installed versionName through Robolectric's package manager, opens
 * AboutPinganLifeActivity, taps its version row and waits for the dialog the reply leads to. At
 * 1.0 an AlertDialog says the version is current. At 0.95 an AlertDialog offers cancel and
 * download; download starts ACTION_VIEW on AppServer's download page and finishes the screen. At
 * 0.8 a CustomDialog appears that touching outside cannot close, and cancelling it finishes the
 * screen.
 */
package com.pingan.life.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pingan.life.AppTestRunner;
import com.pingan.common.view.CustomDialog;
import com.pingan.life.R;
import com.pingan.life.activity.AboutPinganLifeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.AppServer;

/**
 * The version check of About this app: the stand-in compares the app's version with its releases (0.9 forced,
 * 1.0 optional) and the dialog follows the reply's code and isForce.
 */
@RunWith(AppTestRunner.class)
public class VersionCheckTest {

	@BeforeClass
	public static void server() {
		AppServer.start();
	}

	/** About this app, the installed app being of version, its version check tapped. */
	private static AboutPinganLifeActivity check(String version) {
		// The versionName is set on the package info Robolectric keeps for the package, before the
		// screen is created and the row tapped.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("com.pingan.life").versionName = version;
		AboutPinganLifeActivity about = More.start(AboutPinganLifeActivity.class, null);
		about.findViewById(R.id.rl_version_update).performClick();
		return about;
	}

	@Test
	public void anUpToDateAppIsToldSo() {
		// 1.0 equals the newest release, so no update is offered.
		check("1.0");
		More.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(More.text(R.string.current_version_is_the_newest),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void anOptionalUpdateCanBeTakenOrLeft() {
		// 0.95 is above the forced 0.9 but below the optional 1.0, so only the optional update
		// applies.
		AboutPinganLifeActivity about = check("0.95");
		More.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("新版本上线：附近优惠支持按距离筛选", shadowOf(dialog).getMessage());
		assertEquals(More.text(R.string.cancel), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs any work the click posted, so the download intent is in the queue before it
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent download = More.next();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(AppServer.url("page/download"), download.getDataString());
		assertTrue(about.isFinishing());
	}

	@Test
	public void aForcedUpdateCannotBeSkipped() {
		// 0.8 is below the forced 0.9, so the dialog that cannot be skipped is expected.
		AboutPinganLifeActivity about = check("0.8");
		// A forced update is recognised by the dialog's type: a CustomDialog, not an AlertDialog.
		More.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("新版本上线：附近优惠支持按距离筛选", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
		assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
		dialog.cancel(); // back: the app closes
		// Idling lets the cancel handling run before isFinishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(about.isFinishing());
	}
}
