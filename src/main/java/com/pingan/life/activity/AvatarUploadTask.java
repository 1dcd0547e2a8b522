/*
 * Background task that uploads an avatar file as a multipart POST and shows the returned image URL
 * as the new avatar. onPreExecute shows the activity's loading popup, and doInBackground runs
 * uploadAvatar off the UI thread. onPostExecute dismisses the popup, then either stores the new
 * URL and loads it into avatarImage or shows a toast. A network failure or a non-200 status
 * becomes a null result, which is reported as a failed operation.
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
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.util.EntityUtils;

final class AvatarUploadTask extends AsyncTask {

	/** The activity. */
	final AboutPinganLifeActivity activity;

	/** The client id. */
	private String clientId;

	/** The file path. */
	private String filePath;

	public AvatarUploadTask(AboutPinganLifeActivity activity, String clientId, String filePath) {
	    super();
	    this.activity = activity;
	    this.clientId = clientId;
	    this.filePath = filePath;
    }

	/**
	 * Builds the request from the common params, the clientId and the file under the part name
	 * data. It sends the request with 15-second connect and read timeouts and parses the body only
	 * on HTTP 200; every other outcome returns null.
	 */
	private UploadUserImageBean uploadAvatar() {
		UploadUserImageBean response = null;
		HttpClient httpclient = null;
		try {
			String url = UrlUtils.getUrlFromMap(activity.getApplicationContext(), "url_upload_user_image");
			final HttpPost request = new HttpPost(url);
			final MultipartEntityBuilder builder = MultipartEntityBuilder.create();
			// Browser-compatible mode with the UTF-8 charset sets how part headers and text fields
			// are encoded.
			builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
			builder.setCharset(Charset.forName("utf-8"));
			final List<? extends NameValuePair> params = AboutPinganLifeActivity.buildCommonParams();
			for (final NameValuePair param : params) {
				builder.addTextBody(param.getName(), param.getValue());
			}
			builder.addTextBody("clientId", clientId);
			FileBody fileBody = new FileBody(new File(filePath));
			builder.addPart("data", fileBody);
			request.setEntity(builder.build());
			httpclient = new DefaultHttpClient();
			httpclient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
			httpclient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
			httpclient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);
			final HttpResponse httpResponse = httpclient.execute(request);
			final int statusCode = httpResponse.getStatusLine().getStatusCode();
			if (statusCode == HttpStatus.SC_OK) {
				final String result = EntityUtils.toString(httpResponse.getEntity());
				response = JsonUtil.fromJson(result, UploadUserImageBean.class);
			}
		} catch (final ClientProtocolException e) {

		} catch (final Exception e) {

		} finally {
			// The client is created inside the try, so it is still null if building the URL or the
			// entity threw. Shutdown releases its connections however the request ended.
			if (httpclient != null) {
				httpclient.getConnectionManager().shutdown();
			}
		}
		return response;
	}

	@Override
	protected final Object doInBackground(final Object... params) {
		final UploadUserImageBean response = uploadAvatar();
		return response;
	}

	@Override
	protected final void onPostExecute(final Object responseParam) {
		final UploadUserImageBean response = (UploadUserImageBean) responseParam;
		super.onPostExecute(response);
		activity.dismissLoadingPopupWindow();
		// A null result means a non-200 status or an exception during the upload; it gets the
		// generic failure toast.
		if (response != null) {
			if (response.isSuccess()) {
				// On success with no body or no imgUrl, nothing is stored and no toast appears,
				// though the popup is already gone.
				if (response.body != null) {
					String imgUrl = response.body.imgUrl;
					if (imgUrl != null) {
						UserManager.INSTANCE.setAvatar(imgUrl);
						activity.inflateImage(imgUrl, activity.avatarImage, R.drawable.my99_avatar);
						Toast.makeText(activity, R.string.avatar_upload_success, Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				Toast.makeText(activity, response.getRspDescription(), Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity, R.string.operation_failed, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		activity.showLoadingPopupWindow();
	}
}
