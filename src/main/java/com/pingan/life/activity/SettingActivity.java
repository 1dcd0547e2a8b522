/*
 * Settings screen that shows the user's avatar and nickname, routes taps on its rows through one
 * shared listener, and runs three flows. Avatar change: a bottom panel offers camera or album, the
 * picked image is written to tempAvatarPath, cropped by CropImageActivity, then shown and uploaded
 * by UploadAvatarTask. Two network checks share response through request ids: 1 is the version
 * check and 2 the bound-card lookup. The static helpers take the activity as argument and work on
 * its package-visible fields, so separate listener classes can drive the panel, the preview and
 * the requests.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pingan.common.common.DialogTools;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.CommonHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.common.view.CustomDialog;
import com.pingan.life.LifeApplication;
import com.pingan.life.R;
import com.pingan.life.bean.SearchCardNoBean;
import com.pingan.life.bean.VersionUpdateBean;
import com.pingan.life.cropImage.CropImageActivity;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.manager.UserManager;
import com.pingan.life.util.AnimUtil;
import com.pingan.life.util.BitmapUtil;
import com.pingan.life.util.FileUtil;
import com.pingan.life.util.MediaUtil;
import com.pingan.life.util.RequestUtil;
import com.pingan.life.util.StringUtil;
import com.pingan.life.util.VersionUtil;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class SettingActivity extends BaseActivity implements HttpDataHandler {
	private TextView nickNameView;
	private ImageView loginIconView;
	
	RelativeLayout avatarPopupContainer;
	ImageView avatarView;
	View maskView,panelView;
	/**
	 * One path reused through the whole avatar flow: camera and album results are resized into it,
	 * the cropper is pointed at it, and the crop result is reloaded from it, so each new pick
	 * overwrites the previous file.
	 */
	String tempAvatarPath; // 头像缓存地址
	
	TranslateAnimation slideInAnim;
	TranslateAnimation slideOutAnim;
	/**
	 * Built once on the first preview and reused afterwards, so its offsets reflect the avatar
	 * position measured at that first call.
	 */
	AnimationSet avatarAnimSet;
	
	/**
	 * Created lazily by requestCardNo or checkVersionUpdate; the version branch of response relies
	 * on checkVersionUpdate having created it before the request was sent.
	 */
	DialogTools dialogTools;

	private final int SOURCE_ALBUM_REQUEST = 1;
	private final int SOURCE_CAMERA_REQUEST = 2;
	
	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_setting;
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		// Only warns; setup continues and the temp path below is still built.
		if(!FileUtil.isSDCardReady()){
			Toast.makeText(this, R.string.toast_sdcard_not_ready, Toast.LENGTH_SHORT).show();
		}
		
		String folderPath = FileUtil.getTempFolderPath();
		// String.valueOf turns a null folder path into the text "null" instead of throwing.
		tempAvatarPath = new StringBuilder(String.valueOf(folderPath)).append("user_avatar").toString();
		// 设置标题栏
		TextView title = (TextView) findViewById(R.id.title_title);
		title.setText(R.string.title_setting);
		
		loginIconView = (ImageView)findViewById(R.id.setting_login_icon);
		
		View backBtn = findViewById(R.id.title_left);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setOnClickListener(new ActivityFinishClickListener(this));
		
		avatarPopupContainer = (RelativeLayout)findViewById(R.id.user_pic_select);
		avatarPopupContainer.setVisibility(View.GONE);
		avatarPopupContainer.setOnClickListener(new SettingItemRefreshListener(this));
		
		avatarView = (ImageView) findViewById(R.id.user_pic);
		avatarView.setOnClickListener(avatarClickListener);
		
		
		String avatarUrl = UserManager.INSTANCE.getAvater();
		// With no stored URL the view keeps whatever image the layout defines.
		if(avatarUrl != null && avatarUrl.length() != 0) {
			inflateImage(avatarUrl, avatarView, R.drawable.default_profile_img);
		}
		
		nickNameView = (TextView) findViewById(R.id.user_name);
		refreshNickName();
		
		View userIconContainer = findViewById(R.id.user_pic_container);
		userIconContainer.setOnClickListener(avatarClickListener);
		
		findViewById(R.id.user_name_container).setOnClickListener(	avatarClickListener);
		findViewById(R.id.setting_addr_book).setOnClickListener(avatarClickListener);
		findViewById(R.id.setting_goto_login).setOnClickListener(avatarClickListener);
		findViewById(R.id.setting_account_config).setOnClickListener(avatarClickListener);
		findViewById(R.id.modify_password).setOnClickListener(	avatarClickListener);
		findViewById(R.id.modify_trade_pwd).setOnClickListener(avatarClickListener);
		
		/*
		 * 弹出面板动画
		 */
		slideInAnim = AnimUtil.getBottomInAnim();
		slideOutAnim = AnimUtil.getBottomOutAnim();
		
		maskView = findViewById(R.id.popup_mask);
		maskView.setVisibility(View.GONE);
		maskView.setOnClickListener(new SettingSyncClickListener(this));
		
		panelView = findViewById(R.id.popup_panel);
		panelView.setVisibility(View.GONE);
		findViewById(R.id.popup_take_photo).setOnClickListener(
				new TakePhotoClickListener(this));
		findViewById(R.id.popup_pick_album).setOnClickListener(
				new PickAlbumClickListener(this));
		
		findViewById(R.id.update_version).setOnClickListener(new SettingUpdateClickListener(this));
	}
	
	/**
	 * Builds the base message fields: message version, application id, an empty custom string and
	 * the current time in milliseconds as reqTime, so each call gets a fresh timestamp.
	 */
	static List<BasicNameValuePair> buildBaseRequestParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("msgVersion", "1.0"));
		params.add(new BasicNameValuePair("reqAppId", "YOUR_REQ_APP_ID"));
		params.add(new BasicNameValuePair("custString", ""));
		params.add(new BasicNameValuePair("reqTime", String.valueOf(System.currentTimeMillis())));
		return params;
	}
	
	// 将头像放大显示到屏幕中央
	static void showAvatarPreview(SettingActivity activity) {
		// Nothing happens when the avatar has no background; a present background is cast to
		// BitmapDrawable and copied into a new bitmap for the preview.
		Drawable background = activity.avatarView.getBackground();
		if (background != null) {
			Bitmap bitmap = Bitmap.createBitmap(((BitmapDrawable) background).getBitmap());
			if (activity.avatarAnimSet == null) {
				int screenWidth = LifeApplication.getScreenWidth();
				int screenHeight = LifeApplication.getScreenHeight();
				Rect rect = new Rect();
				activity.avatarView.getGlobalVisibleRect(rect);
				int avatarWidth = rect.right - rect.left;
				int avatarCenterX = (rect.left + rect.right) / 2;
				int top = rect.top;
				int avatarCenterY = (rect.bottom + top) / 2;
				int targetWidth = screenWidth * 7 / 10;
				int screenCenterX = screenWidth / 2;
				int screenCenterY = screenHeight / 2;
				// Worked example: on a 1080 by 1920 screen the target width is 756; a 168 pixel
				// wide avatar centred at (200, 300) gives scale 4.5, and the offset to the screen
				// centre (340, 660) is divided by it to about (75.6, 146.7), because inside the
				// set the translation is composed under the scale and gets multiplied by it again.
				float scale = (float) targetWidth / avatarWidth;
				AnimationSet animSet = new AnimationSet(true);
				TranslateAnimation translateAnim = new TranslateAnimation(0.0F, (screenCenterX - avatarCenterX) / scale,
						0.0F, (screenCenterY - avatarCenterY) / scale);
				translateAnim.setDuration(300L);
				translateAnim.setFillAfter(true);
				animSet.addAnimation(translateAnim);
				// Pivots at the view's own centre, so the preview grows evenly around the point
				// the translation moves.
				ScaleAnimation scaleAnim = new ScaleAnimation(1.0F, scale, 1.0F, scale,
						Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
				scaleAnim.setDuration(300L);
				scaleAnim.setFillAfter(true);
				animSet.addAnimation(scaleAnim);
				animSet.setFillAfter(true);
				activity.avatarAnimSet = animSet;
			}
			// A fresh 56 dp ImageView is placed over the avatar using its on-screen rect as
			// margins, then animated; fill-after keeps it enlarged until hideAvatarPreview removes
			// every child of the container.
			ImageView previewView = new ImageView(activity);
			previewView.setPadding(1, 1, 1, 1);
			previewView.setBackgroundResource(R.drawable.user_avatar_bg);
			previewView.setImageBitmap(bitmap);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.width = LifeApplication.dip2Px(56.0F);
			params.height = LifeApplication.dip2Px(56.0F);
			Rect rect = new Rect();
			activity.avatarView.getGlobalVisibleRect(rect);
			params.setMargins(rect.left, rect.top, 0, 0);
			activity.avatarPopupContainer.addView(previewView, params);
			activity.avatarPopupContainer.setVisibility(View.VISIBLE);
			previewView.startAnimation(activity.avatarAnimSet);
		}
	}
	
	static void showPhotoPanel(SettingActivity activity) {
		// The mask and panel are made visible before the slide-in starts so the animation runs on
		// a shown view.
		activity.maskView.setVisibility(View.VISIBLE);
		activity.panelView.setVisibility(View.VISIBLE);
		activity.panelView.startAnimation(activity.slideInAnim);
	}
	
	// 查询绑定的卡号
	static void requestCardNo(SettingActivity activity) {
		String toaPartyNo = UserManager.INSTANCE.getToaPartyNo();
		// Only a null party number skips the lookup; an empty string still sends a request.
		if (toaPartyNo != null) {
			if (activity.dialogTools == null) {
				activity.dialogTools = new DialogTools(activity);
			}
			// Without network a one-button warning is shown and no loading popup is opened.
			if (!CommonHelper.isNetworkAvailable(activity)) {
				activity.dialogTools.showOneButtonAlertDialog(activity.getString(R.string.NetWarningInfo), activity, false);
			} else {
				activity.showModalLoadingPopupWindow();
				CommonNetHelper netHelper = new CommonNetHelper(activity);
				HashMap<String, String> params = RequestUtil.getCommonMap();
				params.put("partyno", toaPartyNo);
				// Request id 2 routes the reply to the card branch of response.
				netHelper.requestNetData(params,
						UrlUtils.getUrlFromMap(activity.getApplicationContext(), "url_search_card_no"), 2, null,
						activity, false);
			}
		}
	}
	
	// 检查版本更新
	static void checkVersionUpdate(SettingActivity activity) {
		if (activity.dialogTools == null) {
			activity.dialogTools = new DialogTools(activity);
		}
		if (!CommonHelper.isNetworkAvailable(activity)) {
			activity.dialogTools.showOneButtonAlertDialog(activity.getString(R.string.NetWarningInfo), activity, false);
		} else {
			activity.showModalLoadingPopupWindow();
			String url = UrlUtils.getUrlFromMap(activity, "url_update_version");
			Map<String, String> params = new HashMap<String, String>();
			params.put("version", VersionUtil.getLocalVersionName(activity));
			// Request id 1; sends the local version name and the platform code "1".
			params.put("platForm", "1");
			new CommonNetHelper(activity).requestNetData(params, url, 1, null, activity, true);
		}
	}
	
	static void hideAvatarPreview(SettingActivity activity) {
		activity.avatarPopupContainer.removeAllViews();
		activity.avatarPopupContainer.setVisibility(View.GONE);
	}
	
	static void hidePhotoPanel(SettingActivity activity) {
		activity.maskView.setVisibility(View.GONE);
		activity.panelView.setVisibility(View.GONE);
		activity.panelView.startAnimation(activity.slideOutAnim);
	}
	
	private void startCropImage(String originPath) {
		Intent intent = new Intent(this, CropImageActivity.class);
		intent.putExtra("BOOL_USE_SQUARE_IMAGE", false);
		intent.putExtra("STRING_IMAGE_PATH", originPath);
		// The second put replaces the first, so the cropper receives true for
		// BOOL_USE_SQUARE_IMAGE; its result comes back as request code 645.
		intent.putExtra("BOOL_USE_SQUARE_IMAGE", true);
		startActivityForResult(intent, 645);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(requestCode){
			case 645: // 裁剪
				if(resultCode == RESULT_OK){
					try {
						// An OutOfMemoryError while decoding is swallowed, so the avatar view may
						// stay unchanged while the upload below still runs.
						Bitmap TempImage = BitmapUtil.loadImage(tempAvatarPath);
						avatarView.setImageBitmap(TempImage);
					} catch (OutOfMemoryError err) {
					} 

					String clientNo = UserManager.INSTANCE.getClientNo();
					// Upload needs a client number; without one the cropped image is only shown
					// locally.
					if(clientNo != null && clientNo.length() != 0) {
						UploadAvatarTask uploadAvatarTask = new UploadAvatarTask(this, clientNo, tempAvatarPath);
						uploadAvatarTask.execute();
					}
				}
				break;
			case 643: // 拍照
				if (resultCode == RESULT_OK) {
					String originPath = tempAvatarPath;
					// Resizes the camera image in place, source and target being the same path;
					// cropping starts only if this returns true.
					if(MediaUtil.resizeAndCopyImageFile(originPath, originPath, true)){	
						startCropImage(originPath);
					}
				}
				break;

			case 644: // 相册
				// The album result must carry a content URI, which is copied into the temp path,
				// resized if needed, before cropping.
				if (resultCode == RESULT_OK && data != null) {
					Uri selectedImage = data.getData();
					if (selectedImage != null) {
						String originPath = tempAvatarPath;
						if (MediaUtil.saveUriToFileAndResizeIfNeeded(getContentResolver(), selectedImage, originPath)) {
							startCropImage(originPath);
						}
					}
				}
				break;
		}
	}
	
	/**
	 * Initialized during construction, before process runs, so process can attach it to the avatar
	 * and to every settings row.
	 */
	private View.OnClickListener avatarClickListener = new SettingItemClickListener(this);
	
	private void refreshNickName(){
		String nickname = UserManager.INSTANCE.getUserName();
		nickNameView.setText(nickname);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Re-read on each resume so the shown name follows UserManager after returning from other
		// screens.
		this.refreshNickName();
		boolean needSetting = !UserManager.INSTANCE.isLogin();
		// Logged-in users get no login icon; otherwise it is shown with the login image and a new
		// listener on each resume.
		if(!needSetting) {
			loginIconView.setVisibility(View.GONE);
		}else {
			loginIconView.setVisibility(View.VISIBLE);

			SettingLoginClickListener listener = new SettingLoginClickListener(this);
			loginIconView.setImageResource(R.drawable.ic_login);
			loginIconView.setOnClickListener(listener);
		}
	}

	@Override
	public void response(int statusCode, Object returnData, int returnDataSize, int requestID) {
		this.dismissLoadingPopupWindow();
		if(requestID == 1){
			// A failed status or null data only closes the loading popup; nothing else is shown.
			if(statusCode == 0 && returnData != null){
				VersionUpdateBean versionBean = JsonUtil.fromJson(new String((byte[])returnData), VersionUpdateBean.class);
				// An unsuccessful flag or a missing body is reported as already up to date.
				if(!versionBean.isSuccess() || versionBean.getBody() == null){
					dialogTools.showOneButtonAlertDialog(getString(R.string.text_version_is_up_to_date), this, false);
					return;
				}
				
				final String message = versionBean.getMessage();
				final String url = versionBean.getUrl();
				String isForce = versionBean.getIsForce();
				
				// Decision table: code "00" with isForce "0" gives a custom dialog whose only
				// button is handed the download URL; code "00" with any other isForce gives a
				// two-button dialog labelled upgrade and exit; any other code reports up to date.
				boolean isMustUpdate = "00".equals(versionBean.getCode());
				boolean isForceUpdate = "0".equals(isForce);
				
				if(isMustUpdate && isForceUpdate){
					final CustomDialog dialog = new CustomDialog(this, R.layout.dialog_alert, R.style.customDialog, false);
					dialog.setConfirmButtonText(getString(R.string.dialog_btn_to_upgrade));
					dialog.setMessage(message);
					dialog.setConfirmListener(new DialogOpenUrlClickListener(this, dialog, url));
					// Touching outside does not dismiss this dialog; cancel events go to
					// SettingCancelListener.
					dialog.setCanceledOnTouchOutside(false);
					dialog.setOnCancelListener(new SettingCancelListener(this));
					dialog.show();
					
				}else if(isMustUpdate){
					dialogTools.showTwoButtonAlertDialog(
							message, 
							this, 
							getString(R.string.dialog_btn_to_upgrade), 
							getString(R.string.dialog_btn_to_exit), 
							new UrlOpenClickListener(this, url), 
							new EmptyClickListener(this));
				}else{
					dialogTools.showOneButtonAlertDialog(getString(R.string.text_version_is_up_to_date), this, false);
				}
			}
		}else if(requestID == 2){
			// Any exception, including a parse failure or null data, ends in the generic error
			// toast.
			try {
				SearchCardNoBean result = JsonUtil.fromJson(new String((byte[])returnData), SearchCardNoBean.class);
				if(result.isSuccess()){
					String cardNo = result.getCardNo();
					// A non-empty card number opens BindCardSettingActivity with it as
					// STRING_CARD_NUMBER; an empty one opens BindCardActivity.
					if(!StringUtil.isEmpty(cardNo)){
						
						Intent intent = new Intent(this, BindCardSettingActivity.class);
						intent.putExtra("STRING_CARD_NUMBER", cardNo);
						startActivity(intent);
					}else{
					    startActivity(BindCardActivity.class);
					}
				}else{
					Toast.makeText(this, result.getRspDescription(), Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				Toast.makeText(this, R.string.text_common_error_msg, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
