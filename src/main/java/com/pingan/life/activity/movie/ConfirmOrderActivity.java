/*
 * Confirms and pays for a movie order. process requires order, show time and phone number extras
 * and finishes if any is missing. It fills in the order summary and connects the pay-option
 * buttons, a usage image, a password field with a numeric keyboard, the submit button and a rebind
 * button to listener classes. requestPayOrder sends the pay request with this activity as the
 * handler, and response maps the reply's flag to a result screen or a toast. onActivityResult
 * passes one result code back to the caller and closes.
 */
package com.pingan.life.activity.movie;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.pingan.common.encrypt.Sha1Encryptor;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.R;
import com.pingan.life.activity.BaseActivity;
import com.pingan.life.activity.ResultFailureActivity;
import com.pingan.life.activity.ResultSuccessActivity;
import com.pingan.life.activity.ResultTimeoutActivity;
import com.pingan.life.bean.OrdersBean;
import com.pingan.life.bean.PayOrderBean;
import com.pingan.life.bean.ShowTimesBean;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.manager.UserManager;
import com.pingan.life.util.RequestUtil;
import com.pingan.life.util.Utils;
import com.pingan.life.view.NoImeEidtText;
import com.pingan.life.view.NumericKeyboard;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.util.HashMap;
import java.util.regex.Pattern;

public class ConfirmOrderActivity extends BaseActivity implements HttpDataHandler {

	/**
	 * The two pay-option buttons act as a toggle through their selected state; requestPayOrder
	 * checks only firstPayButton.
	 */
	Button firstPayButton;
	Button secondPayButton;
	/**
	 * cardNumber is read from the extras without a null check, so it may be null.
	 */
	String cardNumber;
	OrdersBean.Order order;
	private String phoneNumber;
	private ShowTimesBean.ShowTime showTime;
	NoImeEidtText passwordEdit;

	// 发送支付请求：密码经SHA1处理，并对参数签名
	static void requestPayOrder(ConfirmOrderActivity activity) {
		// The modal loading popup stays up until response dismisses it.
		activity.showModalLoadingPopupWindow();
		CommonNetHelper netHelper = new CommonNetHelper(activity);
		HashMap<String, String> params = RequestUtil.getCommonMap();
		String partyNo = UserManager.INSTANCE.getToaPartyNo();
		// The text typed in the password field is SHA-1 hashed before it goes into the parameters
		// and the signature; only the hash is sent.
		String password = Sha1Encryptor.encrypt(activity.passwordEdit.getText().toString());
		String payType;
		// The first option selected sends "001"; any other state sends "003".
		if (activity.firstPayButton.isSelected()) {
			payType = "001";
		} else {
			payType = "003";
		}
		String orderId = activity.order.orderId;
		// The signature is the SHA-1 of the four values joined in this fixed order and with these
		// names, using the hashed password. Changing the order, the names or the separators
		// changes sig.
		String sig = Sha1Encryptor.encrypt("partyno=" + partyNo + "&password=" + password + "&payType=" + payType
				+ "&orderId=" + orderId);
		params.put("partyno", partyNo);
		params.put("password", password);
		params.put("payType", payType);
		params.put("orderId", orderId);
		params.put("sig", sig);
		netHelper.requestNetData(params, UrlUtils.getUrlFromMap(activity, "url_pay_order"), 0, null, activity,
				false);
	}

	public boolean checkValidate() {
		String password = passwordEdit.getText().toString();
		// matches() checks the whole string, so only exactly six digits pass; "12345", "1234567"
		// and "12a456" all fail, show the alert and return false.
		if (!Pattern.compile("[0-9]{6}").matcher(password).matches()) {
			dialogTools.showOneButtonAlertDialog(getString(R.string.invalid_paid_pwd), this,
					false);
			return false;
		}
		return true;
	}

	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_confirm_order;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 646 with result code 814 is handled: the activity passes 814 on to its
		// own caller and closes. Any other result is ignored.
		if (requestCode == 646 && resultCode == 814) {
			setResult(814);
			finish();
		}
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		// Each required extra that is missing finishes the activity at once. The rest of the class
		// assumes that order, showTime and phoneNumber are non-null.
		order = (OrdersBean.Order) getIntent().getSerializableExtra("OBJ_ORDER");
		if (order == null) {
			finish();
			return;
		}

		showTime = (ShowTimesBean.ShowTime) getIntent().getSerializableExtra("OBJ_SHOW_TIME");
		if (showTime == null) {
			finish();
			return;
		}
		
		phoneNumber = (String) getIntent().getSerializableExtra(
				"STRINTG_PHONE_NUMBER");
		if (phoneNumber == null) {
			finish();
			return;
		}

		setNeedAutoLogout(true);
		cardNumber = (String) getIntent().getSerializableExtra("STRING_CARD_NUMBER");

		// 设置标题和左上方backbutton
		TextView title_view = (TextView) findViewById(R.id.title);
		title_view.setText(R.string.confirm_order);
		View backView = findViewById(R.id.left_button);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(new ConfirmOrderCloseClickListener(this));

		TextView orderNumberView = (TextView) findViewById(R.id.confirm_order_number);
		// Each summary line formats one order or show-time value into its string resource.
		orderNumberView.setText(getString(R.string.order_number, order.orderId));

		TextView movieNameView = (TextView) findViewById(R.id.movie_name);
		movieNameView.setText(getString(R.string.order_movie_name, order.movieName));

		TextView cinemaNameView = (TextView) findViewById(R.id.cinema_name);
		cinemaNameView.setText(getString(R.string.order_cinema_name, order.cinemaName));

		TextView hallNameView = (TextView) findViewById(R.id.hall_name);
		hallNameView.setText(getString(R.string.order_hall_name, showTime.hallName));

		TextView orderTimeView = (TextView) findViewById(R.id.order_time);
		orderTimeView.setText(getString(R.string.order_time, order.orderTime));

		TextView seatsView = (TextView) findViewById(R.id.seats);
		seatsView.setText(getString(R.string.order_seat, order.getSeatsString()));

		TextView totalPriceView = (TextView) findViewById(R.id.total_price);
		totalPriceView.setText(getString(R.string.order_price, order.totalPrice));

		TextView phoneNumberView = (TextView) findViewById(R.id.phone_number);
		// The phone number is passed through Utils.getEncyptPhoneNumber before it is shown.
		phoneNumberView.setText(getString(R.string.order_phone_number,
				Utils.getEncyptPhoneNumber(phoneNumber)));

		firstPayButton = (Button) findViewById(R.id.pay_with_this_card);
		firstPayButton.setOnClickListener(new ConfirmOrderOption1ClickListener(this));

		secondPayButton = (Button) findViewById(R.id.pay_with_other_card);
		secondPayButton.setOnClickListener(new ConfirmOrderOption2ClickListener(this));

		final ImageView usageImage = (ImageView) findViewById(R.id.usage_image);
		usageImage.setVisibility(View.GONE);
		usageImage.setOnClickListener(new ConfirmOrderHideImageClickListener(this, usageImage));
		Button usageButton = (Button) findViewById(R.id.usage);
		usageButton.setOnClickListener(new ConfirmOrderShowImageClickListener(this, usageImage));

		NumericKeyboard keyboard = (NumericKeyboard) findViewById(R.id.keyboard);

		passwordEdit = (NoImeEidtText) findViewById(R.id.password_edit);
		passwordEdit.setMaxEms(6);
		// Touches on the password field go to a listener that also receives the numeric keyboard.
		PasswordFieldTouchListener passwordEditTouchListener = new PasswordFieldTouchListener(this,
				keyboard);
		passwordEdit.setOnTouchListener(passwordEditTouchListener);

		Button submitButton = (Button) findViewById(R.id.submit_button);
		submitButton.setOnClickListener(new ConfirmOrderSubmitClickListener(this));
		
		// “重新绑定”按钮
		Button rebindButton = (Button) findViewById(R.id.rebind);
		rebindButton.setOnClickListener(new BindCardClickListener(this));
		
		// The first pay option is selected by default, so a submit without a choice sends payType
		// "001".
		firstPayButton.setSelected(true);
		secondPayButton.setSelected(false);
	}

	@Override
	public void response(int protocalId, Object responseObj, int returnLen,
			int errCode) {
		// The loading popup is dismissed first, whatever the reply holds.
		dismissLoadingPopupWindow();

		byte[] responseBody = (byte[]) responseObj;
		String result = new String(responseBody);
		try {
			PayOrderBean callback = JsonUtil.fromJson(result, PayOrderBean.class);

			// A successful reply with a null body does nothing further.
			if (callback.isSuccess()) {
				PayOrderBean.PayOrder body = callback.body;
				if (body != null) {
					if (body.flag == null) {
						Toast.makeText(this, R.string.server_data_format_error,	Toast.LENGTH_SHORT).show();
					} else {
						// Flag mapping: "00" opens the success screen; "01" and "03" open the
						// failure screen with the server's messageInfo; "02" shows a
						// password-error toast; any other flag shows a format-error toast.
						if (body.flag.equals("00")) {
							Intent intent = new Intent(ConfirmOrderActivity.this,ResultSuccessActivity.class);
							// The keys match the ones this activity reads, including the
							// "STRINTG_PHONE_NUMBER" spelling, so the success screen can read them
							// the same way.
							intent.putExtra("OBJ_ORDER", order);
							intent.putExtra("OBJ_SHOW_TIME", showTime);
							intent.putExtra("STRINTG_PHONE_NUMBER", phoneNumber);
							startActivity(intent);
						} else if (body.flag.equals("01")) {
							Intent intent = new Intent(ConfirmOrderActivity.this,ResultFailureActivity.class);
							intent.putExtra("STRING_MESSAGE_INFO", body.messageInfo);
							startActivity(intent);
						} else if (body.flag.equals("02")) {
							Toast.makeText(this, R.string.password_error,Toast.LENGTH_SHORT).show();
						} else if (body.flag.equals("03")) {
							Intent intent = new Intent(ConfirmOrderActivity.this,ResultFailureActivity.class);
							intent.putExtra("STRING_MESSAGE_INFO", body.messageInfo);
							startActivity(intent);
						} else {
							Toast.makeText(this, R.string.server_data_format_error,Toast.LENGTH_SHORT).show();
						}
					}
				}
			} else {
				// A non-success status shows the server's own description as a toast.
				Toast.makeText(this, callback.getRspDescription(),Toast.LENGTH_SHORT).show();
			}
		} catch (JsonSyntaxException e) {
			// Malformed JSON leads to the same timeout result screen that showNetWarningInfo
			// opens.
			startActivity(ResultTimeoutActivity.class);
		}
	}

	@Override
	public void showNetWarningInfo() {
		// A network warning opens the timeout result screen.
		startActivity(ResultTimeoutActivity.class);
	}

}
