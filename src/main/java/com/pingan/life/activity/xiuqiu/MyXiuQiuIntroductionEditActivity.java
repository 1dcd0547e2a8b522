/*
 * Edits a user's profile details and photo set, then submits them to a server. process() binds the
 * views, fills the photo grid from local or cached images with a trailing "+" tile, and prefills
 * fields from XiuQiuUserManager when a user id exists. isInputValid() copies view text into the
 * string fields and derives submission codes, sendUserInfo() posts them, and response() writes the
 * fields back into XiuQiuUserManager before submitInfo() either starts the first image upload or
 * finishes the page. Camera, gallery and crop results all pass through the shared tempImagePath,
 * and the static helpers take the activity explicitly and work on its package-visible fields.
 */
package com.pingan.life.activity.xiuqiu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.R;
import com.pingan.life.activity.BaseActivity;
import com.pingan.life.bean.XiuQiuCustomerBean;
import com.pingan.life.cropImage.CropImageActivity;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.manager.UserManager;
import com.pingan.life.manager.XiuQiuUserManager;
import com.pingan.life.util.BitmapUtil;
import com.pingan.life.util.CalculateIndexUtil;
import com.pingan.life.util.FileUtil;
import com.pingan.life.util.MediaUtil;
import com.pingan.life.util.RequestUtil;
import com.pingan.life.view.draggridview.DragGridView;
import com.pingan.life.xiuqiu.ValuesDialogNew;
import com.pingan.life.xiuqiu.ValuesDoublePickerCityDialog;
import com.pingan.life.xiuqiu.ValuesEditDialog;
import com.pingan.life.xiuqiu.ValuesPickerDialog;
import com.pingan.paframe.util.http.HttpDataHandler;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class MyXiuQiuIntroductionEditActivity extends BaseActivity implements
		HttpDataHandler {

	private RadioGroup genderGroup; // 性别选择
	TextView nameText, nickText, ageText, cityText, emotionalText,
			onechildText, professionalText, incomeText, constellationText,
			bloodTypeText, educationText; // 多个TextView控件
	CheckBox nickstateCheck; // 昵称是否隐藏
	EditText hobbyEdit,heightEdit; // 爱好、身高编辑框
	EditText genderEdit; // 用户性别
	RatingBar qualityRating, consumptionRating; // 额度等级和消费等级
	RadioButton maleRadio, femaleRadio; // 男和女
	private Button saveButton; // 保存
	private LinearLayout nameLayout, nickLayout, genderLayout, ageLayout,
			cityLayout, emotionalLayout, heightLayout, onechildLayout,
			professionalLayout, incomeLayout, constellationLayout,
			bloodTypeLayout; // 布局layout
	String userName, nick, userAge, userCity, emotional,
			onechild, professional, income, constellation, bloodType,
			hobby, height, gender, education,nickState; // 保存数据
	/**
	 * Numeric codes derived from the display text in isInputValid(); sendUserInfo() sends these,
	 * while emotional, onechild and income keep the display text that saveUserInfoToManager()
	 * stores.
	 */
	String emotionalCode, onechildCode, incomeCode; // 提交用的编码

	ProgressBar uploadProgress;
	private DragGridView photoGrid;
	/**
	 * Single scratch file under the people-image folder, set in process(); camera and gallery
	 * results are written here and the crop result is read back from the same path, so each new
	 * photo overwrites the previous one on disk.
	 */
	String tempImagePath;
	/**
	 * Grid contents in display order: real photos first, then plusBitmap as the last entry
	 * whenever fewer than maxPhotos photos are present.
	 */
	ArrayList<Bitmap> photoBitmaps;
	MyXiuQiuIntroductionAdapter photoAdapter;
	int photoCount,maxUploadCount;
	Context context;
	Bitmap plusBitmap; // +号图标
	WebView mWebView; // 读取信用指数页面

	private final int typeNew = 1;
	private final int typeEdit = 2;
	private final int maxPhotos = 8;//这里用于处理是否需要把+号图标显示在gridview中
	private final int typeOther = 3;
	/**
	 * Upload progress counter, reset to 0 in submitInfo() before the first image upload starts.
	 */
	private int uploadIndex = 0;
	Boolean holoTheme = true;

	int cardType = 1;
	String creditCard = "";
	int sdkVersion = Build.VERSION.SDK_INT;

	/**
	 * One listener instance is shared by the back and save buttons, the education text and every
	 * row layout, so it has to tell them apart by the clicked view.
	 */
	private View.OnClickListener clickListener = new EditActivityClickListener(this);

	@SuppressLint("HandlerLeak")
	Handler uiHandler = new EditActivityHandler(this);

	/**
	 * 第index张个人照片的本地路径
	 */
	static String getPhotoPath(int index) {
		String customer = XiuQiuUserManager.INSTANCE.getCustomer();
		// Concatenates with no separator between the customer and the index, e.g. index 3 yields
		// the folder path, then the customer string, then "img3".
		return FileUtil.getPeopleimgFolderPath() + customer + "img" + index;
	}

	/**
	 * 请求公共参数
	 */
	static List<BasicNameValuePair> getCommonParams() {
		// A fresh list is built on each call, so reqTime carries the current time in milliseconds
		// at the moment the params are assembled.
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("msgVersion", "1.0"));
		params.add(new BasicNameValuePair("reqAppId", "YOUR_APP_ID"));
		params.add(new BasicNameValuePair("custString", ""));
		params.add(new BasicNameValuePair("reqTime",
				String.valueOf(System.currentTimeMillis())));
		return params;
	}

	static void showSelectDialog(MyXiuQiuIntroductionEditActivity activity,
			String title) {
		// The dialog is bound to educationText whatever title is passed, so this helper only
		// serves the education field.
		ValuesDialogNew dialog = new ValuesDialogNew(activity,
				activity.educationText);
		dialog.setTitleText(title);
		dialog.show();
	}

	static void showEditDialog(MyXiuQiuIntroductionEditActivity activity,
			String title, TextView targetView) {
		ValuesEditDialog dialog = new ValuesEditDialog(activity);
		dialog.setTitleText(title);
		// The listener is given targetView, so the same dialog type can write its result into
		// whichever field opened it.
		dialog.setOnValuesEditListener(new ValuesEditTextListener(activity,
				targetView));
		dialog.show();
	}

	static void startImageUpload(MyXiuQiuIntroductionEditActivity activity,
			String imagePath, String imageTag, int imageIndex) {
		String userid = XiuQiuUserManager.INSTANCE.getUserid();
		// Nothing starts when no user id is set yet, for example before a new user's first profile
		// submission has returned one.
		if (userid != null && userid.length() != 0) {
			new ImageUploadTask(activity, userid, imagePath, imageTag,
					imageIndex).execute();
		}
	}

	static void showListDialog(MyXiuQiuIntroductionEditActivity activity,
			List values, String title, TextView targetView) {
		// holoTheme is set in process() from the SDK level; before that it holds its initial value
		// true.
		ValuesPickerDialog dialog = new ValuesPickerDialog(activity,
				activity.holoTheme);
		dialog.setTitleText(title);
		dialog.setShowValues(values);
		dialog.setOnValuesPickerListener(new IntroPickerListener(
				activity, targetView));
		dialog.show();
	}

	static void showCityDialog(MyXiuQiuIntroductionEditActivity activity,
			String[] provinces, Map<String, String[]> cityMap, String title,
			TextView targetView) {
		ValuesDoublePickerCityDialog dialog = new ValuesDoublePickerCityDialog(
				activity, activity.holoTheme);
		dialog.setTitleText(title);
		dialog.setShowValues(provinces, cityMap);
		dialog.setOnValuesDoublePickerCityListener(new CityPickerListener(
				activity, targetView));
		dialog.show();
	}

	/**
	 * 读取界面输入并检查必填项
	 */
	static boolean isInputValid(MyXiuQiuIntroductionEditActivity activity) {
		// Every field's trimmed text is copied into the activity fields before anything is
		// checked, so even a failed check leaves them updated; sendUserInfo() and
		// saveUserInfoToManager() read these copies, not the views.
		activity.userName = activity.nameText.getText().toString().trim();
		activity.nick = activity.nickText.getText().toString().trim();
		activity.userAge = activity.ageText.getText().toString().trim();
		activity.userCity = activity.cityText.getText().toString().trim();
		activity.emotional = activity.emotionalText.getText().toString().trim();
		// Any text other than 单身, including an empty field, maps to "0".
		activity.emotionalCode = activity.emotional.equals("单身") ? "1" : "0";
		activity.onechild = activity.onechildText.getText().toString().trim();
		String onechildCode;
		// Unrecognised or empty text falls back to "0", the same code as 保密.
		if (activity.onechild.equals("保密")) {
			onechildCode = "0";
		} else if (activity.onechild.equals("独生子女")) {
			onechildCode = "1";
		} else if (activity.onechild.equals("非独生子女")) {
			onechildCode = "2";
		} else {
			onechildCode = "0";
		}
		activity.onechildCode = onechildCode;
		activity.professional = activity.professionalText.getText().toString().trim();
		activity.income = activity.incomeText.getText().toString().trim();
		String incomeCode;
		// The seven income bands map to "0" through "6" in order, e.g. "7000~10000元" becomes "2";
		// any other text, including empty, also becomes "0", the same as the lowest band.
		if (activity.income.equals("5000以下")) {
			incomeCode = "0";
		} else if (activity.income.equals("5000~7000元")) {
			incomeCode = "1";
		} else if (activity.income.equals("7000~10000元")) {
			incomeCode = "2";
		} else if (activity.income.equals("10000~15000元")) {
			incomeCode = "3";
		} else if (activity.income.equals("15000~20000元")) {
			incomeCode = "4";
		} else if (activity.income.equals("20000~50000元")) {
			incomeCode = "5";
		} else if (activity.income.equals("50000以上")) {
			incomeCode = "6";
		} else {
			incomeCode = "0";
		}
		activity.incomeCode = incomeCode;
		activity.constellation = activity.constellationText.getText().toString().trim();
		activity.bloodType = activity.bloodTypeText.getText().toString().trim();
		activity.hobby = activity.hobbyEdit.getText().toString().trim();
		activity.height = activity.heightEdit.getText().toString().trim();
		activity.education = activity.educationText.getText().toString().trim();
		activity.gender = activity.genderEdit.getText().toString().trim();
		// A non-empty genderEdit, filled in process() or initUserInfo() for an existing user, wins
		// over the radio buttons; otherwise the checked radio decides, and with neither checked
		// gender stays empty.
		if (activity.gender == null || activity.gender.equals("")) {
			if (activity.maleRadio.isChecked()) {
				activity.gender = "男";
			}
			if (activity.femaleRadio.isChecked()) {
				activity.gender = "女";
			}
		}
		// A checked box stores "0" and an unchecked one "1"; process() reverses this, checking the
		// box when the stored nickstate is 0.
		if (activity.nickstateCheck.isChecked()) {
			activity.nickState = "0";
		} else {
			activity.nickState = "1";
		}

		// photoBitmaps holds the "+" tile while fewer than maxPhotos photos exist, so size() > 1
		// means at least one real photo: one photo plus "+" gives 2 and passes, a grid holding
		// only "+" gives 1 and fails.
		if (!"".equals(activity.userName) && !"".equals(activity.userAge)
				&& !"".equals(activity.userCity)
				&& activity.photoBitmaps.size() > 1) {
			// 选择显示昵称时昵称不能为空
			if (Integer.parseInt(activity.nickState) == 0
					&& (activity.nick.equals(null) || activity.nick.equals(""))) {
				Toast.makeText(activity, "昵称是不是应该填点什么呢？",
						Toast.LENGTH_SHORT).show();
				return false;
			}
			return true;
		}
		// activity.context is assigned in process(), so this toast relies on process() having run.
		Toast.makeText(activity.context, "姓名、性别、年龄、城市、个人照片是必填项！ 请完善资料",
				Toast.LENGTH_SHORT).show();
		return false;
	}

	/**
	 * 提交用户资料，已有userid时为修改
	 */
	static void sendUserInfo(MyXiuQiuIntroductionEditActivity activity) {
		CommonNetHelper helper = new CommonNetHelper(activity);
		HashMap<String, String> commonMap = RequestUtil.getCommonMap();
		commonMap.put("customer", XiuQiuUserManager.INSTANCE.getCustomer());
		commonMap.put("userName", activity.userName);
		commonMap.put("userAge", activity.userAge);
		// Gender goes out as "0" for 女 and "1" for any other value.
		commonMap.put("gender", activity.gender.equals("女") ? "0" : "1");
		// Quota and consumer levels come from XiuQiuUserManager through
		// CalculateIndexUtil.transformToInt, not from the rating bars on screen.
		commonMap.put("userQuota", Integer.toString(CalculateIndexUtil
				.transformToInt(XiuQiuUserManager.INSTANCE.getUserQuota())));
		commonMap.put("userConsumer", Integer.toString(CalculateIndexUtil
				.transformToInt(XiuQiuUserManager.INSTANCE.getUserConsumer())));
		commonMap.put("nick", activity.nick);
		commonMap.put("nickstate", activity.nickState);
		commonMap.put("userCity", activity.userCity);
		commonMap.put("professional", activity.professional);
		commonMap.put("income", activity.incomeCode);
		commonMap.put("constellation", activity.constellation);
		commonMap.put("bloodType", activity.bloodType);
		commonMap.put("height", activity.height);
		commonMap.put("hobby", activity.hobby);
		commonMap.put("onechild", activity.onechildCode);
		commonMap.put("emotional", activity.emotionalCode);
		commonMap.put("schooling", activity.education);
		commonMap.put("creditcard", activity.creditCard);
		// Without a user id the request carries Gotothe "3" and tag 1, and response() takes the
		// new id from that reply; with an id it carries Gotothe "1", the userid and tag 2. Both
		// post to the same URL key, and the tags are the values response() tests in resType.
		if (!XiuQiuUserManager.INSTANCE.isHasUserID()) {
			commonMap.put("Gotothe", "3");
			helper.requestNetData(commonMap, UrlUtils.getUrlFromMap(
					activity.getApplicationContext(),
					"url_get_userpage_by_userid"), 1, null, activity, false);
		} else {
			commonMap.put("Gotothe", "1");
			commonMap.put("userid", XiuQiuUserManager.INSTANCE.getUserid());
			helper.requestNetData(commonMap, UrlUtils.getUrlFromMap(
					activity.getApplicationContext(),
					"url_get_userpage_by_userid"), 2, null, activity, false);
		}
	}

	public void initUserInfo() {

		// When stored data exists, gender is shown as read-only text, name, gender and age are
		// greyed, and both ratings are restored; Float.parseFloat throws if the stored quota or
		// consumer text is not numeric. The loading popup is dismissed whether or not data exists.
		if (XiuQiuUserManager.INSTANCE.isHasData()) {
			Log.e("initUserInfo", "ok");

			genderGroup.setVisibility(View.GONE);
			genderEdit.setVisibility(View.VISIBLE);
			// Stored gender "0" shows 女 and anything else 男, matching the codes
			// saveUserInfoToManager() writes.
			genderEdit.setText((XiuQiuUserManager.INSTANCE.getGender()
					.equals("0"))? "女": "男");

			nameText.setText(XiuQiuUserManager.INSTANCE.getUserName());
			ageText.setText(XiuQiuUserManager.INSTANCE.getUserAge());
			// 设置额度等级和消费等级的显示
			qualityRating.setRating(Float.parseFloat(XiuQiuUserManager.INSTANCE
					.getUserQuota()));
			consumptionRating.setRating(Float
					.parseFloat(XiuQiuUserManager.INSTANCE.getUserConsumer()));

			nameLayout.setBackgroundColor(0xffffffff);
			bloodTypeLayout.setBackgroundColor(0xffffffff);
			genderLayout.setBackgroundColor(0xffffffff);
			nameText.setTextColor(0xffbbbbbb);
			genderEdit.setTextColor(0xffbbbbbb);
			ageText.setTextColor(0xffbbbbbb);
		}
		dismissLoadingPopupWindow();
	}

	/**
	 * 启动裁剪页面
	 * 
	 * @param originPath
	 *            选中的图片地址
	 */
	private void startCropActivity(String originPath) {
		Intent intent = new Intent(this, CropImageActivity.class);
		intent.putExtra("BOOL_USE_SQUARE_IMAGE",
				false);
		intent.putExtra("STRING_IMAGE_PATH",
				originPath);
		intent.putExtra("BOOL_USE_SQUARE_IMAGE",
				true);
		// Request code 645 brings the crop result back to the last case of onActivityResult().
		startActivityForResult(intent, 645);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Camera (643) and gallery (644) both leave an image at tempImagePath and hand it to the
		// crop screen; only the crop result (645) changes the grid. A cancelled step or a false
		// return from a MediaUtil call leaves the grid untouched.
		switch (requestCode) {

		// 拍摄返回
		case 643:

			if (resultCode == RESULT_OK) {

				String tPath = tempImagePath;
				// Source and destination are both tempImagePath; cropping starts only when the
				// call returns true.
				if (MediaUtil.resizeAndCopyImageFile(tPath, tPath, true)) {

					startCropActivity(tPath);
				}
			}

			break;

		// 选择图片返回
		case 644:

			if (resultCode == RESULT_OK && data != null) {

				Uri filename = data.getData();

				if (filename != null) {
					String tPath = tempImagePath;
					// The picked content is written to tempImagePath through the content resolver;
					// on false the result is dropped without a message.
					if (MediaUtil.saveUriToFileAndResizeIfNeeded(
							getContentResolver(), filename, tPath)) {

						startCropActivity(tPath);
					}
				}
			}
			break;

		// 裁剪后的返回
		case 645:

			if (resultCode == RESULT_OK) {

				if (!TextUtils.isEmpty(tempImagePath)) {

					// Flags the adapter so the next submitInfo() goes down the upload branch
					// instead of finishing at once.
					photoAdapter.setIsNeedUploadImg(true);
					// "+" is removed first so the new photo lands before it, and it is re-added at
					// the end only when photoAdapter.isAddPlusImg() is true; e.g. 6 photos plus
					// "+" become 7 photos, then "+" returns for 8 entries.
					photoBitmaps.remove(plusBitmap);
					photoAdapter.setShowPlusImg(false);

					Bitmap tempBitmap = BitmapUtil.loadImage(tempImagePath);					
					photoBitmaps.add(tempBitmap);
					if (photoAdapter.isAddPlusImg()) {
						photoBitmaps.add(plusBitmap);
						photoAdapter.setShowPlusImg(true);
					}

					photoAdapter.setDate(photoBitmaps);
					photoAdapter.notifyDataSetChanged();

				}
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onResume() {

		super.onResume();

	}

	@Override
	protected int initPageLayoutID() {

		return R.layout.xiuqiu_introduction2;

	}

	@Override
	public void onStart() {
		super.onStart();
		// Page start and end analytics events are paired across onStart() and onStop() under the
		// same page name string.
		TCAgent.onPageStart(this, getString(R.string.MyXiuQiu_edit_activity));
	}
	
	@Override
	public void onStop() {
		super.onStop();
		TCAgent.onPageEnd(this, getString(R.string.MyXiuQiu_edit_activity));
	}

	@SuppressLint({ "InlinedApi", "HandlerLeak" })
	@Override
	protected void process(Bundle bundle) {

		genderGroup = (RadioGroup) findViewById(R.id.gender_group);
		genderEdit = (EditText) findViewById(R.id.gender_edit);
		educationText = (TextView) findViewById(R.id.education_edit);
		nickstateCheck = (CheckBox) findViewById(R.id.nick_state_check);
		heightEdit = (EditText) findViewById(R.id.height_edit);
		nameText = (TextView) findViewById(R.id.name_edit);
		nickText = (TextView) findViewById(R.id.nick_edit);
		ageText = (TextView) findViewById(R.id.age_age);
		cityText = (TextView) findViewById(R.id.city_edit);
		emotionalText = (TextView) findViewById(R.id.emotional_edit);
		onechildText = (TextView) findViewById(R.id.onechild_edit);
		professionalText = (TextView) findViewById(R.id.professional_edit);
		incomeText = (TextView) findViewById(R.id.income_edit);
		constellationText = (TextView) findViewById(R.id.constellation_edit);
		bloodTypeText = (TextView) findViewById(R.id.blood_type_edit);
		hobbyEdit = (EditText) findViewById(R.id.hobby_edit);
		qualityRating = (RatingBar) findViewById(R.id.quality_rating);
		consumptionRating = (RatingBar) findViewById(R.id.consumption_rating);
		maleRadio = (RadioButton) findViewById(R.id.male_radio);
		femaleRadio = (RadioButton) findViewById(R.id.female_radio);
		saveButton = (Button) findViewById(R.id.save_btn);
		nameLayout = (LinearLayout) findViewById(R.id.name_layout);
		nickLayout = (LinearLayout) findViewById(R.id.nick_layout);
		genderLayout = (LinearLayout) findViewById(R.id.gender_layout);
		ageLayout = (LinearLayout) findViewById(R.id.age_layout);
		cityLayout = (LinearLayout) findViewById(R.id.city_layout);
		emotionalLayout = (LinearLayout) findViewById(R.id.emotional_layout);
		heightLayout = (LinearLayout) findViewById(R.id.height_layout);
		onechildLayout = (LinearLayout) findViewById(R.id.onechild_layout);
		professionalLayout = (LinearLayout) findViewById(R.id.professional_layout);
		incomeLayout = (LinearLayout) findViewById(R.id.income_layout);
		constellationLayout = (LinearLayout) findViewById(R.id.constellation_layout);
		bloodTypeLayout = (LinearLayout) findViewById(R.id.blood_type_layout);

		uploadProgress = (ProgressBar) findViewById(R.id.pb_imgupload);
		photoGrid = (DragGridView) findViewById(R.id.pa);
		tempImagePath = FileUtil.getPeopleimgFolderPath() + "temp";

		plusBitmap = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.img_add);

		photoBitmaps = new ArrayList<Bitmap>();
		// With no download pending, local photo files 1 to 8 are read and the loop stops at the
		// first empty or missing path, so if file 3 is missing only photos 1 and 2 load, even when
		// file 4 exists.
		if(XiuQiuUserManager.INSTANCE.getNeedDownLoad() == false){
			for(int i = 1 ; i <=8 ; i ++){
				String headfilepath = XiuQiuUserManager.INSTANCE.getPeopleimg(i);
				if(!"".equals(headfilepath) && FileUtil.isExists(headfilepath)){			
					Bitmap tempImg = BitmapUtil.loadImage(headfilepath);
					photoBitmaps.add(tempImg);
				}else{
					break;
				}
			}
		}else{
			// Otherwise the head image comes first and life photos 2 to 8 follow; here empty paths
			// are skipped rather than ending the loop, and nothing is added at all when the head
			// image path is empty.
			String headfilepath = XiuQiuUserManager.INSTANCE.getHeadimgPath();
			if(!"".equals(headfilepath)){	
				Bitmap headimg = getCachedUserImage(headfilepath);
				photoBitmaps.add(headimg);
				for(int i = 2 ; i <=8 ; i ++){
					headfilepath = XiuQiuUserManager.INSTANCE.getLifephotoPath(i);
				if(!"".equals(headfilepath)){			
					Bitmap lifephoto = getCachedUserImage(headfilepath);
					photoBitmaps.add(lifephoto);
				}
				}
			}
		}
			
		photoAdapter = new MyXiuQiuIntroductionAdapter(this, photoGrid,
				photoBitmaps, plusBitmap);

		// "+" is appended as the final tile only below maxPhotos entries, e.g. 5 photos give 6
		// entries, while 8 photos give 8 entries with no "+".
		if (photoBitmaps.size() < maxPhotos) {
			photoBitmaps.add(plusBitmap);
			photoAdapter.setShowPlusImg(true);
		} else {
			photoAdapter.setShowPlusImg(false);
		}

		photoGrid.setAdapter(photoAdapter);
		context = this;
		
		// When logged in, a modal loading popup is shown and a WebView created in code, not placed
		// in the layout here, loads the credit-index page with the user's token as a query
		// parameter, JavaScript enabled and a "handler" interface exposed to the page. When logged
		// out, both ratings come straight from stored strings, and parseFloat throws on
		// non-numeric text.
		if(UserManager.INSTANCE.isLogin()){
			showModalLoadingPopupWindow();
			String urlStr = UrlUtils.getUrlFromMap(this, "xiuqiu_credit_index") + "?cid=lifeapp&menuType=appActivity&token="+UserManager.INSTANCE.getToken();
			mWebView = new WebView(this);
			mWebView.getSettings().setJavaScriptEnabled(true);
	        mWebView.addJavascriptInterface(new ReckoningJsInterface(this), "handler");
	        mWebView.setWebViewClient(new IntroWebViewClient(this));
	        mWebView.loadUrl(urlStr);
		}else{
			qualityRating.setRating(Float.parseFloat(XiuQiuUserManager.INSTANCE.getUserQuota()));
			consumptionRating.setRating(Float.parseFloat(XiuQiuUserManager.INSTANCE.getUserConsumer()));
		}

		// holoTheme selects the dialog style that showListDialog() and showCityDialog() pass to
		// their pickers.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setTheme(android.R.style.Theme_Holo_Light);
			holoTheme = true;
		} else {
			holoTheme = false;
		}
		
		 // Existing users get the same read-only gender display and greyed name, gender and age as
		 // in initUserInfo().
		 if(XiuQiuUserManager.INSTANCE.isHasUserID()){
			 genderGroup.setVisibility(View.GONE);
			 genderEdit.setVisibility(View.VISIBLE);
			 genderEdit.setText((XiuQiuUserManager.INSTANCE.getGender().equals("0"))?"女":"男");
			 
		   	 nameLayout.setBackgroundColor(0xffffffff);
		   	 bloodTypeLayout.setBackgroundColor(0xffffffff);
		   	 genderLayout.setBackgroundColor(0xffffffff);
		   	 nameText.setTextColor(0xffbbbbbb);	
		   	 genderEdit.setTextColor(0xffbbbbbb);
		   	 ageText.setTextColor(0xffbbbbbb);
		 }


		photoGrid.setOnItemClickListener(new IntroImageItemClickListener(this));
		photoGrid
				.setOnItemLongClickListener(new ImageItemLongClickListener(this));
 
		
		if(XiuQiuUserManager.INSTANCE.isHasUserID()){
			nameText.setText(XiuQiuUserManager.INSTANCE.getUserName());
			nickText.setText(XiuQiuUserManager.INSTANCE.getNick());
			ageText.setText(XiuQiuUserManager.INSTANCE.getUserAge());
			cityText.setText(XiuQiuUserManager.INSTANCE.getUserCity());
			emotionalText.setText(XiuQiuUserManager.INSTANCE.getEmotional());
			heightEdit.setText(XiuQiuUserManager.INSTANCE.getHeight());
			onechildText.setText(XiuQiuUserManager.INSTANCE.getOnechild());
			professionalText.setText(XiuQiuUserManager.INSTANCE.getProfessional());
			incomeText.setText(XiuQiuUserManager.INSTANCE.getIncome());
			constellationText.setText(XiuQiuUserManager.INSTANCE.getConstellation());
			bloodTypeText.setText(XiuQiuUserManager.INSTANCE.getBloodType());
			hobbyEdit.setText(XiuQiuUserManager.INSTANCE.getHobby());			
			educationText.setText(XiuQiuUserManager.INSTANCE.getUserEducation());
			// A stored nickstate of 0 checks the box, the inverse of the mapping in
			// isInputValid(); parseInt throws if the stored value is not an integer.
			if(Integer.parseInt(XiuQiuUserManager.INSTANCE.getNickstate())== 0){
				nickstateCheck.setChecked(true);
			}else{
				nickstateCheck.setChecked(false);
			}
			// Only 1 selects male; any other integer selects female.
			if(Integer.parseInt(XiuQiuUserManager.INSTANCE.getGender())== 1){
				maleRadio.setChecked(true);
			}else{
				femaleRadio.setChecked(true);
			}
		}

		findViewById(R.id.back_btn).setOnClickListener(clickListener);
		saveButton.setOnClickListener(clickListener);
		nameLayout.setOnClickListener(clickListener);
		nickLayout.setOnClickListener(clickListener);
		genderLayout.setOnClickListener(clickListener);
		ageLayout.setOnClickListener(clickListener);
		cityLayout.setOnClickListener(clickListener);
		emotionalLayout.setOnClickListener(clickListener);
		heightLayout.setOnClickListener(clickListener);
		onechildLayout.setOnClickListener(clickListener);
		professionalLayout.setOnClickListener(clickListener);
		incomeLayout.setOnClickListener(clickListener);
		constellationLayout.setOnClickListener(clickListener);
		bloodTypeLayout.setOnClickListener(clickListener);
		educationText.setOnClickListener(clickListener);
	}

	private void submitInfo() {

		// With new images, only the first stored image path is checked, the progress bar is reset
		// to 0 of maxUploadCount and an upload task starts with image 1. Without new images the
		// save is complete: a toast shows, the loading popup closes and the activity finishes.
		if (photoAdapter.getIsNeedUploadImg()) {

			if (!"".equals(XiuQiuUserManager.INSTANCE.getPeopleimg(1))) {

				uploadIndex = 0;
				uploadProgress.setVisibility(View.VISIBLE);
				uploadProgress.setMax(maxUploadCount);
				uploadProgress.setProgress(uploadIndex);

				// The user id is read under the same lock that response() holds while writing it.
				synchronized (XiuQiuUserManager.INSTANCE) {

					String userid = XiuQiuUserManager.INSTANCE.getUserid();
					if (userid != null && userid.length() != 0) {

						new ImageUploadTask(this, userid,
								XiuQiuUserManager.INSTANCE.getPeopleimg(1))
								.execute();
					}
				}
			}

		} else {
			synchronized (XiuQiuUserManager.INSTANCE) {
				Toast.makeText(getApplicationContext(), "保存成功",
						Toast.LENGTH_SHORT).show();
				dismissLoadingPopupWindow();
				finish();
			}
		}
	}

	private void saveUserInfoToManager() {

		XiuQiuUserManager.INSTANCE.setUserName(userName);
		XiuQiuUserManager.INSTANCE.setNick(nick);
		XiuQiuUserManager.INSTANCE.setUserAge(userAge);
		XiuQiuUserManager.INSTANCE.setUserCity(userCity);
		XiuQiuUserManager.INSTANCE.setEmotional(emotional);
		XiuQiuUserManager.INSTANCE.setOnechild(onechild);
		XiuQiuUserManager.INSTANCE.setProfessional(professional);
		XiuQiuUserManager.INSTANCE.setIncome(income);
		XiuQiuUserManager.INSTANCE.setConstellation(constellation);
		XiuQiuUserManager.INSTANCE.setBloodType(bloodType);
		XiuQiuUserManager.INSTANCE.setHobby(hobby);
		XiuQiuUserManager.INSTANCE.setHeight(height);
		XiuQiuUserManager.INSTANCE.setUserEducation(education);
		XiuQiuUserManager.INSTANCE.setNickstate(nickState);
		// Gender is stored as "1" for 男 and "0" for anything else, while emotional, onechild and
		// income are stored as display text rather than codes.
		XiuQiuUserManager.INSTANCE.setGender(((gender.equals("男")) ? "1": "0"));
	}

	@Override
	public void response(int actionId, Object result, int returnCode,
			int resType) {
		// The reply bytes are decoded as text in the platform default charset and parsed as
		// XiuQiuCustomerBean; a parse failure or an unsuccessful reply closes the loading popup
		// and shows a toast, leaving the form open for another attempt.
		if (resType == 1) {
			String resulttt = new String((byte[]) result);
			try {
				XiuQiuCustomerBean _result = JsonUtil
						.fromJson(resulttt, XiuQiuCustomerBean.class);
				if (_result.isSuccess()) {
					// A new user's id comes from the reply and is stored together with the form
					// fields under one lock before submitInfo() runs, because the upload path
					// reads that id.
					int userid = _result.getUserid();
					synchronized (XiuQiuUserManager.INSTANCE) {
						XiuQiuUserManager.INSTANCE.setUserid(userid + "");
						saveUserInfoToManager();
					}
					submitInfo();

				} else {
					dismissLoadingPopupWindow();
					Toast.makeText(this, _result.getRspDescription(),
							Toast.LENGTH_SHORT).show();
				}

			} catch (JsonSyntaxException ex) {
				dismissLoadingPopupWindow();
				Toast.makeText(this, R.string.serverError, Toast.LENGTH_SHORT)
						.show();
			}
		}
		if (resType == 2) {
			String resulttt = new String((byte[]) result);
			try {
			XiuQiuCustomerBean _result = JsonUtil.fromJson(
					resulttt, XiuQiuCustomerBean.class);
			if (_result.isSuccess()) {

				// An update keeps the existing user id and only stores the form fields before
				// moving on to the uploads.
				saveUserInfoToManager();
				submitInfo();
			} else {
				dismissLoadingPopupWindow();
				Toast.makeText(this, _result.getRspDescription(),
						Toast.LENGTH_SHORT).show();
			}
			} catch (JsonSyntaxException ex) {
				dismissLoadingPopupWindow();
				Toast.makeText(this, R.string.serverError, Toast.LENGTH_SHORT)
						.show();
			}

		}

	}

	public void setIsEditMode(boolean editMode, boolean isNeedUploadImg) {

		// Guards calls made before process() has created the grid and adapter; outside edit mode,
		// dragging in the grid is locked.
		if (photoGrid != null) {
			photoGrid.setDragLock(!editMode);
			photoAdapter.setIsEditMode(editMode);
		}
	}
}
