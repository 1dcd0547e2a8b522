package com.pingan.life.activity.xiuqiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pingan.life.R;
import com.pingan.life.StandinBrowser;
import com.pingan.life.activity.LoginActivity;
import com.pingan.life.manager.UserManager;
import com.pingan.life.manager.XiuQiuUserManager;
import com.pingan.life.xiuqiu.client.XiuQiuMsgService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import standin.AppServer;
import standin.ChatServer;

/** What the xiuqiu tests do as the phone and its user: servers, sign-in, screens, pickers, camera. */
final class Xq {
	private static final List<ServiceController<XiuQiuMsgService>> SERVICES = new ArrayList<ServiceController<XiuQiuMsgService>>();

	private Xq() {
	}

	static void servers() {
		AppServer.start();
		ChatServer.start();
	}

	/** The phone's storage: mounted, with room (photos are kept there). */
	static void phone() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
	}

	/** Signs in a client of data.json, with a session token the bank never issued. */
	static void login(String clientNo) {
		UserManager.INSTANCE.saveLoginInfo("t" + clientNo, clientNo, "P" + clientNo);
	}

	/** Signs in a login of data.json through the sign-in page, as the user does. */
	static void signIn(String loginName, String password) throws IOException {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertTrue(StandinBrowser.signIn((WebView) login.findViewById(R.id.login_webView), loginName, password));
	}

	static void idleUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	static Intent next() {
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Builds the activity the app started last, which must be of class cls. */
	static <T extends Activity> ActivityController<T> open(Class<T> cls) {
		Intent intent = next();
		assertNotNull("no screen started", intent);
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup();
	}

	/** Starts the message service the app asked for and waits until it has logged in to the chat server. */
	static ServiceController<XiuQiuMsgService> connect() {
		idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		ServiceController<XiuQiuMsgService> service = Robolectric.buildService(XiuQiuMsgService.class, intent).create();
		SERVICES.add(service);
		idleUntil(XiuQiuUserManager.INSTANCE::getIsStart);
		return service;
	}

	/** Ends every service started (the chat connection closes). */
	static void disconnect() {
		for (ServiceController<XiuQiuMsgService> service : SERVICES) {
			service.destroy();
		}
		SERVICES.clear();
	}

	/** A JSON reply of the stand-in, e.g. "url_get_userpage_by_userid?Gotothe=0&userid=9001". */
	static JsonObject get(String path) {
		return JsonParser.parseString(fetch(AppServer.url(path))).getAsJsonObject();
	}

	private static String fetch(String url) {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The editor's hidden web view: loads its page and hands the page's body to the script bridge. */
	static void loadCreditPage(MyXiuQiuIntroductionEditActivity editor) {
		String page = fetch(shadowOf(editor.mWebView).getLastLoadedUrl());
		String body = page.substring(page.indexOf("<body>") + 6, page.indexOf("</body>"));
		((ReckoningJsInterface) shadowOf(editor.mWebView).getJavascriptInterface("handler")).show(body);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the "+" tile, takes a photo with the camera and crops it, as the user does. */
	static void takePhoto(MyXiuQiuIntroductionEditActivity editor, int colour) throws Exception {
		((GridView) editor.findViewById(R.id.pa)).performItemClick(null, editor.photoBitmaps.size() - 1, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		IntentForResult camera = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(643, camera.requestCode);
		Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		photo.eraseColor(colour);
		new File(editor.tempImagePath).getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(editor.tempImagePath)) {
			photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(editor).receiveResult(camera.intent, Activity.RESULT_OK, null);
		IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(645, crop.requestCode);
		shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK, null);
	}

	/** Turns the wheels of the picker dialog just opened to the given positions and confirms. */
	static void pick(int... positions) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		List<NumberPicker> wheels = new ArrayList<NumberPicker>();
		wheels(dialog.getWindow().getDecorView(), wheels);
		for (int i = 0; i < positions.length; i++) {
			wheels.get(i).setValue(wheels.get(i).getMinValue() + positions[i]);
		}
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void wheels(View view, List<NumberPicker> found) {
		if (view instanceof NumberPicker) {
			found.add((NumberPicker) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				wheels(((ViewGroup) view).getChildAt(i), found);
			}
		}
	}
}
