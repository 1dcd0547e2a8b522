/*
 * Shows one ATM or branch passed in the OBJ_ATM_BRANCH extra: its name, bank, phone and address. A
 * map is centered on it at zoom 16 with a single red-marker overlay. The MapView follows the
 * activity lifecycle, and a fold button toggles the detail panel.
 */
package com.pingan.life.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.pingan.life.R;
import com.pingan.life.bean.BankATMBean;
import com.pingan.life.util.ViewUtil;

public class ATMBranchDetailsActivity extends BaseActivity {
	MapView mapView;
	View popupView;

	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_atm_branch_details;
	}

	@Override
	protected void onDestroy() {
		mapView.destroy();

		super.onDestroy();
	}

	@Override
	protected void onPause() {
		mapView.onPause();

		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();

		super.onResume();
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		// Without this extra there is nothing to show, so the screen closes at once.
		BankATMBean.ATMBean atmBean = (BankATMBean.ATMBean) getIntent()
				.getSerializableExtra("OBJ_ATM_BRANCH");
		if (atmBean == null) {
			finish();
			return;
		}

		TextView titleText = (TextView) findViewById(R.id.tv_title_bar);
		titleText.setText(R.string.branch);
		View backView = findViewById(R.id.iv_title_bar_back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(new ATMBranchDetailsBackClickListener(this));

		TextView textView = (TextView) findViewById(R.id.tv_btu_name);
		textView.setText(atmBean.name);
		textView = (TextView) findViewById(R.id.tv_btu_inst);
		textView.setText(atmBean.bankName);
		textView = (TextView) findViewById(R.id.tv_btu_tel);
		textView.setText(atmBean.tel);
		textView = (TextView) findViewById(R.id.tv_btu_addr);
		textView.setText(atmBean.addr);

		mapView = (MapView) findViewById(R.id.bmapView);
		// init popup view
		popupView = LayoutInflater.from(this).inflate(R.layout.map_popup_view, null);
		mapView.addView(popupView, new MapView.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				null, 81));
		popupView.setVisibility(View.GONE);

		ATMBranchDetailsOverlay itemOverlay = new ATMBranchDetailsOverlay(ATMBranchDetailsActivity.this,
				getResources().getDrawable(R.drawable.ic_mark_red), mapView, atmBean);
		// Double.valueOf throws for a null or non-numeric lat or lng. The catch then leaves the
		// map uncentered at its default zoom, with the marker overlay already added. Example: lat
		// "22.54" becomes 22540000 micro-degrees.
		try {
			mapView.getOverlays().add(itemOverlay);

			int latE6 = (int) (Double.valueOf(atmBean.lat) * 1E6);
			int lngE6 = (int) (Double.valueOf(atmBean.lng) * 1E6);
			mapView.getController().setCenter(new GeoPoint(latE6, lngE6));
			mapView.getController().enableClick(true);
			mapView.getController().setZoom(16);

			mapView.refresh();
		} catch (Exception e) {
		}

		// animation
		LinearLayout parentLayout = (LinearLayout) findViewById(R.id.ll_parent);
		// Sets a layout transition on the parent before the fold listener starts toggling the
		// content panel inside it.
		ViewUtil.setLayoutTransition(parentLayout);

		LinearLayout hiddenLayout = (LinearLayout) findViewById(R.id.ll_content);
		Button fold = (Button) findViewById(R.id.btn_fold);
		fold.setOnClickListener(new DetailsToggleClickListener(this, hiddenLayout, fold));
	}
}
