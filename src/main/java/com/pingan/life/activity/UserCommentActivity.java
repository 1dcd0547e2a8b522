/*
 * Lists comments for one offer. process reads activityId, sets up the list with a footer and
 * load-more callback, and backs the adapter with a shared comments list. It then requests page
 * pageNum. Each reply appends its comments to that list and refreshes the adapter.
 */
package com.pingan.life.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.R;
import com.pingan.life.adapter.UserCommentAdapter;
import com.pingan.life.bean.UserCommentBean;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.util.RequestUtil;
import com.pingan.life.view.xlistview.XListView;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserCommentActivity extends BaseActivity implements HttpDataHandler {

	private UserCommentAdapter adapter;
	String activityId;
	private List<UserCommentBean.Comment> comments;
	/**
	 * Page number sent as curPageNum. It starts at 0 and is not changed anywhere in this class.
	 */
	int pageNum = 0;
	private XListView listView;

	// Requests the comment page given by pageNum
	static void requestComments(UserCommentActivity activity) {
		CommonNetHelper helper = new CommonNetHelper(activity);
		HashMap<String, String> params = RequestUtil.getCommonMap();
		params.put("workNumber", activity.activityId);
		// Request id 0. response does not check the id, so every reply is treated as a comment
		// page.
		params.put("curPageNum", Integer.toString(activity.pageNum));
		helper.requestNetData(params,
				UrlUtils.getUrlFromMap(activity, "url_query_user_comment"),
				0, null, activity, false);
	}

	@Override
	protected int initPageLayoutID() {
		return R.layout.layout_comment_list;
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		((TextView) findViewById(R.id.app_title)).setText(R.string.comment_list_title_name);
		activityId = getIntent().getStringExtra("activityId");
		findViewById(R.id.back_btn).setVisibility(View.VISIBLE);
		findViewById(R.id.back_btn).setOnClickListener(
				new UserCommentBackClickListener(this));

		listView = (XListView) findViewById(R.id.comment_list);
		listView.setHintTextColor(Color.WHITE);
		listView.setTimeTextColor(Color.LTGRAY);
		listView.showHeader(false);
		listView.showFooter(true);
		listView.setCallback(new LoadMoreCommentsListener(this));
		// The adapter holds this same list, so comments added in response appear after
		// notifyDataSetChanged.
		comments = new ArrayList<UserCommentBean.Comment>();
		adapter = new UserCommentAdapter(this, comments);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new UserCommentItemClickListener(this));
		requestComments(this);
	}

	@Override
	public void response(int status, Object response, int what, int progress) {
		byte[] data = (byte[]) response;
		String jsonData = new String(data);
		try {
			UserCommentBean result = JsonUtil.fromJson(jsonData,UserCommentBean.class);
			if (result.isSuccess()) {
				List<UserCommentBean.Comment> commentList = result.getList();
				// An empty or missing page leaves the loaded comments untouched and only shows the
				// no-comment toast.
				if (commentList == null || commentList.isEmpty()) {
					Toast.makeText(this, R.string.no_comment, Toast.LENGTH_SHORT).show();
				} else {
					comments.addAll(commentList);
				}
			}else {
				Toast.makeText(this, result.getRspDescription(), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			// Any failure while parsing drops all loaded comments and hides the footer.
			comments.clear();
			this.listView.headerFinished(false);
			listView.showFooter(false);
			Toast.makeText(this,R.string.parser_error, Toast.LENGTH_SHORT).show();
		}
		// Runs after every reply, so the list redraws and footerFinished is called whatever the
		// outcome.
		adapter.notifyDataSetChanged();
		listView.footerFinished();
	}
}
