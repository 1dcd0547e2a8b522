/*
 * Draws bank branch markers on a Baidu map and shows a popup for a tapped marker. updateNetworks
 * keeps the networks list and the overlay items index-aligned. onTap(int) relies on that alignment
 * to fill the activity's popupView and wire its check button, and a map tap hides the popup first.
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
import com.pingan.life.bean.BankNetworkBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 绘制银行网点地图上的图标，继承于 ItemizedOverlay
 * 
 */
final class BankBranchOverlay extends ItemizedOverlay<OverlayItem> {

    // ------------------------- 成员变量 -------------------------

    final BankBranchActivity activity;                // 构建该对象的 BankBranchActivity 实例

    /**
     * Branch beans in the same order as the overlay items; onTap reads it by item index.
     */
    List<BankNetworkBean.Network> networks = new ArrayList<BankNetworkBean.Network>(); // 网点数据

    // ------------------------- 构造函数 -------------------------

    public BankBranchOverlay(final BankBranchActivity activity, final Drawable drawable,
            final MapView mapView) {

        super(drawable, mapView);

        this.activity = activity;

    }

    // ------------------------- 事件处理方法 -------------------------

    /**
     * 后台数据更新时调用
     */
    public final void updateNetworks(final List<BankNetworkBean.Network> branches) {
        // A null or empty argument clears everything. A non-empty one is appended to the stored
        // branches rather than replacing them.
        if (branches == null || branches.isEmpty()) {
            networks.clear();
        } else {
            for (BankNetworkBean.Network branch: branches) {
                networks.add(branch);
            }
        }

        GeoPoint geoPoint;
        // The earlier items go first, and an item is added for every stored branch, not only the
        // ones just passed in, so the items match networks.
        removeAll();
        for (final Iterator<BankNetworkBean.Network> it = networks.iterator(); it.hasNext();) {
            final BankNetworkBean.Network branch = it.next();
            try {
                // Degrees are scaled to integer millionths. Example: lat "31.2" becomes 31200000.
                geoPoint = new GeoPoint((int) (Double.valueOf(branch.lat) * 1E6), (int) (Double
                        .valueOf(branch.lng) * 1E6));

                // 构建 item
                OverlayItem item = new OverlayItem(geoPoint, branch.name, "");

                // A branch whose lat or lng fails to parse gets no marker, and leaves networks so
                // that onTap's index still matches.
                addItem(item);
            } catch (NumberFormatException e) {
                // 坐标格式错误时跳过该网点
                it.remove();
            } catch (NullPointerException e) {
                // A null lat or lng throws NullPointerException from Double.valueOf and is dropped
                // like a malformed one.
                it.remove();
            }

        }

    }

    /**
     * 点击时调用
     */
    @Override
    protected final boolean onTap(final int index) {

        // 设置文字
        TextView title = (TextView) activity.popupView.findViewById(R.id.bank_branch_map_popup_name);
        title.setText(getItem(index).getTitle());

        // The index matches networks only because updateNetworks removed the branches that got no
        // item.
        final BankNetworkBean.Network branch = networks.get(index);

        // A new listener is set on each tap so the check button opens the branch just tapped.
        activity.popupView.findViewById(R.id.check).setOnClickListener(
                new BankBranchOverlayClickListener(this, branch));

        // The popup is anchored at the marker's point with BOTTOM_CENTER alignment and a fixed
        // pixel offset.
        MapView.LayoutParams layoutParam = new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
                MapView.LayoutParams.WRAP_CONTENT, getItem(index).getPoint(), 7, -36, MapView.LayoutParams.BOTTOM_CENTER);
        activity.mapView.updateViewLayout(activity.popupView, layoutParam);
        activity.popupView.setVisibility(View.VISIBLE);

        // True reports the tap as handled.
        return true;

    }

    @Override
    public final boolean onTap(GeoPoint pt, MapView mapView) {
        // The popup is hidden before the superclass handles the tap.
        activity.popupView.setVisibility(View.GONE);

        return super.onTap(pt, mapView);
    }

}
