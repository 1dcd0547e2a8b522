/*
 * Lets the user choose merchant categories. The list holds only the editable MerchantType values,
 * in enum order, and the adapter is seeded with the selection passed in by the caller. The confirm
 * button's listener takes the result from this activity.
 */
package com.pingan.life.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pingan.life.R;
import com.pingan.life.adapter.AddMerchantTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @function ：特约商户类别选择页面
 */
public class AddPreferentialNavigationActivity extends BaseActivity {
	AddMerchantTypeAdapter merchantAdapter;
	private ListView merchantListView;
	
	@Override
	protected int initPageLayoutID() {
		return R.layout.add_preferential_navigation_activity;
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		ImageView tvBack = (ImageView) findViewById(R.id.iv_back);
		tvBack.setVisibility(View.VISIBLE);
		tvBack.setOnClickListener(new NavigationFinishClickListener(this));
		TextView tvTitle = (TextView) findViewById(R.id.iv_title);
		tvTitle.setText(R.string.preferential_handle);
		Button btnRight = (Button) findViewById(R.id.iv_right_text);
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setText(R.string.determine);
		btnRight.setOnClickListener(new SelectedMerchantResultClickListener(this));
		
		merchantListView=(ListView)findViewById(R.id.id_listview_merchant_type);
		List<HomePage2Fragment.MerchantType> itemList=new ArrayList<>();
		// Iterates values() so that a new enum constant appears here automatically once isEditable
		// allows it.
		for (HomePage2Fragment.MerchantType eachItem : HomePage2Fragment.MerchantType.values()) {
			if((HomePage2Fragment.MerchantType.isEditable(eachItem))){
				// Editable 以后加入 MerchantType 应考虑其是否可编辑
				itemList.add(eachItem);
			}
		}
		// The caller must pass an ArrayList under this key; any other Serializable type fails the
		// cast.
		ArrayList<HomePage2Fragment.MerchantType> selectedList=(ArrayList<HomePage2Fragment.MerchantType>) 
				getIntent().getSerializableExtra("LIST_ENUM_MERCHANT_TYPE");
		merchantAdapter=new AddMerchantTypeAdapter(this, merchantListView, itemList);
		// The selection is applied before the adapter is attached, so the first draw already shows
		// the checked items.
		merchantAdapter.setSelectedList(selectedList);
		merchantListView.setAdapter(merchantAdapter);
	}
}
