/*
 * Uploads a new avatar image in the background and applies the result on the UI thread.
 * onPreExecute shows the activity's loading popup, and doInBackground posts the file with the base
 * request params and clientId as a multipart form. onPostExecute hides the popup and either stores
 * and shows the new image URL or reports the failure with a toast. The task is a raw AsyncTask, so
 * values pass as Object and are cast back to UploadUserImageBean.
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

final class UploadAvatarTask extends AsyncTask {
    final SettingActivity activity;
    private String clientId;
    private String filePath;

    public UploadAvatarTask(SettingActivity activity, String clientId, String filePath) {
        super();
        this.activity = activity;
        this.clientId = clientId;
        this.filePath = filePath;
    }

    /**
     * Returns the parsed bean only for HTTP 200; any other status, or any exception during the
     * request, yields null, which onPostExecute reports as an unknown error.
     */
    private UploadUserImageBean uploadImage() {
        try {
            String url = UrlUtils.getUrlFromMap(activity.getApplicationContext(), "url_upload_user_image");
            HttpPost request = new HttpPost(url);
            MultipartEntityBuilder builder = MultipartEntityBuilder.create();
            builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
            builder.setCharset(Charset.forName("utf-8"));
            // Base params go in first, then clientId, then the file under the part name data.
            for (NameValuePair pair : SettingActivity.buildBaseRequestParams()) {
                builder.addTextBody(pair.getName(), pair.getValue());
            }
            builder.addTextBody("clientId", clientId);
            builder.addPart("data", new FileBody(new File(filePath)));
            request.setEntity(builder.build());
            HttpClient client = new DefaultHttpClient();
            client.getParams().setParameter("http.protocol.version", HttpVersion.HTTP_1_1);
            // The connect and read timeouts are both 15000 ms, so a stalled upload fails after 15
            // seconds of waiting.
            client.getParams().setParameter("http.connection.timeout", Integer.valueOf(15000));
            client.getParams().setParameter("http.socket.timeout", Integer.valueOf(15000));
            try {
                HttpResponse response = client.execute(request);
                if (response.getStatusLine().getStatusCode() == 200) {
                    return JsonUtil.fromJson(EntityUtils.toString(response.getEntity()), UploadUserImageBean.class);
                }
            } finally {
                // The finally shuts the connection manager down on every path, including the early
                // return of a parsed bean.
                client.getConnectionManager().shutdown();
            }
        } catch (ClientProtocolException e) {
        } catch (Exception e2) {
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return uploadImage();
    }

    @Override
    protected final void onPostExecute(Object o) {
        UploadUserImageBean bean = (UploadUserImageBean) o;
        super.onPostExecute(bean);
        // The popup is dismissed before any branch, so every outcome removes it.
        activity.dismissLoadingPopupWindow();
        if (bean != null) {
            if (bean.isSuccess()) {
                // A successful response with no body or no imgUrl leaves the avatar unchanged and
                // shows no toast.
                if (bean.body != null) {
                    String imgUrl = bean.body.imgUrl;
                    if (imgUrl != null) {
                        UserManager.INSTANCE.setAvatar(imgUrl);
                        activity.inflateImage(imgUrl, activity.avatarView, R.drawable.default_image_1_1);
                        Toast.makeText(activity, R.string.upload_success, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    return;
                }
                return;
            }
            // A failed response shows the server's own description text.
            Toast.makeText(activity, bean.getRspDescription(), Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity, R.string.errcode_unknown, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        activity.showLoadingPopupWindow();
    }
}
