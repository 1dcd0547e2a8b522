/*
 * Third level of the card guide: it shows one CardGuideSubItem taken from the Intent, with its
 * title as the sub-heading and its content as the body. It finishes if no item was passed.
 */
package com.pingan.life.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pingan.life.R;

/**
 * 使用指南三级项目
 */
public class CardGuideSubContentActivity extends BaseActivity {

	@Override
	protected int initPageLayoutID() {
		 return R.layout.card_guide_subcontent_activity;
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		CardGuideFragment.CardGuideSubItem item = (CardGuideFragment.CardGuideSubItem) getIntent()
				.getSerializableExtra("ENUM_CARD_GUIDE_SUB_ITEM");
		if (item == null) {
			finish();
		} else {
			// -1 marks a missing title extra, in which case the top title keeps whatever the
			// layout defines.
			int titleId = getIntent().getIntExtra(
					"INT_CARD_GUIDE_TITLE", -1);
			if (titleId != -1) {
				TextView title = (TextView) findViewById(R.id.top_title);
				title.setText(titleId);
			}
			View backBtn = findViewById(R.id.top_left_img_bt_2);
			backBtn.setVisibility(View.VISIBLE);
			backBtn.setOnClickListener(new CardGuideSubContentFinishListener(this));

			TextView subTitle = (TextView) findViewById(R.id.guide_main_title);
			subTitle.setText(item.getStrId());
			TextView content = (TextView) findViewById(R.id.guide_main_content);
			content.setText(item.getContentId());
		}
	}

}
