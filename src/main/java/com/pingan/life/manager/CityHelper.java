/*
 * Builds the rows for a sectioned city picker, plus a map from sidebar letter index to row
 * position. fillCityWithLetter sorts the cities and inserts a SeparateLetter header each time the
 * pinyin index changes. It then puts hot-city copies under a hot-city title, puts a
 * CurrentCityBean under its own title above everything, and shifts every selector position by the
 * rows added on top. getCityBeanByCityName is the lookup both prefixes use, and getMapLetter
 * recomputes the selector from a finished list. The constants and HotCity names are read from
 * string resources when the class initializes, so LifeApplication must exist before first use.
 */
package com.pingan.life.manager;

import android.annotation.SuppressLint;

import com.pingan.life.LifeApplication;
import com.pingan.life.ListableItem;
import com.pingan.life.R;
import com.pingan.life.bean.CommonCity;
import com.pingan.life.util.PinyinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CityHelper {

	public static final String DEFAULT_CITY = LifeApplication.getInstance().getString(R.string.shanghai);
	public static final String DEFAULT_CITY_WITH_PINYIN = "S "
			+ LifeApplication.getInstance().getString(
					R.string.shanghai);

	/**
	 * 填充城市列表，包括header，这里的header为城市首字母；填充热门城市/当前城市
	 * @param cities 原始城市数据列表
	 * @param adapterList 多布局的城市列表数据
	 * @param selector 城市列表侧边栏字母和展示的对应位置的表
	 * @param currentCityId 当前城市的名字
	 */
	public static void fillCityWithLetter(List<CommonCity> cities, List<ListableItem> adapterList, Map<Integer, Integer> selector, String currentCityId) {
		// The hot list follows HotCity declaration order: BEIJING, SHANGHAI, GUANGZHOU, SHENZHEN.
		List<String> cityNames = new ArrayList<String>();
		CityHelper.HotCity[] hotCitys = CityHelper.HotCity.values();
		for (CityHelper.HotCity hotCity : hotCitys) {
			cityNames.add(hotCity.getCityName());
		}
		fillCityWithLetter(cities, adapterList, selector, currentCityId, cityNames);
	}

	/**
	 * 填充城市列表，包括header，这里的header为城市首字母；填充热门城市/当前城市
	 * @param cities 原始城市数据列表
	 * @param adapterList 多布局的城市列表数据
	 * @param selector 城市列表侧边栏字母和展示的对应位置的表
	 * @param currentCityId 当前城市的名字
	 * @param hostCitysName 热门城市的名字
	 */
	@SuppressLint("DefaultLocale")
	public static void fillCityWithLetter(List<CommonCity> cities, List<ListableItem> adapterList, Map<Integer, Integer> selector, String currentCityId, List<String> hostCitysName) {
		// Null or empty input returns before anything is cleared, so adapterList and selector keep
		// their previous contents.
		if (cities == null || cities.isEmpty()) {
			return;
		}
		// Sorts the caller's list in place, using CommonCity's own ordering.
		Collections.sort(cities);
		adapterList.clear();
		selector.clear();
		int currentHeaderIndex = -1;
		for (CommonCity cityMgr : cities) {
			String pinyin = cityMgr.getLetter();
			try {
				// A null letter throws here. The catch swallows it, and the unconverted value goes
				// on to PinyinUtil.
				pinyin = pinyin.toUpperCase();
			} catch (Exception e) {
			}
			int headerIndex = PinyinUtil.getCharHintIndex(pinyin);
			int lastHeaderIndex = PinyinUtil.getLastCharHintIndex(pinyin);
			// The first city always opens a section; this branch does the same work as the
			// changed-index branch below.
			if (currentHeaderIndex == -1) {
				//首次进来，保存所有字母的position
				if (lastHeaderIndex > headerIndex) {
					for (int i = 0; i <= (lastHeaderIndex - headerIndex); i++) {
						selector.put((headerIndex + i), adapterList.size());
					}
				} else {
					selector.put(headerIndex, adapterList.size());
				}
				adapterList.add(new CityHelper.SeparateLetter(pinyin));
				adapterList.add(cityMgr);
			} else if (headerIndex != currentHeaderIndex) {
				//保存所有字母的position
				if (lastHeaderIndex > headerIndex) {
					for (int i = 0; i <= (lastHeaderIndex - headerIndex); i++) {
						selector.put((headerIndex + i), adapterList.size());
					}
				} else {
					selector.put(headerIndex, adapterList.size());
				}
				adapterList.add(new CityHelper.SeparateLetter(pinyin));
				adapterList.add(cityMgr);
			} else {
				// Same index as the previous city, so the city joins the open section with no new
				// header.
				adapterList.add(cityMgr);
			}
			// Remembering the index after each city groups consecutive equal indices under one
			// header. For sorted cities A1, A2, B1 with indices 0, 0, 1, the list becomes [A, A1,
			// A2, B, B1] and the selector becomes {0=0, 1=3}.
			currentHeaderIndex = headerIndex;
		}
		int hotCityCount = 0;
		// 添加不在正常序列表里的选项，如热门城市，当前城市等
		if (adapterList != null && !adapterList.isEmpty() && hostCitysName != null && !hostCitysName.isEmpty()) {
			//热门城市列表，根据传入的热门城市名来放入热门城市item
			List<CommonCity> hostCitys = getHostCityListByNames(adapterList, hostCitysName);
			if (hostCitys != null && !hostCitys.isEmpty()) {
				// addAll at 0 and then add at 0 puts the title first with the hot cities after it.
				// The count is the number of cities plus that title row.
				adapterList.addAll(0, hostCitys);
				adapterList
						.add(0,
								new CityHelper.SeparateText(
										LifeApplication.getInstance().getString(
												R.string.hot_city)));
				hotCityCount += (hostCitys.size() + 1);
			}
		}
		int currentCityCount = 0;
		if (adapterList != null && !adapterList.isEmpty()) {
			//当前城市列表，根据传入的当前城市名来放入当前城市item
			CityHelper.CurrentCityBean currentCity = getCurrentLocCity(currentCityId, adapterList);
			if (currentCity != null) {
				// Adding the bean and then the title at index 0 puts the title on top, giving
				// exactly two rows.
				adapterList.add(0, currentCity);
				adapterList
						.add(0,
								new CityHelper.SeparateText(
										LifeApplication.getInstance().getString(
												R.string.current_loc_city)));
				currentCityCount = 2;
			}
		}
		// 添加完热门城市和当前城市以后要修正侧边栏字母和其对应的展示位置
		int correctIndex = hotCityCount + currentCityCount;
		Set<Integer> keySet = selector.keySet();
		for (int key : keySet) {
			int index = selector.get(key);
			selector.put(key, index + correctIndex);
		}
	}
	
	/**
	 * 根据cityName来获取cityMgr
	 * @param cityName
	 * @param adapterList
	 */
	public static CommonCity getCityBeanByCityName(String cityName, List<ListableItem> adapterList) {
		if (cityName != null && adapterList != null && !adapterList.isEmpty()) {
			for (ListableItem list : adapterList) {
				// CurrentCityBean is also a CommonCity, so rows of that type match too; the first
				// match in list order wins.
				if (list instanceof CommonCity) {
					CommonCity bankCityMgr = (CommonCity) list;
					if (cityName.equals(bankCityMgr.getName())) {
						// 返回一个副本
						CommonCity currentCity = new CommonCity(bankCityMgr.getId(), bankCityMgr.getName(), bankCityMgr.getLetter());
						return currentCity;
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * 获取当前城市CityMgr
	 * @param cityName
	 * @param adapterList
	 */
	public static CityHelper.CurrentCityBean getCurrentLocCity(String cityName, List<ListableItem> adapterList) {
		// Rewraps the found copy as a CurrentCityBean so it can be told apart from ordinary rows
		// by type; returns null when the name is absent.
		CommonCity currentCity = getCityBeanByCityName(cityName, adapterList);
		if (currentCity != null) {
			return new CityHelper.CurrentCityBean(currentCity.getId(), currentCity.getName(), currentCity.getLetter());
		}
		return null;
	}
	
	
	
	/**
	 * 根据传入的热门城市名，提取出adapterList中该热门城市对应的CityMgr
	 * @param adapterList
	 * @param hostCitysName
	 */
	public static List<CommonCity> getHostCityListByNames(List<ListableItem> adapterList, List<String> hostCitysName) {
		List<CommonCity> hostCitys = new ArrayList<CommonCity>();
		for (String cityName : hostCitysName) {
			CommonCity hostCity = getCityBeanByCityName(cityName, adapterList);
			if (hostCity != null) {
				hostCitys.add(hostCity);
			}
		}
		return hostCitys;
	}

	/**
	 * 根据adapterList，统计位置和字母对应的map表
	 * @param adapterList
	 * @param selector
	 */
	public static void getMapLetter(List<ListableItem> adapterList,
			Map<Integer, Integer> selector) {
		// Unlike fillCityWithLetter, empty input still clears the selector.
		if (adapterList == null || adapterList.isEmpty()) {
			selector.clear();
			return;
		}
		selector.clear();
		for (int i = 0; i < adapterList.size(); i++) {
			ListableItem list = adapterList.get(i);
			if (list instanceof CityHelper.SeparateLetter) {
				CityHelper.SeparateLetter separateLetter = (CityHelper.SeparateLetter) list;
				int headerIndex = PinyinUtil.getCharHintIndex(separateLetter
						.getLetter());
				int lastIndex = PinyinUtil.getLastCharHintIndex(separateLetter
						.getLetter());
				if (lastIndex > headerIndex) {
					for (int j = 0; j <= (lastIndex - headerIndex); j++) {
						// Positions are real list indices with the prefix rows included, so no
						// offset is applied. A later header with the same index overwrites the
						// earlier entry.
						selector.put((headerIndex + j), i);
					}
				} else {
					selector.put(headerIndex, i);
				}
			}
		}
	}
	
	

	/**用于City列表header中使用的字母*/
	public static class SeparateLetter
	  implements ListableItem
	{
	  private String letter;
  
	  public SeparateLetter(String letter)
	  {
	    this.letter = letter;
	  }
  
	  public String getLetter()
	  {
	    return this.letter;
	  }
	}

	/**用于City列表header中使用的文字*/
	public static class SeparateText
	  implements ListableItem
	{
	  private String text;
  
	  public SeparateText(String text)
	  {
	    this.text = text;
	  }
  
	  public String getText()
	  {
	    return this.text;
	  }
	}

	/**
	 * Each name is resolved from resources once, when the enum initializes, and stays fixed for
	 * the rest of the process.
	 */
	public enum HotCity
	{
	  BEIJING(LifeApplication.getInstance().getString(R.string.beijing)),
	  SHANGHAI(LifeApplication.getInstance().getString(R.string.shanghai)),
	  GUANGZHOU(LifeApplication.getInstance().getString(R.string.guangzhou)),
	  SHENZHEN(LifeApplication.getInstance().getString(R.string.shenzhen));

	  private String cityName;
  
	  private HotCity(String cityName)
	  {
	    this.cityName = cityName;
	  }
  
	  public final String getCityName()
	  {
	    return this.cityName;
	  }
	}

	/**当前城市*/
	public static class CurrentCityBean extends CommonCity
	{
	  private static final long serialVersionUID = 1L;
  
	  public CurrentCityBean(String id, String name, String letter)
	  {
	    super(id, name, letter);
	  }
	}
}
