/*
 * Collects the criteria for throwing a ball: a confession, quota and consumer ratings, an age
 * range, a city and a release flag. Values are gathered through picker dialogs opened from
 * listener classes built in process(), and each dialog is handed a listener bound to this activity
 * and its target view. submit() reads only the data fields, not the widgets, so those fields must
 * be filled before it runs. The single reply is parsed in response(), which shows a toast and
 * closes the screen on success and on failure alike.
 */
package com.pingan.life.activity.xiuqiu;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.R;
import com.pingan.life.activity.BaseActivity;
import com.pingan.life.bean.XiuQiuCustomerBean;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.manager.XiuQiuUserManager;
import com.pingan.life.util.RequestUtil;
import com.pingan.life.xiuqiu.ValuesDialogNew_LimitIndex;
import com.pingan.life.xiuqiu.ValuesDoublePickerCityDialog;
import com.pingan.life.xiuqiu.ValuesDoublePickerDialog;
import com.pingan.life.xiuqiu.ValuesPickerDialog;
import com.pingan.paframe.util.http.HttpDataHandler;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 抛出绣球
 */
public class ThrowOneXiuqiuActivity extends BaseActivity implements HttpDataHandler {
	
	// UI
	EditText confessionEdit;
	CheckBox releaseCheckBox;
	// 评分
	RatingBar quotaBar;
	RatingBar consumerBar;
	/**
	 * 用TextView模拟Spinner的效果
	 */
	TextView ageText;
	TextView cityText;
	LinearLayout submitLayout;
	
	// data
	String quota = "0";
	String consumer = "0";
	// 年龄范围的首尾
	String ageAfter;
	String city;
	String age;
	String confession;
	String release;
	/**
	 * These bounds are passed to the age-range picker, giving 18 to 60.
	 */
	private final int minAge = 18;
	private final int maxAge = 60;
	/**
	 * Reset in process() according to the API level before any dialog can open, then passed to
	 * each picker dialog.
	 */
	Boolean isHoneycomb = true;

	/**
	 * The rating dialog receives the bar it edits directly, with no separate listener.
	 */
	void setStar(String title, RatingBar bar) {
		ValuesDialogNew_LimitIndex dialog = new ValuesDialogNew_LimitIndex(this, bar);
		dialog.setTitleText(title);
		dialog.show();
	}

	void showAgeRangeDialog(String title, TextView view) {
		ValuesDoublePickerDialog dialog = new ValuesDoublePickerDialog(this, isHoneycomb);
		dialog.setTitleText(title);
		dialog.setShowValues(minAge, maxAge);
		dialog.setOnValuesDoublePickerListener(new DoublePickerTextListener(this, view));
		dialog.show();
	}

	/**
	 * RatingPickerListener is bound to the given bar, so the picked value reaches that bar.
	 */
	void showPopupWindow(List values, String title, RatingBar bar) {
		ValuesPickerDialog dialog = new ValuesPickerDialog(this, isHoneycomb);
		dialog.setTitleText(title);
		dialog.setShowValues(values);
		dialog.setOnValuesPickerListener(new RatingPickerListener(this, bar));
		dialog.show();
	}

	void showCityDialog(String[] provinces, Map<String, String[]> cities, String title, TextView view) {
		ValuesDoublePickerCityDialog dialog = new ValuesDoublePickerCityDialog(this, isHoneycomb);
		dialog.setTitleText(title);
		dialog.setShowValues(provinces, cities);
		dialog.setOnValuesDoublePickerCityListener(new DoublePickerCityTextListener(this, view));
		dialog.show();
	}

	/**
	 * Sends "Gotothe" as "1", whereas the rob screen sends "0". Flag 0 is fine here because
	 * response() ignores the flag.
	 */
	void submit() {
		CommonNetHelper rn = new CommonNetHelper(this);
		HashMap<String, String> map = RequestUtil.getCommonMap();
		map.put("userid", XiuQiuUserManager.INSTANCE.getUserid());
		map.put("Gotothe", "1");
		map.put("confession", confession);
		map.put("aballquota", quota);
		map.put("aballconsumer", consumer);
		map.put("aballage", age);
		map.put("aballageafter", ageAfter);
		map.put("aballcity", city);
		map.put("release", release);
		String url = UrlUtils.getUrlFromMap(getApplicationContext(), "url_throw_one_xiuqiu");
		rn.requestNetData(map, url, 0, null, this, false);
	}

	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_throw_one_xiuqiu;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		TCAgent.onPageStart(this, getString(R.string.ual_throw_one_xiuqiu));
	}
	
	@Override
	public void onStop() {
		super.onStop();
		TCAgent.onPageEnd(this, getString(R.string.ual_throw_one_xiuqiu));
	}
	
	@Override
	@SuppressLint("InlinedApi")
	protected void process(Bundle bundle) {
		// Keeps the soft keyboard hidden on entry even though the confession field is editable.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		// On API 11 and above the Holo light theme is applied and the dialogs are told so. Older
		// devices get false.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setTheme(android.R.style.Theme_Holo_Light);
			isHoneycomb = true;
		} else {
			isHoneycomb = false;
		}

		confessionEdit = (EditText) findViewById(R.id.confession_edit);
		releaseCheckBox = (CheckBox) findViewById(R.id.allow_release_checkbox);
		quotaBar = (RatingBar) findViewById(R.id.quota_rating);
		consumerBar = (RatingBar) findViewById(R.id.consumer_rating);
		ageText = (TextView) findViewById(R.id.age_range_text);
		cityText = (TextView) findViewById(R.id.location_range_text);
		submitLayout = (LinearLayout) findViewById(R.id.submit_layout);

		findViewById(R.id.backView).setOnClickListener(new ThrowOneBackClickListener(this));
		submitLayout.setOnClickListener(new ThrowOneSubmitClickListener(this));
		
		// Each click listener receives the API level so it can choose how to open its dialog.
		int sdk = Build.VERSION.SDK_INT;
		// This uses the same id pairing as the rob screen: consumeRatingBar carries quota and
		// eatRatingBar carries consumer.
		findViewById(R.id.consumeRatingBar).setOnClickListener(new ThrowOneQuotaClickListener(this, sdk));
		findViewById(R.id.eatRatingBar).setOnClickListener(new ThrowOneConsumeClickListener(this, sdk));
		findViewById(R.id.age_range_layout).setOnClickListener(new AgeRangeClickListener(this, sdk));
		findViewById(R.id.location_layout).setOnClickListener(new CityPickClickListener(this, sdk));
	}

	@Override
	public void response(int status, Object body, int id, int flag) {
		// The reply is parsed without checking status. Both outcomes show a toast and then finish,
		// returning the user to the previous screen.
		byte[] jsonByte = (byte[]) body;
		String json = new String(jsonByte);
		XiuQiuCustomerBean bean = JsonUtil.fromJson(json, XiuQiuCustomerBean.class);
		if (bean.isSuccess()) {
			Toast.makeText(this, "绣球已经成功抛出", Toast.LENGTH_SHORT).show();
			finish();
		} else {
			Toast.makeText(this, "绣球抛出失败", Toast.LENGTH_SHORT).show();
			finish();
		}
	}
}
