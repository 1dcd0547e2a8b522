/*
 * Keeps one static city list. setCityList empties it, then copies in the given items, or none on
 * null or empty input. getCityList returns a fresh list of the same items, so edits to the result
 * never reach the stored list.
 */
package com.pingan.life.manager;

import com.pingan.life.ListableItem;

import java.util.ArrayList;
import java.util.List;

public class BankCityHelper {
	
	private static List<ListableItem> cityList = new ArrayList<ListableItem>();
	
	
	public static List<ListableItem> getCityList() {
		List<ListableItem> cloneCityList = new ArrayList<ListableItem>();
		for (ListableItem o : cityList) {
			cloneCityList.add(o);
		}
		return cloneCityList;
	}

	public static void setCityList(List<ListableItem> cityMgrs) {
		cityList.clear();
		if (cityMgrs == null || cityMgrs.isEmpty()) {
			return;
		}
		for (ListableItem cityMgr : cityMgrs) {
			cityList.add(cityMgr);
		}
		
	}

}
