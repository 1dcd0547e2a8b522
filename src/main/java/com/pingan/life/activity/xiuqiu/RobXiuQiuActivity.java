/*
 * Shows one other user's profile, either fetched by matching the current user's gender, quota,
 * consumer rating, age and city (when the intent carries no "user" extra) or taken from a User
 * passed in the intent. Both paths then request that user's photo page and record a browse of the
 * ball. Every network reply comes back through response(), which picks its branch by the flag each
 * request was sent with. The static helpers let other listener classes send relation and rob
 * requests through a given activity instance.
 */
package com.pingan.life.activity.xiuqiu;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.R;
import com.pingan.life.activity.BaseActivity;
import com.pingan.life.bean.XiuQiuRobUserBean;
import com.pingan.life.bean.XiuQiuUserPageBean;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.manager.XiuQiuUserManager;
import com.pingan.life.util.CalculateIndexUtil;
import com.pingan.life.util.RequestUtil;
import com.pingan.life.view.draggridview.DragGridView;
import com.pingan.life.xiuqiu.bean.User;
import com.pingan.paframe.util.http.HttpDataHandler;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 抢一个绣球
 */
public class RobXiuQiuActivity extends BaseActivity implements
		HttpDataHandler {

	/**
	 * Flags passed with each request and echoed back to response(). Only 1 and 3 are acted on
	 * there. Replies tagged 2, or 0 (used by browse and rob), only dismiss the loading popup.
	 */
	private int robByInfoRequest = 1;
	int establishRelationsRequest = 2;
	private int userPageRequest = 3;
	// UI
	LinearLayout profileLayout;
	private ScrollView contentScroll;
	private LinearLayout emptyLayout;
	private TextView nameView;
	private TextView ageView;
	private TextView cityView;
	private RatingBar quotaBar;
	private RatingBar consumerBar;
	private TextView confessionView;
	private DragGridView photoGrid;
	// data
	User user;
	/**
	 * Rebuilt on every photo-page reply. The profile image peopleimg comes first, followed by each
	 * non-empty album path.
	 */
	ArrayList<String> photoPaths;
	private MyXiuQiuIntroductionAdapter introductionAdapter;

	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_robxiuqiu;
	}

	@Override
	public void onStart() {
		super.onStart();
		TCAgent.onPageStart(this, getString(R.string.ual_rob_xiuqiu));
	}

	@Override
	public void onStop() {
		super.onStop();
		TCAgent.onPageEnd(this, getString(R.string.ual_rob_xiuqiu));
	}

	@Override
	protected void process(Bundle bundle) {
		profileLayout = (LinearLayout) findViewById(R.id.profile_layout);
		contentScroll = (ScrollView) findViewById(R.id.contentScroll);
		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
		nameView = (TextView) findViewById(R.id.nameView);
		ageView = (TextView) findViewById(R.id.ageView);
		cityView = (TextView) findViewById(R.id.cityView);
		consumerBar = (RatingBar) findViewById(R.id.eatRatingBar);
		quotaBar = (RatingBar) findViewById(R.id.consumeRatingBar);
		confessionView = (TextView) findViewById(R.id.confession);
		photoGrid = (DragGridView) findViewById(R.id.photogrid);
		// 查看是通过抢还是用户详情来的
		user = (User) getIntent().getSerializableExtra("user");
		if (user == null) {
			// The popup is dismissed at the start of response(), whichever reply arrives first.
			showModalLoadingPopupWindow();
			// 是通过抢绣球进来的
			CommonNetHelper rn = new CommonNetHelper(this);
			HashMap<String, String> map = RequestUtil.getCommonMap();
			map.put("gender", XiuQiuUserManager.INSTANCE.getGender());
			// The stored quota and consumer values go through transformToInt and are sent as
			// decimal strings.
			map.put("userQuota", Integer.toString(CalculateIndexUtil
					.transformToInt(XiuQiuUserManager.INSTANCE.getUserQuota())));
			map.put("userConsumer", Integer
					.toString(CalculateIndexUtil.transformToInt(XiuQiuUserManager.INSTANCE.getUserConsumer())));
			map.put("userage", XiuQiuUserManager.INSTANCE.getUserAge());
			map.put("usercity", XiuQiuUserManager.INSTANCE.getUserCity());
			String url = UrlUtils.getUrlFromMap(
					getApplicationContext(), "url_rob_xiuqiu_by_userinfo");
			// Tagging the reply with robByInfoRequest routes it to the match branch of response().
			rn.requestNetData(map, url, robByInfoRequest, null,
					this, false);

		} else {
			// 通过用户详情进来的
			contentScroll.setVisibility(View.VISIBLE);
			// A nickState of "0" shows the nickname and any other number shows the real name.
			// parseInt throws NumberFormatException for a null or non-numeric state.
			if (Integer.parseInt(user.getNickState()) == 0) {
				nameView.setText(user.getNick());
			} else {
				nameView.setText(user.getName());
			}
			ageView.setText(user.getAge());
			cityView.setText(user.getCity());
			consumerBar.setRating(CalculateIndexUtil
					.transformToFloat(user.getUserConsumer()));
			quotaBar.setRating(CalculateIndexUtil.transformToFloat(user
					.getUserQuota()));
			confessionView.setText(user.getConfession());

			// No loading popup is shown on this path, so these two replies arrive without one.
			loadUserPage(user.getId());
			browseBall(Integer.toString(user.getballId()));
		}

		findViewById(R.id.backView).setOnClickListener(
				new RobBackClickListener(this));
		findViewById(R.id.close_view).setOnClickListener(
				new RobCloseClickListener(this));
		// 进入聊天界面
		if (user != null) {
			profileLayout.setOnClickListener(new RobChatClickListener(this));
		}
		photoGrid.setOnItemClickListener(new UserImageItemClickListener(this));
	}

	/**
	 * Requests the photo page of the given user id, with "Gotothe" set to "0". The reply is
	 * handled under userPageRequest.
	 */
	private void loadUserPage(int user_id) {
		CommonNetHelper rn = new CommonNetHelper(this);
		HashMap<String, String> map = RequestUtil.getCommonMap();
		map.put("userid", Integer.toString(user_id));
		map.put("Gotothe", "0");
		String url = UrlUtils.getUrlFromMap(getApplicationContext(),
				"url_get_userpage_by_userid");
		rn.requestNetData(map, url, userPageRequest, null, this, false);

	}

	/**
	 * Static and given an explicit activity, so callers outside this class can send it. The reply
	 * is tagged establishRelationsRequest.
	 */
	static void establishRelations(RobXiuQiuActivity activity, String aballId) {
		CommonNetHelper rn = new CommonNetHelper(activity);
		HashMap<String, String> map = RequestUtil.getCommonMap();
		map.put("Gotothe", "0");
		map.put("userid", XiuQiuUserManager.INSTANCE.getUserid());
		map.put("aballid", aballId);
		String url = UrlUtils.getUrlFromMap(activity.getApplicationContext(),
				"xiuqiu_establish_relations");
		rn.requestNetData(map, url, activity.establishRelationsRequest, null,
				activity, false);
	}

	/**
	 * Uses the same endpoint as robBall, but with "browse" set to "1" instead of "robbed". Flag 0
	 * means its reply is not parsed.
	 */
	private void browseBall(String ball_id) {
		CommonNetHelper rn = new CommonNetHelper(this);
		HashMap<String, String> map = RequestUtil.getCommonMap();
		map.put("ballid", ball_id);
		map.put("browse", "1");
		String url = UrlUtils.getUrlFromMap(getApplicationContext(),
				"xiuqiu_rob_and_browse");
		rn.requestNetData(map, url, 0, null, this, false);
	}

	/**
	 * Marks the ball as robbed through the shared endpoint. Flag 0 means the reply is only used to
	 * dismiss the popup.
	 */
	static void robBall(RobXiuQiuActivity activity, String ball_id) {
		CommonNetHelper rn = new CommonNetHelper(activity);
		HashMap<String, String> map = RequestUtil.getCommonMap();
		map.put("ballid", ball_id);
		map.put("robbed", "1");
		String url = UrlUtils.getUrlFromMap(activity.getApplicationContext(),
				"xiuqiu_rob_and_browse");
		rn.requestNetData(map, url, 0, null, activity, false);
	}

	@Override
	public void response(int status, Object body, int id, int flag) {
		dismissLoadingPopupWindow();
		if (flag == userPageRequest) {
			// The body is treated as raw bytes and decoded with the platform default charset.
			byte[] jsonByte = (byte[]) body;
			String json = new String(jsonByte);
			try {
				XiuQiuUserPageBean bean = JsonUtil.fromJson(json,
						XiuQiuUserPageBean.class);
				if (bean.isSuccess()) {
					// 相册信息
					XiuQiuUserPageBean.XiuQiuUserPage list = bean
							.getUserPage();
					if (list != null) {
						photoPaths = new ArrayList<String>();
						// When peopleimg is null the album is skipped entirely and the adapter
						// gets an empty list. Example: peopleimg "a" with album paths "b", "" and
						// null gives ["a", "b"].
						if (list.peopleimg != null) {
							photoPaths.add(list.peopleimg);
							for (XiuQiuUserPageBean.XiuqiuPhotoPaths photo : list.data) {
								if (photo.photopath != null
										&& !photo.photopath.isEmpty()) {
									photoPaths.add(photo.photopath);
								}
							}
						}
						// A new adapter is built on every reply, replacing whatever the grid
						// showed before.
						introductionAdapter = new MyXiuQiuIntroductionAdapter(
								this, photoGrid, photoPaths);
						photoGrid.setAdapter(introductionAdapter);
					} else {
						Toast.makeText(this, R.string.get_detail_error,
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(this, bean.getRspDescription(),
							Toast.LENGTH_SHORT).show();
				}

			} catch (JsonSyntaxException e) {
				Toast.makeText(this, R.string.error_json, Toast.LENGTH_SHORT)
						.show();
			}
		}
		// This is a separate if rather than else-if. The flags are distinct, so at most one branch
		// runs per reply.
		if (flag == robByInfoRequest) {
			byte[] jsonByte = (byte[]) body;
			String json = new String(jsonByte);
			try {
				XiuQiuRobUserBean rb = JsonUtil.fromJson(json,
						XiuQiuRobUserBean.class);
				if (rb.isSuccess()) {
					// This local shadows the field user, which stays null on the match path.
					XiuQiuRobUserBean.XiuQiuRobUser user = rb.getList();
					if (user != null) {
						emptyLayout.setVisibility(View.GONE);
						contentScroll.setVisibility(View.VISIBLE);
						// The match supplies the ball id as a string and the user id as a string
						// that is parsed to int. A non-numeric id throws before the views are
						// filled.
						browseBall(user.aballid);
						loadUserPage(Integer.parseInt(user.userid));

						if (Integer.parseInt(user.nickState) == 0) {
							nameView.setText(user.nick);
						} else {
							nameView.setText(user.userName);
						}
						ageView.setText(user.userAge);
						cityView.setText(user.userCity);
						consumerBar.setRating(CalculateIndexUtil
								.transformToFloat(user.userConsumer));
						quotaBar.setRating(CalculateIndexUtil
								.transformToFloat(user.userQuota));
						confessionView.setText(user.confession);
						// 如果获取来的有数据，则可以点击进入聊天
						profileLayout.setOnClickListener(new RobUserClickListener(this, user));
					} else {
						emptyLayout.setVisibility(View.VISIBLE);
						contentScroll.setVisibility(View.GONE);
					}
				} else {
					// A failed response and an empty match both show the empty layout instead of
					// the profile.
					emptyLayout.setVisibility(View.VISIBLE);
					contentScroll.setVisibility(View.GONE);
				}
			} catch (JsonSyntaxException e) {
				Toast.makeText(this, R.string.error_json, Toast.LENGTH_SHORT)
						.show();
			}
		}

	}

}
