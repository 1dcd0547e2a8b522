/*
 * Card-binding screen. The user types a card number and a six-digit query password on an in-app
 * numeric keyboard, accepts an agreement and submits through a BindCardClickListener. checkInput
 * validates the input and requestBindCard encrypts the fields and posts them. response parses the
 * XML reply and, on success, starts BindCardSecondActivity with the returned key and client id.
 * When that screen returns result 813 for request 646, this one closes too. An intent extra marks
 * entry from the movie order flow and changes what back does.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Xml;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pingan.common.common.DialogTools;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.R;
import com.pingan.life.encrypt.DesEncrypter;
import com.pingan.life.encrypt.RsaEncrypter;
import com.pingan.life.manager.UserManager;
import com.pingan.life.util.RequestUtil;
import com.pingan.life.util.StringUtil;
import com.pingan.life.view.NoImeEidtText;
import com.pingan.life.view.NumericKeyboard;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.io.IOException;
import java.io.StringReader;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class BindCardActivity extends BaseActivity implements HttpDataHandler {

	/**
	 * Read from the BOOL_IS_FROM_MOVIE_CONFIRM_ORDER extra in process. When true, back asks for
	 * confirmation before leaving.
	 */
	public boolean isFromMovieConfirmOrder = false;
	public final String TEST_RSA_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC6ebeInBA4JtLSOQRJNKyuINdeAl6f/orvK4vVBsD6tfEaOIAje7s/OVdFqEqTVbsKVb0oKGSkDdRpUMKAUZAgTvaH19Q4VfGKTN/5Q47OqUL+WnA9lcOmAf0BZAooLq5jtGN9b08iSCE6KakIrDf0OI7Y6KMtdgYZL3lBAkxXIwIDAQAB";
	public final String TEST_2_RSA_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDt9aq0mXv+8fOhxXtr+FPXKRAdWkXK+2Gxp5udKvEf0tVrM+pDyXlg1tRUqWYh6byvAksTtzpH0jWOzbWnCgwpWFDG2m7L27g1pabBrlWmbE/W5QSF6G0Dm54mhlH+9rj90TYC05K2wla0lPQIadbkZBCgAzePJKyetpUN6LmaVQIDAQAB";
	public final String PROD_RSA_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDheoSLoMKTcqupYR/XSXaOORWL0lLls7lL5e+rn+1/CdlY262dCfU/gTY2Yw37+Q1a1IB7iSzPMjF457EEj7DuxH6dFvk/ONgHMC1DbbY1Bb+h8qiMctEbwnGe3TPp6y1v+elz9a6GFmtn9cm3smckAhnuQfZ21FFYgGKG/mvwrwIDAQAB";
	
	NoImeEidtText cardNumberEdit;
	NoImeEidtText passwordEdit;
	NumericKeyboard keyboard;
	ImageView agreementCheckBox;
	private TextView agreementLink;
	
	@Override
	public void onBackPressed() {
		// The first back press hides the numeric keyboard if it is showing. A later press leaves
		// the screen, or in the movie flow opens a yes/no dialog whose yes goes to
		// BindCardCancelListener.
		if(keyboard.isShown()) {
			keyboard.setVisibility(View.GONE);
		}
		else {
			if (isFromMovieConfirmOrder) {
				// The dialog helper is created here on demand when it does not exist yet.
				if(dialogTools == null) {
					dialogTools = new DialogTools(this);
				}
				dialogTools.showTwoButtonAlertDialog(getString(R.string.will_you_cancel_buy_ticket), 
						this, getString(R.string.yes),getString(R.string.no), 
						new BindCardCancelListener(this), null);
			} else {
				super.onBackPressed();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 646 is the request code that response uses to start BindCardSecondActivity, and result
		// 813 from that screen closes this one as well. Any other request or result is ignored.
		if(requestCode == 646 && resultCode == 813) {
			finish();
		}
	}

	/**
	 * requestBindCard uses this key to RSA-encrypt the per-request DES key.
	 */
	public String getPublicKey() {
		return PROD_RSA_PUBLIC_KEY;
	}

	@Override
	protected int initPageLayoutID() {
		return R.layout.view_bind_card_home;
	}
	@Override
	protected void process(Bundle arg0) {
		setNeedAutoLogout(true);
		((TextView) findViewById(R.id.textview_title)).setText(R.string.bind_card);
		isFromMovieConfirmOrder = getIntent().getBooleanExtra(
				"BOOL_IS_FROM_MOVIE_CONFIRM_ORDER", false);

		View backButton = findViewById(R.id.imageview_title_bar_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new BindCardBackListener(this));
		keyboard = (NumericKeyboard) findViewById(R.id.custome_keyboard);
		cardNumberEdit = (NoImeEidtText) findViewById(R.id.edittext_card_number);
		cardNumberEdit.setMaxEms(19);
		passwordEdit = (NoImeEidtText) findViewById(R.id.edittext_password);
		passwordEdit.setMaxEms(6);
		BindCardTouchListener touchListener = new BindCardTouchListener(this);
		cardNumberEdit.setOnTouchListener(touchListener);
		passwordEdit.setOnTouchListener(touchListener);
		findViewById(R.id.btnsubmit).setOnClickListener(submitClickListener);
		agreementCheckBox = (ImageView)findViewById(R.id.imageView_bind_card_agreement);
		// The agreement starts as checked. checkInput reads the selected state as the agreement
		// flag.
		agreementCheckBox.setSelected(true);
		agreementCheckBox.setOnClickListener(new BindCardToggleListener(this));
		agreementLink = (TextView) findViewById(R.id.textview_bind_card_agreeme_link);
		agreementLink.setOnClickListener(new BindCardProtocolListener(this));
	}
	
	/**
	 * Field initializers run when the object is constructed, before process, so this listener
	 * already exists when process attaches it to the submit button.
	 */
	private View.OnClickListener submitClickListener = new BindCardClickListener(this);
	
	/**
	 * Checks the agreement, the card number (16-19 digits) and the query password (6 digits),
	 * showing an alert for the first failing check.
	 */
	boolean checkInput() {
		// Checks stop at the first failure, so only one alert shows. For example, sixteen digits
		// with the password "12345" passes the card rule but fails the six-digit rule. matches()
		// needs the whole string to fit, so spaces or dashes in the number fail.
		boolean isValid = false;
		if(!agreementCheckBox.isSelected()) {
			dialogTools.showOneButtonAlertDialog(getString(R.string.protocol_unchecked), this, false);
		}
		else {
			String cardNumber = cardNumberEdit.getText().toString();
			if(!Pattern.compile("[0-9]{16,19}").matcher(cardNumber).matches()) {
				dialogTools.showOneButtonAlertDialog(getString(R.string.invalid_card_numger), this, false);
			}
			else {
				String password = passwordEdit.getText().toString();
				if(!Pattern.compile("[0-9]{6}").matcher(password).matches()) {
					dialogTools.showOneButtonAlertDialog(getString(R.string.invalid_pwd), this, false);
				}
				else {
					isValid = true;
				}
			}
		}
		return isValid;
	}
	
	/**
	 * Sends the card number and password DES-encrypted with a fresh key,
	 * the key itself RSA-encrypted with the public key.
	 */
	void requestBindCard() {
		// Each ciphertext and the wrapped key are URL-encoded before they go into the request
		// parameters. The modal loading window shown here is dismissed at the start of response.
		String desKey = DesEncrypter.createStringKey();
		DesEncrypter desEncrypter = new DesEncrypter(desKey.getBytes());
		RsaEncrypter rsaEncrypter = RsaEncrypter.getEncryptorFromPublicKey(getPublicKey());
		showModalLoadingPopupWindow();
		CommonNetHelper helper = new CommonNetHelper(this);
		HashMap<String, String> params = RequestUtil.getCommonMap();
		String toaPartyNo = UserManager.INSTANCE.getToaPartyNo();
		String cardNumber = cardNumberEdit.getText().toString();
		String password = passwordEdit.getText().toString();
		params.put("toaPartyNo", toaPartyNo);
		params.put("cardNo", URLEncoder.encode(desEncrypter.encrypt(cardNumber)));
		params.put("queryPass", URLEncoder.encode(desEncrypter.encrypt(password)));
		params.put("bindKey", URLEncoder.encode(rsaEncrypter.encrypt(desKey)));
		// The reply arrives in response, because this activity is passed as the handler.
		helper.requestNetData(params, UrlUtils.getUrlFromMap(this, "url_bind_card"), 0, null, this, false);
	}

	@Override
	public void response(int arg0, Object object, int hashds, int arg2) {

		dismissLoadingPopupWindow();
		
		boolean isOK = false;
		String key = null;
		String clientId = null;
		String errorMessage = null;
		
		// The body arrives as raw bytes and is decoded with the platform default charset.
		String xmlContent =new String((byte[])object);
		
		XmlPullParser parser = Xml
				.newPullParser();
		try {
			parser.setInput(new StringReader(xmlContent));
			int eventType = parser.getEventType();
			// Checks every start tag. A messageId of "00" marks success, and any other value
			// leaves the flag false. key, clientId and messageInfo each keep the last text seen
			// for that tag name.
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if ("messageId".equals(parser.getName())) {
						String messageId = parser.nextText();
						if(messageId != null) {
							if(messageId.equals("00")) {
								isOK = true;
							}
						}
					}
					if ("key".equals(parser.getName())) {
						key = parser.nextText();
					}
					if ("clientId".equals(parser.getName())) {
						clientId = parser.nextText();

					}
					if ("messageInfo".equals(parser.getName())) {
						errorMessage = parser.nextText();
					}
					break;
				case XmlPullParser.END_TAG:
					break;
				}
				eventType = parser.next();
			}

		} catch (XmlPullParserException e) {
			// A reply that cannot be parsed counts as failure, even if "00" was already read.
			isOK = false;
		} catch (IOException e) {
			isOK = false;
		}
		
		// Success needs both key and clientId to be non-empty; otherwise the generic
		// server_data_null toast shows. On failure the server's messageInfo is shown if present,
		// and the generic toast if not.
		if(isOK) {
			if(!StringUtil.isEmpty(key) && !StringUtil.isEmpty(clientId)) {
				Intent intent = new Intent(this, BindCardSecondActivity.class);
				intent.putExtra("STRING_BIND_CARD_KEY", key);
				intent.putExtra("STRING_BIND_CARD_CLIENT_ID", clientId);
				startActivityForResult(intent, 646);
			}
			else {
				Toast.makeText(this, R.string.server_data_null, Toast.LENGTH_SHORT).show();
			}
		}
		else {
			if(!StringUtil.isEmpty(errorMessage)) {
				Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
			}
			else {
				Toast.makeText(this, R.string.server_data_null, Toast.LENGTH_SHORT).show();
			}
		}
	}

}
