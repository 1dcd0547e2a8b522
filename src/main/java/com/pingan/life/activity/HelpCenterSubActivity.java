/*
 * Lists the sub-items of one help-center topic. The topic arrives as a HelpCeterItem in the Intent
 * extra "ENUM_HELP_CENTER_ITEM". Its title fills the header and its sub-items fill the list. Row
 * clicks go to a listener that is given both this activity and the topic.
 */
package com.pingan.life.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pingan.life.R;
import com.pingan.life.adapter.CommonItemAdapter;

public class HelpCenterSubActivity extends BaseActivity{
	
	@Override
	protected void process(Bundle savedInstanceState) {
		HelpCenterFragment.HelpCeterItem item = (HelpCenterFragment.HelpCeterItem) getIntent().getSerializableExtra("ENUM_HELP_CENTER_ITEM");
		// A missing or null extra ends the activity before any view is touched, so later lines can
		// assume item is non-null.
		if(item == null){
			finish();
			return;
		}
		titleStrId = item.getStrId();
		
		((TextView)findViewById(R.id.header_title)).setText(item.getStrId());
		final View backView = findViewById(R.id.back_btn);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(new HelpCenterSubBackClickListener(this));
		
		ListView lvContent = (ListView) findViewById(R.id.lv_content);
		lvContent.setAdapter(new CommonItemAdapter(this, item.getSubItems()));
		lvContent.setOnItemClickListener(new HelpCenterSubItemClickListener(this, item));
	}

	@Override
	protected int initPageLayoutID() {
		return R.layout.help_center_sub;
	}

	/**
	 * Holds the topic's title string resource ID; it is set in process and is package-visible.
	 */
	int titleStrId;
}
