/*
 * Shows a shop's position on a Baidu map. process reads an integer latitude and longitude and an
 * address from the intent, and finishes at once if any of them is missing. It then adds a hidden
 * marker view and a ShopMapOverlay for the point, and centres the map there at zoom 16 with clicks
 * enabled. The map view is paused, resumed and destroyed along with the activity.
 */
package com.pingan.life.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.pingan.life.R;

public class ShopMapActivity extends BaseActivity {

	MapView mapView;
	View markerView;
	
	@Override
	protected int initPageLayoutID() {
		return R.layout.layout_shop_map;
	}

	@Override
	protected void onDestroy() {
		if (mapView != null) {
			mapView.destroy();
		}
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
		// Integer.MAX_VALUE marks a missing extra; if either coordinate is absent, the screen
		// closes before any view setup.
		int latitude = getIntent().getIntExtra("INT_LATITUDE", Integer.MAX_VALUE);
		int longitude = getIntent().getIntExtra("INT_LONGTITUDE", Integer.MAX_VALUE);
		if (latitude == Integer.MAX_VALUE || longitude == Integer.MAX_VALUE) {
			finish();
			return;
		}
		String shopAddress = getIntent().getStringExtra("STRING_ADDRESS");
		if(shopAddress==null){
			finish();
			return;
		}
		((TextView) findViewById(R.id.app_title)).setText(R.string.shop_map_title_name);
		findViewById(R.id.back_btn).setVisibility(View.VISIBLE);
		findViewById(R.id.back_btn).setOnClickListener(
				new ShopMapFinishClickListener(this));
		

		GeoPoint local_point = new GeoPoint(latitude, longitude);
		mapView = (MapView) findViewById(R.id.shop_map_view);
		markerView = LayoutInflater.from(this).inflate(R.layout.layout_map_marker, null);
		// 81 = bottom | center_horizontal
		mapView.addView(markerView, new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT,
				MapView.LayoutParams.WRAP_CONTENT, null, 81));
		markerView.setVisibility(View.GONE);
		
		ShopMapOverlay myoverlay = new ShopMapOverlay(this,
				getResources().getDrawable(R.drawable.shop_map_mark),
				mapView, local_point, shopAddress);
		// Any failure while adding the overlay or configuring the map controller is ignored,
		// leaving the map in whatever state it reached.
		try {
			mapView.getOverlays().add(myoverlay);
			mapView.getController().setCenter(local_point);
			mapView.getController().enableClick(true);
			mapView.getController().setZoom(16);
			mapView.refresh();
		} catch (Exception exception) {
		}

	}
}
