/*
 * Shows one bank branch passed in the intent under NETWORK_BEAN: its name, phone, address, working
 * days and business hours, and a map centred on it at zoom 16 with a single-branch overlay.
 * Without the extra, the activity finishes before any view or map is touched. The arrow group gets
 * a listener holding the branch, and the pull button gets one holding the business-hours view and
 * the button itself.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.pingan.life.R;
import com.pingan.life.bean.BankNetworkBean.Network;
import com.pingan.life.util.ViewUtil;

public class BankBranchDetailsActivity extends BaseActivity
{
	MapView mapView;
	View popupView;

	@Override
	protected int initPageLayoutID()
	{
		return R.layout.activity_bank_branch_details;
	}

	@Override
	protected void onDestroy()
	{
		// mapView is still null when process finished early for a missing extra, so destroy is
		// guarded.
		if (mapView != null)
		{
			mapView.destroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause()
	{
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		mapView.onResume();
		super.onResume();
	}
	
	@Override
	protected void process(Bundle arg0)
	{
		Intent intent = this.getIntent();
		Network network = (Network) intent.getSerializableExtra("NETWORK_BEAN");
    	if (network == null)
    	{
    		finish();
    		return;
    	}
    	
		((TextView) super.findViewById(R.id.titleText)).setText(R.string.h_bank_branch_details);
		View closeView = super.findViewById(R.id.closeText);
		closeView.setVisibility(View.VISIBLE);
		closeView.setOnClickListener(new BankBranchDetailsCloseListener(this));
		
		((TextView) super.findViewById(R.id.bank_branch_details_label)).setText(network.name);
		((TextView) super.findViewById(R.id.bank_branch_details_icon)).setText(network.tel);
		((TextView) super.findViewById(R.id.bank_branch_details_address)).setText(network.addr);

		((LinearLayout) super.findViewById(R.id.arrow_group)).setOnClickListener(new BankBranchDetailsWorkingTimeListener(this, network));
		// Joins labels and values in order: working-time label, working days, business-hours
		// label, hours.
		String workingDays = this.getString(R.string.working_time) + network.working + this.getString(R.string.business_hours) + network.busiWorking;
		((TextView) super.findViewById(R.id.bank_branch_details_time)).setText(workingDays);
		
		mapView = (MapView) super.findViewById(R.id.map);
		
		popupView = LayoutInflater.from(this).inflate(R.layout.popup_window_bank_branch_locate, null);
		mapView.addView(popupView, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, MapView.LayoutParams.BOTTOM_CENTER));
		popupView.setVisibility(View.GONE);
		
		BankBranchOverlay2 overlay = new BankBranchOverlay2(this, this.getResources().getDrawable(R.drawable.result_mark), mapView, network);
		// Double.valueOf throws on a null or unparsable lat or lng. The overlay is added first, so
		// it stays while centring, zoom and refresh are skipped.
		try
		{
			mapView.getOverlays().add(overlay);
			// GeoPoint takes microdegrees, so a lat of 31.25 becomes 31250000.
			int lat = (int) (Double.valueOf(network.lat) * 1000000.0d);
			int lng = (int) (Double.valueOf(network.lng) * 1000000.0d);
			mapView.getController().setCenter(new GeoPoint(lat, lng));
			mapView.getController().enableClick(true);
			mapView.getController().setZoom(16.0f);
			mapView.refresh();
		}
		catch (Exception e)
		{
		}
		
		ViewUtil.setLayoutTransition((LinearLayout) super.findViewById(R.id.inner_wrapper));

		LinearLayout businessHours = (LinearLayout) super.findViewById(R.id.business_hours_view);
		Button btnPack = (Button) super.findViewById(R.id.bank_branch_details_pull_button);

		btnPack.setOnClickListener(new BankBranchDetailsToggleListener(this, businessHours, btnPack));
	}

}
