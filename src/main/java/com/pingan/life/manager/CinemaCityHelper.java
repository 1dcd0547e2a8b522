/*
 * Holds the cinema city list in one static list. Setting replaces the whole contents, and null or
 * empty input leaves it empty. Reading returns a new list with the same items, so callers may
 * reorder or trim it freely.
 */
package com.pingan.life.manager;

import com.pingan.life.ListableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 电影城市列表工具类
 * 
 */
public class CinemaCityHelper {
	
	private static List<ListableItem> cityList = new ArrayList<ListableItem>();
	
	public static List<ListableItem> getCityList() {
		List<ListableItem> cloneCityList = new ArrayList<ListableItem>();
		for (ListableItem city : cityList) {
			cloneCityList.add(city);
		}
		return cloneCityList;
	}

	public static void setCityList(List<ListableItem> cities) {
		cityList.clear();
		if (cities == null || cities.isEmpty()) {
			return;
		}
		for (ListableItem city : cities) {
			cityList.add(city);
		}
		
	}
	
	

}
