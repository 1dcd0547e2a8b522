/*
 * Fragment that inflates the embedded web layout and gives the card-apply row a click listener
 * instead of loading a page itself.
 */
package com.pingan.life.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pingan.life.R;

public class CreditCardApplyFragment extends BaseNaviFragment {
	
	@Override
	protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setTitle(R.string.card_apply);

		int layoutId = R.layout.fragment_common_embedded_webview;
		// Each id in this array gets its own listener instance; adding a row means adding its id
		// here, and it must exist in the layout.
		int ids[] = { 
				R.id.ll_card_apply,
			};
		View convertView = inflater.inflate(layoutId, null);
		for(int id : ids){
			convertView.findViewById(id).setOnClickListener(new CreditCardApplyBankBranchListener(this));
		}
		return convertView;
	}
}
