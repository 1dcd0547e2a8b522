/*
 * Opens a city picker that writes into the activity's city text view, using the activity's own
 * grouped dialog when type is at least HONEYCOMB (API 11) and a ValuesDialogNew_Cities below that.
 */
package com.pingan.life.activity.xiuqiu;

import android.os.Build;
import android.view.View;
import android.view.View.OnClickListener;

import com.pingan.life.xiuqiu.ValuesDialogNew_Cities;

import java.util.HashMap;
import java.util.Map;

final class CityPickClickListener implements OnClickListener {
	private final int type;

	CityPickClickListener(ThrowOneXiuqiuActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	final ThrowOneXiuqiuActivity activity;

	@Override
	public final void onClick(View v) {
		String[] cityCodes;
		Map<String, String[]> cities;
		if (type >= Build.VERSION_CODES.HONEYCOMB) {
			// Each group label pairs by index with the city array at the same index in items, so
			// both arrays must keep the same length and order.
			cityCodes = new String[] { "热门", "A-G", "H-L", "M-T", "W-Z" };
			String[][] items = new String[][] {
					new String[] { "北京", "上海", "广州", "深圳", "不限" },
					new String[] { "北京", "广州", "成都", "重庆", "大连", "东莞", "佛山",
							"福州", "常州" },
					new String[] { "海口", "杭州", "红河", "惠州", "济南", "嘉兴", "荆州",
							"昆明", "乐山", "临沂" },
					new String[] { "上海", "深圳", "南京", "宁波", "青岛", "曲靖", "泉州", "三亚",
							"沈阳", "苏州", "台州", "天津" },
					new String[] { "温州", "无锡", "武汉", "西安", "厦门", "襄阳", "义乌", "漳州",
							"镇江", "郑州", "中山", "珠海" } };
			// HashMap keeps no insertion order, so any ordering of the groups can only come from
			// the cityCodes array passed alongside the map.
			cities = new HashMap<String, String[]>();
			for (int i = 0, j = cityCodes.length; i < j; i++) {
				cities.put(cityCodes[i], items[i]);
			}
			activity.showCityDialog(cityCodes, cities,
					"选择城市", activity.cityText);
		} else {
			ValuesDialogNew_Cities dialog = new ValuesDialogNew_Cities(activity, activity.cityText);
			dialog.setTitleText("选择城市");
			dialog.show();
		}
	}
}
