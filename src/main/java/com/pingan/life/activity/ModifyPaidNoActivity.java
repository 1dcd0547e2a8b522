/*
 * Lets the user change a six-digit payment password typed on an on-screen numeric keyboard.
 * process wires the three input fields to one shared touch listener and the confirm button to
 * ModifyPaidNoClickListener. checkPasswordInput validates the fields, and requestUpdatePassword
 * sends the old and new passwords, passed through Sha1Encryptor, with a signature. response closes
 * the loading popup, parses the reply, and either finishes on success or shows a toast for the
 * failure.
 */
package com.pingan.life.activity;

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
import com.pingan.life.view.NoImeEidtText;
import com.pingan.life.view.NumericKeyboard;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.util.HashMap;
import java.util.regex.Pattern;

public class ModifyPaidNoActivity extends BaseActivity implements HttpDataHandler {
	
	NumericKeyboard numericKeyboard;
	
	NoImeEidtText oldPasswordEdit;
	NoImeEidtText newPasswordEdit;
	NoImeEidtText confirmPasswordEdit;
	
	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_modify_passwd;
	}

	@Override
	public void onBackPressed() {
		// Back first hides the numeric keyboard if it is showing; only a later press leaves the
		// screen.
		if (numericKeyboard.isShown()) {
			numericKeyboard.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}
	
	@Override
	protected void process(Bundle savedInstanceState) {

		TextView title = (TextView) findViewById(R.id.title_txt);
		title.setText(R.string.modify_paidno);
		View textViewBack = findViewById(R.id.back_image);
		textViewBack.setVisibility(View.VISIBLE);
		textViewBack.setOnClickListener(new ModifyPaidNoActivityCloseListener(this));
		
		numericKeyboard = (NumericKeyboard) findViewById(R.id.keyboard);
		oldPasswordEdit = (NoImeEidtText) findViewById(R.id.oldpasswd_edit);
		newPasswordEdit = (NoImeEidtText) findViewById(R.id.newpasswd_edit);
		confirmPasswordEdit = (NoImeEidtText) findViewById(R.id.confirmpasswd_edit);
		
		// One touch listener instance serves all three fields.
		ModifyPaidNoActivityTouchListener touchListener = new ModifyPaidNoActivityTouchListener(this);
		oldPasswordEdit.setOnTouchListener(touchListener);
		oldPasswordEdit.setMaxEms(6);
		newPasswordEdit.setOnTouchListener(touchListener);
		newPasswordEdit.setMaxEms(6);
		confirmPasswordEdit.setOnTouchListener(touchListener);
		confirmPasswordEdit.setMaxEms(6);
		
		findViewById(R.id.confirm_btn).setOnClickListener(new ModifyPaidNoClickListener(this));
	}

	// 校验旧密码、新密码为6位数字，且两次输入的新密码一致
	boolean checkPasswordInput() {
		boolean valid = false;
		// matches() requires the whole text to be exactly six ASCII digits, so "123456" passes
		// while "12345" and "1234567" fail. Checks stop at the first failure, so only one dialog
		// is shown.
		Pattern pattern = Pattern.compile("[0-9]{6}");
		String oldPassword = oldPasswordEdit.getText().toString();
		String newPassword = newPasswordEdit.getText().toString();
		String confirmPassword = confirmPasswordEdit.getText().toString();
		if (!pattern.matcher(oldPassword).matches()) {
			dialogTools.showOneButtonAlertDialog(getString(R.string.invalid_old_paid_pwd), this, false);
		} else if (!pattern.matcher(newPassword).matches()) {
			dialogTools.showOneButtonAlertDialog(getString(R.string.invalid_new_paid_pwd), this, false);
		} else if (!newPassword.equals(confirmPassword)) {
			dialogTools.showOneButtonAlertDialog(getString(R.string.paid_pwd_inconsistent), this, false);
		} else {
			valid = true;
		}
		return valid;
	}

	void requestUpdatePassword() {
		showLoadingPopupWindow();
		CommonNetHelper helper = new CommonNetHelper(this);
		HashMap params = RequestUtil.getCommonMap();
		String partyNo = UserManager.INSTANCE.getToaPartyNo();
		// The encrypted values, not the raw input, are what is sent and what goes into the
		// signature.
		String newPassword = Sha1Encryptor.encrypt(newPasswordEdit.getText().toString());
		String oldPassword = Sha1Encryptor.encrypt(oldPasswordEdit.getText().toString());
		params.put("partyno", partyNo);
		params.put("password", newPassword);
		params.put("key", "");
		params.put("payClientId", "");
		params.put("oldPassword", oldPassword);
		// The signature input repeats the parameters in a fixed order with empty key and
		// payClientId, for example partyno=P&password=N&key=&payClientId=&oldPassword=O. Any
		// change to the values above must be mirrored here.
		params.put("sig",
				Sha1Encryptor.encrypt("partyno=" + partyNo + "&password=" + newPassword
						+ "&key=&payClientId=&oldPassword=" + oldPassword));
		// Sent with request code 0; the loading popup opened above is closed at the start of
		// response.
		helper.requestNetData(params, UrlUtils.getUrlFromMap(this, "url_update_card_pwd"), 0, null, this,
				false);
	}

	@Override
	public void response(int requestCode, Object result, int extraStatus,
			int resultCallbackCode) {
	
		// Dismissed before parsing so the popup closes whatever the outcome.
		dismissLoadingPopupWindow();
		byte[] bytes = (byte[]) result;
		String jsonString = new String (bytes);
		try {
			UpdatePasswordBean bean = JsonUtil.fromJson(jsonString, UpdatePasswordBean.class);
			if (bean.isSuccess()) {
				// Success with no error code is the only path that finishes the activity. Error
				// codes other than the two listed show no message.
				if (bean.getErrorCode() == null) {
					Toast.makeText(this, R.string.modify_success, Toast.LENGTH_SHORT).show();
					finish();
				} else if (bean.getErrorCode() == UpdatePasswordBean.ErrorCode.USER_NOT_EXIST){
					Toast.makeText(this, R.string.user_not_exist, Toast.LENGTH_SHORT).show();
				}  else if (bean.getErrorCode() == UpdatePasswordBean.ErrorCode.OLD_PASSWORD_ERROE){
					Toast.makeText(this, R.string.password_not_right, Toast.LENGTH_SHORT).show();
				} 
			} else {
				// When isSuccess is false, the server's description text is shown as is.
				Toast.makeText(this, bean.getRspDescription(), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			// Any exception while parsing or reading the bean shows a generic parse-error toast.
			Toast.makeText(this, R.string.data_parse_error, Toast.LENGTH_SHORT).show();
		} 
	}
	 
}
