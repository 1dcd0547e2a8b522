/*
 * Lets the user rate, comment on and share an offer. process reads the share fields and activityId
 * from the extras set by ShopDetailActivity. It then wires submit, back and three share buttons
 * and registers Weibo and WeChat share listeners. Submitting posts the rating, the text and a
 * shortened nickname; response shows a toast for the result and finishes only on success. A draft
 * kept in the application's commentContent is put back into the editor on each resume.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.share.SinaWeiboShare;
import com.pingan.common.share.WXShare;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.LifeApplication;
import com.pingan.life.R;
import com.pingan.life.bean.WriteCommentBean;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.manager.UserManager;
import com.pingan.life.util.RequestUtil;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.util.HashMap;

public class WriteCommentActivity extends BaseActivity implements
		HttpDataHandler {
	EditText contentEdit;
	String activityId;
	/**
	 * Application instance, giving access to the shared draft text commentContent.
	 */
	LifeApplication app;
	RatingBar ratingBar;
	private Button submitButton;
	private TextView titleView;
	String userName;
	String nickName;

	String shareContent;
	String picUrl;
	String url;
	String shareTitle;
	private Button weiboShareButton;
	private Button wechatShareButton;
	private Button moreShareButton;

	// Posts the comment; nicknames longer than 10 characters are shortened to 7 plus "..."
	static void submitComment(WriteCommentActivity activity) {
		// The name is read at every submit, so a name set after this screen opened is used.
		// Trimming happens before the length test, so a 10-letter name with surrounding spaces is
		// sent whole.
		activity.userName = UserManager.INSTANCE.getUserName();
		if (activity.userName.trim().length() > 10) {
			activity.nickName = activity.userName.trim().substring(0, 7) + "...";
		} else {
			activity.nickName = activity.userName.trim();
		}
		CommonNetHelper helper = new CommonNetHelper(activity);
		HashMap<String, String> params = RequestUtil.getCommonMap();
		params.put("workNumber", activity.activityId);
		// The rating is sent as a float string, such as "3.5" for three and a half stars.
		params.put("score", Float.toString(activity.ratingBar.getRating()));
		params.put("content", activity.contentEdit.getText().toString());
		params.put("nickName", activity.nickName);
		// The title parameter is a fixed string, the same for every comment.
		params.put("title", "评论");
		// Request id 0; response handles every reply the same way.
		helper.requestNetData(params,
				UrlUtils.getUrlFromMap(activity, "url_add_comment"), 0, null,
				activity, false);
	}

	@Override
	protected int initPageLayoutID() {
		return R.layout.layout_post_comment;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Lets the Weibo helper complete a single sign-on when control returns here from the Weibo
		// login.
		SinaWeiboShare.getInstance().onSsoResult(requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Restores the shared draft on each resume. Setting the selection to the text length puts
		// the cursor after the last character.
		if (app != null && app.commentContent != null) {
			contentEdit.setText(app.commentContent);
		}
		if (contentEdit != null) {
			contentEdit.setSelection(contentEdit.length());
		}
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		this.app = LifeApplication.getInstance();
		this.weiboShareButton = (Button) findViewById(R.id.weibo_share);
		this.wechatShareButton = (Button) findViewById(R.id.wx_share);
		this.moreShareButton = (Button) findViewById(R.id.more_share);
		this.contentEdit = ((EditText) findViewById(R.id.comment_body));
		this.ratingBar = ((RatingBar) findViewById(R.id.rating));
		this.titleView = ((TextView) findViewById(R.id.app_title));
		this.titleView.setText(R.string.comment_title_name);
		this.submitButton = ((Button) findViewById(R.id.request));
		this.submitButton.setVisibility(View.VISIBLE);
		this.submitButton.setText(R.string.post_comment_text);
		findViewById(R.id.back_btn).setVisibility(View.VISIBLE);
		findViewById(R.id.back_btn).setOnClickListener(
				new WriteCommentBackClickListener(this));
		// These extras come from ShopDetailActivity.openWriteComment, where url is the share
		// prefix plus the offer id. Any missing extra stays null.
		shareContent = getIntent().getStringExtra("shareContent");
		picUrl = getIntent().getStringExtra("picUrl");
		url = getIntent().getStringExtra("url");
		shareTitle = getIntent().getStringExtra("shareTitle");
		activityId = getIntent().getStringExtra("activityId");
		
		this.submitButton.setOnClickListener(new WriteCommentSubmitClickListener(
				this));

		SinaWeiboShare.getInstance().initWeibo(this, "YOUR_WEIBO_APP_KEY",
				"http://creditcard.example/life",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog");
		// Registers this screen's own share result listeners, as ShopDetailActivity does for its
		// screen.
		WXShare.getInstance().setWXShareListener(new WXShareResultListener(this));
		SinaWeiboShare.getInstance().setWeiboShareListener(
				new WeiboShareResultListener2(this));
		this.weiboShareButton.setOnClickListener(new WeiboShareClickListener3(
				this));
		this.wechatShareButton
				.setOnClickListener(new WXShareTextClickListener(this));
		this.moreShareButton
				.setOnClickListener(new WXTimelineShareClickListener(this));
	}

	@Override
	public void response(int code, Object response, int ptr, int requestId) {
		byte[] data = (byte[]) response;
		String jsonData = new String(data);
		try {
			WriteCommentBean result = JsonUtil.fromJson(jsonData,
					WriteCommentBean.class);
			if (result.isSuccess()) {
				// Status "1" means the comment was posted: a success toast, then finish. Status
				// "2" puts the rejected word from siftWord in the toast. Any other status gets a
				// server error toast, and in both of these cases the screen stays open.
				if (result.body.status.equals("1")) {
					Toast.makeText(this, "评论成功", Toast.LENGTH_SHORT).show();
					finish();
				} else if (result.body.status.equals("2")) {
					Toast.makeText(
							this,
							(new StringBuilder("您输入的")).append(
									result.body.siftWord)
									.append("为敏感词！ 请重新输入").toString(),
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(this, "服务器错误", Toast.LENGTH_SHORT).show();
				}
			}else {
				Toast.makeText(this, result.getRspDescription(), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			Toast.makeText(this, R.string.parser_error, Toast.LENGTH_SHORT)
					.show();
		}
	}
}
