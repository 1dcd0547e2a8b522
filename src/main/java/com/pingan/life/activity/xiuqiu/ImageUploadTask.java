/*
 * Uploads one profile photo as a multipart POST on a background thread, then on the UI thread
 * either starts the next upload or ends the save. The first constructor marks a batch upload whose
 * response lists photo ids, which are stored in XiuQiuUserManager from slot 2 upward. After the
 * batch, photos go one per task: each task starts the next through
 * MyXiuQiuIntroductionEditActivity.startImageUpload, raising the shared activity.cardType by one,
 * until index reaches activity.maxUploadCount. A null result, a refused request, or a missing id
 * or image path dismisses the loading popup and shows a toast.
 */
package com.pingan.life.activity.xiuqiu;

import android.os.AsyncTask;
import android.widget.Toast;

import com.pingan.common.tools.UrlUtils;
import com.pingan.life.R;
import com.pingan.life.bean.UploadXiuqiuUserImageBean;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.manager.XiuQiuUserManager;

import java.io.File;
import java.nio.charset.Charset;
import java.util.List;

import org.apache.http.HttpEntity;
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

final class ImageUploadTask extends AsyncTask
{
	final MyXiuQiuIntroductionEditActivity activity;
	private String userId;
	private String imagePath;
	private String lifePhotoId = "";
	private boolean isBatch = false;
	private int index = -1;

	/**
	 * Batch form: no lifephotoid is sent, and on success the progress bar is set to 1.
	 */
	public ImageUploadTask(final MyXiuQiuIntroductionEditActivity activity, final String userId, final String imagePath)
	{
		this.activity = activity;
		this.userId = userId;
		this.imagePath = imagePath;
		this.lifePhotoId = "";
		isBatch = true;
		index = 1;
	}

	/**
	 * Single form: index is both the progress value and the slot compared with maxUploadCount to
	 * choose between chaining and finishing.
	 */
	public ImageUploadTask(final MyXiuQiuIntroductionEditActivity activity, final String userId, final String imagePath, final String lifePhotoId, final int index)
	{
		this.activity = activity;
		this.userId = userId;
		this.imagePath = imagePath;
		this.lifePhotoId = lifePhotoId;
		isBatch = false;
		this.index = index;
	}

	/**
	 * Blocks on the worker thread until the server answers; returns the parsed bean only for HTTP
	 * 200, and null for any other status or any exception, which onPostExecute reports as a data
	 * error.
	 */
	private UploadXiuqiuUserImageBean uploadImage()
	{
		UploadXiuqiuUserImageBean bean = null;
		HttpClient httpClient = null;

		try
		{
			String url = UrlUtils.getUrlFromMap(activity.getApplicationContext(), "url_upload_xiuqiu_user_image");
			HttpPost post = new HttpPost(url);
			MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
			multipartEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
			multipartEntityBuilder.setCharset(Charset.forName("utf-8"));

			// 加入基本信息
			List<? extends NameValuePair> list = MyXiuQiuIntroductionEditActivity.getCommonParams();
			for (NameValuePair nvp : list)
			{
				multipartEntityBuilder.addTextBody(nvp.getName(), nvp.getValue());
			}
			// Order of parts: shared parameters, then userid, then lifephotoid when non-empty,
			// then the file under the name "data".
			multipartEntityBuilder.addTextBody("userid", userId);
			if (!"".equals(lifePhotoId))
			{
				multipartEntityBuilder.addTextBody("lifephotoid", lifePhotoId);
			}
			// 加入img
			multipartEntityBuilder.addPart("data", new FileBody(new File(imagePath)));

			HttpEntity entity = multipartEntityBuilder.build();
			post.setEntity(entity);
			httpClient = new DefaultHttpClient();
			httpClient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
			// Both connecting and reading are limited to 15 000 ms; a timeout is caught below and
			// yields null.
			httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse response = httpClient.execute(post);

			int state = response.getStatusLine().getStatusCode();
			if (state == HttpStatus.SC_OK)
			{
				HttpEntity he = response.getEntity();
				String result = EntityUtils.toString(he);
				bean = JsonUtil.fromJson(result, UploadXiuqiuUserImageBean.class);
			}
		}
		catch (ClientProtocolException e1)
		{
		}
		catch (Exception e)
		{
		}
		finally
		{
			// Each call builds its own client, so its connection manager is shut down here on
			// success and on failure alike.
			if (httpClient != null)
			{
				httpClient.getConnectionManager().shutdown();
			}
		}
		return bean;
	}

	@Override
	protected Object doInBackground(Object... params)
	{
		return uploadImage();
	}

	@Override
	protected void onPostExecute(Object object)
	{
		UploadXiuqiuUserImageBean bean = (UploadXiuqiuUserImageBean) object;
		super.onPostExecute(bean);

		if (bean != null)
		{
			if (bean.isSuccess())
			{
				// Shows the slot just uploaded: 1 for the batch, the card type for single uploads.
				activity.uploadProgress.setProgress(index);
				if (isBatch)
				{
					// 解析批量上传结果
					List<UploadXiuqiuUserImageBean.XiuQiuUserImage> imgList = bean.getList();
					// Returned ids fill slots from 2 in list order, so three images set slots 2, 3
					// and 4.
					int startIndex = 2;
					for (UploadXiuqiuUserImageBean.XiuQiuUserImage image : imgList)
					{
						XiuQiuUserManager.INSTANCE.setLifephotoid(startIndex, image.lifephotoid);
						startIndex++;
					}
					// With at most one upload planned, the batch is the whole save: clear the
					// download flag, report success, close the screen, and return before any
					// single upload starts.
					if (activity.maxUploadCount<=1) {
						synchronized (XiuQiuUserManager.INSTANCE){
							XiuQiuUserManager.INSTANCE.setNeedDownLoad(false);
							Toast.makeText(activity.getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
							activity.dismissLoadingPopupWindow();
							activity.finish();
							return ;
						}
					}
					//批量上传完成，开始单个上传
					activity.cardType = 2;
					String lifephodoid = XiuQiuUserManager.INSTANCE.getLifephotoid(activity.cardType);
					String imgPath = XiuQiuUserManager.INSTANCE.getPeopleimg(activity.cardType);
					// The stored id and the image path must both be non-empty to go on; otherwise
					// the chain stops with an error toast.
					if (!"".equals(lifephodoid) && !"".equals(imgPath)) {
						MyXiuQiuIntroductionEditActivity.startImageUpload(activity, imgPath, lifephodoid, activity.cardType);
					} else {
						activity.dismissLoadingPopupWindow();
						Toast.makeText(activity, R.string.data_error, Toast.LENGTH_SHORT).show();
					}
				} else{
					// Example with maxUploadCount 4: the slot 2 task starts slot 3, slot 3 starts
					// slot 4, and slot 4 equals the maximum, so it saves and finishes the screen.
					if (index<activity.maxUploadCount){
						//继续单个上传
						activity.cardType +=1;
						String lifephodoid = XiuQiuUserManager.INSTANCE.getLifephotoid(activity.cardType);
						String imgPath = XiuQiuUserManager.INSTANCE.getPeopleimg(activity.cardType);
						if (!"".equals(lifephodoid) && !"".equals(imgPath)) {
							MyXiuQiuIntroductionEditActivity.startImageUpload(activity, imgPath, lifephodoid, activity.cardType);
						} else {
							activity.dismissLoadingPopupWindow();
							Toast.makeText(activity, R.string.data_error, Toast.LENGTH_SHORT).show();
						}
					} else if (index == activity.maxUploadCount) {
						synchronized (XiuQiuUserManager.INSTANCE){
							XiuQiuUserManager.INSTANCE.setNeedDownLoad(false);
							Toast.makeText(activity.getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
							activity.dismissLoadingPopupWindow();
							activity.finish();
						}
					}
				}
			}
			else
			{
				activity.dismissLoadingPopupWindow();
				Toast.makeText(activity, bean.getRspDescription(), Toast.LENGTH_SHORT).show();
			}
		}
		else
		{
			activity.dismissLoadingPopupWindow();
			Toast.makeText(activity, R.string.data_error, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
	}
}
