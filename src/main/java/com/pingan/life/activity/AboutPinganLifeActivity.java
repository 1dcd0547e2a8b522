/*
 * Drives a settings menu whose rows all share AboutMenuClickListener, and checks for app updates.
 * checkVersionUpdate sends the local version name and shows a modal popup. response dismisses that
 * popup and shows a forced-update dialog, an optional-update prompt or an up-to-date notice.
 * onActivityResult chains an avatar flow: request codes 643 and 644 each leave an image at
 * imagePath and open the crop screen. That screen returns as 645, after which the image is shown
 * and uploaded. Every step of the flow uses imagePath as its file path.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pingan.common.common.DialogTools;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.CommonHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.common.view.CustomDialog;
import com.pingan.life.R;
import com.pingan.life.bean.VersionUpdateBean;
import com.pingan.life.cropImage.CropImageActivity;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.manager.UserManager;
import com.pingan.life.util.BitmapUtil;
import com.pingan.life.util.MediaUtil;
import com.pingan.life.util.VersionUtil;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class AboutPinganLifeActivity extends BaseActivity implements HttpDataHandler {
	ImageView avatarImage;
	DialogTools updateDialogTools;

	private String imagePath;

	/**
	 * Request code of the version check; response acts only on replies carrying this code.
	 */
	private final int fixedRequestCode = 1;

	/**
	 * Builds the shared request fields, stamping reqTime with the current time in milliseconds.
	 */
	static List<BasicNameValuePair> buildCommonParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("msgVersion", "1.0"));
		params.add(new BasicNameValuePair("reqAppId", "YOUR_REQ_APP_ID"));
		params.add(new BasicNameValuePair("custString", ""));
		params.add(new BasicNameValuePair("reqTime", String.valueOf(System.currentTimeMillis())));
		return params;
	}

	/**
	 * updateDialogTools is created here on first use, and response relies on it. A reply under
	 * fixedRequestCode therefore has to come from a request sent by this method.
	 */
	final void checkVersionUpdate() {
		if (updateDialogTools == null) {
			updateDialogTools = new DialogTools(AboutPinganLifeActivity.this);
		}
		if (!CommonHelper.isNetworkAvailable(this)) {
			updateDialogTools.showOneButtonAlertDialog(getString(R.string.no_network), this, false);
		} else {
			// Modal, so the menu cannot be used until response dismisses the popup.
			showModalLoadingPopupWindow();
			String url = UrlUtils.getUrlFromMap(this, "url_update_version");
			Map<String, String> map = new HashMap<String, String>();
			map.put("version", VersionUtil.getLocalVersionName(this));
			map.put("platForm", "1");
			// The reply returns to response under fixedRequestCode.
			new CommonNetHelper(this).requestNetData(map, url, fixedRequestCode, null, this, true);
		}
	}

	/**
	 * Opens the crop screen on the file at path; its result comes back as request code 645.
	 */
	private void startCropImage(String path) {
		Intent intent = new Intent(AboutPinganLifeActivity.this, CropImageActivity.class);
		intent.putExtra("BOOL_USE_SQUARE_IMAGE", false);
		intent.putExtra("STRING_IMAGE_PATH", path);
		intent.putExtra("BOOL_USE_SQUARE_IMAGE", true);

		startActivityForResult(intent, 645);
	}

	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_setting_about_pingan_life;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {

			case 643 :
				if (resultCode == RESULT_OK) {
					// copy image
					String srcPath = imagePath;
					String dstPath = imagePath;
					// Source and destination are both imagePath; cropping opens only if MediaUtil
					// reports success.
					if (MediaUtil.resizeAndCopyImageFile(srcPath, dstPath, true)) {
						startCropImage(dstPath);
					}
				}
				break;
			case 644 : {
				// The chosen image's Uri is saved to imagePath before cropping. A missing Uri or a
				// failed save stops the flow here.
				if (resultCode == RESULT_OK && data != null) {
					Uri uri = data.getData();
					if (uri != null) {
						String imagePath = this.imagePath;
						boolean result = MediaUtil.saveUriToFileAndResizeIfNeeded(
								getContentResolver(), uri, imagePath);
						if (result) {
							startCropImage(imagePath);
						}
					}
				}
				break;
			}

			case 645 :
				if (resultCode == RESULT_OK) {
					try {
						// An OutOfMemoryError while decoding only skips the preview; the upload
						// below still runs.
						Bitmap bitmap = BitmapUtil.loadImage(imagePath);
						avatarImage.setImageBitmap(bitmap);
					} catch (OutOfMemoryError error) {
					}

					// upload new image
					String userId = UserManager.INSTANCE.getClientNo();
					// The upload starts only when UserManager has a non-empty client number.
					if (userId != null && userId.length() != 0) {
						AvatarUploadTask task = new AvatarUploadTask(this, userId, imagePath);
						task.execute();
					}
				}
				break;

			default :
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		// title bar
		View backView = findViewById(R.id.iv_back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(new AboutPinganLifeBackClickListener(
				AboutPinganLifeActivity.this));

		findViewById(R.id.rl_help).setOnClickListener(menuClickListener);
		findViewById(R.id.rl_manuscript_info).setOnClickListener(menuClickListener);
		findViewById(R.id.rl_opinion).setOnClickListener(menuClickListener);
		findViewById(R.id.rl_app_grade).setOnClickListener(menuClickListener);
		findViewById(R.id.rl_about_pingan_life).setOnClickListener(menuClickListener);
		findViewById(R.id.rl_version_update).setOnClickListener(menuClickListener);
	}

	private View.OnClickListener menuClickListener = new AboutMenuClickListener(
			AboutPinganLifeActivity.this);

	@Override
	public void response(int statusCode, Object content, int invokeCode, int requestCode) {
		// Dismissed before the code check, so any reply closes the modal popup from
		// checkVersionUpdate.
		dismissLoadingPopupWindow();

		if (requestCode == fixedRequestCode) {
			// A non-zero status or a null body shows nothing further.
			if (statusCode == 0 && content != null) {
				String response = new String((byte[]) content);
				VersionUpdateBean bean = JsonUtil.fromJson(response, VersionUpdateBean.class);
				if (bean.isSuccess() && bean.getBody() != null) {
					final String message = bean.getMessage();
					final String url = bean.getUrl();
					final String isForce = bean.getIsForce();

					// Code "00" marks a newer version, and isForce "0" marks it as mandatory. For
					// example, code "00" with isForce "1" leads to the two-button prompt.
					boolean hasNewVersion = "00".equals(bean.getCode());
					boolean isForceUpdate = "0".equals(isForce);
					if (hasNewVersion && isForceUpdate) {
						CustomDialog versionUpdateDialog = new CustomDialog(this,
								R.layout.custom_dialog_version_update, R.style.dialog, false);
						versionUpdateDialog.setConfirmButtonText(getString(R.string.update));
						versionUpdateDialog.setMessage(message);
						versionUpdateDialog.setConfirmListener(new OpenUrlDialogClickListener(
								AboutPinganLifeActivity.this, versionUpdateDialog, url));
						// The forced dialog ignores outside touches, and cancelling it is handled
						// by ExitOnCancelListener2.
						versionUpdateDialog.setCanceledOnTouchOutside(false);
						versionUpdateDialog
								.setOnCancelListener(new ExitOnCancelListener2(this));

						versionUpdateDialog.show();
					} else if (hasNewVersion) {
						updateDialogTools.showTwoButtonAlertDialog(message, this,
								getString(R.string.update), getString(R.string.cancel),
								new OpenUrlClickListener2(this, url),
								new EmptyClickListener(this));
					} else {
						updateDialogTools.showOneButtonAlertDialog(
								getString(R.string.current_version_is_the_newest), this, false);
					}
				} else {
					// An unsuccessful reply, or one without a body, is reported as already up to
					// date.
					updateDialogTools.showOneButtonAlertDialog(
							getString(R.string.current_version_is_the_newest), this, false);
				}
			}
		}
	}
}
