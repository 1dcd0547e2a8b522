/*
 * Uploads the user's avatar file in the background as a multipart POST and applies the result on
 * the UI thread. onPreExecute shows the activity's loading popup, doInBackground runs
 * uploadAvatar, and onPostExecute dismisses the popup, then stores and displays the returned image
 * URL or shows an error toast. The task works from the activity, client id and file path given at
 * construction.
 */
package com.pingan.life.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.pingan.common.tools.UrlUtils;
import com.pingan.life.R;
import com.pingan.life.bean.UploadUserImageBean;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.manager.UserManager;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Iterator;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

final class AvatarUploadTask2 extends AsyncTask<Object, Integer, UploadUserImageBean> {
	final NewMainActivity activity;
	private String clientId;
	private String imagePath;

	public AvatarUploadTask2(NewMainActivity mainActivity,String userClientId, String avatarFilePath) {
		this.activity = mainActivity;
		this.clientId = userClientId;
		this.imagePath = avatarFilePath;
	}

	/**
	 * Returns the parsed reply only on HTTP 200; any other status or any exception yields null,
	 * which onPostExecute reports as an unknown error.
	 */
	private UploadUserImageBean uploadAvatar() {
		HttpClient httpClient = null;
		try {
			String uploadUrl = UrlUtils.getUrlFromMap(this.activity, "url_upload_user_image");
			HttpPost httpPost = new HttpPost(uploadUrl);
			MultipartEntityBuilder entityBuilder = MultipartEntityBuilder.create();
			entityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
			entityBuilder.setCharset(Charset.forName("utf-8"));
			// The shared request parameters from NewMainActivity go in first as text parts,
			// followed by clientId and then the image file under the part name data.
			Iterator requestParamIterator = NewMainActivity.buildRequestParams().iterator();
			while (requestParamIterator.hasNext()) {
				NameValuePair requestParam = (NameValuePair) requestParamIterator.next();
				String paramName = requestParam.getName();
				String paramValue = requestParam.getValue();
				entityBuilder.addTextBody(paramName, paramValue);
			}
			entityBuilder.addTextBody("clientId", this.clientId);
			FileBody imageFileBody = new FileBody(new File(this.imagePath));
			entityBuilder.addPart("data", imageFileBody);
			httpPost.setEntity(entityBuilder.build());
			// Connect and read timeouts are both 15000 milliseconds, so a connect or a read
			// waiting longer than 15 seconds ends in an exception and a null result.
			httpClient = new DefaultHttpClient();
			httpClient.getParams().setParameter(
					"http.protocol.version", HttpVersion.HTTP_1_1);
			httpClient.getParams().setParameter(
					"http.connection.timeout", Integer.valueOf(15000));
			httpClient.getParams().setParameter(
					"http.socket.timeout", Integer.valueOf(15000));
			HttpResponse response = httpClient.execute(httpPost);
			int i = response.getStatusLine().getStatusCode();
			if (i == 200) {
				String json = EntityUtils.toString(response.getEntity());
				return JsonUtil.fromJson(json, UploadUserImageBean.class);
			}
		} catch (ClientProtocolException protocolException) {

		} catch (Exception exception) {

		} finally {
			// Shutting the connection manager down in finally releases it on success, on a non-200
			// status and after a caught exception alike.
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
		return null;
	}

	@Override
	protected UploadUserImageBean doInBackground(Object[] args) {
		return uploadAvatar();
	}

	@Override
	protected void onPostExecute(UploadUserImageBean uploadResult) {
		// The popup is dismissed before any branch, so it closes even when the upload failed.
		super.onPostExecute(uploadResult);
		this.activity.dismissLoadingPopupWindow();
		if (uploadResult != null) {
			if (uploadResult.isSuccess()) {
				// A successful reply without a body or without an image URL changes nothing and
				// shows no toast.
				if (uploadResult.body != null) {
					String str = uploadResult.body.imgUrl;
					if (str != null) {
						UserManager.INSTANCE.setAvatar(str);
						this.activity.inflateImage(str,MoreFragment.getAvatar(),R.drawable.my_credit_android_03);
						Toast.makeText(this.activity,
								R.string.update_avatar_success, Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				Toast.makeText(this.activity,
						uploadResult.getRspDescription(), Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(this.activity,
					R.string.errcode_unknown, Toast.LENGTH_SHORT).show();

		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		this.activity.showLoadingPopupWindow();
	}
}
