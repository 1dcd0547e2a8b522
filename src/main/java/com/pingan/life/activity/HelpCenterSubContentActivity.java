/*
 * Shows the answer for one help-center sub-item, passed as a HelpCeterSubItem in
 * "ENUM_HELP_CENTER_SUB_ITEM". The header title comes from a separate optional int extra. The item
 * supplies the question title and answer body through its string resource IDs.
 */
package com.pingan.life.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pingan.life.R;

public class HelpCenterSubContentActivity extends BaseActivity{
	
	@Override
	protected void process(Bundle savedInstanceState) {
		HelpCenterFragment.HelpCeterSubItem item = (HelpCenterFragment.HelpCeterSubItem) getIntent().getSerializableExtra("ENUM_HELP_CENTER_SUB_ITEM");
		if(item == null){
			finish();
			return;
		}
		// -1 is the "not supplied" value. When the extra is absent, the header keeps whatever text
		// the layout gives it.
		int titleStrId = getIntent().getIntExtra("INT_HELP_CENTER_TITLE", -1);
		if(titleStrId != -1){
			((TextView)findViewById(R.id.header_title)).setText(titleStrId);
		}
		final View backView = findViewById(R.id.back_btn);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(new HelpCenterCloseListener(this));
		
		((TextView)findViewById(R.id.help_center_item_title)).setText(item.getStrId());
		((TextView)findViewById(R.id.help_center_item_content)).setText(item.getContentId());
	}

	@Override
	protected int initPageLayoutID() {
		return R.layout.help_center_sub_content;
	}
}
