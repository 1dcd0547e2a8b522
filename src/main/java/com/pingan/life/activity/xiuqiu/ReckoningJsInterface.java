/*
 * Receives JSON text from a web page through a JavaScript bridge and turns it into the user's
 * credit indices and profile fields. The usaReckoning and rmbReckoning arrays feed
 * CalculateIndexUtil's consumption index, and acctCRLIM feeds its quota index. Name, age and sex
 * go into XiuQiuUserManager, partyNo goes into activity.creditCard, and a message with what 3
 * tells the activity's uiHandler to carry on. On malformed JSON it dismisses the loading popup and
 * shows the quota and consumer values already stored in XiuQiuUserManager as ratings.
 */
package com.pingan.life.activity.xiuqiu;

import android.os.Message;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.pingan.life.manager.XiuQiuUserManager;
import com.pingan.life.util.CalculateIndexUtil;
import com.pingan.life.util.JavaScriptInterface;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ReckoningJsInterface implements JavaScriptInterface
{
	final MyXiuQiuIntroductionEditActivity activity;

	ReckoningJsInterface(final MyXiuQiuIntroductionEditActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * html返回数据显示
	 */
	@JavascriptInterface
	public final void show(String display)
	{
		try
		{
			JSONObject jsonobject = new JSONObject(display);
			ArrayList<String> usaList = new ArrayList<String>();
			JSONArray usaArray = jsonobject.getJSONArray("usaReckoning");
			for (int i = 0; i < usaArray.length(); i++)
			{
				usaList.add(usaArray.optString(i));
			}

			ArrayList<String> rmbList = new ArrayList<String>();
			JSONArray rmbArray = jsonobject.getJSONArray("rmbReckoning");
			for (int i = 0; i < rmbArray.length(); i++)
			{
				rmbList.add(rmbArray.optString(i));
			}
			CalculateIndexUtil.CalculateQuotaIndex(jsonobject.optString("acctCRLIM"));
			CalculateIndexUtil.CalculateConsumeIndex(usaList, rmbList);
			String name = jsonobject.optString("name");
			String gender = jsonobject.optString("sex").trim();
			String age = jsonobject.optString("age");
			activity.creditCard = jsonobject.optString("partyNo");
			// Empty fields leave the stored values untouched, so a page without a name, age or sex
			// keeps the earlier ones.
			if (!name.equals(""))
			{
				XiuQiuUserManager.INSTANCE.setUserName(name);
			}
			if (!age.equals(""))
			{
				XiuQiuUserManager.INSTANCE.setUserAge(age);
			}
			if (!gender.equals(""))
			{
				XiuQiuUserManager.INSTANCE.setGender(gender);
			}
			Message msg = Message.obtain();
			msg.what = 3;
			activity.uiHandler.sendMessage(msg);
		}
		catch (JSONException e)
		{
			activity.dismissLoadingPopupWindow();
			Log.e("JSONException", "JSONException");

			float quota = Float.parseFloat(XiuQiuUserManager.INSTANCE.getUserQuota());
			activity.qualityRating.setRating(quota);
			float consumer = Float.parseFloat(XiuQiuUserManager.INSTANCE.getUserConsumer());
			activity.consumptionRating.setRating(consumer);
		}
	}
}
