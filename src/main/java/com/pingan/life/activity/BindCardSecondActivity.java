/*
 * Second step of binding a card: the user types a six-digit password twice on a NumericKeyboard
 * view, and the password is sent as a SHA-1 hash. process reads the bind key and client id from
 * the Intent, or finishes at once if either is missing. checkPassword gates the input and
 * requestUpdatePassword posts it. response shows the outcome and, on full success, returns result
 * code 813 and closes.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pingan.common.encrypt.Sha1Encryptor;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.R;
import com.pingan.life.bean.UpdatePasswordBean;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.manager.UserManager;
import com.pingan.life.util.RequestUtil;
import com.pingan.life.util.StringUtil;
import com.pingan.life.view.NoImeEidtText;
import com.pingan.life.view.NumericKeyboard;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * 绑卡第二步
 */
public class BindCardSecondActivity extends BaseActivity implements
		HttpDataHandler {

	/**
	 * Assigned only in process when both extras are present; null until then.
	 */
	NoImeEidtText passwordInput, confirmPasswordInput;
	String bindCardKey, payClientId;

	/**
	 * 校验密码为6位数字且两次输入一致
	 */
	boolean checkPassword() {
		String newPassword = passwordInput.getText().toString();
		String confirmPassword = confirmPasswordInput.getText().toString();
		// Whole-string match of exactly six digits: "123456" passes, while "12345" or "12a456"
		// shows the hint dialog and the equality check is then skipped.
		if (!Pattern.compile("[0-9]{6}").matcher(newPassword).matches()) {
			dialogTools.showOneButtonAlertDialog(
					getString(R.string.bind_card_input_hint_2), this, false);
			return false;
		}
		if (!newPassword.equals(confirmPassword)) {
			dialogTools.showOneButtonAlertDialog(
					getString(R.string.bind_card_enter_new_password_error),
					this, false);
			return false;
		}
		return true;
	}

	/**
	 * 提交设置的密码，sig为各参数拼接后的SHA1
	 */
	void requestUpdatePassword() {
		showModalLoadingPopupWindow();
		CommonNetHelper helper = new CommonNetHelper(this);
		HashMap<String, String> param = RequestUtil.getCommonMap();
		String partyNo = UserManager.INSTANCE.getToaPartyNo();
		// Only the SHA-1 of the typed password is sent, and this hashed value is also what enters
		// the sig string.
		String newPassword = Sha1Encryptor.encrypt(passwordInput.getText()
				.toString());
		param.put("partyno", partyNo);
		param.put("password", newPassword);
		param.put("key", bindCardKey);
		param.put("payClientId", payClientId);
		param.put("oldPassword", "");
		// The digest covers the fields joined in the fixed order partyno, password, key,
		// payClientId, oldPassword, with oldPassword empty, so a change to any parameter above
		// must be made here too.
		param.put("sig", Sha1Encryptor.encrypt("partyno=" + partyNo
				+ "&password=" + newPassword + "&key=" + bindCardKey
				+ "&payClientId=" + payClientId + "&oldPassword="));
		helper.requestNetData(param,
				UrlUtils.getUrlFromMap(this, "url_update_card_pwd"), 0, null,
				this, false);
	}

	@Override
	protected int initPageLayoutID() {
		return R.layout.bind_card_second;
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		setNeedAutoLogout(true);
		Intent intent = getIntent();
		bindCardKey = intent.getStringExtra("STRING_BIND_CARD_KEY");
		payClientId = intent
				.getStringExtra("STRING_BIND_CARD_CLIENT_ID");
		// If either extra is null or empty per StringUtil, the activity closes without building
		// the form.
		if (!StringUtil.isEmpty(bindCardKey)
				&& !StringUtil.isEmpty(payClientId)) {
			TextView titleName = (TextView) findViewById(R.id.top_title);
			titleName.setText(R.string.bind_card);
			View leftBtn = findViewById(R.id.top_left_img_bt_2);
			leftBtn.setVisibility(View.VISIBLE);
			leftBtn.setOnClickListener(new BindCardSecondBackListener(this));

			NumericKeyboard keyboard = (NumericKeyboard) findViewById(R.id.numeric_keyboard);
			passwordInput = (NoImeEidtText) findViewById(R.id.bind_card_password_input);
			passwordInput.setMaxEms(6);
			confirmPasswordInput = (NoImeEidtText) findViewById(R.id.bind_card_confirm_password_input);
			confirmPasswordInput.setMaxEms(6);
			View.OnTouchListener passwordInputTouchListener = new BindCardSecondKeyboardTouchListener(this, keyboard);
			passwordInput.setOnTouchListener(passwordInputTouchListener);
			confirmPasswordInput.setOnTouchListener(passwordInputTouchListener);

			findViewById(R.id.confirm_btn).setOnClickListener(new BindCardSecondConfirmListener(this));
		} else {
			finish();
		}
	}

	@Override
	public void response(int reqcode, Object result, int timecost, int backcode) {
		dismissLoadingPopupWindow();
		// The reply is taken as a byte array and decoded with the platform default charset.
		byte[] bs = (byte[]) result;
		String jsonStr = new String(bs);
		try {
			UpdatePasswordBean data = JsonUtil.fromJson(jsonStr,
					UpdatePasswordBean.class);
			// Only success with no error code finishes with 813; a success flag with an error code
			// shows its message and keeps the page open, while a failure shows the server's
			// description.
			if (data.isSuccess()) {
				UpdatePasswordBean.ErrorCode errCode = data.getErrorCode();
				if (errCode == null) {
					Toast.makeText(this, R.string.bind_card_set_pwd_success,
							Toast.LENGTH_SHORT).show();
					setResult(813);
					finish();
				} else if (errCode == UpdatePasswordBean.ErrorCode.USER_NOT_EXIST) {
					Toast.makeText(this, R.string.bind_card_error_0011,
							Toast.LENGTH_SHORT).show();
				} else if (errCode == UpdatePasswordBean.ErrorCode.OLD_PASSWORD_ERROE) {
					Toast.makeText(this, R.string.bind_card_error_0031,
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(this, data.getRspDescription(),
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			// Any exception while parsing or reading the bean ends here with a generic parse error
			// toast.
			Toast.makeText(this, R.string.data_parse_error, Toast.LENGTH_SHORT).show();
		}
	}

}
