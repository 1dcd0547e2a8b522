/*
 * Shows one thrown xiuqiu, read from the launching intent's "xiuqiu" serializable extra. process
 * fills the text views and the two rating bars once, and wires a back image that finishes the
 * page.
 */
package com.pingan.life.activity.xiuqiu;

import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.pingan.life.R;
import com.pingan.life.activity.BaseActivity;
import com.pingan.life.bean.ManageXiuQiuBean;
import com.pingan.life.util.CalculateIndexUtil;

/**
 * 我抛出的一个绣球的详情，从绣球管理页点击进入（extra "xiuqiu"）
 */
public class XiuQiuUserDetailActivity extends BaseActivity {

	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_xiuqiu_throw_item;
	}

	@Override
	protected void process(Bundle bundle) {
		// The extra must be present and of type ManageXiuQiuBean.ManageXiuQiu, because every field
		// below is read from it. For example, ages 20 and 30 display as "20岁至30岁".
		ManageXiuQiuBean.ManageXiuQiu xiuqiu = (ManageXiuQiuBean.ManageXiuQiu) getIntent()
				.getSerializableExtra("xiuqiu");
		((TextView) findViewById(R.id.xiuqiu_detail_confession)).setText(xiuqiu.confession);
		((TextView) findViewById(R.id.xiuqiu_detail_city)).setText(xiuqiu.aballcity);
		((TextView) findViewById(R.id.xiuqiu_detail_age)).setText(xiuqiu.aballage + "岁至" + xiuqiu.aballageafter + "岁");
		// 指数为0..10的整数，评分条显示一半
		((RatingBar) findViewById(R.id.xiuqiu_detail_quota)).setRating(CalculateIndexUtil.transformToFloat(xiuqiu.aballQuota));
		((RatingBar) findViewById(R.id.xiuqiu_detail_consumer)).setRating(CalculateIndexUtil.transformToFloat(xiuqiu.aballConsumer));
		((TextView) findViewById(R.id.xiuqiu_detail_browse)).setText(xiuqiu.getBrowse());
		((TextView) findViewById(R.id.xiuqiu_detail_robbed)).setText(xiuqiu.getRobbed());
		// The back image only closes this page; nothing is returned to the caller.
		findViewById(R.id.back_image).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
