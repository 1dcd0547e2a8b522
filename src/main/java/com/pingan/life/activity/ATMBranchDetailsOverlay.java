/*
 * Places a single pin for one ATM branch on a Baidu map and uses taps to drive the activity's
 * popup view. The constructor turns the branch's latitude and longitude strings into integer
 * microdegrees and adds one pin, or no pin if either string fails to parse. Tapping the pin puts
 * the pin's title into the popup, anchors the popup at the pin and shows it. Tapping anywhere else
 * on the map hides the popup again.
 */
package com.pingan.life.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.pingan.life.R;
import com.pingan.life.bean.BankATMBean;

/**
 * ATM离线引导点详细信息的图标叠加层类
 *
 */
final class ATMBranchDetailsOverlay extends ItemizedOverlay<OverlayItem> {

	final ATMBranchDetailsActivity activity;

	/**
	 * 创建一个ATM离线引导点详细信息的图标叠加层类。
	 *
	 * @param activity 引导点Activity
	 * @param pin 咪标图片
	 * @param mapView 地图
	 * @param atm ATM离线引导点
	 */
	public ATMBranchDetailsOverlay(final ATMBranchDetailsActivity activity, final Drawable pin, final MapView mapView, final BankATMBean.ATMBean atm) {
		super(pin, mapView);
		this.activity = activity;
		//添加该“离线引导”咪标
		GeoPoint point;
		try {
			// Each coordinate is scaled by 1E6 and truncated to an int, so a latitude of "22.5"
			// becomes 22500000.
			point = new GeoPoint(
				(int)(Double.valueOf(atm.lat)*1E6),
				(int)(Double.valueOf(atm.lng)*1E6));
			final OverlayItem pinOverlay = new OverlayItem(point, atm.name, "");
			addItem(pinOverlay);
		} catch (NumberFormatException e) {
			//类型不符合时不处理
		}
	}

	/**
	 * 处理单击地图上“离线引导点”事件。
	 * <br>①将点击的离线引导点的信息记录到“嵌入式浮动窗口”中。
	 * 	      更新并显示该“嵌入式浮动窗口”。
	 *
	 * @param index 离线引导点的序号
	 * @return 是否已处理
	 */
	@Override
	protected final boolean onTap(final int index) {
		//更新气泡位置
		((TextView)activity.popupView.findViewById(R.id.map_marker_tips)).setText(getItem(index).getTitle());			//嵌入式浮动窗口的标题显示该离线引导点的标题
		// A size of -2 is Android's wrap-content value for both width and height, and the popup is
		// anchored at this pin's GeoPoint.
		final MapView.LayoutParams geoLP = new MapView.LayoutParams(-2, -2, getItem(index).getPoint(), 7, -38, 81);
		activity.mapView.updateViewLayout(activity.popupView, geoLP);																					//更新浮动窗口摆放的位置
		activity.popupView.setVisibility(View.VISIBLE);																									//显示“嵌入式浮动窗口”
		return true;
	}

	/**
	 * 处理单击地图事件。
	 * <br>①点击地图时，隐藏“嵌入式浮动窗口”
	 *
	 * @param point ATM离线指引的坐标
	 * @param mapView 地图视图
	 * @return 是否已处理
	 */
	@Override
	public final boolean onTap(final GeoPoint point, final MapView mapView){
		// The popup is hidden before the superclass handles the tap, and the superclass result is
		// what gets returned.
		activity.popupView.setVisibility(View.GONE);
		return super.onTap(point, mapView);
	}

}
