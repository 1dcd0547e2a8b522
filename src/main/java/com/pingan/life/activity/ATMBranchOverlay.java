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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * ATM离线引导点的图标叠加层类
 *
 */
final class ATMBranchOverlay extends ItemizedOverlay<OverlayItem> {

	final ATMBranchActivity activity;

	/** ATM离线服务网点列表，即在地图上显示咪标点的列表 */
	List<BankATMBean.ATMBean> atmBeans = new ArrayList<BankATMBean.ATMBean>();

	/**
	 * 创建一个ATM离线引导点的图标叠加层类。
	 *
	 * @param activity 引导点Activity
	 * @param pin 咪标图片
	 * @param mapView 地图
	 */
	public ATMBranchOverlay(final ATMBranchActivity activity, final Drawable pin, final MapView mapView) {
		super(pin, mapView);
		this.activity = activity;
	}

	/**
	 * 添加咪标。
	 *
	 * @param atmBeans 离线引导点列表
	 */
	public final void populateItems(final List<BankATMBean.ATMBean> atmBeans) {
		//添加到分支列表中
		if (atmBeans == null || atmBeans.isEmpty()) {
			this.atmBeans.clear();;
		} else {
			// A non-empty list is appended to the items already held, not swapped in.
			for (BankATMBean.ATMBean atmBean : atmBeans) {
				this.atmBeans.add(atmBean);
			}
		}
		//创建“离线引导”咪标
		GeoPoint point;
		// Every held bean is turned into a pin, including those kept from earlier calls, once the
		// earlier pins are gone.
		removeAll();
		for (final Iterator<BankATMBean.ATMBean> it = this.atmBeans.iterator(); it.hasNext();) {
			final BankATMBean.ATMBean atmBean = it.next();
			try {
				// Degrees become integer microdegrees, e.g. "31.230416" gives 31230416; the cast
				// cuts off digits past the sixth.
				point = new GeoPoint(
					(int)(Double.valueOf(atmBean.lat)*1E6),
					(int)(Double.valueOf(atmBean.lng)*1E6));
				// The bean name becomes the item title that onTap(int) writes into the popup.
				final OverlayItem pinOverlay = new OverlayItem(point, atmBean.name, "");
				addItem(pinOverlay);
			} catch (NumberFormatException e) {
				//类型不符合时不处理
				it.remove();
			} catch (NullPointerException e) {
				it.remove();
			}
		}
	}

	/**
	 * 处理单击地图上“离线引导点”事件。
	 * <br>①将点击的离线引导点的信息记录到“嵌入式浮动窗口”中，并设置详细信息按钮的监听器。
	 * 	      更新并显示该“嵌入式浮动窗口”。
	 *
	 * @param index 离线引导点的序号
	 * @return 是否已处理
	 */
	@Override
	protected final boolean onTap(final int index) {
		//更新气泡位置
		((TextView)activity.mapPopupView.findViewById(R.id.map_marker_tips)).setText(getItem(index).getTitle());			//嵌入式浮动窗口的标题显示该离线引导点的标题
		// The tapped index is also used to look up the bean in atmBeans.
		final BankATMBean.ATMBean atmBean = atmBeans.get(index);																										//离线引导点
		//设置对离线引导点详细信息按钮进行监听的监听器
		activity.mapPopupView.findViewById(R.id.see_details).setOnClickListener(new ATMBranchMarkerClickListener(this, atmBean));			//对离线引导点详细信息按钮进行监听的监听器
		// Width and height are -2, WRAP_CONTENT; the popup is anchored to the tapped item's point
		// so it moves with the map.
		final MapView.LayoutParams geoLP = new MapView.LayoutParams(-2, -2, getItem(index).getPoint(), 7, -36, 81);
		activity.mapView.updateViewLayout(activity.mapPopupView, geoLP);																				//更新浮动窗口摆放的位置
		activity.mapPopupView.setVisibility(View.VISIBLE);																								//显示“嵌入式浮动窗口”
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
		// Hidden before super handles the tap, so a tap that hits an item can show the popup again
		// through onTap(int).
		activity.mapPopupView.setVisibility(View.GONE);
		return super.onTap(point, mapView);
	}

}
