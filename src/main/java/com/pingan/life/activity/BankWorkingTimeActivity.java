/*
 * Shows the working days and business hours of the branch passed under NETWORK_BEAN, and finishes
 * at once when the extra is absent.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pingan.life.R;
import com.pingan.life.bean.BankNetworkBean.Network;

public class BankWorkingTimeActivity extends BaseActivity
{

	@Override
	protected int initPageLayoutID()
	{
		return R.layout.activity_bank_working_time;
	}
	
	@Override
	protected void process(Bundle arg0)
	{
		Intent intent = this.getIntent();
		// Same extra key as the details page; the Network bean arrives as a Serializable and is
		// cast back.
		Network network = (Network) intent.getSerializableExtra("NETWORK_BEAN");
    	if (network == null)
    	{
    		finish();
    		return;
    	}
    	
    	((TextView) super.findViewById(R.id.titleText)).setText(R.string.h_bank_branch_details);
		View closeView = super.findViewById(R.id.closeText);
		closeView.setVisibility(View.VISIBLE);
		closeView.setOnClickListener(new BankWorkingTimeCloseListener(this));
		
		((TextView) super.findViewById(R.id.business_hours_label_text)).setText(network.working);
		((TextView) super.findViewById(R.id.business_hours_time)).setText(network.busiWorking);
	}

}
