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

/**
 * Uploads the avatar image as a multipart POST and, on success, stores and shows the returned
 * image URL. All input comes from the constructor, so execute() needs no arguments.
 */
final class AvatarUploadTask2 extends AsyncTask<Object, Integer, UploadUserImageBean> {
	final NewMainActivity activity;
	private String clientId;
	private String imagePath;

	public AvatarUploadTask2(NewMainActivity paramMainActivity,String paramString1, String paramString2) {
		this.activity = paramMainActivity;
		this.clientId = paramString1;
		this.imagePath = paramString2;
	}

	private UploadUserImageBean uploadAvatar() {
		HttpClient localDefaultHttpClient = null;
		try {
			String str1 = UrlUtils.getUrlFromMap(this.activity, "url_upload_user_image");
			HttpPost localHttpPost = new HttpPost(str1);
			MultipartEntityBuilder localMultipartEntityBuilder = MultipartEntityBuilder.create();
			// BROWSER_COMPATIBLE mode with UTF-8 encodes non-ASCII text fields the way a browser
			// form would.
			localMultipartEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
			localMultipartEntityBuilder.setCharset(Charset.forName("utf-8"));
			// The activity's extra params go first, then clientId, then the file under the part
			// name "data".
			Iterator localIterator = NewMainActivity.buildRequestParams().iterator();
			while (localIterator.hasNext()) {
				NameValuePair localNameValuePair = (NameValuePair) localIterator.next();
				String str3 = localNameValuePair.getName();
				String str4 = localNameValuePair.getValue();
				localMultipartEntityBuilder.addTextBody(str3, str4);
			}
			localMultipartEntityBuilder.addTextBody("clientId", this.clientId);
			FileBody localFileBody = new FileBody(new File(this.imagePath));
			localMultipartEntityBuilder.addPart("data", localFileBody);
			localHttpPost.setEntity(localMultipartEntityBuilder.build());
			localDefaultHttpClient = new DefaultHttpClient();
			localDefaultHttpClient.getParams().setParameter(
					"http.protocol.version", HttpVersion.HTTP_1_1);
			// Connect and read timeouts are both 15000 ms, so each phase gives up after 15 s.
			localDefaultHttpClient.getParams().setParameter(
					"http.connection.timeout", Integer.valueOf(15000));
			localDefaultHttpClient.getParams().setParameter(
					"http.socket.timeout", Integer.valueOf(15000));
			HttpResponse localHttpResponse = localDefaultHttpClient.execute(localHttpPost);
			int i = localHttpResponse.getStatusLine().getStatusCode();
			// Only a 200 response is parsed; any other status or any exception returns null.
			if (i == 200) {
				String str5 = EntityUtils.toString(localHttpResponse.getEntity());
				return (UploadUserImageBean) JsonUtil.fromJson(str5, UploadUserImageBean.class);
			}
		} catch (ClientProtocolException localClientProtocolException) {

		} catch (Exception localException) {

		} finally {
			if (localDefaultHttpClient != null) {
				localDefaultHttpClient.getConnectionManager().shutdown();
			}
		}
		return null;
	}

	@Override
	protected UploadUserImageBean doInBackground(Object[] arrayOfObject) {
		return uploadAvatar();
	}

	@Override
	protected void onPostExecute(UploadUserImageBean paramUploadUserImageBean) {
		super.onPostExecute(paramUploadUserImageBean);
		// The loading popup is dismissed in every outcome, matching the show in onPreExecute.
		this.activity.dismissLoadingPopupWindow();
		// null gives a generic toast, a failed response shows its own description, and a success
		// without body or imgUrl shows nothing.
		if (paramUploadUserImageBean != null) {
			if (paramUploadUserImageBean.isSuccess()) {
				if (paramUploadUserImageBean.body != null) {
					String str = paramUploadUserImageBean.body.imgUrl;
					if (str != null) {
						// The avatar is stored in UserManager before the image is loaded into the
						// view.
						UserManager.INSTANCE.setAvatar(str);
						this.activity.inflateImage(str,MoreFragment.getAvatar(),R.drawable.my_credit_android_03);
						Toast.makeText(this.activity,
								R.string.update_avatar_success, Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				Toast.makeText(this.activity,
						paramUploadUserImageBean.getRspDescription(), Toast.LENGTH_SHORT).show();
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
