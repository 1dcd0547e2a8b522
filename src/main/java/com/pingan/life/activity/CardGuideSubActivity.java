/*
 * Second level of the card guide: it reads a CardGuideItem from the Intent, shows the item's title
 * and lists that group's sub-items. It finishes at once if no item was passed.
 */
package com.pingan.life.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pingan.life.R;
import com.pingan.life.adapter.CommonItemAdapter;

/**
 * 使用指南二级项目
 */
public class CardGuideSubActivity extends BaseActivity {

	/**
	 * Package-private title of the current group, set in process before the list is built, so
	 * other classes in this package that hold this activity can read it.
	 */
	int titleStrId;

	@Override
	protected int initPageLayoutID() {
		return R.layout.card_guide_subactivity;
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		CardGuideFragment.CardGuideItem item = (CardGuideFragment.CardGuideItem) getIntent()
				.getSerializableExtra("ENUM_CARD_GUIDE_ITEM");
		if (item == null) {
			finish();
		} else {
			titleStrId = item.getStrId();
			TextView title = (TextView) findViewById(R.id.top_title);
			title.setText(titleStrId);
			View backBtn = findViewById(R.id.top_left_img_bt_2);
			backBtn.setVisibility(View.VISIBLE);
			backBtn.setOnClickListener(new CardGuideSubFinishListener(this));

			ListView list = (ListView) findViewById(R.id.list);
			CommonItemAdapter adapter = new CommonItemAdapter(this, item
					.getSubItems());
			list.setAdapter(adapter);
			list.setOnItemClickListener(new CardGuideSubItemClickListener(this, item));
		}
	}

}
