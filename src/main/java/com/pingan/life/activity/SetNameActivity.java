/*
 * Lets the user edit a nickname. process builds the title bar and fills the input from
 * UserManager, updateName sends the new name to the server with request id 1, and response handles
 * the single reply. On a success flag the input's text is saved to UserManager, the result is set
 * to RESULT_OK and the screen closes. Otherwise the server's description, or a generic error for
 * unparsable JSON, is shown as a toast.
 */
package com.pingan.life.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.pingan.life.util.StringUtil;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.util.HashMap;

public class SetNameActivity extends BaseActivity implements HttpDataHandler {
	EditText nameInput;
	
	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_set_name;
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		//处理自动登出
		this.setNeedAutoLogout(true);
		
		TextView title = (TextView) findViewById(R.id.title_title);
		title.setText(R.string.title_set_name);
		
		Button backBtn = (Button) findViewById(R.id.title_left);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setText(R.string.btn_back);
		backBtn.setOnClickListener(new SetNameBackClickListener(this));
		
		Button sureBtn = (Button) findViewById(R.id.title_right);
		sureBtn.setVisibility(View.VISIBLE);
		// The confirm button starts disabled; the text watcher added at the end of process is
		// handed this button together with the activity.
		sureBtn.setEnabled(false);
		sureBtn.setText(R.string.btn_sure);
		sureBtn.setOnClickListener(new SetNameSubmitClickListener(this));
		
		nameInput = (EditText) findViewById(R.id.name_input);
		String userName = UserManager.INSTANCE.getUserName();
		// An empty stored name leaves the field blank with the title as its hint, so the user sees
		// a prompt instead of an empty string.
		if(StringUtil.isEmpty(userName)) {
			nameInput.setHint(R.string.title_set_name);
		}else {
			nameInput.setText(userName);
		}
		
		nameInput.addTextChangedListener(new SetNameTextWatcher(this, sureBtn));
	}

	@Override
	public void response(int statusCode, Object returnData, int returnDataSize,
			int requestID) {
		// Dismissed before parsing so the loading popup closes on every reply, whatever its
		// content.
		this.dismissLoadingPopupWindow();
		byte[] data = (byte[]) returnData;
		// Decoded with the platform default charset; neither statusCode nor requestID is checked
		// here.
		String jsonStr = new String(data);
		try {
			CommonBean commonBean = JsonUtil.fromJson(jsonStr, CommonBean.class);
			if (commonBean.isSuccess()) {
				// Stores the input's text as read when the reply arrives, not the nickName
				// argument that updateName sent.
				UserManager.INSTANCE.setUserName(nameInput.getText().toString());
				// 保存昵称
				Toast.makeText(this, R.string.toast_save_name_success, Toast.LENGTH_SHORT).show();
				this.setResult(RESULT_OK);
				this.finish();
			} else {
				Toast.makeText(this, commonBean.getRspDescription(),
						Toast.LENGTH_SHORT).show();
			}
		} catch (JsonSyntaxException e) {
			Toast.makeText(this, R.string.wrong_server_response, Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * 修改昵称
	 */
	public void updateName(String nickName){
		String clientId = UserManager.INSTANCE.getClientNo();
		// Without a client number the method returns before any loading popup is shown, so no
		// request is made and nothing is reported.
		if(clientId == null || clientId.length() == 0) {
			return;
		}
		
		this.showLoadingPopupWindow();
		
		CommonNetHelper netHelper = new CommonNetHelper(this);
		HashMap<String, String> params = RequestUtil.getCommonMap();
		// 处理特有参数
		params.put("clientId", clientId);
		params.put("nickName", nickName);
		// 请求数据
		netHelper.requestNetData(params,
				UrlUtils.getUrlFromMap(getApplicationContext(), "url_update_nick_name"),
				1,
				null,
				this,
				false);
	}

}
