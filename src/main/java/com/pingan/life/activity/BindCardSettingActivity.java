/*
 * Settings page for a bound card: it shows the card number passed in and offers rows for resetting
 * the password and removing the binding. Removal goes through showDeleteDialog, which on confirm
 * calls requestUnbindCard. On success, response either closes the page or, when opened from the
 * movie order confirmation, starts BindCardActivity with request code 646. onActivityResult then
 * closes on result 813, or passes 814 on to its own caller and closes.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.R;
import com.pingan.life.bean.CommonBean;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.manager.UserManager;
import com.pingan.life.util.RequestUtil;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.util.HashMap;

/**
 * 绑卡设置界面
 */
public class BindCardSettingActivity extends BaseActivity implements
		HttpDataHandler {

	/**
	 * Read once in process; decides in response whether a successful unbind leads straight into
	 * binding a new card.
	 */
	private boolean fromMovieConfirmOrder = false;

	/**
	 * One listener instance handles both setting rows.
	 */
	private View.OnClickListener buttonClickListener = new BindCardSettingClickListener(this);

	/**
	 * 请求解绑当前卡
	 */
	void requestUnbindCard() {
		showModalLoadingPopupWindow();
		CommonNetHelper helper = new CommonNetHelper(this);
		HashMap<String, String> param = RequestUtil.getCommonMap();
		param.put("partyno", UserManager.INSTANCE.getToaPartyNo());
		helper.requestNetData(param,
				UrlUtils.getUrlFromMap(this, "url_unbind_card"), 1, null,
				this, false);
	}

	/**
	 * 确认后解绑当前卡
	 */
	void showDeleteDialog() {
		// Only the confirm button triggers the request; the cancel listener is null.
		dialogTools.showTwoButtonAlertDialog(getString(R.string.confirm_delete), this,
				getString(R.string.confirm), getString(R.string.cancel), new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						requestUnbindCard();
					}
				}, null);
	}

	@Override
	protected int initPageLayoutID() {
		return R.layout.bind_vard_setting;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results for other request codes, and result codes other than 813 and 814, are ignored
		// and the page stays open.
		if (requestCode == 646) {
			if (resultCode == 813) {
				finish();
			} else if (resultCode == 814) {
				setResult(814);
				finish();
			}
		}
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		setNeedAutoLogout(true);
		Intent intent = getIntent();
		// Shown exactly as passed, with no formatting.
		String cardNum = intent.getStringExtra("STRING_CARD_NUMBER");
		fromMovieConfirmOrder = intent.getBooleanExtra(
				"BOOL_IS_FROM_MOVIE_CONFIRM_ORDER", false);
		TextView titleName = (TextView) findViewById(R.id.top_title);
		titleName.setText(R.string.bind_card);
		View leftBtn = findViewById(R.id.top_left_img_bt_2);
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(new BindCardSettingFinishListener(this));

		TextView cardText = (TextView) findViewById(R.id.card_number);
		cardText.setText(cardNum);

		findViewById(R.id.activity_paid_setting_reset_password_layout).setOnClickListener(buttonClickListener);
		findViewById(R.id.activity_paid_setting_delete_bind_layout).setOnClickListener(
				buttonClickListener);
	}

	@Override
	public void response(int reqcode, Object result, int timecost, int backcode) {
		dismissLoadingPopupWindow();
		byte[] bs = (byte[]) result;
		String jsonStr = new String(bs);
		try {
			CommonBean data = JsonUtil.fromJson(jsonStr, CommonBean.class);
			if (data.isSuccess()) {
				Toast.makeText(this, R.string.bind_card_set_card_success,
						Toast.LENGTH_SHORT).show();
				if (fromMovieConfirmOrder) {
					Intent intent = new Intent(this, BindCardActivity.class);
					intent.putExtra("BOOL_IS_FROM_MOVIE_CONFIRM_ORDER",
							true);
					startActivityForResult(intent,
							646);
				} else {
					finish();
				}
			} else {
				Toast.makeText(this, R.string.bind_card_set_card_fail,
						Toast.LENGTH_SHORT).show();
			}
		} catch (JsonSyntaxException jse) {
			Toast.makeText(this, R.string.data_error, Toast.LENGTH_SHORT)
					.show();
			finish();
		}
	}

}
